package com.zentadex.model.paytabs;

import kc.a_2;
import kc.c_2;

/**
 * PayTabs transaction outcome. Its fields are public and writable.
 */
public class PaytabsResult {

    @a_2
    @c_2("Status")
    public String status;
    /**
     * Primitive int, so an absent authorization ID reads as 0.
     */
    @a_2
    @c_2("PaymentAuthorizationID")
    public int paymentAuthorizationID;
    @a_2
    @c_2("Code")
    public String code;
    @a_2
    @c_2("Message")
    public String message;
    @a_2
    @c_2("CartID")
    public String cartID;
    @a_2
    @c_2("CartDescription")
    public String cartDescription;
    @a_2
    @c_2("Currency")
    public String currency;
    /**
     * Stored as a double, so it is subject to floating-point rounding.
     */
    @a_2
    @c_2("Amount")
    public double amount;
    @a_2
    @c_2("CardScheme")
    public String cardScheme;
    @a_2
    @c_2("CardLast4Digit")
    public String cardLast4Digit;
    @a_2
    @c_2("Token")
    public String token;
    /**
     * May be null when no authentication step is returned. Check it before use.
     */
    @a_2
    @c_2("CardAuthenticationURL")
    public String cardAuthenticationURL;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    @a_2
    @c_2("CustomerPaymentGatewayID")
    public int customerPaymentGatewayID;
    /**
     * The key is spelled "TransectionRef". The getter keeps the same spelling, so search for that
     * spelling when tracing uses.
     */
    @a_2
    @c_2("TransectionRef")
    public String transectionRef;

    public String getStatus() {
        return status;
    }

    public int getPaymentAuthorizationID() {
        return paymentAuthorizationID;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCartID() {
        return cartID;
    }

    public String getCartDescription() {
        return cartDescription;
    }

    public String getCurrency() {
        return currency;
    }

    public double getAmount() {
        return amount;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public String getCardLast4Digit() {
        return cardLast4Digit;
    }

    public String getToken() {
        return token;
    }

    public String getCardAuthenticationURL() {
        return cardAuthenticationURL;
    }

    public int getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public String getTransectionRef() {
        return transectionRef;
    }
}
