/*
 * Write-only request payload for a saved card: its brand, last-digit string, payment method and
 * gateway customer id, each written by Gson under its PascalCase key.
 */
package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GatewayCustomerViewModel implements Serializable {

    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("GatewayCustomerId")
    private int gatewayCustomerId;
    @Expose
    @SerializedName("LastDigit")
    private String lastDigit;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setGatewayCustomerId(int gatewayCustomerId) {
        this.gatewayCustomerId = gatewayCustomerId;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

}
