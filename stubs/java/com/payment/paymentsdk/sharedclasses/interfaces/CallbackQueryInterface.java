// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.sharedclasses.interfaces;

import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody;

public interface CallbackQueryInterface {
    void onResult(TransactionResponseBody transactionResponseBody);

    void onError(PaymentSdkError error);
}
