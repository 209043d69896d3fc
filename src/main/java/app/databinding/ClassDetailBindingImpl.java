/*
 * Connects an inflated layout's views to the fields of ClassDetailBinding and tracks whether a
 * rebind is pending. The static table pairs each view id with a slot number. The public
 * constructor has ViewDataBinding.mapBindings fill an 82-slot array from the root using that
 * table, and the private constructor casts the slots to view types and passes them to the
 * superclass. The activity variable can be set directly or through setVariable. Pending state
 * lives in mDirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ClassDetailBindingImpl extends ClassDetailBinding {

    /**
     * Stays null because this layout maps no included bindings; mapBindings receives it as the
     * includes table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static, so the id-to-slot table is filled once when the class loads and shared by all
     * instances.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array, the root RelativeLayout; kept here because the superclass
     * constructor takes no argument for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // Maps each view id in the layout to its index in the bindings array
    static {
        // With no includes, mapBindings needs only the id table below.
        sIncludes = null;
        // Slot 0 is left out of this table; the constructor reads that slot as the root view.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id parent is written to bindings[1], which the constructor
        // passes on cast to CoordinatorLayout.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.parent, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.collapsingToolbar, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbarImage, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.widget_discount_icon, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.nested_scroll_view, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.class_detail_layout, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassName, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvSubtitle, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.classNameDivider, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.peopleAttendingCounter, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.peopleAttendingTxt, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddRemoveCartLayout, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnDecrementCart, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.quantityTxt, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnIncrementCart, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.customerMembershipBenefitsCounter, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.peopleAttendingTxtMembership, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddRemoveCartLayoutMembership, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnDecrementCartMembership, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.quantityTxtMembership, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnIncrementCartMembership, 24);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.descriptionHeading, 25);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvDescription, 26);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgCalender, 27);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassDate, 28);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassTime, 29);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgLocation, 30);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassBranch, 31);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassBranchName, 32);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgGym, 33);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvGymName, 34);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgPerson, 35);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvInstructorName, 36);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgClassLevel, 37);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassLevel, 38);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lineEnd, 39);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countDownTimerLayout, 40);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgClock, 41);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvBookingLabel, 42);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvDays, 43);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCountDownTimer, 44);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lineBookingStartTime, 45);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bookingStartTimeLayout, 46);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgBookingStart, 47);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvBookingStartTime, 48);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lineEndView, 49);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countDownTimerLayout8, 50);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgClock8, 51);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCancellationPolicyContent, 52);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.freeSpacesLayout, 53);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgFreeSpaces, 54);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvFreeSpaces, 55);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.howToPrepareLayout, 56);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgHowToPrepare, 57);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvHowToPrepare, 58);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cancellationPolicyLayout, 59);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgCancellationPolicy, 60);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCancellationPolicy, 61);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvCancellationPolicyTitle, 62);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cart_button_layout, 63);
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
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.expressCheckoutButton, 77);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.expressMarginDivider, 78);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bookMultipleButton, 79);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnClassAddCart, 80);
        // 81 is the highest slot number, so the array mapBindings fills needs 82 entries; an entry
        // numbered past 81 needs that count raised to match.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnText, 81);
    }

    /**
     * Nonzero means a rebind is pending. It starts at -1, with every bit set; the constructor's
     * invalidateAll replaces it with 0x2, and executeBindings resets it to 0. Code here only
     * compares it with zero, so which bits are set does not matter.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: maps the inflated root into an array of 82 slots, then delegates to the
     * private constructor with that array.
     */
    public ClassDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds at that id's slot; an id absent from the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled slot array and unpacks it; the order of the cast arguments follows the
     * superclass constructor's parameters, not slot numbers.
     */
    private ClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count, so nothing is watched for changes. Arguments go by
        // parameter position: the first view is slot 2 cast to AppBarLayout, and the second is
        // slot 79 cast to AppCompatButton. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[79]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[80]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (android.widget.TextView) bindings[81]
                , (android.widget.RelativeLayout) bindings[59]
                , (android.widget.LinearLayout) bindings[63]
                , (android.widget.LinearLayout) bindings[9]
                , (android.view.View) bindings[12]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[40]
                , (android.widget.RelativeLayout) bindings[50]
                , (com.google.android.material.card.MaterialCardView) bindings[19]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[73]
                , (android.view.View) bindings[72]
                , (androidx.appcompat.widget.AppCompatButton) bindings[77]
                , (android.view.View) bindings[78]
                , (android.widget.TextView) bindings[69]
                , (android.widget.LinearLayout) bindings[68]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.widget.RelativeLayout) bindings[56]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[75]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (android.widget.LinearLayout) bindings[67]
                , (android.view.View) bindings[45]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[49]
                , (android.widget.LinearLayout) bindings[70]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[65]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[71]
                , (android.widget.LinearLayout) bindings[64]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[74]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
        );
        // Slot 0 is the root element; the cast requires the layout's root to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops any tag on the slot-0 view; the next line then stores this binding on root.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // returns true until that runs.
        invalidateAll();
    }
    /**
     * Stores the value in the activity field inherited from ClassDetailBinding. It neither sets
     * mDirtyFlags nor requests a rebind, and executeBindings reads no variables, so the call
     * changes no view. Null is accepted.
     */
    @Override
    public void setActivity(@Nullable com.zentadex.activity.ClassDetailActivity Activity) {
        this.activity = Activity;
    }
    /**
     * Runs when the library executes pending bindings. It writes nothing to any view and only
     * resets mDirtyFlags to 0 under the lock, which makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * True while any dirty bit is set. Trace: after construction mDirtyFlags is 0x2, so this
     * returns true; after executeBindings it is 0, and this returns false. With sIncludes null
     * there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings and invalidateAll use when they write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the flags with 0x2 rather than adding a bit; since only zero versus nonzero is
     * ever tested, the overwrite loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings for later
        // instead of running it here.
        requestRebind();
    }

    /**
     * Library-facing setter by variable id. It returns true only for BR.activity, after casting
     * and storing the value; any other id returns false and changes nothing. A non-null object of
     * another type makes the cast throw ClassCastException, while null passes and clears the
     * field.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ClassDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The superclass was given an observable-field count of 0, so no observable is registered and
     * there is no change to react to; false tells the library no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
