// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

/** What a finished card payment reports; the token is null unless the card was accepted. */
public class PaymentSdkTransactionDetails {
    private final String transactionReference;
    private final String token;
    private final PaymentResult paymentResult;

    public PaymentSdkTransactionDetails(String transactionReference, String token, PaymentResult paymentResult) {
        this.transactionReference = transactionReference;
        this.token = token;
        this.paymentResult = paymentResult;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getToken() {
        return token;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }
}
