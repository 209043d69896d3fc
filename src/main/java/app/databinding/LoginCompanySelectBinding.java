/*
 * Exposes the company-select login layout's views through LoginCompanySelectBindingBase and
 * accepts one variable, the LoginCompanySelect screen. mapBindings fills an 8-slot array, the
 * private constructor casts the slots and hands the views to the base class, and invalidateAll
 * then schedules the first bind. setVariable routes BR.activity to setActivity, which only stores
 * the reference. executeBindings reads no variable and just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.LoginCompanySelect;
import com.zentadex.motivationgym.R;

public class LoginCompanySelectBinding extends LoginCompanySelectBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the FrameLayout root; these seven ids take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.headerImage, 3);
        sViewsWithIds.put(R.id.textLabel, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.layout_list, 6);
        sViewsWithIds.put(R.id.my_recycler_view, 7);
    }

    private final FrameLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public LoginCompanySelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginCompanySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.LinearLayout) bindings[6], (android.view.View) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[4]);

        mRootLayout = (android.widget.FrameLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(LoginCompanySelect activity) {
        // Only stores the reference: mDirtyFlags is not changed and no rebind is requested, so
        // nothing on screen updates.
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
            // Any nonzero value marks pending work until executeBindings zeroes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A matching id is cast to LoginCompanySelect, which throws ClassCastException for any
        // other type; other ids return false so the caller knows this binding did not take them.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((LoginCompanySelect) variable);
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
