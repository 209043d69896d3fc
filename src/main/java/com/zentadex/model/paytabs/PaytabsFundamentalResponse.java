/*
 * Response envelope wrapping one PaytabsFundamental under "Result". Its messageCode is a primitive
 * int, so a missing code reads as 0.
 */
package com.zentadex.model.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytabsFundamentalResponse {

    @Expose
    @SerializedName("MessageCode")
    public int messageCode;
    @Expose
    @SerializedName("Result")
    public PaytabsFundamental result;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value; under default settings a
     * number becomes Double.
     */
    @Expose
    @SerializedName("TotalRecord")
    public Object totalRecord;

    public int getMessageCode() {
        return messageCode;
    }

    public PaytabsFundamental getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }


}
