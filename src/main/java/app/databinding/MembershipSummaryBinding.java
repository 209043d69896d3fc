/*
 * Binds the membership plan summary screen. It locates every view of the inflated layout in one
 * pass and passes them to the MembershipPlanSummaryBinding superclass. It binds one variable, an
 * ActivityMembershipPlanSummary, whose onClickDatePicker method becomes textPrice's click
 * listener. The binding's state is a long of dirty flags guarded by synchronized(this):
 * setActivity and invalidateAll set bits and request a rebind, and executeBindings takes and
 * clears the bits and then reapplies the listener. The listener object is created once and reused,
 * so repeated rebinds do not allocate new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.ActivityMembershipPlanSummary;

public class MembershipSummaryBinding  extends MembershipPlanSummaryBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed;
     * mapBindings fills them from the tags on those views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, coordinatorLayout goes to slot 2, so bindings[2] is later cast to
        // CoordinatorLayout and passed to the superclass.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.coordinatorLayout, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.parentsLayout, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.membershipWrapper, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerMemberships, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateRelativeLayout, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobWrapper, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.startDateHintTv, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.calenderImg, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.durationWrapper, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.textValidation, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_summary, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.initiationFeesTextView, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.firstIntervalDuesTextView, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.subTotalTextView, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.taxValueTextView, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.totalDueTextView, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.monthlyDuesLayout, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.monthlyDuesTitleTextView, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.monthlyDuesTextView, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.details_title_textview, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 24);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardLayout, 25);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.asterisks, 26);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardNumberTextView, 27);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bankNameLayout, 28);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bankAccountNameTextView, 29);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.asterisksGoCardless, 30);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountNumberTextView, 31);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.accountNumberLayout, 32);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billing_address_title_textview, 33);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.billing_address_view, 34);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressLineOneTextView, 35);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressLineTwoTextView, 36);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cityTextView, 37);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.stateTextView, 38);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryTextView, 39);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.postCodeTextView, 40);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.summaryLayout, 41);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imageView, 42);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.webView, 43);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnLayout, 44);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.companyNameTextView, 45);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.terms, 46);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.confirmCheckBox, 47);
        // btnPayNow takes the highest slot, 48, so mapBindings is asked for 49 entries.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnPayNow, 48);
    }
    /**
     * The listener is created lazily on the first bind that has a non-null activity; after that it
     * is only repointed through setValue.
     */
    private DatePickerClickListener datePickerListener;

    /**
     * mapBindings walks root once and returns a 49-slot array indexed as in sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public MembershipSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a slot by index and must match both the view's real type and the superclass
     * parameter order. A wrong index throws ClassCastException, or, if the types happen to match,
     * silently wires the wrong view. The leading 0 means no observable fields are tracked.
     */
    private MembershipSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[44]
            , (com.google.android.material.button.MaterialButton) bindings[48]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.CheckBox) bindings[47]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[24]
            , (android.webkit.WebView) bindings[43]
            );

        // Clears the tags on these two inherited views once they have been mapped.
        this.textPrice.setTag(null);
        this.layoutPointsRow.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the listener state is applied
        // even if setActivity is never called.
        this.invalidateAll();
    }

    @Override
    public void setActivity(ActivityMembershipPlanSummary activity) {
        this.activity = activity;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. A setActivity that arrives
        // afterwards sets its bit again and triggers its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // activity
        com.zentadex.activity.ActivityMembershipPlanSummary activity = this.activity;
        // activity != null ? activity::onClickDatePicker : null
        app.databinding.MembershipSummaryBinding.DatePickerClickListener activityOnClickDatePickerAndroidViewViewOnClickListener = null;

        // Bit 0x1 (activity set) and bit 0x2 (full invalidation) both rebuild the listener. For
        // example, right after construction invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so this
        // branch runs even while activity is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // When activity is null the listener stays null, so textPrice ends up with no click
            // handler.
            if (activity != null) {
                // read activity::onClickDatePicker
                activityOnClickDatePickerAndroidViewViewOnClickListener = (((datePickerListener) == (null)) ? (datePickerListener = new app.databinding.MembershipSummaryBinding.DatePickerClickListener()) : datePickerListener).setValue(activity);
            }
        }
        // The same mask guards applying the listener, so a rebind with neither bit set leaves
        // textPrice's current listener untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textPrice.setOnClickListener(activityOnClickDatePickerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DatePickerClickListener implements android.view.View.OnClickListener{
        /**
         * This is the target of forwarded clicks; executeBindings only ever assigns it a non-null
         * activity.
         */
        private ActivityMembershipPlanSummary value;
        /**
         * Returns null for a null value, so the caller can pass the result straight to
         * setOnClickListener and remove the handler; otherwise it returns this, so the same
         * instance is reused.
         */
        public app.databinding.MembershipSummaryBinding.DatePickerClickListener setValue(ActivityMembershipPlanSummary value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's handler. value is non-null here because
            // this listener is only installed after setValue has been called with a non-null
            // activity.
            this.value.onClickDatePicker(arg0); 
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; the result is true from
        // construction until the first executeBindings clears the bits.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than adding to them, so a pending 0x1 is replaced by 0x2;
        // both bits fall inside the 0x3 mask, so the listener is still rebuilt.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.activity is accepted; any other id leaves the binding unchanged and returns
        // false. A value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((ActivityMembershipPlanSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is never a change to react
        // to.
        return false;
    }
}
