/*
 * Binds a sheet layout rooted in a CoordinatorLayout to typed view references, and declares no
 * data variables. The public constructor has mapBindings fill an eight-slot array from the root.
 * The private constructor passes slots 1 to 7 to the parent class and keeps slot 0, the root,
 * itself. A dirty-flag word is the only state: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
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

public class AccountSetupSheetBinding extends CartButtonLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_layout, 1);
        sViewsWithIds.put(R.id.titleTxt, 2);
        sViewsWithIds.put(R.id.icClose, 3);
        sViewsWithIds.put(R.id.descriptionTxt, 4);
        sViewsWithIds.put(R.id.layoutButtons, 5);
        sViewsWithIds.put(R.id.btnCompleteAccountSetup, 6);
        sViewsWithIds.put(R.id.btnLogin, 7);
    }

    // views
    private final CoordinatorLayout mRootLayout;

    public AccountSetupSheetBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The array holds 8 slots: the root in slot 0 and the seven ids mapped above in slots 1 to
        // 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountSetupSheetBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order. For example,
        // bindings[6], mapped from btnCompleteAccountSetup, is the second view argument.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
        );
        // -1 marks every bit dirty; invalidateAll at the end narrows it to 0x1.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        // The root is not passed to the parent, so it is kept here; if slot 0 is not a
        // CoordinatorLayout, the cast throws.
        this.mRootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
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
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // No variable is declared, so every id is refused with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }
}
