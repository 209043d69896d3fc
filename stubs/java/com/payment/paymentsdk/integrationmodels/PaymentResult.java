// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** The gateway's answer to a transaction: status A (authorised) or D (declined), and its message. */
public class PaymentResult {
    private final String responseStatus;
    private final String responseMessage;

    public PaymentResult(String responseStatus, String responseMessage) {
        this.responseStatus = responseStatus;
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
