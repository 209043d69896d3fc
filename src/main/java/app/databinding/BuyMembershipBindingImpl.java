/*
 * Binds the membership purchase layout: the constructor finds every view by id or tag and hands
 * them to the ActivityBuyMembershipBinding constructor, and the bind pass wires a click listener
 * on titleText to the bound activity's onClickDatePicker. setActivity stores the activity, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears mDirtyFlags under the
 * object lock and refreshes the listener only when a bit in mask 0x3 is set. One
 * DatePickerClickListener is created the first time and reused, pointed at the current activity by
 * init on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zentadex.activity.ActivityBuyMembership;
import com.zentadex.motivationgym.R;

public class BuyMembershipBindingImpl extends ActivityBuyMembershipBinding {

    /**
     * Null means mapBindings is given no included layouts, so no nested binding objects are built
     * for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array that mapBindings fills; slots 0 and 1 have no
     * entry here, so those two views are not found by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 2 to 47, which is why the constructor asks mapBindings for 48 slots; a
        // new view needs both a new slot here and a larger count there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.parentsLayout, 5);
        sViewsWithIds.put(R.id.topCardLayout, 6);
        sViewsWithIds.put(R.id.membershipWrapper, 7);
        sViewsWithIds.put(R.id.tvMembershipName, 8);
        sViewsWithIds.put(R.id.dateRelativeLayout, 9);
        sViewsWithIds.put(R.id.dobWrapper, 10);
        sViewsWithIds.put(R.id.startDateHintTv, 11);
        sViewsWithIds.put(R.id.calenderImg, 12);
        sViewsWithIds.put(R.id.promoLayout, 13);
        sViewsWithIds.put(R.id.promoWrapper, 14);
        sViewsWithIds.put(R.id.spinnerPromoCode, 15);
        sViewsWithIds.put(R.id.promoCodeAppliedLayout, 16);
        sViewsWithIds.put(R.id.promoCodeTv, 17);
        sViewsWithIds.put(R.id.removePromoImg, 18);
        sViewsWithIds.put(R.id.appliedMessageLayout, 19);
        sViewsWithIds.put(R.id.applyButton, 20);
        sViewsWithIds.put(R.id.midCardLayout, 21);
        sViewsWithIds.put(R.id.durationWrapper, 22);
        sViewsWithIds.put(R.id.tv_membership_duration_title, 23);
        sViewsWithIds.put(R.id.textValidation, 24);
        sViewsWithIds.put(R.id.lay_summary, 25);
        sViewsWithIds.put(R.id.tv_initiation_fee, 26);
        sViewsWithIds.put(R.id.initiationFeesTextView, 27);
        sViewsWithIds.put(R.id.tv_first_interval, 28);
        sViewsWithIds.put(R.id.intervalDuesTextView, 29);
        sViewsWithIds.put(R.id.tv_subtotal, 30);
        sViewsWithIds.put(R.id.subTotalTextView, 31);
        sViewsWithIds.put(R.id.tv_tax, 32);
        sViewsWithIds.put(R.id.taxValueTextView, 33);
        sViewsWithIds.put(R.id.totalDueTextView, 34);
        sViewsWithIds.put(R.id.monthlyDuesLayout, 35);
        sViewsWithIds.put(R.id.monthlyDuesTextViewTitle, 36);
        sViewsWithIds.put(R.id.monthlyDuesTextView, 37);
        sViewsWithIds.put(R.id.recycler_viewLayout, 38);
        sViewsWithIds.put(R.id.headerWrapper, 39);
        sViewsWithIds.put(R.id.tv_payment_title, 40);
        sViewsWithIds.put(R.id.tv_due_title, 41);
        sViewsWithIds.put(R.id.tv_amount_title, 42);
        sViewsWithIds.put(R.id.buy_membership_recycler_view, 43);
        sViewsWithIds.put(R.id.totalValueLayout, 44);
        sViewsWithIds.put(R.id.totalValue, 45);
        sViewsWithIds.put(R.id.btnLayout, 46);
        sViewsWithIds.put(R.id.btnNext, 47);
    }

    /**
     * Created on the first bind pass that sees a non-null activity, then kept and retargeted on
     * later passes instead of being rebuilt.
     */
    private DatePickerClickListener clickListener;
    /**
     * Bit 0x1 is set by setActivity and bit 0x2 by invalidateAll; every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    public BuyMembershipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the 48-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private BuyMembershipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Version 0, then each slot cast to the type the parent constructor expects at that
        // position; a slot holding another view type fails the cast with ClassCastException, and a
        // swap between two views of the same type compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatButton) bindings[20]
                , (android.widget.LinearLayout) bindings[46]
                , (com.google.android.material.button.MaterialButton) bindings[47]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (android.widget.ImageView) bindings[12]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[29]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[38]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[24]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[45]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
        );
        // All bits set so hasPendingBindings reports true from this point; invalidateAll below
        // then replaces the value with 0x2.
        this.mDirtyFlags = 0xffffffffffffffffL;

        // The tags were only needed by mapBindings to find these views, so they are cleared before
        // the views are used.
        this.titleText.setTag(null);
        this.promoFrame.setTag(null);
        // Ties this binding to the root view so DataBindingUtil.getBinding(root) can return it.
        this.setRootTag(root);
        // Marks bit 0x2 and requests a rebind, so the listener step runs on the first pass even if
        // setActivity is never called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; this is harmless here because 0x2
            // lies inside mask 0x3 and still triggers the listener step.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock so scheduling the rebind does not hold this binding's monitor.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setActivity that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and init see the same value even if setActivity
        // runs meanwhile.
        ActivityBuyMembership activity = this.activity;
        DatePickerClickListener activityOnClickDateAndroidViewViewOnClickListener = null;
        // Example: after only setActivity, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, nonzero, so the
        // listener is rebuilt; after only invalidateAll, 0x2 & 0x3 = 0x2 and the same happens.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local stays null, so the step below removes any click
            // handling from titleText.
            if (activity != null) {
                // read activity::onClickDatePicker
                DatePickerClickListener activityOnClickDateAndroidViewViewOnClickListener1 = (clickListener == null) ? (clickListener = new DatePickerClickListener()) : clickListener;
                // init returns the same instance for a non-null activity, so the cached listener
                // is reused.
                activityOnClickDateAndroidViewViewOnClickListener = activityOnClickDateAndroidViewViewOnClickListener1.init(activity);
            }
        }
        // Runs for a null activity too, passing null to setOnClickListener to detach the old
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(activityOnClickDateAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class DatePickerClickListener implements android.view.View.OnClickListener {
        /**
         * Replaced on every init call, so the shared listener always forwards to the latest
         * activity.
         */
        private ActivityBuyMembership activity;

        /**
         * Returns null when activity is null so the caller attaches no listener in that case.
         */
        public DatePickerClickListener init(ActivityBuyMembership activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // This binding attaches the listener only after init returned it for a non-null
            // activity, so the field is set when a click reaches here.
            this.activity.onClickDatePicker(view);
        }
    }

    @Override
    public void setActivity(ActivityBuyMembership activity) {
        // The field is written before the dirty bit is set, so the bind pass triggered by that bit
        // reads the new activity.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with field id 3, then schedules the bind pass that
        // consumes bit 0x1.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; the value is cast to ActivityBuyMembership, so an object
        // of another type throws ClassCastException.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityBuyMembership) variable);
        }
        else {
            // False tells the caller this layout declares no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
