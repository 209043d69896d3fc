/*
 * Request body naming a sale, its customer and gateway record, and whether to save the card and
 * the instrument. Setters fill it and Gson writes the fields under their keys, with unset ints
 * sent as 0 and unset flags as false.
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CardSaleStatus implements Serializable {

    @Expose
    @SerializedName("CustomerId")
    private int customerId;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("SaleId")
    private int saleId;
    /**
     * Both flags are primitives, so they always serialise as true or false and are never absent.
     */
    @Expose
    @SerializedName("SaveCard")
    private boolean saveCard;
    @Expose
    @SerializedName("SaveInstrument")
    private boolean saveInstrument;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPaymentGatewayId(int customerPaymentGatewayId) {
        this.customerPaymentGatewayId = customerPaymentGatewayId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setSaveInstrument(boolean saveInstrument) {
        this.saveInstrument = saveInstrument;
    }

}
