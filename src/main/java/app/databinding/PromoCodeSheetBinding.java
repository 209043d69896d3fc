/*
 * Binds a CoordinatorLayout-rooted sheet layout to its title, close icon, promo input with its
 * wrapper, and cancel and apply buttons. It declares no data variables. mapBindings fills 9 slots;
 * the parent receives slots 1 to 8, and this class keeps slot 0, the root. Dirty flags are set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class PromoCodeSheetBinding extends DialogInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 8 in listed order; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.bottom_sheet_layout, 1);
        sViewsWithIds.put(R.id.titleTxt, 2);
        sViewsWithIds.put(R.id.icClose, 3);
        sViewsWithIds.put(R.id.promoWrapper, 4);
        sViewsWithIds.put(R.id.promoCodeEditText, 5);
        sViewsWithIds.put(R.id.layoutButtons, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnApply, 8);
    }

    // views
    private final CoordinatorLayout mRootLayout;

    public PromoCodeSheetBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 9 slots: the root at 0 and the eight mapped ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PromoCodeSheetBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order. btnApply (slot 8) is passed second and
        // btnCancel (slot 7) third, and promoCodeEditText (slot 5) must be an EditText or the cast
        // throws.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (AppCompatButton) bindings[8]
                , (AppCompatButton) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[6]
                , (EditText) bindings[5]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
        );
        // -1 marks all bits until invalidateAll narrows the word to 0x1.
        this.mDirtyFlags = -1L;
        // The root is kept here because the parent never receives slot 0.
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);

        // Last step, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending.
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
        // No variables: every id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never rebinds.
        return false;
    }
}
