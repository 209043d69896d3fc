/*
 * Binds a booking screen layout that embeds two included layouts. It maps tagged and id-marked
 * views into a 24-slot array and hands them to the ServiceDetailBinding4 constructor. Construction
 * registers the two included bindings as children, clears the mapping tags and schedules a first
 * full rebind. A full rebind pushes two string resources into formInput and then runs both
 * children's pending bindings. Dirty state is one long, guarded by the binding's own monitor and
 * shared by the rebind, pending-check and invalidate paths.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.motivationgym.R;

import app.viewmodel2.ServiceWaitlistFragment;

public class ActivityBookingBinding extends ServiceDetailBinding4 {

    /**
     * Slot 1 receives the cart_button_layout include at slot 4, and slot 2 receives layout_notes
     * at slot 3; the 24 matches the array size passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 5 to 23 for views found by id; slot 0 is the root, and slots 1 to 4
     * come from tags and includes.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(
                1,
                new String[]{"cart_button_layout"},
                new int[]{4},
                new int[]{R.layout.cart_button_layout});
        INCLUDES.setIncludes(
                2,
                new String[]{"layout_notes"},
                new int[]{3},
                new int[]{R.layout.layout_notes});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 5);
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.parentScrollView, 7);
        VIEW_IDS.put(R.id.topCard, 8);
        VIEW_IDS.put(R.id.dateLayout, 9);
        VIEW_IDS.put(R.id.tv_date_title, 10);
        VIEW_IDS.put(R.id.spinnerDate, 11);
        VIEW_IDS.put(R.id.bookingLayout, 12);
        VIEW_IDS.put(R.id.tv_booking_title, 13);
        VIEW_IDS.put(R.id.spinnerBooking, 14);
        VIEW_IDS.put(R.id.timeLayout, 15);
        VIEW_IDS.put(R.id.tv_time_title, 16);
        VIEW_IDS.put(R.id.spinnerTime, 17);
        VIEW_IDS.put(R.id.resourceCard, 18);
        VIEW_IDS.put(R.id.tv_resources, 19);
        VIEW_IDS.put(R.id.resourcesExpandCollapseImg, 20);
        VIEW_IDS.put(R.id.resource_divider, 21);
        VIEW_IDS.put(R.id.rv_service_groups, 22);
        VIEW_IDS.put(R.id.progressBar, 23);
    }

    private final RelativeLayout noteContainer;
    private final RelativeLayout waitlistContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    public ActivityBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }

    private ActivityBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count given to the base. Each slot is cast to the type the base
        // constructor expects, so a layout change that alters a view's type fails here with
        // ClassCastException.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[9]
                , (FormInputBinding2) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (NestedScrollView) bindings[7]
                , (SummaryBinding) bindings[4]
                , (LinearLayout) bindings[23]
                , (MaterialCardView) bindings[18]
                , (View) bindings[21]
                , (ImageView) bindings[20]
                , (RecyclerView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (RelativeLayout) bindings[15]
                , (Toolbar) bindings[6]
                , (MaterialCardView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[16]
        );
        // Registering the child makes the library forward its rebind requests to this binding.
        setContainedBinding(this.formInput);
        this.noteContainer = (RelativeLayout) bindings[1];
        // Tags were only needed by mapBindings to find the view, so they are cleared once it has
        // run.
        this.noteContainer.setTag(null);
        this.waitlistContainer = (RelativeLayout) bindings[2];
        this.waitlistContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.setContainedBinding(this.summary);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after both children are registered, so the child invalidations it triggers are
        // routed through this binding.
        invalidateAll();
    }

    @Override
    public void setViewModel(ServiceWaitlistFragment viewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set by another thread after this point stays
        // set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The notes texts are constant, so they are bound only on a full rebind.
        if ((dirtyFlags & 16L) != 0L) {
            this.formInput.setEmail(getRoot().getResources().getString(R.string.booking_group_hint));
            this.formInput.setPassword(getRoot().getResources().getString(R.string.waitlist_notes));
        }
        // Children run after the strings are pushed, so formInput applies them in this same pass.
        // They also run on passes where this binding's own bits are clear.
        executeBindingsOn(this.formInput);
        executeBindingsOn(this.summary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either included binding still has unapplied changes; the
            // checks stop at the first true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.formInput.hasPendingBindings()) {
            return true;
        }
        if (this.summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are replaced by 16, the only bit
            // executeBindings tests.
            this.mDirtyFlags = 16L;
        }
        this.formInput.invalidateAll();
        this.summary.invalidateAll();
        // Called after the children are invalidated, so one rebind covers all three.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised. Any other id returns false, and a value of
        // the wrong type throws ClassCastException on the cast.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((ServiceWaitlistFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field notifications never trigger a rebind.
        return false;
    }
}
