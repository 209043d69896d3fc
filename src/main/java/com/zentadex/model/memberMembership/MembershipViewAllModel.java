/*
 * Wraps a list of MembershipViewAllResult entries read from the Result key; the list is null if
 * that key is absent.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MembershipViewAllModel implements Serializable {

    @Expose
    @SerializedName("Result")
    private List<MembershipViewAllResult> result;

    public List<MembershipViewAllResult> getResult() {
        return result;
    }

}
