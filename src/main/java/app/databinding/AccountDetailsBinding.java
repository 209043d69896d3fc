/*
 * Connects a scroll-rooted layout holding account holder name, account number and sort code inputs
 * and a checkout button to the view fields of its abstract parent binding. The public constructor
 * asks ViewDataBinding.mapBindings to fill a 12-slot array from VIEW_ID_MAP, then the private
 * constructor casts each slot and passes it up. Rebinding is driven by a flag that invalidateAll
 * sets, hasPendingBindings reports and executeBindings clears, with no expression to evaluate and
 * no variable accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class AccountDetailsBinding extends AbstractAccountDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 11 come from here and slot 0
     * is the tagged root, so the array size of 12 is eleven entries plus one.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.parentLayout, 1);
        VIEW_ID_MAP.put(R.id.holderNameWrapper, 2);
        VIEW_ID_MAP.put(R.id.accountHolderNameWrapper, 3);
        VIEW_ID_MAP.put(R.id.accountHolderName, 4);
        VIEW_ID_MAP.put(R.id.accountNumberLayout, 5);
        VIEW_ID_MAP.put(R.id.accountNumberWrapper, 6);
        VIEW_ID_MAP.put(R.id.accountNumber, 7);
        VIEW_ID_MAP.put(R.id.sortCodeLayout, 8);
        VIEW_ID_MAP.put(R.id.sortCodeWrapper, 9);
        VIEW_ID_MAP.put(R.id.sortCode, 10);
        VIEW_ID_MAP.put(R.id.btnCheckout, 11);
    }
    private long dirtyFlags = -1L;
    private final android.widget.ScrollView rootScrollView;

    public AccountDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP));
    }
    private AccountDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.zentadex.utils.NoChangingBackgroundTextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zentadex.utils.NoChangingBackgroundTextInputLayout) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zentadex.utils.NoChangingBackgroundTextInputLayout) bindings[9]
            );
        // Slot 0 holds the root ScrollView, which this class keeps instead of passing it up.
        // Clearing its tag drops the layout marker mapBindings read, and setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending, so hasPendingBindings answers true from
                // construction until executeBindings resets the flags to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
