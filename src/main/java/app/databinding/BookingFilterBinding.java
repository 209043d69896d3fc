/*
 * Binds a FrameLayout-rooted filter layout to typed views, among them an apply button, an
 * empty-state block and a RecyclerView. It accepts one variable, a WaitListFragment view model.
 * mapBindings fills an 11-slot array from the root, and the private constructor passes the views
 * up in the parent's parameter order. setVariable routes the viewModel id to setViewModel, which
 * only stores the reference. Dirty flags are set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;

import app.viewmodel2.WaitListFragment;

public class BookingFilterBinding extends CartSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 in listed order; slot 0 stays for the root.
        sViewsWithIds.put(R.id.typeCardView, 1);
        sViewsWithIds.put(R.id.typeRelativeLayout, 2);
        sViewsWithIds.put(R.id.dobWrapper, 3);
        sViewsWithIds.put(R.id.tv_booking_title, 4);
        sViewsWithIds.put(R.id.tvType, 5);
        sViewsWithIds.put(R.id.applyButton, 6);
        sViewsWithIds.put(R.id.emptyText, 7);
        sViewsWithIds.put(R.id.imgEmpty, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
        sViewsWithIds.put(R.id.mRecyclerView, 10);
    }

    public BookingFilterBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 11 slots: the root at 0 and the ten mapped ids at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BookingFilterBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // applyButton (slot 6) is the first view passed and the root (slot 0) the second, matching
        // the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (CardView) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        // All bits are dirty until invalidateAll narrows the word to 0x2.
        this.mDirtyFlags = -1L;
        // container is inherited and must be set by the parent constructor, or this throws
        // NullPointerException. The only FrameLayout handed up is slot 0, the root.
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 0x2L;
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
    public void setViewModel(final WaitListFragment viewModel) {
        // Stores the reference only: dirty flags are not touched and no rebind is requested.
        this.viewModel = viewModel;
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
        // BR.viewModel is the one recognised id; a value of another type for it throws
        // ClassCastException on the cast.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((WaitListFragment) variable);
        }
        else {
            // Any other id is refused, so the caller learns the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no change ever triggers a rebind.
        return false;
    }
}
