// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.exception;

import com.stripe.android.StripeError;

/** Base of the errors that Stripe calls report. */
public abstract class StripeException extends Exception {
    private final StripeError stripeError;
    private final String requestId;
    private final int statusCode;

    public StripeException(StripeError stripeError, String requestId, int statusCode, Throwable cause, String message) {
        super(message, cause);
        this.stripeError = stripeError;
        this.requestId = requestId;
        this.statusCode = statusCode;
    }

    public StripeError getStripeError() {
        return stripeError;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
