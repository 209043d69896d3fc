/*
 * Carries one payment gateway token, set through its setter and written by Gson under
 * PaymentGatewayToken; no getter exists here.
 */
package com.zentadex.model.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CardToken implements Serializable {

    @Expose
    @SerializedName("PaymentGatewayToken")
    private String paymentGatewayToken;

    public void setPaymentGatewayToken(String paymentGatewayToken) {
        this.paymentGatewayToken = paymentGatewayToken;
    }

}
