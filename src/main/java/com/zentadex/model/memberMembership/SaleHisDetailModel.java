/*
 * Wraps a sale-history detail response as a message code, a message text and one
 * SaleHisDetailResult body. Unlike most response wrappers here, every field has a setter, and the
 * code is a boxed Integer.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SaleHisDetailModel implements Serializable {

    /**
     * Boxed so that a missing MessageCode stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;

    public Integer getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }
    @Expose
    @SerializedName("MessageText")
    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
    @Expose
    @SerializedName("Result")
    private SaleHisDetailResult result;

    public SaleHisDetailResult getResult() {
        return result;
    }

    public void setResult(SaleHisDetailResult result) {
        this.result = result;
    }
}
