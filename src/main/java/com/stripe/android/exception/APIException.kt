/*
 * Represents a server-side Stripe failure as a StripeException whose message defaults to the
 * wrapped error's message, with adapters from other exceptions.
 */
package com.stripe.android.exception

import com.stripe.android.StripeError

/**
 * Represents an error with Stripe's servers.
 */
class APIException(
    erro: StripeError? = null,
    requestId: String? = null,
    statusCode: Int = 0,
    message: String? = erro?.message,
    throwable: Throwable? = null
) : StripeException(erro, requestId, statusCode, throwable, message) {

    constructor(exception: Exception) : this(
        message = exception.message,
        throwable = exception
    )

    companion object {
        internal fun create(e: CardException): APIException {
            // Copies every field from the card failure and keeps it as the cause.
            return APIException(e.stripeError, e.requestId, e.statusCode, e.message, e)
        }
    }
}
