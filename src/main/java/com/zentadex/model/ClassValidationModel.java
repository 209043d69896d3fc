package com.zentadex.model;

import json.ApiField;
import json.ApiName;

/**
 * Wrapper for a class validation response; unlike ClassModel, the code is boxed and may be null.
 */
public class ClassValidationModel {
    @ApiField
    @ApiName("MessageCode")
    private Integer messageCode;
    @ApiField
    @ApiName("Result")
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
