/*
 * Binds a layout with 43 tracked views: a static table maps each view id to a slot, mapBindings
 * fills an Object array by walking the root view, and the private constructor casts every slot to
 * its view type and hands them to the superclass constructor in that constructor's order. The
 * class declares no variables and observes no fields, so its dirty-flag cycle is minimal.
 * invalidateAll sets one bit and asks for a rebind, hasPendingBindings reports whether any bit is
 * set, and executeBindings just clears the flags without touching a view.
 */
package app.databinding;

import android.view.View;

/**
 * The superclass is PaymentDetailsBinding, so the positional casts below must follow that class's
 * constructor parameters and types.
 */
public class BankDetailsBindingImpl extends PaymentDetailsBinding {

    /**
     * Null because there are no included bound layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index; index 0 has no entry, yet the constructor still reads
     * bindings[0], which mapBindings fills for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 42 with no gaps, matching the 43-slot array asked for in the
        // public constructor; adding a view means adding an id here, raising that count and
        // inserting a cast at the right superclass position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_choose, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view_choose, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tv_existing, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tv_new, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.stripeLayout, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.savedCardsWrapper, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.savedCardsRecyclerView, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.useNewCardOption, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardDetailLabel, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardNumberWrapper, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.usernameWrapper, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.nameOnCardEditText, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.card_input_widget, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.stripeImageView, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.stripeConfirmCheckBox, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.directDebitLayout, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.enableDisableLayout, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.header1, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.personal_information_title_textview, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinner_country_lay, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinner_country, 24);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountHolderNameWrapper, 25);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountNameTextView, 26);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.prefixNumberWrapper, 27);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.prefixNumberTextView, 28);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountNumberLayout, 29);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountNumberWrapper, 30);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountNumberTextView, 31);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapperBank, 32);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bankCodeTextView, 33);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapper1, 34);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.branchCodeTextView, 35);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapperCheck, 36);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.checkTextView, 37);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 38);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.confirmCheckBox, 39);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imageView, 40);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnLayout, 41);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnNext, 42);
    }

    /**
     * mapBindings walks root's hierarchy once and returns 43 entries, putting each view whose id
     * is in sViewsWithIds at its mapped index; for example, the view with id btnNext lands in
     * bindings[42], which the private constructor casts to MaterialButton.
     */
    public BankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Kept separate from the public constructor so that mapBindings can run before super, which
     * Java allows only as an argument expression inside this(...).
     */
    private BankDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing is observed. Each of slots 0 to 42 is cast
        // exactly once; a view whose real type differs from its cast throws ClassCastException
        // here, and a slot mapBindings left null reaches the superclass as null.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (com.stripe.android.view.CardInputWidget) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (android.widget.CheckBox) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[4]
            );
        // Clears the root's plain view tag, then setRootTag attaches this binding to root so
        // DataBindingUtil.getBinding(root) can find it.
        root.setTag(null);
        setRootTag(root);
        // Comes last so that every superclass field is set and the binding is registered on its
        // root before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps reads and writes of mDirtyFlags consistent across threads;
        // hasPendingBindings and executeBindings take the same lock.
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-ones value becomes 0x4 alone,
                // which is still non-zero and keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock; it schedules a pending rebind that later ends in
        // executeBindings instead of binding right away.
        requestRebind();
    }

    /**
     * With no included bindings to consult, the answer rests on mDirtyFlags alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No layout variables exist, so every id is turned down with false, telling the caller the
     * variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    /**
     * The local field count is 0, so no field is observed and no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags: with no variables or expressions there is nothing to write into
     * views, so a rebind leaves every view as it was.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All 64 bits set, the same value as -1L; though declared after the methods, this instance
     * initializer runs right after super returns and before invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
