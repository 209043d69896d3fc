/*
 * Connects a booking-group screen layout to its views and to two included layouts, and pushes two
 * fixed strings into the included headerSection binding. The constructor maps the inflated view
 * tree into 13 slots, passes each slot to the superclass as a typed view, registers both included
 * bindings as children and forces a first full invalidation. Each binding pass takes the
 * dirty-flag word under the object lock and clears it. It sets the two strings only when bit 0x10
 * is present, then runs both children's pending bindings. The segment and service helper variables
 * are only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.model.services.serviceSegment.ServiceHelper;
import com.zentadex.motivationgym.R;

import app.viewmodel2.BookingGroupViewModel;

public class BookingGroupBinding extends ServiceDetailBinding3 {

    /**
     * Tells mapBindings which slots hold included layouts and which parent slot contains each one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so every cast in the private
     * constructor picks the view registered under that slot.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 (all bits set) only until the constructor's invalidateAll replaces it with 0x10;
     * every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mRootView;

    @NonNull
    private final RelativeLayout mContentView;
    public BookingGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once and fills 13 slots, 0 to 12; these slot numbers are
        // the ones used in sIncludes and sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private BookingGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the local observable-field count for the base binding. The remaining arguments
        // follow the superclass parameter order, and each cast must match the view at that slot,
        // for example slot 5 is the Toolbar registered under R.id.toolbar.
        super(bindingComponent, view, 2
                , (AppBarLayout) bindings[4]
                , (MaterialCardView) bindings[6]
                , (ImageView) bindings[9]
                , (FormInputBinding2) bindings[2]
                , (SummaryBinding) bindings[3]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[10]
                , (Toolbar) bindings[5]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[7]
        );
        // Makes headerSection a child of this binding, so its rebind requests go through this
        // binding's pass instead of being scheduled on their own.
        setContainedBinding(headerSection);
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the layout tag that mapBindings used to locate this view.
        this.mRootView.setTag(null);
        this.mContentView = (RelativeLayout) bindings[1];
        this.mContentView.setTag(null);
        setContainedBinding(footerSection);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        // Sets the 0x10 bit and schedules the first pass, and that pass is the one that writes the
        // two strings into headerSection.
        invalidateAll();
    }

    @Override
    public void setSegment(@Nullable BookingGroupViewModel segment) {
        this.segment = segment;
    }

    @Override
    public void setServiceHelper(@Nullable ServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a bit set during this pass
        // stays set for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the static texts of the notes include are only set on a full invalidation
        if ((dirtyFlags & 0x10L) != 0) {
            // Both strings are read from the root view's resources, so they follow the
            // configuration that is current when the pass runs.
            headerSection.setEmail(getRoot().getResources().getString(R.string.booking_group_hint));
            headerSection.setPassword(getRoot().getResources().getString(R.string.booking_notes));

        }


        // The children run after the strings are set, so headerSection applies them in this same
        // pass.
        executeBindingsOn(headerSection);
        executeBindingsOn(footerSection);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here; with its own flags at 0
        // and headerSection dirty, this still returns true.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any other pending bits are dropped; 0x10 is the only bit
            // executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        // Both children are invalidated too, so a full rebind also refreshes the included layouts.
        headerSection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }





    // Static variable initialization

    static {
        sIncludes = new IncludedLayouts(13);
        // The root (slot 0) contains cart_button_layout, bound into slot 3, which the constructor
        // casts to SummaryBinding.
        sIncludes.setIncludes(0, new String[]{"cart_button_layout"}, new int[]{3}, new int[]{R.layout.cart_button_layout});
        // The content view (slot 1) contains layout_notes, bound into slot 2, which the
        // constructor casts to FormInputBinding2.
        sIncludes.setIncludes(1, new String[]{"layout_notes"}, new int[]{2}, new int[]{R.layout.layout_notes});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.variantLayout, 7);
        sViewsWithIds.put(R.id.tv_variant_title, 8);
        sViewsWithIds.put(R.id.drop_down_img, 9);
        sViewsWithIds.put(R.id.spinnerVariant, 10);
        sViewsWithIds.put(R.id.rv_service_groups, 11);
        sViewsWithIds.put(R.id.progressBar, 12);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Any id other than segment or serviceHelper returns false, so a
        // caller can tell that the variable was not accepted.
        if (com.zentadex.motivationgym.BR.segment == variableId) {
            setSegment((BookingGroupViewModel) variable);
        }
        else if (com.zentadex.motivationgym.BR.serviceHelper == variableId) {
            setServiceHelper((ServiceHelper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change event never triggers a rebind here.
        return false;
    }
}
