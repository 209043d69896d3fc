/*
 * Exposes the PIN bottom-sheet layout's views through AddCardBindingBase, with no variables or
 * observed fields. The public constructor lets mapBindings fill a 10-slot array. The private one
 * casts the slots and passes them to the base class, including the CoordinatorLayout root from
 * slot 0. mDirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class PinDialogBinding extends AddCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the nine ids take slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_sheet_layout, 1);
        sViewsWithIds.put(R.id.pinLayout, 2);
        sViewsWithIds.put(R.id.enterPinTV, 3);
        sViewsWithIds.put(R.id.icClosePin, 4);
        sViewsWithIds.put(R.id.dividerPin, 5);
        sViewsWithIds.put(R.id.pinWrapper, 6);
        sViewsWithIds.put(R.id.pinEditText, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnEnter, 9);
    }

    private long mDirtyFlags = -1L;

    public PinDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No root field is kept here; slot 0, the CoordinatorLayout root, goes to the base
        // constructor along with the other views.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[8], (androidx.appcompat.widget.AppCompatButton) bindings[9], (android.view.View) bindings[5], (android.widget.TextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (com.google.android.material.textfield.TextInputEditText) bindings[7], (android.widget.RelativeLayout) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[6]);

        // The tag is cleared on the inherited rootLayout view, and setRootTag then stores this
        // binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Any nonzero value counts as pending in hasPendingBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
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
