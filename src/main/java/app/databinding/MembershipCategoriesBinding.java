/*
 * Binds a RelativeLayout-rooted list layout to typed views: a progress bar, a category card, two
 * recycler views, an empty-state block and two disabled-state texts. It accepts one variable, a
 * MembershipFragment2 view model. mapBindings fills a 10-slot array from the root, and the private
 * constructor passes all of it up in the parent's parameter order. setVariable hands the viewModel
 * id to setViewModel, which stores it without setting dirty flags. invalidateAll,
 * hasPendingBindings and executeBindings share one flag word under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;
import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.MembershipFragment2;

public class MembershipCategoriesBinding extends ServiceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9 in listed order; slot 0 is the root's.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.categoryCardView, 2);
        sViewsWithIds.put(R.id.membership_categories_recycler_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.emptyText, 5);
        sViewsWithIds.put(R.id.imgEmpty, 6);
        sViewsWithIds.put(R.id.noDataText, 7);
        sViewsWithIds.put(R.id.disabled_heading_text, 8);
        sViewsWithIds.put(R.id.disabled_detail_text, 9);
    }

    public MembershipCategoriesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 10 slots: the root at 0 and nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MembershipCategoriesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root (slot 0) is the sixth argument. Slot 4, from recycler_view, must be a
        // CustomRecyclerView and is passed last, while slot 3 is taken as a plain RecyclerView.
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[1]
                , (CustomRecyclerView) bindings[4]
        );
        // -1 marks every bit; invalidateAll narrows it to 0x2.
        this.mDirtyFlags = -1L;
        // loadingLayout is inherited and must be set by the parent constructor, or this throws.
        // The only RelativeLayout passed up is slot 0, the root.
        this.loadingLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    public void setViewModel(final MembershipFragment2 viewModel) {
        // Stores the reference only; no flag is set and no rebind is scheduled.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here, so no view is written.
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; a value of another type throws ClassCastException on
        // this cast.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((MembershipFragment2) variable);
        }
        else {
            // Other ids are refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }
}
