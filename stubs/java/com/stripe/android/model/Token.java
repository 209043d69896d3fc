// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

public final class Token implements StripeModel {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
