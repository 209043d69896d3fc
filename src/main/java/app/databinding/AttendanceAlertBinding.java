/*
 * Binds an attendance alert card layout. The public constructor collects 25 mapped views plus the
 * root into one array, passes them to the superclass in its parameter order, and then marks the
 * binding dirty. setItem, or setVariable with the item id, only stores the
 * AttendanceAlertViewModel reference. executeBindings writes nothing into the views and just
 * clears the flags that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

import app.viewmodel2.AttendanceAlertViewModel;

public class AttendanceAlertBinding extends ConstraintItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so ids take slots 1 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.lay_alert, 2);
        sViewsWithIds.put(R.id.itemTypeLayout, 3);
        sViewsWithIds.put(R.id.typeImageView, 4);
        sViewsWithIds.put(R.id.typeTextView, 5);
        sViewsWithIds.put(R.id.iv_arrow_right, 6);
        sViewsWithIds.put(R.id.lay_alert_detail, 7);
        sViewsWithIds.put(R.id.lay_view, 8);
        sViewsWithIds.put(R.id.lay_class, 9);
        sViewsWithIds.put(R.id.tv_class_late_title, 10);
        sViewsWithIds.put(R.id.tv_class_late_cancellation, 11);
        sViewsWithIds.put(R.id.lay_class_count, 12);
        sViewsWithIds.put(R.id.tv_class_no_show_title, 13);
        sViewsWithIds.put(R.id.tv_class_no_show, 14);
        sViewsWithIds.put(R.id.lay_service, 15);
        sViewsWithIds.put(R.id.tv_service_late_title, 16);
        sViewsWithIds.put(R.id.tv_service_late_cancellation, 17);
        sViewsWithIds.put(R.id.lay_service_count, 18);
        sViewsWithIds.put(R.id.tv_service_no_show_title, 19);
        sViewsWithIds.put(R.id.tv_service_no_show, 20);
        sViewsWithIds.put(R.id.alertImageView, 21);
        sViewsWithIds.put(R.id.tv_alert, 22);
        sViewsWithIds.put(R.id.emptyText, 23);
        sViewsWithIds.put(R.id.imgEmpty, 24);
        sViewsWithIds.put(R.id.mRecyclerView, 25);

    }

    // pending rebind flags; -1 until the first executeBindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public AttendanceAlertBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 26 is one more than the largest slot in sViewsWithIds, so slots 0 through 25
        // all fit in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private AttendanceAlertBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order. For example,
        // R.id.alertImageView maps to 21, so bindings[21] goes first as an AppCompatImageView. A
        // cast that does not match the layout's view type fails with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.view.View) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Slot 0 holds the root view that mapBindings found; its tag is cleared once mapping is
        // done.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, then invalidateAll sets the flags and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable final AttendanceAlertViewModel item) {
        // Only keeps the reference: no flag is set and no rebind is requested.
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags to zero without touching any view, which ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll use to write
        // them. Any nonzero value, such as 0x2, means a rebind is pending.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted. Any other id returns false and the value is dropped.
        if (com.zentadex.motivationgym.BR.item == variableId) {
            setItem((AttendanceAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
