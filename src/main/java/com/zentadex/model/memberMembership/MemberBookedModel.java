/*
 * Response wrapper listing a member's bookings: a MessageCode and a list of MemberBookedResult
 * under Result. Result is null, not empty, when the key is missing.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MemberBookedModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<MemberBookedResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<MemberBookedResult> getResult() {
        return result;
    }

}
