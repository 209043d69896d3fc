/*
 * Binds a list screen whose only data variable is an adapter for its RecyclerView. setItem stores
 * the adapter and sets bit 0x2, while invalidateAll sets bit 0x4. executeBindings copies and
 * clears the flags and installs the stored adapter when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PreferenceListBinding extends ToolbarItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four views are found by id in slots 2 to 5; the root in slot 0 and the RecyclerView in slot
     * 1 are not listed and come from the layout's binding markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnLayout, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnPrefSave, 5);
    }

    public PreferenceListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Keeps the RecyclerView in a private field of its own and clears its marker and the root's
     * marker. It then tags the root and schedules the first pass.
     */
    private PreferenceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.containerLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, announces property id 2 and requests a rebind; the adapter is attached only on
     * the next pass, not here.
     */
    @Override
    public void setItem(@Nullable app.adapter.CheckableTreeAdapter Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Example: after construction the flags are 0x4, so the first pass calls setAdapter with the
     * current item, which may be null and leaves the list without an adapter. After setItem(a) the
     * flags are 0x2, and the next pass attaches a. Setting the same adapter again still calls
     * setAdapter.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.adapter.CheckableTreeAdapter item = this.item;
        if ((dirtyFlags & 0x6L) != 0) {
            // the item is used directly as the list's adapter
            this.recyclerView.setAdapter(item);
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

    /**
     * Replaces the flags with 0x4, which is inside the 0x6 mask, so the next pass reinstalls the
     * adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Recognises only the item id and casts the value to the adapter type, where a wrong type
     * throws ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.item == variableId) {
            setItem((app.adapter.CheckableTreeAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false, so field-change notifications never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
