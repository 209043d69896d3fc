// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android;

/** An error as Stripe's API reports it. */
public final class StripeError {
    private final String type;
    private final String message;
    private final String code;

    public StripeError(String type, String message, String code) {
        this.type = type;
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
