// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

/** What confirmSetupIntent needs: the intent's client secret and the payment method, if any. */
public final class ConfirmSetupIntentParams {
    private final String clientSecret;
    private final String paymentMethodId;

    public ConfirmSetupIntentParams(String clientSecret, String paymentMethodId, Object paymentMethodCreateParams,
                                    String returnUrl, boolean useStripeSdk, String mandateId, Object mandateData) {
        this.clientSecret = clientSecret;
        this.paymentMethodId = paymentMethodId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }
}
