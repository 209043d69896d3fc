package com.zentadex.model.paymentgateway;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Envelope around a list of PaymentGatewayDetailModel.
 */
public class PaymentGatewayDetailResponseModel {

    @a_2
    @c_2("MessageCode")
    private Integer messageCode;
    /**
     * Stays null unless it is filled, so callers must check for null before iterating. An empty
     * list is not the default.
     */
    @a_2
    @c_2("Result")
    private List<PaymentGatewayDetailModel> result = null;
    /**
     * Declared as Object, so its runtime type depends on whatever is stored in it. Cast it with
     * care.
     */
    @a_2
    @c_2("TotalRecord")
    private Object totalRecord;

    public Integer getMessageCode() {
        return messageCode;
    }

    public List<PaymentGatewayDetailModel> getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

}
