/*
 * Connects a filter card to the fields of ProfileDialogBinding: a search field, branch and
 * playlist rows with icons and labels, and an apply button. ViewDataBinding.mapBindings fills 14
 * slots, with the root ConstraintLayout at 0 and thirteen mapped views after it. The private
 * constructor casts the mapped views and hands them up, keeping the root itself. A PlaylistItem
 * view model can be set through setVariable or setViewModel, but executeBindings only resets the
 * dirty flags, so setting it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class FilterBinding extends ProfileDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.itemView, 1);
        VIEW_ID_MAP.put(R.id.itemLayout, 2);
        VIEW_ID_MAP.put(R.id.searchLayout, 3);
        VIEW_ID_MAP.put(R.id.icSearch, 4);
        VIEW_ID_MAP.put(R.id.etSearch, 5);
        VIEW_ID_MAP.put(R.id.branchesLayout, 6);
        VIEW_ID_MAP.put(R.id.icBranches, 7);
        VIEW_ID_MAP.put(R.id.tvBranches, 8);
        VIEW_ID_MAP.put(R.id.playlistsLayout, 9);
        VIEW_ID_MAP.put(R.id.icPlaylist, 10);
        VIEW_ID_MAP.put(R.id.tvPlayList, 11);
        VIEW_ID_MAP.put(R.id.checkoutButtonLayout, 12);
        VIEW_ID_MAP.put(R.id.btnApply, 13);
    }
    private long dirtyFlags = -1L;
    /**
     * Root view from slot 0, kept locally since the superclass constructor receives only the
     * mapped views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }
    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag so the root holds this binding rather than the
        // layout marker used during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor calls this too, so every new binding starts with a pending
                // rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setViewModel(app.viewmodel2.PlaylistItem ViewModel) {
        // Stores the model without marking a dirty bit or calling requestRebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An object of another type under the viewModel id fails the cast with ClassCastException.
        // Unknown ids return false to tell the caller nothing was set.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((app.viewmodel2.PlaylistItem) variable);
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
