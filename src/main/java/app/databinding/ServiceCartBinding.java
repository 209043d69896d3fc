/*
 * Binds a layout that is only a FrameLayout root and takes one variable, a ServiceCartActivity.
 * With no mapped ids, mapBindings returns a single slot, which is passed to the parent
 * constructor. setVariable accepts only the activity id and stores it without setting dirty flags,
 * which invalidateAll, hasPendingBindings and executeBindings share under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ServiceCartActivity;

public class ServiceCartBinding extends ActivityServiceCartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // No view besides the root is mapped, so there is no id table.
        sViewsWithIds = null;
    }

    public ServiceCartBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // A single slot, index 0, holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ServiceCartBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root is the parent's only view argument.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        // -1 marks everything dirty; invalidateAll narrows it to 0x2.
        this.mDirtyFlags = -1L;
        // container is inherited and must be set by the parent constructor, or this throws
        // NullPointerException.
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero until executeBindings clears it.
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
    public void setActivity(final ServiceCartActivity activity) {
        // Stores the reference only; no rebind is requested.
        this.activity = activity;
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
        // Only BR.activity matches; a value of the wrong type throws ClassCastException.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ServiceCartActivity) variable);
        }
        else {
            // Other ids return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so never a rebind.
        return false;
    }
}
