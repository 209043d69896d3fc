/*
 * Card-authorization details from the server, mapped by Gson: whether further authentication is
 * needed, the client secret, gateway ids, card brand and last digits, payment method, and whether
 * the card or instrument is to be saved. Brand, last digits and both save flags also have setters,
 * so they can be changed after parsing; the other fields are read-only.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthCardResponse implements Serializable {

    @Expose
    @SerializedName("IsAuthRequired")
    private boolean isAuthRequired;
    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("ClientSecret")
    private String clientSecret;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    /**
     * This is a boxed Integer, unlike customerPaymentGatewayId, so it stays null when the reply
     * omits it. A missing int would read as 0 instead.
     */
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
    private boolean isSaveCard;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean isSaveInstrument;

    public boolean isAuthRequired() {
        return isAuthRequired;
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
        return isSaveCard;
    }

    public void setSaveCard(boolean isSaveCard) {
        this.isSaveCard = isSaveCard;
    }

    public boolean isSaveInstrument() {
        return isSaveInstrument;
    }

    public void setSaveInstrument(boolean isSaveInstrument) {
        this.isSaveInstrument = isSaveInstrument;
    }

}
