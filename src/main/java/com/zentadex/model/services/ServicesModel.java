package com.zentadex.model.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for the services call. Each field is filled from the JSON key named in its @SerializedName
 * annotation, so renaming a field leaves the mapping intact but changing the key string does not.
 */
public class ServicesModel {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private ServicesResultModel result;

    /**
     * 
     * @return
     *     The messageCode
     */
    public Integer getMessageCode() {
        return messageCode;
    }

    /**
     * 
     * @return
     *     The messageText
     */
    public String getMessageText() {
        // Has no setter, so this is only ever set through deserialization.
        return messageText;
    }

    /**
     * 
     * @return
     *     The result
     */
    public ServicesResultModel getResult() {
        return result;
    }

    /**
     * 
     * @param messageCode
     *     The MessageCode
     */
    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * 
     * @param result
     *     The Result
     */
    public void setResult(ServicesResultModel result) {
        this.result = result;
    }

}
