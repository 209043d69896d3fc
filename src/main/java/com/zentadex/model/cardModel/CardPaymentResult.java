package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CardPaymentResult implements Serializable {

    @Expose
    @SerializedName("IsAuthenticationRequired")
    private boolean authenticationRequired;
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
    private boolean savedCard;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean saveInstrument;
    @Expose
    @SerializedName("StripeAuthPaymentResponseModel")
    private List<Object> stripeAuthPaymentResponseModel;

    public boolean isAuthenticationRequired() {
        return authenticationRequired;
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
        return savedCard;
    }

    public boolean isSaveInstrument() {
        return saveInstrument;
    }

    public List<Object> getStripeAuthPaymentResponseModel() {
        return stripeAuthPaymentResponseModel;
    }

}
