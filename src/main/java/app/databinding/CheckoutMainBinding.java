/*
 * Binds a FrameLayout-rooted layout to its app bar, toolbar, two buttons, a TabLayout and a
 * ViewPager. It takes one variable, an ActivityCheckoutMain. A 7-slot array from mapBindings is
 * handed to the parent constructor, then the root's tag is cleared, the binding is registered on
 * the root and a rebind is requested. setVariable accepts only the activity id and stores the
 * activity without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.motivationgym.R;

public class CheckoutMainBinding extends ActivityCheckoutMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btnCreditCard, 3);
        sViewsWithIds.put(R.id.btnDirectCredit, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public CheckoutMainBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 7 slots: the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckoutMainBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root (slot 0) is passed fourth, after the views in slots 1, 3 and 4; argument order
        // follows the parent's parameters.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (FrameLayout) bindings[0]
                , (TabLayout) bindings[5]
                , (Toolbar) bindings[2]
                , (ViewPager) bindings[6]
        );
        // -1 marks all bits dirty; invalidateAll below narrows it to 0x2.
        this.mDirtyFlags = -1L;
        // tabContainer is inherited and must be set by the parent constructor, or this throws. The
        // only FrameLayout passed up is slot 0, the root.
        this.tabContainer.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero word keeps hasPendingBindings true until executeBindings runs.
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
    public void setActivity(final ActivityCheckoutMain activity) {
        // Plain assignment: dirty flags stay as they are, and executeBindings reads nothing from
        // this field.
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
        // Matches only BR.activity; a value of another type for that id throws ClassCastException.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityCheckoutMain) variable);
        }
        else {
            // Every other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never requests a rebind.
        return false;
    }
}
