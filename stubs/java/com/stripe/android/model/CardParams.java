// Stand-in for the Stripe Android SDK, which no registry here serves.
package com.stripe.android.model;

/** The card details that createCardToken sends. */
public final class CardParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;
    private String name;

    public CardParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Card toCard() {
        return new Card(number, expMonth, expYear, cvc);
    }
}
