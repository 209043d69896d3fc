package com.zentadex.model.paytabs;

import kc.a_2;
import kc.c_2;

/**
 * Envelope for a PayTabs payment reply. Its fields are public, so they can be changed without the
 * getters.
 */
public class PaymentResponse {

    @a_2
    @c_2("MessageCode")
    public int messageCode;
    @a_2
    @c_2("Result")
    public PaytabsResult result;
    @a_2
    @c_2("TotalRecord")
    public Object totalRecord;

    public int getMessageCode() {
        return messageCode;
    }

    public PaytabsResult getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

}
