/*
 * Concrete binding for a tabbed screen layout with an app bar, toolbar, TabLayout and ViewPager.
 * mapBindings collects the five views into an array, and the private constructor casts them and
 * passes them to TabsBinding. A dirty flag starts set, invalidateAll resets it to 0x2, and
 * executeBindings clears it. There are no variables or observed fields, so a rebind changes no
 * view.
 */
package app.databinding;

import android.view.View;

public class MainTabsBinding extends app.databinding.TabsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tabLayout, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.viewPager, 4);
    }
    private long mDirtyFlags = -1L;

    public MainTabsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array length 5 is one slot for the root plus the four ids mapped above. Index 0 becomes
        // rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are ordered by id name, not by index, so rootLayout's
        // bindings[0] is passed in second place.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1] // appBar
            , (android.widget.RelativeLayout) bindings[0] // rootLayout
            , (com.google.android.material.tabs.TabLayout) bindings[3] // tabLayout
            , (androidx.appcompat.widget.Toolbar) bindings[2] // toolbar
            , (androidx.viewpager.widget.ViewPager) bindings[4] // viewPager
            );
        // rootLayout is the superclass field the super call has just set from bindings[0]. Its
        // lookup tag is cleared before setRootTag attaches this binding to root.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
