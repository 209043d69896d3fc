// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

/** Marks the objects that Stripe calls return. */
public interface StripeModel {
}
