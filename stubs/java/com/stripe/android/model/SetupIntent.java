// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

/** The intent after authentication; its payment method is null when the authentication failed. */
public final class SetupIntent implements StripeModel {
    private final String clientSecret;
    private final PaymentMethod paymentMethod;

    public SetupIntent(String clientSecret, PaymentMethod paymentMethod) {
        this.clientSecret = clientSecret;
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
