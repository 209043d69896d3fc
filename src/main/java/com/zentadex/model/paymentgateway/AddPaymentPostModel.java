/*
 * Builds the JSON body for adding a payment method. A caller fills the fields through setters, and
 * Gson writes each one under its @SerializedName key, nesting a CardModel under "Card" and a
 * DirectDebitModel under "DirectDebit". There are no getters, so values leave the object only
 * through Gson reflection.
 */
package com.zentadex.model.paymentgateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPaymentPostModel {

    @Expose
    @SerializedName("AccountDetail")
    private AccountDetailModel accountDetail;
    @Expose
    @SerializedName("Card")
    private CardModel card;
    /**
     * Boxed Integer rather than int, so an ID left unset stays null, and Gson's default settings
     * drop the key instead of sending 0.
     */
    @Expose
    @SerializedName("CustomerID")
    private Integer customerID;
    @Expose
    @SerializedName("DirectDebit")
    private DirectDebitModel directDebit;
    @Expose
    @SerializedName("PaymentGatewayID")
    private Integer paymentGatewayID;
    @Expose
    @SerializedName("PublicToken")
    private String publicToken;
    @Expose
    @SerializedName("SaleTypeID")
    private Integer saleTypeID;

    public void setAccountDetail(AccountDetailModel accountDetail) {
        this.accountDetail = accountDetail;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setDirectDebit(DirectDebitModel directDebit) {
        this.directDebit = directDebit;
    }

    public void setPaymentGatewayID(Integer paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public void setSaleTypeID(Integer saleTypeID) {
        this.saleTypeID = saleTypeID;
    }
}
