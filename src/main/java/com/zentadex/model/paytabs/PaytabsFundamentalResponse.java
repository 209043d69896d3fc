package com.zentadex.model.paytabs;

import kc.a_2;
import kc.c_2;

/**
 * Envelope for PaytabsFundamental, with public fields.
 */
public class PaytabsFundamentalResponse {

    @a_2
    @c_2("MessageCode")
    public int messageCode;
    /**
     * May be null, so check it before reading the keys.
     */
    @a_2
    @c_2("Result")
    public PaytabsFundamental result;
    @a_2
    @c_2("TotalRecord")
    public Object totalRecord;

    public int getMessageCode() {
        return messageCode;
    }

    public PaytabsFundamental getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }


}
