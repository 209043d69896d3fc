// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.sharedclasses.interfaces;

import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;

public interface CallbackPaymentInterface {
    void onError(PaymentSdkError error);

    void onPaymentFinish(PaymentSdkTransactionDetails paymentSdkTransactionDetails);

    void onPaymentCancel();
}
