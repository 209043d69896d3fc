/*
 * Binds a layout holding a count progress bar, an occupancy image with percentage text, and an
 * empty-state image and text. mapBindings collects 9 slots from the id table, and the private
 * constructor passes slots 1–8 to the parent in the parent's own argument order, keeping slot 0 as
 * the root ConstraintLayout. The view model is only stored, and executeBindings just clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

import app.viewmodel2.PlanYourVisitFragment;

public class OccupancyBinding extends LoadingOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.centerLayout, 1);
        viewIdMap.put(R.id.progressBarCount, 2);
        viewIdMap.put(R.id.membershipCountTxt, 3);
        viewIdMap.put(R.id.occupancyLayout, 4);
        viewIdMap.put(R.id.occupancyImg, 5);
        viewIdMap.put(R.id.occupancyPercentageTxt, 6);
        viewIdMap.put(R.id.emptyText, 7);
        viewIdMap.put(R.id.imgEmpty, 8);


    }

    private final ConstraintLayout rootView;
    private long dirtyFlags;

    public OccupancyBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots cover the root at 0 plus the eight mapped ids at 1–8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private OccupancyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example, slot 7
        // (emptyText) comes second and slot 2 (progressBarCount) comes last. A cast that does not
        // match the real view type throws ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1],(LinearLayout) bindings[7],(ImageView) bindings[8],(TextView) bindings[3],(ImageView) bindings[5],(RelativeLayout) bindings[4]
                ,(TextView) bindings[6],(ProgressBar) bindings[2]);
        this.dirtyFlags = -1;
        this.rootView= (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 2, so a first bind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void setViewModel(PlanYourVisitFragment viewModel) {
        this.viewModel = viewModel;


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
        // Any id other than the view model's returns false and is ignored.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((PlanYourVisitFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never cause a rebind because nothing is observed.
        return false;
    }
}
