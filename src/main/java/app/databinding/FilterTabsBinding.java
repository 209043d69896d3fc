/*
 * Concrete binding for a filter bar with a close icon, a title and four option texts. It maps
 * seven views, the root linear layout in slot 0 and six more by id, and hands them to
 * FilterTabsBindingBase. It declares no variables and writes no view in executeBindings, so its
 * dirty long only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class FilterTabsBinding extends FilterTabsBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_textview, 1);
        VIEW_IDS.put(R.id.icClose, 2);
        VIEW_IDS.put(R.id.tv_all, 3);
        VIEW_IDS.put(R.id.tv_added, 4);
        VIEW_IDS.put(R.id.tv_available, 5);
        VIEW_IDS.put(R.id.tv_timed_out, 6);
    }

    private long mDirtyFlags = -1L;

    public FilterTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private FilterTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // Clears the binding tag left on the root after mapBindings has used it; setRootTag then
        // stores this binding on the same view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; the bit value itself is not tested.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is rejected because this layout has no variables, so callers get false for any
        // variable.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
