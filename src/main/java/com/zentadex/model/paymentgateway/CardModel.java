/*
 * Holds one gateway token, which AddPaymentPostModel sends under its "Card" key; Gson reads and
 * writes it as "PaymentGatewayToken" through the field, not through the accessors.
 */
package com.zentadex.model.paymentgateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardModel {

    @Expose
    @SerializedName("PaymentGatewayToken")
    private String paymentGatewayToken;

    public String getPaymentGatewayToken() {
        return paymentGatewayToken;
    }


    public void setPaymentGatewayToken(String paymentGatewayToken) {
        this.paymentGatewayToken = paymentGatewayToken;
    }
}
