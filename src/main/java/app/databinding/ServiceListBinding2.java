/*
 * Binds a LinearLayout-rooted list layout to typed views: a date card, two recycler views, a
 * progress bar, an empty-state block and two disabled-state texts. It accepts one variable, a
 * ClassScheduleFragment view model. mapBindings fills 10 slots, and all of them go to the parent
 * constructor in its parameter order. setVariable routes the viewModel id to setViewModel, which
 * stores it without marking anything dirty. The flag word is set by invalidateAll and cleared by
 * executeBindings under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;
import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ClassScheduleFragment;

public class ServiceListBinding2 extends ServiceSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9 in listed order; slot 0 is left for the root.
        sViewsWithIds.put(R.id.dateLayoutParent, 1);
        sViewsWithIds.put(R.id.service_categories_recycler_view, 2);
        sViewsWithIds.put(R.id.service_recycler_view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.emptyText, 5);
        sViewsWithIds.put(R.id.imgEmpty, 6);
        sViewsWithIds.put(R.id.noDataText, 7);
        sViewsWithIds.put(R.id.disabled_heading_text, 8);
        sViewsWithIds.put(R.id.disabled_detail_text, 9);
    }

    public ServiceListBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 10 slots: the root at 0 and nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ServiceListBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root (slot 0) is the sixth argument. Slot 3, from service_recycler_view, must be a
        // CustomRecyclerView and is passed last, while slot 2 is taken as a plain RecyclerView.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[2]
                , (CustomRecyclerView) bindings[3]
        );
        // -1 marks every bit; invalidateAll narrows it to 0x2.
        this.mDirtyFlags = -1L;
        // contentLayout is inherited and must be set by the parent constructor, or this throws.
        // The only LinearLayout passed as slot 0 is the root.
        this.contentLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero keeps hasPendingBindings true until executeBindings resets it.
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
    public void setViewModel(final ClassScheduleFragment viewModel) {
        // Assignment only; dirty flags and rebinding are left alone.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, so no view changes.
            this.mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; a value of another type throws ClassCastException.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((ClassScheduleFragment) variable);
        }
        else {
            // Any other id is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines.
        return false;
    }
}
