// Stand-in for the Stripe Android SDK's card entry view, which no registry here serves:
// three fields (number, expiry MM/YY, CVC) in one row.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;
import com.stripe.android.model.CardParams;

public class CardInputWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        numberField = field(context, "Card number", 2f);
        expiryField = field(context, "MM/YY", 1f);
        cvcField = field(context, "CVC", 1f);
    }

    private EditText field(Context context, String hint, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(hint.equals("MM/YY") ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    /** The entered card, or null while a field is empty or the expiry is not MM/YY. */
    public Card getCard() {
        CardParams params = getCardParams();
        return params == null ? null : params.toCard();
    }

    /** The entered card's details, or null while a field is empty or the expiry is not MM/YY. */
    public CardParams getCardParams() {
        String number = numberField.getText().toString().replaceAll("\\s", "");
        String expiry = expiryField.getText().toString().trim();
        String cvc = cvcField.getText().toString().trim();
        if (number.isEmpty() || cvc.isEmpty() || !expiry.matches("\\d{1,2}/\\d{2}")) {
            return null;
        }
        String[] parts = expiry.split("/");
        return new CardParams(number, Integer.parseInt(parts[0]), 2000 + Integer.parseInt(parts[1]), cvc);
    }
}
