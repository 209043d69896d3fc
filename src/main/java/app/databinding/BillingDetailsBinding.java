/*
 * Binds a FrameLayout-rooted form layout to typed references for its toolbar, address, state,
 * city, post code and mobile fields and its save button, and declares no data variables. The
 * public constructor has mapBindings fill a 28-slot array from the root. The private constructor
 * passes every slot, root included, to the parent class in that class's parameter order. A
 * dirty-flag word is the only state: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it without writing
 * to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.motivationgym.R;

public class BillingDetailsBinding extends BookingFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 through 27 in the order listed; slot 0 is kept for the root, which has
        // no entry here.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.billing_layout, 3);
        sViewsWithIds.put(R.id.header2, 4);
        sViewsWithIds.put(R.id.header2Seperator, 5);
        sViewsWithIds.put(R.id.billingDetailLayout, 6);
        sViewsWithIds.put(R.id.countryPostWrapper, 7);
        sViewsWithIds.put(R.id.countryNameWrapper, 8);
        sViewsWithIds.put(R.id.billingCountry, 9);
        sViewsWithIds.put(R.id.stateWrapper, 10);
        sViewsWithIds.put(R.id.spinnerState, 11);
        sViewsWithIds.put(R.id.homeAutoCompleteStateLinear, 12);
        sViewsWithIds.put(R.id.homeAutoCompleteState, 13);
        sViewsWithIds.put(R.id.addressWrapper1, 14);
        sViewsWithIds.put(R.id.address1, 15);
        sViewsWithIds.put(R.id.addressWrapper2, 16);
        sViewsWithIds.put(R.id.address2, 17);
        sViewsWithIds.put(R.id.cityStateWrapper, 18);
        sViewsWithIds.put(R.id.cityWrapper, 19);
        sViewsWithIds.put(R.id.spinnerCity, 20);
        sViewsWithIds.put(R.id.postCode, 21);
        sViewsWithIds.put(R.id.mobileTitle, 22);
        sViewsWithIds.put(R.id.billingMobileNumberWrapper, 23);
        sViewsWithIds.put(R.id.textField, 24);
        sViewsWithIds.put(R.id.mobile_number, 25);
        sViewsWithIds.put(R.id.button_layout, 26);
        sViewsWithIds.put(R.id.btnSave, 27);
    }

    public BillingDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 28 is the slot count: the root plus the 27 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BillingDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order and argument order differ. address1 (slot 15) is the first view passed, the
        // root (slot 0) is the twenty-second, and toolbar (slot 2) is last. A slot holding a view
        // of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[17]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[16]
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (CardView) bindings[3]
                , (LinearLayout) bindings[23]
                , (MaterialButton) bindings[27]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[18]
                , (TextInputLayout) bindings[19]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (View) bindings[5]
                , (AppCompatSpinner) bindings[13]
                , (LinearLayout) bindings[12]
                , (TextInputEditText) bindings[25]
                , (TextView) bindings[22]
                , (FrameLayout) bindings[0]
                , (TextInputEditText) bindings[21]
                , (TextInputEditText) bindings[20]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[24]
                , (Toolbar) bindings[2]
        );
        // -1 sets all bits; invalidateAll at the end narrows this to 0x1.
        this.mDirtyFlags = -1L;
        // frameLayout is inherited and must already be assigned by the parent constructor, or this
        // line throws NullPointerException. The only FrameLayout passed up is slot 0, the root.
        this.frameLayout.setTag(null);

        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);

        // Called after every field is set, because the rebind it schedules may reach
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings and executeBindings take, so a
            // reader sees true until the flags are cleared.
            this.mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings turns false and no
            // view changes.
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The true default is overwritten at once, so every variable id gets false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines to rebind.
        return false;
    }
}
