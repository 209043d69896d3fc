/*
 * Ties a layout of ten id-tagged views plus its root to the typed fields of the superclass and
 * accepts one view model variable. Views are mapped into an eleven-slot array, cast and passed up.
 * setVariable routes the view model to setViewModel, and a bind pass clears the dirty flags
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

/**
 * Binding of the purchases screen (the card view model's layout).
 */
public class HistoryFilterBindingImpl extends EditPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10, with slot 0 being the root, which gives the array size of 11 passed
     * to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.firstEdit, 2);
        sViewsWithIds.put(R.id.secondEdit, 3);
        sViewsWithIds.put(R.id.row1, 4);
        sViewsWithIds.put(R.id.row2, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.layoutRelative, 7);
        sViewsWithIds.put(R.id.listRecycler, 8);
        sViewsWithIds.put(R.id.footerLayout, 9);
        sViewsWithIds.put(R.id.footerText, 10);
    }

    // slot 0: the root, found by its layout tag
    private final View mboundView0;
    /**
     * Any nonzero value means a bind is pending; -1 sets every bit until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public HistoryFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HistoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false for
        // every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty last lets the first bind pass run only once the views and root
        // tag are in place.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.CardViewModel viewModel) {
        // Stored for the screen to read back; no expression of the layout reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong class for this id throws ClassCastException at this cast; null
        // passes the cast and is stored as is.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((app.viewmodel2.CardViewModel) variable);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so a pass only resets the flags that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
