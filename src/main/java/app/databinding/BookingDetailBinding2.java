/*
 * Binds the booking detail screen, a static tree of thirty-one views covering booking type,
 * membership, variant, date, time, duration, payment and booking status, resources, notes and a
 * progress bar. The constructor locates every view by id into a thirty-one-slot array. It then
 * passes the views, reordered to match the superclass parameters, into the parent binding, and
 * keeps the root RelativeLayout from slot 0. No variables or expressions are bound, so the dirty
 * flag only tracks whether a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.motivationgym.R;

public class BookingDetailBinding2 extends BookingDetailBinding  {

    /**
     * Null because this layout has no includes, so every view is found through sViewsWithIds
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 30 follow view ids. Slot 0 is left for the root view, which has no entry
        // here.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.createdTV, 3);
        sViewsWithIds.put(R.id.itemNameTv, 4);
        sViewsWithIds.put(R.id.addOnTv, 5);
        sViewsWithIds.put(R.id.bookingTypeClassLayout, 6);
        sViewsWithIds.put(R.id.bookingTypeClassTV, 7);
        sViewsWithIds.put(R.id.membershipClassLayout, 8);
        sViewsWithIds.put(R.id.imgClassEmail, 9);
        sViewsWithIds.put(R.id.tvMembershipClassName, 10);
        sViewsWithIds.put(R.id.variantNameLayout, 11);
        sViewsWithIds.put(R.id.variantNameTv, 12);
        sViewsWithIds.put(R.id.dateBookingTV, 13);
        sViewsWithIds.put(R.id.timeTv, 14);
        sViewsWithIds.put(R.id.durationTv, 15);
        sViewsWithIds.put(R.id.paymentStatusClassLayout, 16);
        sViewsWithIds.put(R.id.paymentStatusClassTv, 17);
        sViewsWithIds.put(R.id.bookingLayoutService, 18);
        sViewsWithIds.put(R.id.bookingTypeTV, 19);
        sViewsWithIds.put(R.id.membershipLayout, 20);
        sViewsWithIds.put(R.id.imgEmail, 21);
        sViewsWithIds.put(R.id.tvMembershipName, 22);
        sViewsWithIds.put(R.id.bookingStatusTV, 23);
        sViewsWithIds.put(R.id.paymentLayoutService, 24);
        sViewsWithIds.put(R.id.paymentStatusTv, 25);
        sViewsWithIds.put(R.id.resourcesLayout, 26);
        sViewsWithIds.put(R.id.resourcesTV, 27);
        sViewsWithIds.put(R.id.notesLayout, 28);
        sViewsWithIds.put(R.id.notesTV, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
    }
    
    public BookingDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 31 is one more than the highest slot in sViewsWithIds, leaving room for the root at slot
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private BookingDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. The casts must follow the superclass
        // parameter order, not the slot order: the first argument is slot 5 (addOnTv) and the
        // second is slot 1 (appBar).
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[21]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[14]
            , (Toolbar) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            );
        rootLayout = (RelativeLayout)bindings[0];
        // Clears the root's tag once it has been located, before setRootTag attaches this binding
        // to the root.
        rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding pending so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value would do, since executeBindings tests no individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for every id because this layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
