// Stand-in for the Stripe Android SDK, which no registry here serves.
// Payments answer unpaid (declined) unless a test's own call sets them paid with setPaidForTest.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.Token;
import com.stripe.android.view.PaymentAuthActivity;

import java.util.UUID;

public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;
    public static final int SETUP_REQUEST_CODE = 50001;

    private static volatile boolean paid;

    /** Test hook: only a test's own call makes this stand-in accept cards and authentications. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static boolean isPaid() {
        return paid;
    }

    private final Context context;
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext();
        this.publishableKey = publishableKey;
    }

    /** Opens the authentication screen; its result comes back to the activity with PAYMENT_REQUEST_CODE. */
    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
        activity.startActivityForResult(PaymentAuthActivity.createIntent(activity, publishableKey,
                params.getClientSecret(), params.getPaymentMethodId()), PAYMENT_REQUEST_CODE);
    }

    /** Opens the authentication screen; its result comes back to the activity with SETUP_REQUEST_CODE. */
    public void confirmSetupIntent(Activity activity, ConfirmSetupIntentParams params) {
        activity.startActivityForResult(PaymentAuthActivity.createIntent(activity, publishableKey,
                params.getClientSecret(), params.getPaymentMethodId()), SETUP_REQUEST_CODE);
    }

    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        callback.onSuccess(new PaymentIntentResult(new PaymentIntent(
                data.getStringExtra(PaymentAuthActivity.EXTRA_CLIENT_SECRET), paymentMethodOf(data))));
        return true;
    }

    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null) {
            return false;
        }
        callback.onSuccess(new SetupIntentResult(new SetupIntent(
                data.getStringExtra(PaymentAuthActivity.EXTRA_CLIENT_SECRET), paymentMethodOf(data))));
        return true;
    }

    private static PaymentMethod paymentMethodOf(Intent data) {
        String id = data.getStringExtra(PaymentAuthActivity.EXTRA_PAYMENT_METHOD);
        return id == null ? null : new PaymentMethod(id);
    }

    /** Turns card details into a token; an unpaid stand-in declines the card. */
    public void createCardToken(CardParams cardParams, ApiResultCallback<Token> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Card card = cardParams.toCard();
            if (!card.validateCard()) {
                callback.onError(new CardException(new StripeError("card_error",
                        "Your card's number is invalid.", "invalid_number"), null, 402));
            } else if (!paid) {
                callback.onError(new CardException(new StripeError("card_error",
                        "Your card was declined.", "card_declined"), null, 402));
            } else {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", ""), card));
            }
        });
    }
}
