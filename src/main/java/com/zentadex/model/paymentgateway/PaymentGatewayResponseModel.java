/*
 * Response envelope listing a customer's saved payment methods as PaymentGatewayModel items under
 * "Result".
 */
package com.zentadex.model.paymentgateway;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGatewayResponseModel {

    /**
     * Stored as int, so a missing MessageCode reads as 0, and getMessageCode boxes it, so the
     * Integer it returns is never null.
     */
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<PaymentGatewayModel> result = null;
    @Expose
    @SerializedName("TotalRecord")
    private Object totalRecord;

    public Integer getMessageCode() {
        return messageCode;
    }

    public List<PaymentGatewayModel> getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

}
