package com.zentadex.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.promo.PopUpManager;

/**
 * Base of the app's screens. Each screen hands the pop-up manager to itself with
 * attachLocaleContext, so widget pop-ups open over the screen in front, and reaches it through
 * getBaseHelper.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The checkout screens that wait for a customer form; CustomerFormWebActivity tells the one
     * that is set when the form is saved. Screens that start another flow reset both to null.
     */
    public static CheckOutPersonInfoActivity checkOutPersonInfoActivity;
    public static ActivityMembershipBillingBankDetails membershipBillingBankDetails;
    /** The PayTabs card step, which CustomerFormWebActivity tells at gateway 6. */
    public static PaymentMethodActivity paymentMethodActivity;

    public PopUpManager getBaseHelper() {
        return PopUpManager.getInstance(this);
    }

    /**
     * Pop-ups open over the given screen from now on.
     */
    public void attachLocaleContext(Context context) {
        getBaseHelper().setContext(context);
    }
}
