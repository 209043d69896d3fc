/*
 * Gson fills this from the "Result" of PaymentResponse with the outcome of a PayTabs payment:
 * status and code, echoes of the cart and amount, card scheme and last four digits, a token, a
 * card authentication URL and a transaction reference. The fields are public and have getters but
 * no setters.
 */
package com.zentadex.model.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytabsResult {

    @Expose
    @SerializedName("Status")
    public String status;
    /**
     * Primitive int, so an absent PaymentAuthorizationID reads as 0; the same holds for
     * customerPaymentGatewayID, and amount reads as 0.0.
     */
    @Expose
    @SerializedName("PaymentAuthorizationID")
    public int paymentAuthorizationID;
    @Expose
    @SerializedName("Code")
    public String code;
    @Expose
    @SerializedName("Message")
    public String message;
    @Expose
    @SerializedName("CartID")
    public String cartID;
    @Expose
    @SerializedName("CartDescription")
    public String cartDescription;
    @Expose
    @SerializedName("Currency")
    public String currency;
    @Expose
    @SerializedName("Amount")
    public double amount;
    @Expose
    @SerializedName("CardScheme")
    public String cardScheme;
    @Expose
    @SerializedName("CardLast4Digit")
    public String cardLast4Digit;
    @Expose
    @SerializedName("Token")
    public String token;
    /**
     * Held as a plain string; this class neither checks nor opens the URL.
     */
    @Expose
    @SerializedName("CardAuthenticationURL")
    public String cardAuthenticationURL;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    public int customerPaymentGatewayID;
    /**
     * The key is spelled "TransectionRef", and Gson ignores keys that match no field, so a JSON
     * key spelled any other way leaves this field null.
     */
    @Expose
    @SerializedName("TransectionRef")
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
