/*
 * Connects a membership selection layout to the fields of ListLoadingBinding: empty-state text and
 * image, a progress bar, a selection row with a status label and drop icon, and a benefits
 * RecyclerView. mapBindings gathers ten slots from the root RelativeLayout and VIEW_ID_MAP, and
 * the private constructor casts each for the superclass, root included. Without variables or
 * observed fields, each rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class MembershipSelectionBinding extends ListLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.emptyText, 1);
        VIEW_ID_MAP.put(R.id.imgEmpty, 2);
        VIEW_ID_MAP.put(R.id.progressBar, 3);
        VIEW_ID_MAP.put(R.id.plan_selection_layout, 4);
        VIEW_ID_MAP.put(R.id.layout_select_membership, 5);
        VIEW_ID_MAP.put(R.id.categoriesAutocompleteTextview, 6);
        VIEW_ID_MAP.put(R.id.tvStatus, 7);
        VIEW_ID_MAP.put(R.id.iv_drop, 8);
        VIEW_ID_MAP.put(R.id.membership_benifit_recyclerview, 9);
    }
    private long dirtyFlags = -1L;

    public MembershipSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
    }
    private MembershipSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed up with the rest, and the other nine follow VIEW_ID_MAP.
        // For example, slot 6, categoriesAutocompleteTextview, is cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the inherited individualLayout before setRootTag records this binding
        // on the root view.
        this.individualLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero keeps hasPendingBindings true until the scheduled executeBindings sets
                // the flags back to 0.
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The true assigned above is replaced at once, so every variable id is rejected.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
