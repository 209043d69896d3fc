/*
 * Response wrapper that pairs a numeric "MessageCode" with a ClassResult from "Result". Because
 * the code is a primitive int, a response without it reads as 0, while a missing result stays
 * null.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassModel {
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private ClassResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public ClassResult getResult() {
        return result;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setResult(ClassResult result) {
        this.result = result;
    }
}
