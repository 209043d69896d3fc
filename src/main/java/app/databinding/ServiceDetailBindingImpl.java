/*
 * Binds a sixteen-slot service detail view tree to the fields of ServiceDetailBinding5, passing
 * the CoordinatorLayout root at slot 0 up alongside fifteen id-mapped views. Construction fills
 * the slots through ViewDataBinding.mapBindings, casts them in superclass parameter order,
 * attaches the binding to the root and schedules a pass. setActivity stores the one accepted
 * variable, the activity. executeBindings clears the dirty-flag word and invalidateAll sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class ServiceDetailBindingImpl extends ServiceDetailBinding5  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Maps view ids to their index in the bindings array
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Fifteen ids take slots 1 to 15; the root fills slot 0, giving the 16 passed to
		// mapBindings.
		sViewsWithIds.put(R.id.appBar, 1);
		sViewsWithIds.put(R.id.collapsingToolbar, 2);
		sViewsWithIds.put(R.id.toolbarImage, 3);
		sViewsWithIds.put(R.id.view, 4);
		sViewsWithIds.put(R.id.widget_discount_icon, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
		sViewsWithIds.put(R.id.tvClassName, 7);
		sViewsWithIds.put(R.id.tvFromTitle, 8);
		sViewsWithIds.put(R.id.tvPrice, 9);
		sViewsWithIds.put(R.id.linearPoints, 10);
		sViewsWithIds.put(R.id.pointsTxt, 11);
		sViewsWithIds.put(R.id.tvDescription, 12);
		sViewsWithIds.put(R.id.proceed_button_layout, 13);
		sViewsWithIds.put(R.id.discountPriceTextView, 14);
		sViewsWithIds.put(R.id.btnGoToBooking, 15);
	}
	private long mDirtyFlags = -1L;

	public ServiceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
	}
	private ServiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the superclass parameters: bindings[15] (btnGoToBooking) is cast to
		// LinearLayout and passed second, and the root at bindings[0] is passed sixth.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[15]
			, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
			, (android.widget.TextView) bindings[14]
			, (android.widget.LinearLayout) bindings[10]
			, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
			, (android.widget.TextView) bindings[11]
			, (android.widget.LinearLayout) bindings[13]
			, (androidx.appcompat.widget.Toolbar) bindings[6]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.view.View) bindings[4]
			, (android.widget.ImageView) bindings[5]
			);
		// The tag on rootLayout is reset, then setRootTag stores this binding on the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public void setActivity(com.zentadex.activity.ServiceDetailActivity activity) {
        // No rebind is requested; the activity is only stored.
        this.activity = activity;
    }

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only the pending flags are reset.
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
			// The flag is set under the lock before requestRebind schedules the pass.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Non-matching ids return false, and an object of the wrong type throws ClassCastException
        // at the cast.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ServiceDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this returns false.
        return false;
    }
}
