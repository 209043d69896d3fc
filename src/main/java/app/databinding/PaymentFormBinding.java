/*
 * Binds a long form containing a Stripe CardInputWidget, a RecyclerView, a Spinner, Material text
 * inputs and several checkboxes. The public constructor maps the inflated tree into a 43-slot
 * array using the id table built in the static block. The private constructor casts each slot to
 * the type the CheckoutFormBinding parent expects and passes the slots in the parent's parameter
 * order. It then clears one view's tag, tags the root with this binding and calls invalidateAll.
 * No variables or observed fields exist, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.zentadex.motivationgym.R;

public class PaymentFormBinding extends CheckoutFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a fixed slot from 1 to 42. Slot 0 has no id entry here and is read in the
     * constructor as a RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lay_choose, 3);
        sViewsWithIds.put(R.id.view_choose, 4);
        sViewsWithIds.put(R.id.tv_existing, 5);
        sViewsWithIds.put(R.id.tv_new, 6);
        // This entry uses the fully qualified name, but it refers to the same R class as the
        // import, so it behaves like its neighbours.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 7);
        sViewsWithIds.put(R.id.stripeLayout, 8);
        sViewsWithIds.put(R.id.savedCardsWrapper, 9);
        sViewsWithIds.put(R.id.savedCardsRecyclerView, 10);
        sViewsWithIds.put(R.id.useNewCardOption, 11);
        sViewsWithIds.put(R.id.cardDetailLabel, 12);
        sViewsWithIds.put(R.id.cardNumberWrapper, 13);
        sViewsWithIds.put(R.id.usernameWrapper, 14);
        sViewsWithIds.put(R.id.nameOnCardEditText, 15);
        sViewsWithIds.put(R.id.card_input_widget, 16);
        sViewsWithIds.put(R.id.stripeImageView, 17);
        sViewsWithIds.put(R.id.stripeConfirmCheckBox, 18);
        sViewsWithIds.put(R.id.directDebitLayout, 19);
        sViewsWithIds.put(R.id.enableDisableLayout, 20);
        sViewsWithIds.put(R.id.header1, 21);
        sViewsWithIds.put(R.id.personal_information_title_textview, 22);
        sViewsWithIds.put(R.id.spinner_country_lay, 23);
        sViewsWithIds.put(R.id.spinner_country, 24);
        sViewsWithIds.put(R.id.accountHolderNameWrapper, 25);
        sViewsWithIds.put(R.id.accountNameTextView, 26);
        sViewsWithIds.put(R.id.prefixNumberWrapper, 27);
        sViewsWithIds.put(R.id.prefixNumberTextView, 28);
        sViewsWithIds.put(R.id.accountNumberLayout, 29);
        sViewsWithIds.put(R.id.accountNumberWrapper, 30);
        sViewsWithIds.put(R.id.accountNumberTextView, 31);
        sViewsWithIds.put(R.id.addressWrapperBank, 32);
        sViewsWithIds.put(R.id.bankCodeTextView, 33);
        sViewsWithIds.put(R.id.addressWrapper1, 34);
        sViewsWithIds.put(R.id.branchCodeTextView, 35);
        sViewsWithIds.put(R.id.addressWrapperCheck, 36);
        sViewsWithIds.put(R.id.checkTextView, 37);
        sViewsWithIds.put(R.id.view, 38);
        sViewsWithIds.put(R.id.confirmCheckBox, 39);
        sViewsWithIds.put(R.id.imageView, 40);
        sViewsWithIds.put(R.id.btnLayout, 41);
        sViewsWithIds.put(R.id.btnNext, 42);
    }

    private long mDirtyFlags = -1;

    public PaymentFormBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count must be greater than every index in sViewsWithIds. Adding an id at slot
        // 43 without raising this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    /**
     * The array arrives as a parameter because Java requires super to be the first statement. The
     * mapping therefore has to happen inside the delegating this(...) call.
     */
    private PaymentFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are not passed in index order. For example, slot 25 (accountHolderNameWrapper)
        // goes first as a TextInputLayout, and slot 0 goes as a RelativeLayout near the middle.
        // Changing a slot number in the static block means changing the matching index here as
        // well; otherwise the cast fails or the wrong view reaches the parent field.
        super(bindingComponent, root, 0, (TextInputLayout) bindings[25], (TextInputEditText) bindings[26], (LinearLayout) bindings[29], (TextInputEditText) bindings[31], (TextInputLayout) bindings[30], (TextInputLayout) bindings[34], (TextInputLayout) bindings[32], (TextInputLayout) bindings[36],
                (AppBarLayout) bindings[1], (TextInputEditText) bindings[33], (TextInputEditText) bindings[35], (LinearLayout) bindings[41], (MaterialButton) bindings[42], (TextView) bindings[12], (CardInputWidget) bindings[16], (LinearLayout) bindings[13], (TextInputEditText) bindings[37], (CheckBox) bindings[39], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[20],
                (TextView) bindings[21], (AppCompatImageView) bindings[40], (RelativeLayout) bindings[3], (EditText) bindings[15], (RelativeLayout) bindings[0], (TextView) bindings[22], (TextInputEditText) bindings[28], (TextInputLayout) bindings[27], (RecyclerView) bindings[10], (LinearLayout) bindings[9], (NestedScrollView) bindings[7], (Spinner) bindings[24], (LinearLayout) bindings[23], (CheckBox) bindings[18], (AppCompatImageView) bindings[17], (LinearLayout) bindings[8], (Toolbar) bindings[2],
                (TextView) bindings[5], (TextView) bindings[6], (CheckBox) bindings[11], (TextInputLayout) bindings[14], (View) bindings[38], (View) bindings[4]);
        // The tag is cleared once mapping has read it. setRootTag then marks the root so the
        // binding can be found from its view.
        this.rlSecondRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field starts at -1, so a binding is pending from construction. Any nonzero value
            // keeps hasPendingBindings true until executeBindings sets it back to 0.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always returns false, so this binding accepts no variable id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
