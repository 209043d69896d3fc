/*
 * Response wrapper that pairs "MessageCode" with a ClassValidationResult from "Result". Here the
 * code is an Integer, so a missing code reads as null rather than 0, unlike in ClassModel.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassValidationModel {
    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("Result")
    private ClassValidationResult result;

    public Integer getMessageCode() {
        return messageCode;
    }

    public ClassValidationResult getResult() {
        return result;
    }

    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }

    public void setResult(ClassValidationResult result) {
        this.result = result;
    }
}
