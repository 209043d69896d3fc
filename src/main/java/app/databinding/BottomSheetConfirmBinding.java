/*
 * Builds a confirmation bottom sheet's binding from an already inflated view tree. A static table
 * gives each view id a slot, mapBindings fills an array of eight slots, and the private
 * constructor hands the slots to the superclass as typed views. The layout has no variables, so
 * binding work is only bookkeeping on a dirty flag: the constructor marks it, requestRebind
 * schedules executeBindings, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class BottomSheetConfirmBinding extends ButtonBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 7 index the array that mapBindings returns; slot 0 is kept for the
        // root, so the array size passed below must be at least 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_layout, 1);
        sViewsWithIds.put(R.id.titleTxt, 2);
        sViewsWithIds.put(R.id.icClose, 3);
        sViewsWithIds.put(R.id.descriptionTxt, 4);
        sViewsWithIds.put(R.id.layoutButtons, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }
    // views
    private final CoordinatorLayout rootLayout4;

    public BottomSheetConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects; for example R.id.btnConfirm went
        // to slot 7 and is passed as the third view argument, so a layout whose view at that id
        // has another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
        );
        // Slot 0 holds the root itself, which must be a CoordinatorLayout; its tag is cleared and
        // setRootTag attaches this binding to root.
        this.rootLayout4 = (CoordinatorLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x1L, so hasPendingBindings stays
        // true until the first executeBindings runs.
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
        // Reads the flag under the same lock its writers use, so a rebind finishing on another
        // thread is seen.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts no variable: every id ends with false, telling the caller this layout has no
        // variable by that id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
