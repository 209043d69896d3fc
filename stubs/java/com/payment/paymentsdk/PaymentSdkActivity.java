// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
// It has no card screen: every card payment is declined unless a test's own call set
// setPaidForTest(true), and an accepted one is paid with the test card 4111 1111 1111 1111.
// Each payment is kept, so that a later transaction query finds it with its masked card.
package com.payment.paymentsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payment.paymentsdk.integrationmodels.PaymentResult;
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface;
import com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentSdkActivity {
    private static final Map<String, TransactionResponseBody> TRANSACTIONS = new ConcurrentHashMap<>();
    private static volatile boolean paid;

    private PaymentSdkActivity() {
    }

    /** Test hook: only a test's own call makes this stand-in accept card payments. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** The payment made under this profile with this reference, or null. */
    public static TransactionResponseBody findTransaction(String profileId, String transactionReference) {
        TransactionResponseBody body = transactionReference == null ? null : TRANSACTIONS.get(transactionReference);
        return body != null && body.getProfileId().equals(profileId) ? body : null;
    }

    public static void startCardPayment(Activity context, PaymentSdkConfigurationDetails config,
                                        CallbackPaymentInterface callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.serverKey == null || config.serverKey.isEmpty()
                    || config.clientKey == null || config.clientKey.isEmpty()) {
                callback.onError(new PaymentSdkError(1, "Authentication failed: missing server or client key"));
                return;
            }
            String reference = "TST" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
            PaymentResult result = paid ? new PaymentResult("A", "Authorised") : new PaymentResult("D", "Declined");
            String token = paid && config.tokeniseType != PaymentSdkTokenise.NONE && config.tokenFormat != null
                    ? config.tokenFormat.makeToken() : null;
            TRANSACTIONS.put(reference, new TransactionResponseBody(reference, config.profileId, result, paid ? "4111 11## #### 1111" : null));
            callback.onPaymentFinish(new PaymentSdkTransactionDetails(reference, token, result));
        });
    }
}
