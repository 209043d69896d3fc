/*
 * Exposes the membership-select layout's views, such as the barcode image, progress bar and close
 * button, through LoadingButtonBindingBase with no variables or observed fields. mapBindings fills
 * an 11-slot array, and the private constructor casts each slot into the base class, tags the root
 * and requests a first bind. mDirtyFlags is the only shared state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class MembershipSelectBinding extends LoadingButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the RelativeLayout root; the ten ids take slots 1 to 10, giving the array size 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.membership_select_layout, 1);
        sViewsWithIds.put(R.id.relativeSpinner, 2);
        sViewsWithIds.put(R.id.txtLabel, 3);
        sViewsWithIds.put(R.id.dropDownArrow, 4);
        sViewsWithIds.put(R.id.tvMembershipName, 5);
        sViewsWithIds.put(R.id.barCodeImage, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.qrIdTv, 8);
        sViewsWithIds.put(R.id.btnLayout, 9);
        sViewsWithIds.put(R.id.btnClose, 10);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;

    public MembershipSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MembershipSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants the views in its own order, starting with the barcode image
        // from slot 6 and the close button from slot 10.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (com.google.android.material.button.MaterialButton) bindings[10], (android.widget.LinearLayout) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[1], (android.widget.ProgressBar) bindings[7], (android.widget.TextView) bindings[8], (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);

        mRootLayout = (android.widget.RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected, since variableSet is always reset to false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }
}
