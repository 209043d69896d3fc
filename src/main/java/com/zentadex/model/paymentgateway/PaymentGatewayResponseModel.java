package com.zentadex.model.paymentgateway;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Envelope around a list of PaymentGatewayModel.
 */
public class PaymentGatewayResponseModel {

    /**
     * Primitive int, so the Integer getter below always boxes a value and never returns null. An
     * absent code shows as 0.
     */
    @a_2
    @c_2("MessageCode")
    private int messageCode;
    @a_2
    @c_2("Result")
    private List<PaymentGatewayModel> result = null;
    @a_2
    @c_2("TotalRecord")
    private Object totalRecord;

    public Integer getMessageCode() {
        return messageCode;
    }

    public List<PaymentGatewayModel> getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

}
