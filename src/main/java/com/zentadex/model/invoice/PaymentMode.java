package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentMode implements Serializable {

    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("IsSaveCard")
    private boolean isSaveCard;
    @Expose
    @SerializedName("GatewayCustomerViewModel")
    private GatewayCustomerViewModel gatewayCustomerViewModel;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean isSaveInstrument;
    @Expose
    @SerializedName("CardToken")
    private String cardToken;

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public void setIsSaveCard(boolean isSaveCard) {
        this.isSaveCard = isSaveCard;
    }

    public void setGatewayCustomerViewModel(GatewayCustomerViewModel gatewayCustomerViewModel) {
        this.gatewayCustomerViewModel = gatewayCustomerViewModel;
    }

    public void setIsSaveInstrument(boolean isSaveInstrument) {
        this.isSaveInstrument = isSaveInstrument;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

}
