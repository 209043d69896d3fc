package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthCardResponse implements Serializable {

    @Expose
    @SerializedName("IsAuthRequired")
    private boolean authRequired;
    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("ClientSecret")
    private String clientSecret;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("GatewayCustId")
    private Integer gatewayCustId;
    @Expose
    @SerializedName("LastDigit")
    private String lastDigit;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("IsSaveCard")
    private boolean saveCard;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean saveInstrument;

    public boolean isAuthRequired() {
        return authRequired;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public Integer getGatewayCustId() {
        return gatewayCustId;
    }

    public String getLastDigit() {
        return lastDigit;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public boolean isSaveInstrument() {
        return saveInstrument;
    }

    public void setSaveInstrument(boolean saveInstrument) {
        this.saveInstrument = saveInstrument;
    }

}
