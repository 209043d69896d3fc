// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

public class PaymentSdkError {
    private final Integer code;
    private final String msg;

    public PaymentSdkError(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
