/*
 * Shows a page's custom name in a title TextView inside a RelativeLayout. With no id table, both
 * views are found by tag; the constructor clears those tags, registers the binding on the root and
 * sets dirty bit 0x4. The first executeBindings pass then reads customPageName from the inherited
 * model and writes it to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.model.pagebuilder.PageListModel;

public class PageTitleBinding extends PageListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // A null id table means mapBindings places the two views only by their slot tags.
        sViewsWithIds = null;
    }

    public PageTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.licenseText.setTag(null);
        this.licenseTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock and then used outside it, so an
        // invalidation arriving during the write marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageListModel pageListModel = mPageListModel;
        String pageListModelCustomPageName = null;

        // 0x5 covers bit 0x1 and the invalidateAll bit 0x4; after invalidateAll the flags are 0x4,
        // and 0x4 & 0x5 is 0x4, so the name is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model the name stays null, and the text view is handed null text.
                if (pageListModel != null) {
                    // read pageListModel.customPageName
                    pageListModelCustomPageName = pageListModel.getCustomPageName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseText, pageListModelCustomPageName);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for every id, so this binding cannot receive pageListModel through
        // setVariable.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
