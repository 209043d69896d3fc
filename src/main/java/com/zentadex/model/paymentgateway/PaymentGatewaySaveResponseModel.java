package com.zentadex.model.paymentgateway;

import kc.a_2;
import kc.c_2;

/**
 * Reply to a save call. Only the code, text and count are carried back.
 */
public class PaymentGatewaySaveResponseModel {

    @a_2
    @c_2("MessageCode")
    private Integer messageCode;
    @a_2
    @c_2("MessageText")
    private String messageText;
    @a_2
    @c_2("TotalRecord")
    private Object totalRecord;

    public Integer getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }
}
