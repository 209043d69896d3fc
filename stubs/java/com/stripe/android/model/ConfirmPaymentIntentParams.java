// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

import java.util.Map;

/** What confirmPayment needs: the intent's client secret and the payment method to confirm it with. */
public final class ConfirmPaymentIntentParams {
    private final String paymentMethodId;
    private final String clientSecret;

    public ConfirmPaymentIntentParams(Object paymentMethodCreateParams, String paymentMethodId,
                                      Object sourceParams, String sourceId, Map<String, ?> extraParams,
                                      String clientSecret, String returnUrl, Boolean savePaymentMethod,
                                      boolean useStripeSdk, Object paymentMethodOptions, String mandateId,
                                      Object mandateData, Object setupFutureUsage, Object shipping,
                                      String receiptEmail) {
        this.paymentMethodId = paymentMethodId;
        this.clientSecret = clientSecret;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
