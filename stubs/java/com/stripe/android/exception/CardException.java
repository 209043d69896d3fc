// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.exception;

import com.stripe.android.StripeError;

/** A card that Stripe refused (declined, invalid number ...). */
public final class CardException extends StripeException {
    public CardException(StripeError stripeError, String requestId, int statusCode) {
        super(stripeError, requestId, statusCode, null, stripeError.getMessage());
    }
}
