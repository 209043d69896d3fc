/*
 * Response envelope whose "Result" is a single PaytabsResult object rather than a list; the fields
 * are public and also have getters, so callers may use either.
 */
package com.zentadex.model.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @Expose
    @SerializedName("MessageCode")
    public int messageCode;
    @Expose
    @SerializedName("Result")
    public PaytabsResult result;
    @Expose
    @SerializedName("TotalRecord")
    public Object totalRecord;

    public int getMessageCode() {
        return messageCode;
    }

    public PaytabsResult getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

}
