/*
 * Binds the wait-list filter screen: a toolbar, a name field with an add icon, a status row, start
 * and end date rows and an apply button. mapBindings collects 20 slots from the id table, and the
 * private constructor casts slots 1–19 into the parent in the parent's parameter order, keeping
 * slot 0 as the root RelativeLayout. The activity is the only variable, and executeBindings clears
 * the dirty flag without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.WaitListFilterActivity;
import com.zentadex.motivationgym.R;

public class WaitListFilterBinding2 extends WaitListFilterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled by the static block below before any instance exists. The ids run from 1 to 19 with
     * no gaps.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.itemLayout, 1);
        viewIdMap.put(R.id.appBar, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.icDate, 4);
        viewIdMap.put(R.id.et_name, 5);
        viewIdMap.put(R.id.iv_add, 6);
        viewIdMap.put(R.id.statusLayout, 7);
        viewIdMap.put(R.id.icStatus, 8);
        viewIdMap.put(R.id.tv_status, 9);
        viewIdMap.put(R.id.start_date_layout, 10);
        viewIdMap.put(R.id.icSelectDate, 11);
        viewIdMap.put(R.id._textview, 12);
        viewIdMap.put(R.id.start_date_textview, 13);
        viewIdMap.put(R.id.end_date_layout, 14);
        viewIdMap.put(R.id.icSelectFromDate, 15);
        viewIdMap.put(R.id.textview, 16);
        viewIdMap.put(R.id.end_date_textview, 17);
        viewIdMap.put(R.id.checkoutButtonLayout, 18);
        viewIdMap.put(R.id.btnApply, 19);
    }

    private final RelativeLayout rootView;
    private long dirtyFlags;

    public WaitListFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 covers the root at slot 0 plus the highest mapped index of 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }

    private WaitListFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from slot order. Slot 12 (_textview) comes first and slot 9
        // (tv_status) last, and the four AppCompatImageView slots (4, 11, 15 and 8) are passed
        // next to each other. A wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[12],(AppBarLayout) bindings[2],(AppCompatButton) bindings[19],(CardView) bindings[18],(RelativeLayout) bindings[14],(TextView) bindings[17],(EditText) bindings[5],(AppCompatImageView) bindings[4],(AppCompatImageView) bindings[11], (AppCompatImageView) bindings[15],(AppCompatImageView) bindings[8],(LinearLayout) bindings[1]
                ,(ImageView) bindings[6],(RelativeLayout) bindings[10],(TextView) bindings[13],(RelativeLayout) bindings[7],(TextView) bindings[16],(Toolbar) bindings[3],(TextView) bindings[9]);
        // invalidateAll below replaces this with 2, so a bind is pending after construction.
        this.dirtyFlags = -1;
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        // Schedules executeBindings; hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    @Override
    public void setActivity(WaitListFilterActivity activity) {
        // Only stored; no dirty bit or rebind follows.
        this.activity = activity;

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
        // Any other id returns false and leaves the activity unchanged.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((WaitListFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }
}
