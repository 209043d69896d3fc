/*
 * Binds a bank-details layout. A static table gives each view id a slot, mapBindings fills a
 * 49-element array from the root, and the private constructor casts those slots into the view
 * fields of BankDetailsBinding. The only variable is the activity, which setVariable routes to
 * setActivity. Nothing here reads the activity back, so setting it stores the reference without
 * scheduling any view update. The dirty flags only report pending work: invalidateAll sets them in
 * the constructor, and executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.zentadex.activity.ActivityMembershipBillingBankDetails;
import com.zentadex.motivationgym.R;

public class BankDetailsBinding2 extends BankDetailsBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below. The 48 ids occupy slots 1 to 48, and slot 0 has no
     * entry in this table.
     */
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.lay_choose, 4);
        sViewsWithIds.put(R.id.view_choose, 5);
        sViewsWithIds.put(R.id.tv_existing, 6);
        sViewsWithIds.put(R.id.tv_new, 7);
        // This entry spells out the full R class, which is the same class as the import. Only the
        // slot number matters here, and it must stay unique in the table.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 8);
        sViewsWithIds.put(R.id.stripeLayout, 9);
        sViewsWithIds.put(R.id.savedCardsWrapper, 10);
        sViewsWithIds.put(R.id.savedCardsRecyclerView, 11);
        sViewsWithIds.put(R.id.useNewCardOption, 12);
        sViewsWithIds.put(R.id.cardDetailLabel, 13);
        sViewsWithIds.put(R.id.cardNumberWrapper, 14);
        sViewsWithIds.put(R.id.usernameWrapper, 15);
        sViewsWithIds.put(R.id.nameOnCardEditText, 16);
        sViewsWithIds.put(R.id.card_input_widget, 17);
        sViewsWithIds.put(R.id.stripeImageView, 18);
        sViewsWithIds.put(R.id.stripeConfirmCheckBox, 19);
        sViewsWithIds.put(R.id.cardLinearLayout, 20);
        sViewsWithIds.put(R.id.lay_waitlist_payment, 21);
        sViewsWithIds.put(R.id.tv_waitlist_title, 22);
        sViewsWithIds.put(R.id.tv_detail, 23);
        sViewsWithIds.put(R.id.directDebitLayout, 24);
        sViewsWithIds.put(R.id.enableDisableLayout, 25);
        sViewsWithIds.put(R.id.header1, 26);
        sViewsWithIds.put(R.id.personal_information_title_textview, 27);
        sViewsWithIds.put(R.id.spinner_country_lay, 28);
        sViewsWithIds.put(R.id.tv_country_title, 29);
        sViewsWithIds.put(R.id.spinner_country, 30);
        sViewsWithIds.put(R.id.accountHolderNameWrapper, 31);
        sViewsWithIds.put(R.id.accountNameTextView, 32);
        sViewsWithIds.put(R.id.prefixNumberWrapper, 33);
        sViewsWithIds.put(R.id.prefixNumberTextView, 34);
        sViewsWithIds.put(R.id.accountNumberLayout, 35);
        sViewsWithIds.put(R.id.accountNumberWrapper, 36);
        sViewsWithIds.put(R.id.accountNumberTextView, 37);
        sViewsWithIds.put(R.id.addressWrapperBank, 38);
        sViewsWithIds.put(R.id.bankCodeTextView, 39);
        sViewsWithIds.put(R.id.addressWrapper1, 40);
        sViewsWithIds.put(R.id.branchCodeTextView, 41);
        sViewsWithIds.put(R.id.addressWrapperCheck, 42);
        sViewsWithIds.put(R.id.checkTextView, 43);
        sViewsWithIds.put(R.id.view, 44);
        sViewsWithIds.put(R.id.confirmCheckBox, 45);
        sViewsWithIds.put(R.id.imageView, 46);
        sViewsWithIds.put(R.id.btnLayout, 47);
        sViewsWithIds.put(R.id.btnNext, 48);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * construction finishes. Any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public BankDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 49 is one more than the highest slot, 48, so btnNext still fits. A new entry
        // in the id table needs a larger count here, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private BankDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of BankDetailsBinding, not slot order. Many
        // share a type, so swapping two TextView or TextInputLayout slots still compiles but wires
        // the wrong view. The 0 says no observable local fields are tracked, which is why
        // onFieldChange can always answer false.
        super(bindingComponent, root, 0
                , (TextInputLayout) bindings[31]
                , (TextInputEditText) bindings[32]
                , (LinearLayout) bindings[35]
                , (TextInputEditText) bindings[37]
                , (TextInputLayout) bindings[36]
                , (TextInputLayout) bindings[40]
                , (TextInputLayout) bindings[38]
                , (TextInputLayout) bindings[42]
                , (AppBarLayout) bindings[2]
                , (TextInputEditText) bindings[39]
                , (TextInputEditText) bindings[41]
                , (LinearLayout) bindings[47]
                , (MaterialButton) bindings[48]
                , (TextView) bindings[13]
                , (CardInputWidget) bindings[17]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[14]
                , (TextInputEditText) bindings[43]
                , (CheckBox) bindings[45]
                , (FrameLayout) bindings[0]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[25]
                , (TextView) bindings[26]
                , (AppCompatImageView) bindings[46]
                , (RelativeLayout) bindings[4]
                , (CardView) bindings[21]
                , (EditText) bindings[16]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[27]
                , (TextInputEditText) bindings[34]
                , (TextInputLayout) bindings[33]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[10]
                , (NestedScrollView) bindings[8]
                , (Spinner) bindings[30]
                , (LinearLayout) bindings[28]
                , (CheckBox) bindings[19]
                , (AppCompatImageView) bindings[18]
                , (LinearLayout) bindings[9]
                , (Toolbar) bindings[3]
                , (TextView) bindings[29]
                , (TextView) bindings[23]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[22]
                , (CheckBox) bindings[12]
                , (TextInputLayout) bindings[15]
                , (View) bindings[44]
                , (View) bindings[5]
        );
        // Every view field is assigned by super before this point. The tag is then cleared, the
        // root is tied to this binding, and only after that does invalidateAll request the first
        // rebind.
        this.stripeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(ActivityMembershipBillingBankDetails Activity) {
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask marks the binding pending. requestRebind then schedules
            // executeBindings, which resets the mask to zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityMembershipBillingBankDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
