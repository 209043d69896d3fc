/*
 * Response envelope with only MessageCode, MessageText and TotalRecord and no Result payload. Its
 * Integer messageCode is null when the key is absent.
 */
package com.zentadex.model.paymentgateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGatewaySaveResponseModel {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("TotalRecord")
    private Object totalRecord;

    public Integer getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }
}
