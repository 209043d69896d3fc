/*
 * Binds the product filter screen. mapBindings finds the views of the inflated layout in one pass,
 * the private constructor casts them into the ProductFilterBinding superclass fields, and the root
 * ConstraintLayout is kept in a private field. One variable, a ProductFilterActivity, can be set,
 * but executeBindings never reads it and only clears the dirty flags. The views are therefore
 * driven entirely by caller code. The flags are guarded by synchronized(this) and only tell the
 * runtime whether a bind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ProductFilterActivity;

public class ProductFilterBinding2  extends ProductFilterBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 1 through 30; slot 0 is the root, which is assigned
     * separately in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, appBar maps to slot 1, which the constructor casts to AppBarLayout and
        // passes as the first view argument.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.categoryHeaderLayout, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.menuImage, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.expandCollapseCategoriesImage, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.categoryCard, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.rvCategories, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.brandsHeaderLayout, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.brandImage, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.expandCollapseBrandImage, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.brandCard, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.brandBgRelative, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.rvBrands, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortByHeaderLayout, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortByImage, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.expandCollapseSortByImage, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortByCard, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.nameLayout, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortImageLayout, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.ivSort, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortImage, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortByNameCheck, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceLayout, 24);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortImagePriceLayout, 25);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.ivSortPrice, 26);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortImagePrice, 27);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.sortByPriceCheck, 28);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.applyButtonLayout, 29);
        // btnApply holds the highest slot, 30, so mapBindings is sized to 31 entries.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnApply, 30);
    }
    /**
     * The root view of the layout, taken from slot 0 and kept here rather than passed to the
     * superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root once and returns the 31-slot array that the private constructor
     * unpacks.
     */
    public ProductFilterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are matched by position against the superclass constructor's parameter list. Each
     * index must point at a view of the stated type, or the cast throws ClassCastException. The
     * leading 0 means no observable fields are tracked.
     */
    private ProductFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 0x2 and schedules a bind; because executeBindings applies nothing,
        // that bind only clears the flags.
        this.invalidateAll();
    }

    @Override
    public void setActivity(ProductFilterActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        // Clears every pending bit under the lock, so hasPendingBindings turns false; no view is
        // touched.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // The result is true from construction until the first executeBindings, then false until
        // invalidateAll is called again.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 0x2 rather than adding to them; the value only needs to be
            // non-zero for hasPendingBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.activity is accepted, and any other id returns false; a value of another type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ProductFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never reported.
        return false;
    }
}
