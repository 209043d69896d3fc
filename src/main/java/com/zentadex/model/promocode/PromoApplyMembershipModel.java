/*
 * Builds the request that applies a promo code to a membership for one customer, with a start
 * date, duration type and payment day that may each be null.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromoApplyMembershipModel implements Serializable {

    @Expose
    @SerializedName("MembershipID")
    private int membershipID;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("DurationTypeID")
    private Integer durationTypeID;
    @Expose
    @SerializedName("PaymentDayID")
    private Integer paymentDayID;

    /**
     * The last two arguments are Integer, so null is allowed; with Gson's default settings null
     * fields, startDate included, are left out of the JSON.
     */
    public PromoApplyMembershipModel(int membershipID, int customerID, String promoCode, String startDate, Integer durationTypeID, Integer paymentDayID) {
        this.membershipID = membershipID;
        this.customerID = customerID;
        this.promoCode = promoCode;
        this.startDate = startDate;
        this.durationTypeID = durationTypeID;
        this.paymentDayID = paymentDayID;
    }

}
