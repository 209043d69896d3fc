package com.zentadex.model.services.serviceSegment;

import kc.a_2;
import kc.c_2;

/**
 * Envelope for the service-segment call. TotalRecord is typed Object because its JSON shape is not
 * fixed here; cast only after checking the type.
 */
public class ServiceSegmentFundamentalResponse {

    @a_2
    @c_2("MessageCode")
    private Integer messageCode;
    @a_2
    @c_2("MessageText")
    private String messageText;
    @a_2
    @c_2("TotalRecord")
    private Object totalRecord;
    @a_2
    @c_2("Result")
    private ServiceSegmentFundamental result = null;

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
        return messageText;
    }

    /**
     * 
     * @return
     *     The result
     */
    public ServiceSegmentFundamental getResult() {
        // Null when the response has no Result key.
        return result;
    }

    /**
     * 
     * @return
     *     The totalRecord
     */
    public Object getTotalRecord() {
        return totalRecord;
    }
    /**
     * 
     * @param messageCode
     *     The MessageCode
     */
    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }

}
