// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android;

import android.content.Context;

/** Holds the publishable key that the app sets up once. */
public final class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }
}
