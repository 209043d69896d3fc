/*
 * Maps a detail layout onto the many view fields declared by RescheduleClassDetailBinding and
 * carries one bindable variable, the reschedule activity. The constructor resolves 79 view slots
 * in one mapBindings call. It hands slots 1 to 78 to the superclass in that class's parameter
 * order, keeps slot 0 as the root, and schedules a first pass. executeBindings evaluates nothing
 * and only clears mDirtyFlags, so binding the activity stores a reference without touching any
 * view. Every read and write of the flag happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RescheduleClassDetailBinding2 extends RescheduleClassDetailBinding {

    /**
     * Set to -1 so hasPendingBindings is true from the start. The constructor's invalidateAll then
     * sets 2, and the first executeBindings sets 0.
     */
    private long mDirtyFlags = -1;
    /**
     * The outermost view, at slot 0; it is not passed to the superclass.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * null tells mapBindings that this layout has no included layouts to build child bindings for.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        {
            // Each layout id gets a fixed slot from 1 to 78, and slot 0 is left for the root. So
            // mapBindings is given a size of 79, one more than the largest slot, and any entry
            // above 78 needs that size raised.
            sViewsWithIds = new SparseIntArray();
            // For example, parent takes slot 1 and reaches the superclass as its CoordinatorLayout
            // argument. appBar takes slot 2, which is the first argument.
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.parent, 1);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 2);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.collapsingToolbar, 3);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbarImage, 4);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 5);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.widget_discount_icon, 6);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 7);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.nested_scroll_view, 8);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassName, 9);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.classNameDivider, 10);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateInputLayout, 11);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.labelSelectDate, 12);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateEditText, 13);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.icCalender, 14);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateRelativeLayout, 15);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobWrapper, 16);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.relativeSpinner, 17);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.txtLabel, 18);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dropDownArrow, 19);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearRound, 20);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.textViewPrice, 21);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClasses, 22);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.applyButton, 23);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvDescription, 24);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgCalender, 25);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassDate, 26);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassTime, 27);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgLocation, 28);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassBranch, 29);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassBranchName, 30);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgGym, 31);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvGymName, 32);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgPerson, 33);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvInstructorName, 34);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgClassLevel, 35);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassLevel, 36);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.countDownTimerLayout, 37);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgClock, 38);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvBookingLabel, 39);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvDays, 40);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCountDownTimer, 41);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.lineEnd, 42);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.lineBookingStartTime, 43);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.bookingStartTimeLayout, 44);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgBookingStart, 45);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvBookingStartTime, 46);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.lineEndView, 47);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.countDownTimerLayout8, 48);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgClock8, 49);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCancellationPolicyContent, 50);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.freeSpacesLayout, 51);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgFreeSpaces, 52);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvFreeSpaces, 53);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.howToPrepareLayout, 54);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgHowToPrepare, 55);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvHowToPrepare, 56);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.cancellationPolicyLayout, 57);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgCancellationPolicy, 58);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCancellationPolicy, 59);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCancellationPolicyTitle, 60);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.resch_button_layout, 61);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleTextLayout, 62);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleText, 63);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceLayout, 64);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.originalPriceTxt, 65);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceTxt, 66);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.leftLayout, 67);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.freePaidLayout, 68);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.featuredTxt, 69);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearPoints, 70);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.pointsTxt, 71);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountTagDivider, 72);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountPriceTextView, 73);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.timeOutLayout, 74);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.icClock, 75);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvLabel, 76);
            // Slots 77 and 78 are the highest. They arrive as the fourth and fifth superclass
            // arguments, a LinearLayout and a TextView.
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnClassAddReschedule, 77);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnText, 78);
        }
    }

    public RescheduleClassDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds every view in one traversal and passes the filled array on. A slot whose id is
        // absent from the layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }

    private RescheduleClassDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the base class's count of observed local fields, none here. Arguments follow
        // the superclass constructor, not slot order: applyButton is slot 23 and arrives second as
        // an AppCompatButton, and the last two are slot 5 (view) and slot 6
        // (widget_discount_icon). Each cast must match the layout's view type or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[23]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[77]
                , (android.widget.TextView) bindings[78]
                , (android.widget.RelativeLayout) bindings[57]
                , (android.view.View) bindings[10]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[37]
                , (android.widget.RelativeLayout) bindings[48]
                , (android.widget.EditText) bindings[13]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[73]
                , (android.view.View) bindings[72]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (android.widget.TextView) bindings[69]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.RelativeLayout) bindings[51]
                , (android.widget.RelativeLayout) bindings[54]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[75]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[67]
                , (android.view.View) bindings[43]
                , (android.view.View) bindings[42]
                , (android.view.View) bindings[47]
                , (android.widget.LinearLayout) bindings[70]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[65]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (android.widget.TextView) bindings[71]
                , (android.widget.LinearLayout) bindings[64]
                , (android.widget.TextView) bindings[66]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[61]
                , (android.widget.TextView) bindings[63]
                , (android.widget.RelativeLayout) bindings[62]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[74]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
        );
        // Slot 0's tag is cleared after mapping. setRootTag then stores this binding on the root
        // view so it can be found from that view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; since executeBindings only clears flags, that pass changes no
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers in invalidateAll and executeBindings, so the 64-bit
        // flag is never read half-written.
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
            // Overwrites rather than ORs; 2 is the only bit this class ever sets.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass only resets the flag and the views keep whatever
        // other code sets on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void bindRescheduleActivity(com.zentadex.activity.RescheduleClassDetailActivity activity) {
        // Stores the activity in the superclass field without setting a flag or calling
        // requestRebind. hasPendingBindings is unaffected and no pass is scheduled.
        this.activity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the rescheduleActivity id is accepted; any other id returns false and stores
        // nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (com.zentadex.motivationgym.BR.rescheduleActivity == variableId) {
            bindRescheduleActivity((com.zentadex.activity.RescheduleClassDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
