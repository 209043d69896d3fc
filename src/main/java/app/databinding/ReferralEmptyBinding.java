/*
 * Binds a layout that has views registered as emptyText, imgEmpty and mem_referral_recycler_view,
 * and accepts a model variable that no expression reads. The constructor maps four slots, passes
 * slots 1 to 3 to the superclass and keeps the root. A binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.ReferralsFragment;
import com.zentadex.motivationgym.R;

public class ReferralEmptyBinding extends SelectionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mRootView;

    public ReferralEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root at 0 and the three ids from sViewsWithIds at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ReferralEmptyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable ReferralsFragment model) {
        // Stores the model only; no dirty bit is set and executeBindings never reads it.
        this.model = model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is all that a pass does.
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
            // Sets only 0x2; any non-zero value keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }





    // Static variable initialization

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.imgEmpty, 2);
        sViewsWithIds.put(R.id.mem_referral_recycler_view, 3);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and the cast fails for anything that is not a
        // ReferralsFragment; any other id returns false.
        if (com.zentadex.motivationgym.BR.model == variableId) {
            setModel((ReferralsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }
}
