/*
 * Binds the add-ons cart screen. The screen is a coordinator layout holding an app bar, a toolbar,
 * a recycler view, empty-state text and image, and an included cart button layout whose binding
 * reaches the parent class as contentBinding. Construction maps the view tree into an eight-slot
 * array, hands the typed slots to the superclass, then invalidates. Later rebinds only clear the
 * dirty flag and forward execution to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.DetailViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.motivationgym.R;

public class AddOnsCartBinding extends CoordinatorRecyclerBinding  {

    /**
     * Eight slots, matching the count passed to mapBindings. Slot 1 hosts the cart_button_layout
     * include, whose binding lands in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending from the start. The constructor's
     * invalidateAll replaces it with 0x4, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(1, new String[]{"cart_button_layout"}, new int[]{2}, new int[]{R.layout.cart_button_layout});
        // Maps each view id to its slot in the bindings array; for example, R.id.toolbar goes to
        // slot 6 and is cast to Toolbar in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.imgEmptyCart, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.add_ons_recycler_view, 7);
    }
    
    public AddOnsCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AddOnsCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[7]
            , (AppBarLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (SummaryBinding) bindings[2]
            , (Toolbar) bindings[6]
            );
        // Slot 1 is the RelativeLayout that contains the include, while slot 0, the coordinator
        // layout, goes to the superclass instead.
        rootLayout = (RelativeLayout)bindings[1];
        rootLayout.setTag(null);
        coordinatorLayout.setTag(null);
        // Registers the included binding with this one. executeBindings, invalidateAll and
        // hasPendingBindings also reach it directly.
        setContainedBinding(contentBinding);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void setViewModel(DetailViewModel viewModel) {
        // Only stores the view model: no dirty flag is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings right away so it updates in the same pass as
        // this binding.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flag is nonzero or the included binding
        // still has work.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted; any other id returns false so the caller knows the
        // variable was not set.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports that a field change needs no rebind.
        return false;
    }
}
