/*
 * Holds typed references to every view of a card checkout screen: saved cards, new-card entry with
 * the Stripe card widget, reward points, gift card, amounts and the checkout button. It also keeps
 * one bound variable. The public constructor gathers the root plus 42 id-mapped views, and the
 * private one casts them in the superclass's parameter order. setVariable routes the checkoutState
 * id to setCheckoutState, which only stores the reference; executeBindings reads nothing and just
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.zentadex.motivationgym.R;

import app.viewmodel2.CardPaymentFragment;

public class PaymentMethodBinding2 extends CheckoutFormBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers follow the id order here, not the superclass parameter order; the cast list
     * below takes amountTxt from slot 29 and the checkout button from slot 42.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainCard, 1);
        viewIdMap.put(R.id.lay_choose, 2);
        viewIdMap.put(R.id.view_choose, 3);
        viewIdMap.put(R.id.tv_existing, 4);
        viewIdMap.put(R.id.tv_new, 5);
        viewIdMap.put(R.id.parentLayout, 6);
        viewIdMap.put(R.id.savedCardsWrapper, 7);
        viewIdMap.put(R.id.savedCardsRecyclerView, 8);
        viewIdMap.put(R.id.useNewCardOption, 9);
        viewIdMap.put(R.id.cardDetailLabel, 10);
        viewIdMap.put(R.id.cardNumberWrapper, 11);
        viewIdMap.put(R.id.usernameWrapper, 12);
        viewIdMap.put(R.id.nameOnCardEditText, 13);
        viewIdMap.put(R.id.card_input_widget, 14);
        viewIdMap.put(R.id.saveCardCheckBox, 15);
        viewIdMap.put(R.id.imageView, 16);
        viewIdMap.put(R.id.confirmCheckBox, 17);
        viewIdMap.put(R.id.cardLinearLayout, 18);
        viewIdMap.put(R.id.lay_waitlist_payment, 19);
        viewIdMap.put(R.id.tv_waitlist_title, 20);
        viewIdMap.put(R.id.tv_detail, 21);
        viewIdMap.put(R.id.lay_due_amount, 22);
        viewIdMap.put(R.id.rewardLinearLayout, 23);
        viewIdMap.put(R.id.layoutRemaining, 24);
        viewIdMap.put(R.id.duePrice, 25);
        viewIdMap.put(R.id.pointsTxt, 26);
        viewIdMap.put(R.id.priceTxt, 27);
        viewIdMap.put(R.id.amountPaidDivider, 28);
        viewIdMap.put(R.id.amountTxt, 29);
        viewIdMap.put(R.id.rewardPointDivider, 30);
        viewIdMap.put(R.id.reward_points_layout, 31);
        viewIdMap.put(R.id.cancelImg, 32);
        viewIdMap.put(R.id.rewardPointsText, 33);
        viewIdMap.put(R.id.gift_card_divider, 34);
        viewIdMap.put(R.id.gift_card_layout, 35);
        viewIdMap.put(R.id.cancel_img_gift_card, 36);
        viewIdMap.put(R.id.giftCardName, 37);
        viewIdMap.put(R.id.giftCardText, 38);
        viewIdMap.put(R.id.balanceTxt, 39);
        viewIdMap.put(R.id.splitPaymentCardInfo, 40);
        viewIdMap.put(R.id.btnLayout, 41);
        viewIdMap.put(R.id.btnCheckout, 42);
    }

    /**
     * Starts at -1 so the binding reads as pending from creation; the constructor's invalidateAll
     * then narrows it to 0x2, which still counts as pending.
     */
    private long dirtyFlags = -1;

    public PaymentMethodBinding2(DataBindingComponent bindingComponent, View root) {
        // 43 slots: slot 0 for the root plus the 42 ids numbered 1 to 42 in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, includes, viewIdMap));
    }

    private PaymentMethodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding tracks, which fits onFieldChange
        // never reporting a change. Arguments must match the superclass constructor's order
        // exactly, because swapping two slots of the same type, such as two TextViews, still
        // compiles and binds the wrong view.
        super(bindingComponent, root, 0
                , (View) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[39]
                , (MaterialButton) bindings[42]
                , (RelativeLayout) bindings[41]
                , (AppCompatImageView) bindings[32]
                , (AppCompatImageView) bindings[36]
                , (TextView) bindings[10]
                , (CardInputWidget) bindings[14]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[11]
                , (CheckBox) bindings[17]
                , (TextView) bindings[25]
                , (View) bindings[34]
                , (RelativeLayout) bindings[35]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (AppCompatImageView) bindings[16]
                , (RelativeLayout) bindings[2]
                , (CardView) bindings[22]
                , (CardView) bindings[19]
                , (CardView) bindings[24]
                , (CardView) bindings[1]
                , (EditText) bindings[13]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[23]
                , (View) bindings[30]
                , (RelativeLayout) bindings[31]
                , (TextView) bindings[33]
                , (CheckBox) bindings[15]
                , (RecyclerView) bindings[8]
                , (LinearLayout) bindings[7]
                , (CardView) bindings[40]
                , (TextView) bindings[21]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[20]
                , (CheckBox) bindings[9]
                , (TextInputLayout) bindings[12]
                , (View) bindings[3]
        );
        // Clearing this tag before setRootTag lets the root view carry the binding itself.
        this.promoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCheckoutState(CardPaymentFragment CheckoutState) {
        // Stores the reference only; no flag is set and no rebind is requested, so this call does
        // not update any view.
        this.mCheckoutState = CheckoutState;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views, so clearing the flag is the whole pass and
            // hasPendingBindings turns false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the checkoutState id is accepted; a value of another type fails the cast with a
        // ClassCastException, while null is stored as it is.
        if (com.zentadex.motivationgym.BR.checkoutState == variableId) {
            setCheckoutState((CardPaymentFragment) variable);
        }
        else {
            // Unknown ids leave the state untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
