/*
 * Connects a product list screen layout to typed view fields in RecyclerPageBinding: category
 * list, filter area, product list, empty and disabled-state texts, a bottom view and two progress
 * bars. The constructor maps fourteen slots, passes them in superclass parameter order, clears the
 * tags on the card view and root, and marks the binding dirty. A ProductListFragment variable can
 * be stored, but executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;
import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ProductListFragment;

public class ProductListBinding2 extends RecyclerPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed because the root and the card view are found by tag; ids
        // fill slots 2 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterLayout, 2);
        sViewsWithIds.put(R.id.categories_recycler_view, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.products_recycler_view, 5);
        sViewsWithIds.put(R.id.emptyText, 6);
        sViewsWithIds.put(R.id.imgEmpty, 7);
        sViewsWithIds.put(R.id.noDataText, 8);
        sViewsWithIds.put(R.id.disabled_heading_text, 9);
        sViewsWithIds.put(R.id.disabled_detail_text, 10);
        sViewsWithIds.put(R.id.bottomView, 11);
        sViewsWithIds.put(R.id.progressBarPagination, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public ProductListBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 is one past the highest slot, 13 for progressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProductListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 5 becomes the CustomRecyclerView for
        // products and slot 4 the NestedScrollView, and a view of another type under those ids
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[11]
            , (RecyclerView) bindings[3]
            , (CardView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (View) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (CustomRecyclerView) bindings[5]
            , (ProgressBar) bindings[13]
            , (ProgressBar) bindings[12]
            , (NestedScrollView) bindings[4]
            );
        // cardView and the root are the two views found by tag instead of id, so their tags
        // are cleared once mapped.
        this.cardView.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setCategoryModel(ProductListFragment categoryModel) {
        // Only stores the reference; no dirty bit or rebind follows.
        this.mCategoryModel = categoryModel;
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
        // Only categoryModel is accepted; any other id returns false and nothing is stored.
        if (com.zentadex.motivationgym.BR.categoryModel == variableId) {
            setCategoryModel((ProductListFragment) variable);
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
