// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.sharedclasses.model.response;

import com.payment.paymentsdk.integrationmodels.PaymentResult;

/** A transaction as a query finds it, with the card paid with (masked, as "4111 11## #### 1111"), or null. */
public class TransactionResponseBody {
    private final String transactionReference;
    private final String profileId;
    private final PaymentResult paymentResult;
    private final String paymentDescription;

    public TransactionResponseBody(String transactionReference, String profileId, PaymentResult paymentResult, String paymentDescription) {
        this.transactionReference = transactionReference;
        this.profileId = profileId;
        this.paymentResult = paymentResult;
        this.paymentDescription = paymentDescription;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getProfileId() {
        return profileId;
    }
}
