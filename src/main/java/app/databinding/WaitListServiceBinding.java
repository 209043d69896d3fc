/*
 * Exposes the waitlist screen's views through WaitListServiceBindingBase and accepts the
 * WaitListServiceActivity as its one variable. The public constructor lets mapBindings fill an
 * 8-slot array. The private one casts the slots into the base class, clears the tag on the
 * inherited coordinatorLayout, tags the root and calls invalidateAll. mDirtyFlags then links
 * invalidateAll, executeBindings and hasPendingBindings; executeBindings does not read the stored
 * activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.WaitListServiceActivity;
import com.zentadex.motivationgym.R;

public class WaitListServiceBinding extends WaitListServiceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the CoordinatorLayout root; the seven ids take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_filter, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
        sViewsWithIds.put(R.id.imgEmpty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }

    private long mDirtyFlags = -1L;

    public WaitListServiceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private WaitListServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: the empty-state LinearLayout from slot 4
        // comes second and the CoordinatorLayout from slot 0 sixth.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (LinearLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (RecyclerView) bindings[7], (CoordinatorLayout) bindings[0], (Toolbar) bindings[2], (TextView) bindings[6]);
        coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll(); // setDirty, so that executePendingBinding will be called
    }

    @Override
    public void setActivity(WaitListServiceActivity activity) {
        // Stores the screen only; no flag changes and no rebind is requested.
        this.activity = activity;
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
        boolean variableSet = true;
        // A matching id is cast to WaitListServiceActivity, throwing ClassCastException for
        // another type; any other id returns false.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((WaitListServiceActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
