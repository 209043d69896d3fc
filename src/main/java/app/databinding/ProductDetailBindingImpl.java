/*
 * Wires a forty-three-slot product detail view tree into the fields of ProductDetailBinding and
 * keeps slot 0, a RelativeLayout, as its own root reference. The public constructor lets
 * ViewDataBinding.mapBindings collect views for the forty-two ids in sViewsWithIds. The private
 * constructor casts each slot to the type its superclass parameter needs, then links the binding
 * to the root and schedules a first pass. The only accepted variable is the activity, which
 * setActivity stores without triggering a rebind. executeBindings, hasPendingBindings and
 * invalidateAll share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductDetailBindingImpl extends ProductDetailBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Maps view ids to their index in the bindings array
	static {
		// No included layouts are declared, so mapBindings receives null.
		sIncludes = null;
		// Forty-two ids map to slots 1 to 42. Each number must match the bindings[] index that the
		// private constructor reads and casts, so renumbering an entry here means changing its
		// cast below as well.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.parent, 1);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 2);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.collapsingToolbar, 3);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.viewpager, 4);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.indicator, 5);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbarImage, 6);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 7);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.widget_discount_icon, 8);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 9);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvProductName, 10);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearStock, 11);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.stockCountTxt, 12);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.inStockTxt, 13);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddRemoveCartLayout, 14);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnDecrementCart, 15);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.quantityTxt, 16);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnIncrementCart, 17);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.dividerRecycler, 18);
		// The three dropdowns at slots 19, 20 and 21 are all cast to AutoCompleteTextView below.
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.filled_exposed_dropdown, 19);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.size_dropdown, 20);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.material_dropdown, 21);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.attributeRecyclerView, 22);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.descriptionHeading, 23);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvDescription, 24);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.cart_button_layout, 25);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceLayout, 26);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.originalPriceTxt, 27);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceTxt, 28);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.leftLayout, 29);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.freePaidLayout, 30);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.featuredTxt, 31);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearPoints, 32);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.pointsTxt, 33);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountTagDivider, 34);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountPriceTextView, 35);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.timeOutLayout, 36);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.icClock, 37);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvLabel, 38);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.expressCheckoutButton, 39);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddToCart, 40);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvAddToCart, 41);
		sViewsWithIds.put(com.zentadex.motivationgym.R.id.progressView, 42);
	}
	/**
	 * Root view from slot 0, kept here because it is not among the views given to the superclass.
	 */
	private final android.widget.RelativeLayout mRootLayout;
	/**
	 * -1 sets every bit, so the binding reads as pending from the start.
	 */
	private long mDirtyFlags = -1L;

	public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count 43 is the 42 mapped slots plus the root at slot 0, so the array reaches index
		// 42 (progressView).
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
	}
	private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments run in superclass parameter order, not slot order: appBar at slot 2 comes
		// first, then attributeRecyclerView at 22, and the last is widget_discount_icon at 8, cast
		// to ImageView. Slots 34, 18 and 7 are passed as plain android.view.View.
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[22]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.LinearLayout) bindings[40]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[15]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[17]
			, (android.widget.LinearLayout) bindings[25]
			, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
			, (android.widget.TextView) bindings[23]
			, (android.widget.TextView) bindings[35]
			, (android.view.View) bindings[34]
			, (android.view.View) bindings[18]
			, (androidx.appcompat.widget.AppCompatButton) bindings[39]
			, (android.widget.TextView) bindings[31]
			, (android.widget.AutoCompleteTextView) bindings[19]
			, (android.widget.LinearLayout) bindings[30]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[37]
			, (android.widget.TextView) bindings[13]
			, (me.relex.circleindicator.CircleIndicator) bindings[5]
			, (android.widget.LinearLayout) bindings[29]
			, (android.widget.LinearLayout) bindings[32]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.AutoCompleteTextView) bindings[21]
			, (android.widget.TextView) bindings[27]
			, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
			, (android.widget.TextView) bindings[33]
			, (android.widget.LinearLayout) bindings[26]
			, (android.widget.TextView) bindings[28]
			, (android.widget.LinearLayout) bindings[42]
			, (android.widget.TextView) bindings[16]
			, (android.widget.AutoCompleteTextView) bindings[20]
			, (android.widget.TextView) bindings[12]
			, (android.widget.LinearLayout) bindings[36]
			, (androidx.appcompat.widget.Toolbar) bindings[9]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.TextView) bindings[41]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[38]
			, (android.widget.TextView) bindings[10]
			, (android.view.View) bindings[7]
			, (androidx.viewpager.widget.ViewPager) bindings[4]
			, (android.widget.ImageView) bindings[8]
			);
		// The cast must match the root view's type, or construction fails with ClassCastException.
		this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
		// Clearing the root's tag comes before setRootTag, which stores this binding on the root
		// view.
		this.mRootLayout.setTag(null);
		setRootTag(root);
		// Sets the dirty flag and requests the first pass.
		invalidateAll();
	}

    @Override
    public void setActivity(com.zentadex.activity.ProductDetailActivity activity) {
        // Stores the activity only; mDirtyFlags is untouched and requestRebind is not called.
        this.activity = activity;
    }

	@Override
	protected void executeBindings() {
		// No results are written to the views. The lock keeps this reset from interleaving with
		// invalidateAll.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Returns true from construction until the first executeBindings, and again after each
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 replaces any earlier value rather than being OR-ed into it; any non-zero value
			// reads as pending.
			mDirtyFlags = 0x2L;
		}
		// The rebind is scheduled rather than run at once, so executeBindings happens on a later
		// pass.
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A matching BR.activity id stores the value through setActivity. A value of another type
        // throws ClassCastException at the cast, and null is stored as is.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ProductDetailActivity) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports here, and false means no
        // rebind.
        return false;
    }
}
