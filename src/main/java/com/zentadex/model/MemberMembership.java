/*
 * Outgoing model for signing a customer up to a membership. Callers fill it through setters with
 * the customer and membership IDs, start date, promo code, payment-summary list, reward-program
 * choice and payment details. Gson then writes each exposed field under its @SerializedName key.
 * Setters store the given references, so nested objects and the list stay shared with the caller
 * until serialization. Unset ints go out as 0 and unset booleans as false. Unset object fields are
 * null and, under Gson's default settings, left out of the JSON.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.paytabs.CardToken;
import java.io.Serializable;

public class MemberMembership implements Serializable {

    @Expose
    @SerializedName("CardToken")
    private CardToken cardToken;
    /**
     * CustomerPaymentGatewayID and PaymentGatewayID are separate keys; setting one leaves the
     * other at 0.
     */
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("DirectDebit")
    private DirectDebit directDebit;
    @Expose
    @SerializedName("GatewayCustomerViewModel")
    private GatewayViewModel gatewayCustomerViewModel;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;

    public void setCardToken(CardToken cardToken) {
        this.cardToken = cardToken;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public void setDirectDebit(DirectDebit directDebit) {
        this.directDebit = directDebit;
    }

    public void setGatewayCustomerViewModel(GatewayViewModel gatewayCustomerViewModel) {
        this.gatewayCustomerViewModel = gatewayCustomerViewModel;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }


    /**
     * More fields are declared between the accessors below; where a field sits in the class does
     * not change its JSON key.
     */
    @Expose
    @SerializedName("CustomerID")
    private int customerID;

    public int getCustomerID() {
        return customerID;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }
    @Expose
    @SerializedName("MembershipID")
    private int membershipID;

    public int getMembershipID() {
        return membershipID;
    }

    public void setMembershipID(int membershipID) {
        this.membershipID = membershipID;
    }
    /**
     * The start date is passed through as text, with no parsing or format check here.
     */
    @Expose
    @SerializedName("StartDate")
    private String startDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
    /**
     * Sent under the key MembershipPaymentSummaryList even though the Java field and accessors say
     * PaymentPlanDetailList; the server sees only the key.
     */
    @Expose
    @SerializedName("MembershipPaymentSummaryList")
    private java.util.ArrayList<com.zentadex.model.memberMembership.MembershipPaymentSummaryList> membershipPaymentPlanDetailListArrayList;

    public java.util.ArrayList<com.zentadex.model.memberMembership.MembershipPaymentSummaryList> getMembershipPaymentPlanDetailListArrayList() {
        return membershipPaymentPlanDetailListArrayList;
    }

    public void setMembershipPaymentPlanDetailListArrayList(java.util.ArrayList<com.zentadex.model.memberMembership.MembershipPaymentSummaryList> membershipPaymentPlanDetailListArrayList) {
        this.membershipPaymentPlanDetailListArrayList = membershipPaymentPlanDetailListArrayList;
    }
    /**
     * Stays 0 unless set, and that 0 is serialized like any other value.
     */
    @Expose
    @SerializedName("CustomerViewedRewardProgramID")
    private int customerViewedRewardProgramID;

    public int getCustomerViewedRewardProgramID() {
        return customerViewedRewardProgramID;
    }

    public void setCustomerViewedRewardProgramID(int customerViewedRewardProgramID) {
        this.customerViewedRewardProgramID = customerViewedRewardProgramID;
    }
    /**
     * Defaults to false, so a request that never calls the setter reports the reward program as
     * not skipped.
     */
    @Expose
    @SerializedName("SkippedRewardProgram")
    private boolean skippedRewardProgram;

    public boolean isSkippedRewardProgram() {
        return skippedRewardProgram;
    }

    public void setSkippedRewardProgram(boolean skippedRewardProgram) {
        this.skippedRewardProgram = skippedRewardProgram;
    }
}
