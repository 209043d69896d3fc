/*
 * Immutable request body naming the gateway, customer and authorisation to release; Gson writes
 * the three ids under their keys.
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ReleasePayment implements Serializable {

    @Expose
    @SerializedName("AuthID")
    private int authID;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;

    /**
     * Arguments come in gateway, customer, auth order, unlike the field declarations. Swapping two
     * of these ints still compiles, so call sites need care.
     */
    public ReleasePayment(int paymentGatewayID, int customerID, int authID) {
        this.paymentGatewayID = paymentGatewayID;
        this.customerID = customerID;
        this.authID = authID;
    }

}
