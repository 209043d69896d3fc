/*
 * One payment plan option for a membership: duration type, payment type and payment day, each an
 * int ID read from JSON.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipPaymentPlanModel implements Serializable {

    /**
     * These IDs are primitive ints, so an absent key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("DurationTypeID")
    private int durationTypeID;
    @Expose
    @SerializedName("MembershipPaymentTypeID")
    private int membershipPaymentTypeID;
    @Expose
    @SerializedName("PaymentDayID")
    private int paymentDayID;

    public int getDurationTypeID() {
        return durationTypeID;
    }

    public int getMembershipPaymentTypeID() {
        return membershipPaymentTypeID;
    }

    public int getPaymentDayID() {
        return paymentDayID;
    }

}
