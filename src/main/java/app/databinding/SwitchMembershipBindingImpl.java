/*
 * Concrete binding for the switch membership screen. mapBindings gathers 14 view slots by the id
 * table. The constructor passes slots 1 to 13 to the superclass in its parameter order and keeps
 * slot 0 in its own rootLayout field, then tags the root and requests a first pass. The activity
 * is set through setVariable and bindActivity, and executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class SwitchMembershipBindingImpl extends SwitchMembershipActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.my_recycler_view, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
        sViewsWithIds.put(R.id.mem_switch, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_switch, 8);
        sViewsWithIds.put(R.id.offlineLayout, 9);
        sViewsWithIds.put(R.id.unlock_layout, 10);
        sViewsWithIds.put(R.id.unlock_img, 11);
        sViewsWithIds.put(R.id.tvOffline, 12);
        sViewsWithIds.put(R.id.btnRetry, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SwitchMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest id index, 13, plus the root slot. A new id needs the next index and a
        // higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SwitchMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the inflated root, and its tag is cleared here. setRootTag then stores this
        // binding on root so it can be looked up from that view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Assigns 2L outright, so hasPendingBindings stays true until executeBindings zeroes
            // it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void bindActivity(@Nullable com.zentadex.activity.SwitchMembershipActivity Activity) {
        // Stores the activity only; no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.activity, and other ids are refused with the activity
        // untouched. An object of another type throws ClassCastException at the cast.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            bindActivity((com.zentadex.activity.SwitchMembershipActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }
}
