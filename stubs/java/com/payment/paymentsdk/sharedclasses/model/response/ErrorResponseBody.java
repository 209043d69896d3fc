// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.sharedclasses.model.response;

/** The gateway's error answer: a code and a message. */
public class ErrorResponseBody {
    private final String code;
    private final String msg;

    public ErrorResponseBody(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
