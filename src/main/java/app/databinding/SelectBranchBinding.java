/*
 * Binds the login branch-selection screen. mapBindings collects 8 slots: the root FrameLayout plus
 * the app bar, back arrow, header image, label, line, list layout and recycler view. The private
 * constructor passes slots 1–7 to the parent. Only the activity variable is accepted and stored,
 * and executeBindings clears the dirty flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.activity.LoginSelectBranch;
import com.zentadex.motivationgym.R;

public class SelectBranchBinding extends LoginSelectBranchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.backArrow, 2);
        viewIdMap.put(R.id.headerImage, 3);
        viewIdMap.put(R.id.textLabel,4);
        viewIdMap.put(R.id.line,5);
        viewIdMap.put(R.id.layout_list, 6);
        viewIdMap.put(R.id.my_recycler_view, 7);
    }

    private final FrameLayout rootView;
    private long dirtyFlags;

    public SelectBranchBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root at slot 0 plus the ids mapped to slots 1–7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,8, includes, viewIdMap));
    }

    private SelectBranchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slot 6 (layout_list) comes before slot 5
        // (line), and slot 4 (textLabel) comes last.
        super(bindingComponent,root, 0, (CardView) bindings[1],(AppCompatImageView) bindings[2],  (AppCompatImageView) bindings[3],(LinearLayout)bindings[6],(View)bindings[5]
                ,(RecyclerView) bindings[7],(TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootView= (FrameLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        // Sets the flag to 2 and schedules a rebind, so hasPendingBindings is true until that
        // rebind runs.
        invalidateAll();
    }


    @Override
    public void setActivity(LoginSelectBranch activity) {
        // Stored without marking anything dirty or requesting a rebind.
        this.activity=activity;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // For any id other than activity, returns false and stores nothing.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((LoginSelectBranch) variable);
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
