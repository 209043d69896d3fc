// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android;

import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeModel;

public final class SetupIntentResult implements StripeModel {
    private final SetupIntent intent;

    public SetupIntentResult(SetupIntent intent) {
        this.intent = intent;
    }

    public SetupIntent getIntent() {
        return intent;
    }
}
