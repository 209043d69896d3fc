/*
 * Gives typed access to the views of a category list screen, covering a progress bar, the lists,
 * and the empty and disabled states, and binds no data expressions. Construction maps nine id
 * views plus the root, casts them in the superclass's argument order, then marks the binding
 * dirty. executeBindings only resets the flag, so a rebind pass changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;
import com.zentadex.utils.CustomRecyclerView;

public class GiftCardCategoriesBinding extends CategoryListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progressBar, 1);
        viewIdMap.put(R.id.categoryCardView, 2);
        viewIdMap.put(R.id.gift_card_categories_recycler_view, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.emptyText, 5);
        viewIdMap.put(R.id.imgEmpty, 6);
        viewIdMap.put(R.id.noDataText, 7);
        viewIdMap.put(R.id.disabled_heading_text, 8);
        viewIdMap.put(R.id.disabled_detail_text, 9);
    }

    private long dirtyFlags = -1;

    public GiftCardCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids in viewIdMap at 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private GiftCardCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[1]
                , (CustomRecyclerView) bindings[4]
        );
        // Clearing the view's tag first leaves setRootTag to attach this binding to the root view.
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 0x2 written by
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings takes to clear it, so a clear and a
            // mark from different threads cannot interleave.
            dirtyFlags = 0x2L;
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
        // Returning false tells the framework that no observed field changed, so no rebind is
        // scheduled.
        return false;
    }
}
