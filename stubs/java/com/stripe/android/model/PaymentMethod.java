// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

public final class PaymentMethod implements StripeModel {
    private final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
