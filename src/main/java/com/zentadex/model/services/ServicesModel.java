package com.zentadex.model.services;

import kc.a_2;
import kc.c_2;

/**
 * Response wrapper for the services call. Each field is filled from the JSON key named in its c_2
 * annotation, so renaming a field leaves the mapping intact but changing the key string does not.
 */
public class ServicesModel {

    @a_2
    @c_2("MessageCode")
    private Integer messageCode;
    @a_2
    @c_2("MessageText")
    private String messageText;
    @a_2
    @c_2("Result")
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
