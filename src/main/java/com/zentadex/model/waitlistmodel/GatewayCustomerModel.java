/*
 * Saved-card details that are set through setters and written out by Gson under the capitalised
 * keys; it has no getters. Because it is Serializable, PaymentMode can put it in a Parcel with
 * writeValue, which falls back to Java serialization for such objects.
 */
package com.zentadex.model.waitlistmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GatewayCustomerModel implements Serializable {

    @Expose
    @SerializedName("Brand")
    private String brand;
    @Expose
    @SerializedName("GatewayCustomerID")
    private int gatewayCustomerID;
    @Expose
    @SerializedName("LastDigit")
    private String lastDigit;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setGatewayCustomerID(int gatewayCustomerID) {
        this.gatewayCustomerID = gatewayCustomerID;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

}
