package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SavedCardsResults implements Serializable {

    @Expose
    @SerializedName("InstrumentLastDigit")
    private String instrumentLastDigit;
    @Expose
    @SerializedName("InstrumentName")
    private String instrumentName;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;

    public String getInstrumentLastDigit() {
        return instrumentLastDigit;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public int getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public int getPaymentGatewayID() {
        return paymentGatewayID;
    }

}
