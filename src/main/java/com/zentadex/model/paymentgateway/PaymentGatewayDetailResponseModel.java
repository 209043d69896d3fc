/*
 * Response envelope whose "Result" array Gson turns into a list of PaymentGatewayDetailModel, with
 * MessageCode and TotalRecord beside it.
 */
package com.zentadex.model.paymentgateway;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGatewayDetailResponseModel {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    /**
     * Stays null, not an empty list, when the response has no Result key.
     */
    @Expose
    @SerializedName("Result")
    private List<PaymentGatewayDetailModel> result = null;
    @Expose
    @SerializedName("TotalRecord")
    private Object totalRecord;

    public Integer getMessageCode() {
        return messageCode;
    }

    public List<PaymentGatewayDetailModel> getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

}
