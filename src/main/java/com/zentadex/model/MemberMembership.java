package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.paytabs.CardToken;
import java.io.Serializable;

public class MemberMembership implements Serializable {

    @Expose
    @SerializedName("CardToken")
    private CardToken cardToken;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("DirectDebit")
    private DirectDebit directDebit;
    @Expose
    @SerializedName("GatewayCustomerViewModel")
    private GatewayViewModel gatewayCustomerViewModel;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;

    public void setCardToken(CardToken cardToken) {
        this.cardToken = cardToken;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public void setDirectDebit(DirectDebit directDebit) {
        this.directDebit = directDebit;
    }

    public void setGatewayCustomerViewModel(GatewayViewModel gatewayCustomerViewModel) {
        this.gatewayCustomerViewModel = gatewayCustomerViewModel;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }

}
