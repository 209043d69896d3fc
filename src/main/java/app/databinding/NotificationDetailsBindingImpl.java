/*
 * Binds a layout with nine tracked views using a static id-to-slot table, a single mapBindings
 * pass and a private constructor that casts each slot and passes it to NotificationDetailBinding.
 * bindNotificationActivity only stores the activity; executeBindings reads no variable and just
 * clears the dirty flags, so setting the activity changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ActivityNotificationDetails;
import com.zentadex.motivationgym.R;

public class NotificationDetailsBindingImpl extends NotificationDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 1 to 8; bindings[0], which has no entry here, is cast to CoordinatorLayout in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.toolbarImage, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvNotificationTitle, 6);
        sViewsWithIds.put(R.id.view_membership_name, 7);
        sViewsWithIds.put(R.id.descriptionHeading, 8);
    }

    /**
     * -1L sets every bit, so the binding counts as having pending work until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;


    /**
     * The 9 must be one more than the highest index, 8, in sViewsWithIds.
     */
    public NotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Local field count 0, then the nine slots in the superclass's parameter order:
        // bindings[8] comes third and bindings[0] fourth, so the order follows that constructor,
        // not the slot numbers.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[7]
        );
        // Clears the plain tag on the coordinator field the superclass has just set, then
        // registers this binding on root.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces the initial -1; any non-zero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * Always false, so the activity cannot be set by variable id; callers must use
     * bindNotificationActivity.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Assigns the inherited field without setting a dirty bit or calling requestRebind, so no
     * rebind follows this call.
     */
    @Override
    public void bindNotificationActivity(@Nullable ActivityNotificationDetails Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags only; nothing here reads activity or writes to a view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
