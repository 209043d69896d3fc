/*
 * Holds the result of a card payment request as Gson reads it. It includes whether authentication
 * is still required, the customer, gateway, authorisation, payment and sale identifiers, and the
 * save flags. For Stripe it also carries a nested response with a client secret and payment
 * method. There are getters only, so every value comes from deserialisation.
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CardPaymentResult implements Serializable {

    /**
     * The field name starts with "is", so isAuthenticationRequired() is its getter. The JSON key
     * is IsAuthenticationRequired, as set by the annotation.
     */
    @Expose
    @SerializedName("IsAuthenticationRequired")
    private boolean isAuthenticationRequired;
    @Expose
    @SerializedName("CustomerId")
    private int customerId;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("PaymentAuthorizationID")
    private int paymentAuthorizationID;
    @Expose
    @SerializedName("PaymentId")
    private int paymentId;
    @Expose
    @SerializedName("SaleId")
    private int saleId;
    @Expose
    @SerializedName("IsSavedCard")
    private boolean isSavedCard;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean isSaveInstrument;
    /**
     * Null when the response has no StripeAuthPaymentResponseModel object.
     */
    @Expose
    @SerializedName("StripeAuthPaymentResponseModel")
    private StripeAuthPaymentResponseModel stripeAuthPaymentResponseModel;

    public boolean isAuthenticationRequired() {
        return isAuthenticationRequired;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public int getPaymentAuthorizationID() {
        return paymentAuthorizationID;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getSaleId() {
        return saleId;
    }

    public boolean isSavedCard() {
        return isSavedCard;
    }

    public boolean isSaveInstrument() {
        return isSaveInstrument;
    }

    public StripeAuthPaymentResponseModel getStripeAuthPaymentResponseModel() {
        return stripeAuthPaymentResponseModel;
    }

}
