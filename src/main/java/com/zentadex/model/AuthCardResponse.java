package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthCardResponse implements Serializable {

    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean saveInstrument;
    @Expose
    @SerializedName("GatewayCustId")
    private Integer gatewayCustId;
    @Expose
    @SerializedName("IsSaveCard")
    private boolean saveCard;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("LastDigit")
    private String lastDigit;
    @Expose
    @SerializedName("ClientSecret")
    private String clientSecret;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("IsAuthRequired")
    private boolean authRequired;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isSaveInstrument() {
        return saveInstrument;
    }

    public void setSaveInstrument(boolean saveInstrument) {
        this.saveInstrument = saveInstrument;
    }

    public Integer getGatewayCustId() {
        return gatewayCustId;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public String getLastDigit() {
        return lastDigit;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isAuthRequired() {
        return authRequired;
    }

}
