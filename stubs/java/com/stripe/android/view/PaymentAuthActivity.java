// Stand-in for the Stripe Android SDK's authentication screen (3-D Secure), which no registry here serves.
// It authenticates only when a test's own call set Stripe.setPaidForTest(true); else it reports the
// intent without a payment method, as Stripe does after a failed authentication.
package com.stripe.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.stripe.android.Stripe;

import java.util.UUID;

public class PaymentAuthActivity extends Activity {
    public static final String EXTRA_CLIENT_SECRET = "client_secret";
    public static final String EXTRA_PAYMENT_METHOD = "payment_method";
    private static final String EXTRA_KEY = "publishable_key";

    public static Intent createIntent(Context context, String publishableKey, String clientSecret, String paymentMethodId) {
        return new Intent(context, PaymentAuthActivity.class)
                .putExtra(EXTRA_KEY, publishableKey)
                .putExtra(EXTRA_CLIENT_SECRET, clientSecret)
                .putExtra(EXTRA_PAYMENT_METHOD, paymentMethodId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent().putExtra(EXTRA_CLIENT_SECRET, request.getStringExtra(EXTRA_CLIENT_SECRET));
        if (Stripe.isPaid()) {
            String paymentMethodId = request.getStringExtra(EXTRA_PAYMENT_METHOD);
            result.putExtra(EXTRA_PAYMENT_METHOD, paymentMethodId != null ? paymentMethodId
                    : "pm_" + UUID.randomUUID().toString().replace("-", ""));
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
