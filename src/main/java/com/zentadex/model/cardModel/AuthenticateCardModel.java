package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthenticateCardModel implements Serializable {

    @Expose
    @SerializedName("CustomerId")
    private int customerId;
    @Expose
    @SerializedName("AuthId")
    private int authId;
    @Expose
    @SerializedName("SaveCard")
    private Boolean saveCard;
    @Expose
    @SerializedName("PaymentGatewayId")
    private int paymentGatewayId;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("CardLastDigits")
    private String cardLastDigits;
    @Expose
    @SerializedName("WalkedIn")
    private boolean walkedIn;
    @Expose
    @SerializedName("CardToken")
    private String cardToken;
    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("SaleTypeId")
    private int saleTypeId;
    @Expose
    @SerializedName("SaveInstrument")
    private boolean saveInstrument;
    @Expose
    @SerializedName("InstrumentID")
    private String instrumentID;
    @Expose
    @SerializedName("GatewayCustomerID")
    private int gatewayCustomerID;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public int getCustomerId() {
        return customerId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public int getAuthId() {
        return authId;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public int getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(int paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public void setCustomerPaymentGatewayId(int customerPaymentGatewayId) {
        this.customerPaymentGatewayId = customerPaymentGatewayId;
    }

    public String getCardLastDigits() {
        return cardLastDigits;
    }

    public void setCardLastDigits(String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }

    public void setWalkedIn(boolean walkedIn) {
        this.walkedIn = walkedIn;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setSaleTypeId(int saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public void setSaveInstrument(boolean saveInstrument) {
        this.saveInstrument = saveInstrument;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public void setGatewayCustomerID(int gatewayCustomerID) {
        this.gatewayCustomerID = gatewayCustomerID;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

}
