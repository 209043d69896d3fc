package com.zentadex.model.paymentgateway;

import kc.a_2;
import kc.c_2;

/**
 * Card details holding only a gateway token. There is no setter, so the value can only come from
 * the annotated field.
 */
public class CardModel {

    @a_2
    @c_2("PaymentGatewayToken")
    private String paymentGatewayToken;

    /**
     * Returns null when the field was never filled.
     */
    public String getPaymentGatewayToken() {
        return paymentGatewayToken;
    }
}
