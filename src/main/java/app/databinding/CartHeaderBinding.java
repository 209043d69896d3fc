/*
 * Binds a collapsing header layout that embeds one included layout and has no variables of its
 * own. The constructor maps eight slots, keeps the included layout's binding from slot 1 and
 * registers it as a contained binding. Each later pass, pending check and invalidation is
 * forwarded to that child, so the header and the included layout refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CartHeaderBinding extends CollapsingHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final SummaryBinding cartButtonLayout;

    private long mDirtyFlags = -1L;

    static {
        // Declares one include inside the view at index 0: the layout named cart_button_layout is
        // bound into slot 1 from its layout resource. The 8 matches the size of the bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"cart_button_layout"}
            , new int[] {1}
            , new int[] {com.zentadex.motivationgym.R.layout.cart_button_layout});
        // Six more views are found by id in slots 2 to 7; the root in slot 0 comes from its
        // binding marker.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.collapsingToolbar, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbarImage, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.widget_discount_icon, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 7);
    }

    public CartHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CartHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // mapBindings has already created the include's binding in slot 1, so it is cast here
        // rather than built. setContainedBinding links it to this binding as its parent.
        this.cartButtonLayout = (SummaryBinding) bindings[1];
        setContainedBinding(this.cartButtonLayout);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears its own flag, then runs the child's pending bindings right away, so the included
     * layout is current when this pass ends.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cartButtonLayout);
    }
    /**
     * Reports pending work if either this binding or the included one still has some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cartButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the child before requesting this binding's rebind, so both are marked when the
     * pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        cartButtonLayout.invalidateAll();
        requestRebind();
    }

    /**
     * No variables are declared, so every id is rejected and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
