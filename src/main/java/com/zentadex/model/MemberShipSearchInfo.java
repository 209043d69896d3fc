/*
 * Gson envelope for a membership search reply, whose Result holds the categories and matching
 * memberships; result is null when the key is absent.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberShipSearchInfo implements Serializable {

    @Expose
    @SerializedName("Result")
    private MemberShipSearchResult result;

    public MemberShipSearchResult getResult() {
        return result;
    }

}
