/*
 * Binds a membership details layout made of an empty-state block, an image and a RecyclerView, and
 * holds an ItemModel variable that no expression reads. The constructor maps four slots, passes
 * slots 1 to 3 to ItemBinding, keeps the root RelativeLayout in its own field and clears its tag
 * before marking the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;

import app.viewmodel2.ItemModel;

public class MembershipDetailsBinding extends ItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    /**
     * Slot 0 is the root, found through its tag; it is kept only so that tag can be cleared.
     */
    private final RelativeLayout mRootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.imgEmpty, 2);
        sViewsWithIds.put(R.id.mem_details_recycler_view, 3);
    }

    public MembershipDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MembershipDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // emptyText is cast to LinearLayout, not TextView, so a layout that makes that id a text
        // view fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setItemModel(ItemModel itemModel) {
        // Stores the model only; no dirty bit is set, so the views do not change when it is
        // replaced.
        this.mItemModel = itemModel;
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
        // Returns true only for the itemModel id; a caller binding any other variable gets false
        // and nothing is stored.
        if (com.zentadex.motivationgym.BR.itemModel == variableId) {
            setItemModel((ItemModel) variable);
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
