/*
 * Carries card details for a member invoice: a card token, gateway ids, an optional
 * GatewayCustomerViewModel, and flags for saving the card or the instrument.
 * SaveMemberInvoiceModel holds one instance in its PaymentMode field and returns that same object
 * from getPaymentMode. Setter calls made after attaching it therefore change what Gson serializes.
 */
package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentMode implements Serializable {

    @Expose
    @SerializedName("CardToken")
    private String cardToken;
    /**
     * A boxed Integer, unlike the int paymentGatewayID. Leaving it null lets Gson omit the key
     * under default settings, instead of sending 0.
     */
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private Integer customerPaymentGatewayID;
    @Expose
    @SerializedName("GatewayCustomerViewModel")
    private GatewayCustomerViewModel gatewayCustomerViewModel;
    @Expose
    @SerializedName("IsSaveCard")
    private boolean isSaveCard;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean isSaveInstrument;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCustomerPaymentGatewayID(Integer customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public void setGatewayCustomerViewModel(GatewayCustomerViewModel gatewayCustomerViewModel) {
        this.gatewayCustomerViewModel = gatewayCustomerViewModel;
    }

    public boolean getIsSaveCard() {
        return isSaveCard;
    }

    public void setIsSaveCard(boolean isSaveCard) {
        this.isSaveCard = isSaveCard;
    }

    public void setIsSaveInstrument(boolean isSaveInstrument) {
        this.isSaveInstrument = isSaveInstrument;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

}
