package com.zentadex.model;

import json.ApiField;
import json.ApiName;

/**
 * Response wrapper: a message code next to the ClassResult payload.
 */
public class ClassModel {
    @ApiField
    @ApiName("MessageCode")
    private int messageCode;
    @ApiField
    @ApiName("Result")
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
