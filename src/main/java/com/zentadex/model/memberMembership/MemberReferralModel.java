/*
 * Response wrapper for a member's referrals: a MessageCode plus a list of MemberReferralResult
 * under Result, both filled by Gson. The list is null rather than empty when the key is missing,
 * and MessageCode then reads 0.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MemberReferralModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<MemberReferralResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<MemberReferralResult> getResult() {
        return result;
    }

}
