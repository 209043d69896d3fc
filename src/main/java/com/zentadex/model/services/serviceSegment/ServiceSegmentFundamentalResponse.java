/*
 * Wraps the segment-fundamental call: Gson fills the code, text, record count and a
 * ServiceSegmentFundamental result from the keys named in each @SerializedName.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceSegmentFundamentalResponse {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives; a number comes back as a Double and
     * an object as a map.
     */
    @Expose
    @SerializedName("TotalRecord")
    private Object totalRecord;
    @Expose
    @SerializedName("Result")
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
        // The only setter in the class; text, count and result change only through
        // deserialization.
        this.messageCode = messageCode;
    }

}
