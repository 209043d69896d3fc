/*
 * Binds the introduction screen: a view pager, a dots row, and next and skip buttons are found by
 * id and passed to the parent binding, with the root RelativeLayout kept locally. The activity
 * variable is stored when set through setVariable or bindActivity, but no views are updated from
 * it, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.IntroductionActivity;
import com.zentadex.motivationgym.R;

public class IntroductionBinding extends IntroductionActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, so the binding is pending. The constructor's invalidateAll sets it to 0x2, and
     * executeBindings returns it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.layoutDots, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_skip, 4);
    }
    
    public IntroductionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: next button (slot 3), skip button (slot 4), dots
        // layout (slot 2), then the pager (slot 1).
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[1]
            );
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void bindActivity( IntroductionActivity activity) {
        // Stores the activity without flagging a rebind, since no binding reads it.
        this.mActivity = activity;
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.activity; a value of another type under that id fails the cast with
        // ClassCastException.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            bindActivity((IntroductionActivity) variable);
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
