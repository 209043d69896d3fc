// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.sharedclasses.model.response;

import com.payment.paymentsdk.integrationmodels.PaymentResult;

/** A transaction as a query finds it. */
public class TransactionResponseBody {
    private final String transactionReference;
    private final String profileId;
    private final PaymentResult paymentResult;

    public TransactionResponseBody(String transactionReference, String profileId, PaymentResult paymentResult) {
        this.transactionReference = transactionReference;
        this.profileId = profileId;
        this.paymentResult = paymentResult;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getProfileId() {
        return profileId;
    }
}
