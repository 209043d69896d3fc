package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CardPaymentResult implements Serializable {

    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean saveInstrument;
    @Expose
    @SerializedName("CustomerId")
    private int customerId;
    @Expose
    @SerializedName("IsSavedCard")
    private boolean savedCard;
    @Expose
    @SerializedName("StripeAuthPaymentResponseModel")
    private StripeAuthPaymentResponseModel stripeAuthPaymentResponseModel;
    @Expose
    @SerializedName("SaleId")
    private int saleId;
    @Expose
    @SerializedName("PaymentId")
    private int paymentId;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("PaymentAuthorizationID")
    private int paymentAuthorizationID;
    @Expose
    @SerializedName("IsAuthenticationRequired")
    private boolean authenticationRequired;

    public boolean isSaveInstrument() {
        return saveInstrument;
    }

    public int getCustomerId() {
        return customerId;
    }

    public boolean isSavedCard() {
        return savedCard;
    }

    public StripeAuthPaymentResponseModel getStripeAuthPaymentResponseModel() {
        return stripeAuthPaymentResponseModel;
    }

    public int getSaleId() {
        return saleId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public int getPaymentAuthorizationID() {
        return paymentAuthorizationID;
    }

    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }

}
