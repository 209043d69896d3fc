/*
 * Wraps a payment-info response as an integer message code plus one nested
 * MembershipPaymentInfoResult under the Result key.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipPaymentInfoModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    /**
     * Null when the JSON has no Result object.
     */
    @Expose
    @SerializedName("Result")
    private MembershipPaymentInfoResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public MembershipPaymentInfoResult getResult() {
        return result;
    }

}
