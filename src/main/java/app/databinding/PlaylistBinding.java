/*
 * Binds a tabbed list layout that takes a view model variable. Seven view ids map to slots 1 to 7,
 * mapBindings collects them and the root into an 8-element array, and the private constructor
 * casts them into TabbedListBinding's fields. setVariable routes the view model id to
 * setViewModel, which only stores the reference. executeBindings just clears the dirty flags that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.zentadex.motivationgym.R;

import app.viewmodel.PlaylistViewModel;

public class PlaylistBinding extends TabbedListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.imgEmpty, 3);
        sViewsWithIds.put(R.id.btnRefresh, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.playListRecyclerView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    private long mDirtyFlags = -1L;

    public PlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the top slot, 7, plus one. A new id entry needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlaylistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 has no id entry and is cast to RelativeLayout here. The argument order follows
        // the TabbedListBinding constructor, not slot order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TabLayout) bindings[5]
        );
        this.emptyStateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PlaylistViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((PlaylistViewModel) variable);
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
