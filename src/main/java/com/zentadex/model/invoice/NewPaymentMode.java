/*
 * Describes one payment line of a sale for the PaymentModes list in SaveMemberInvoiceModel: sale
 * type, gateway, authorization, amount, gift card and cash received. An instance can be built in
 * one step with the six-argument constructor, or field by field with the no-argument constructor
 * and the setters. Every field is primitive, so Gson always writes all seven keys. Anything that
 * was never set goes out as 0.
 */
package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NewPaymentMode implements Serializable {

    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("CashReceived")
    private double cashReceived;
    @Expose
    @SerializedName("CustomerGiftCardID")
    private int customerGiftCardID;
    @Expose
    @SerializedName("PaymentAuthorizationID")
    private int paymentAuthorizationID;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("RedemptionRewardPoints")
    private int redemptionRewardPoints;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;

    public NewPaymentMode(int saleTypeID, int paymentGatewayID, int paymentAuthorizationID, double amount, int customerGiftCardID, double cashReceived) {
        this.saleTypeID = saleTypeID;
        this.paymentGatewayID = paymentGatewayID;
        this.paymentAuthorizationID = paymentAuthorizationID;
        this.amount = amount;
        this.customerGiftCardID = customerGiftCardID;
        this.cashReceived = cashReceived;
    }

    /**
     * Declared explicitly because adding the six-argument constructor removes Java's implicit
     * no-argument one, and callers that build the object field by field need it.
     */
    public NewPaymentMode() {
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getCashReceived() {
        return cashReceived;
    }

    public void setCashReceived(double cashReceived) {
        this.cashReceived = cashReceived;
    }

    public void setCustomerGiftCardID(int customerGiftCardID) {
        this.customerGiftCardID = customerGiftCardID;
    }

    public void setPaymentAuthorizationID(int paymentAuthorizationID) {
        this.paymentAuthorizationID = paymentAuthorizationID;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setRedemptionRewardPoints(int redemptionRewardPoints) {
        this.redemptionRewardPoints = redemptionRewardPoints;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }

}
