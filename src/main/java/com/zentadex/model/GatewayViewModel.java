/*
 * Payment-gateway record filled through setters with no getters. It holds a card brand, a gateway
 * customer id, last digits and a payment method string, serialized under capitalized JSON keys.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GatewayViewModel implements Serializable {

    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("GatewayCustomerId")
    private String gatewayCustomerId;
    /**
     * A String, so any number of digits, including leading zeros, is kept as given.
     */
    @Expose
    @SerializedName("LastDigit")
    private String lastDigit;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setGatewayCustomerId(String gatewayCustomerId) {
        this.gatewayCustomerId = gatewayCustomerId;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

}
