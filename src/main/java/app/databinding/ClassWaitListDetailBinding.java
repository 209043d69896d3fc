/*
 * Connects a class detail screen's views to fields declared in its superclass, and holds one
 * screen object as its only layout variable. At construction, mapBindings walks the view tree once
 * and places each view whose id is in the static table into the matching slot of an 80-entry
 * array. The private constructor then casts the slots and hands them to the superclass, keeping
 * slot 0 for itself. setVariable routes the activity id to setActivity, which only stores the
 * reference. Binding state is one flag word: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

@SuppressWarnings("unchecked")
public class ClassWaitListDetailBinding extends app.databinding.ClassWaitListDetailActivityBinding  {

    /**
     * No included layouts are mapped, so every slot is filled only from the id table below or from
     * the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Keys are view ids and values are slot numbers from 1 to 79; slot 0 belongs to the root
        // view and is never listed. Adding an id means picking slot 80, raising the count passed
        // to mapBindings to 81, and reading the new slot in the private constructor.
        viewsWithIds = new SparseIntArray();
        // The view in slot 1 is passed to the superclass as a CoordinatorLayout, so the view with
        // this id must be one.
        viewsWithIds.put(com.zentadex.motivationgym.R.id.parent, 1);
        viewsWithIds.put(R.id.appBar, 2);
        viewsWithIds.put(R.id.collapsingToolbar, 3);
        viewsWithIds.put(R.id.toolbarImage, 4);
        viewsWithIds.put(R.id.view, 5);
        viewsWithIds.put(R.id.widget_discount_icon, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.nested_scroll_view, 8);
        viewsWithIds.put(R.id.class_detail_layout, 9);
        viewsWithIds.put(R.id.tvClassName, 10);
        viewsWithIds.put(R.id.classNameDivider, 11);
        viewsWithIds.put(R.id.peopleAttendingCounter, 12);
        viewsWithIds.put(R.id.peopleAttendingTxt, 13);
        viewsWithIds.put(R.id.btnAddRemoveCartLayout, 14);
        // Example: btnDecrementCart lands in slot 15, which the private constructor casts to
        // AppCompatImageView and passes as the seventh view argument.
        viewsWithIds.put(R.id.btnDecrementCart, 15);
        viewsWithIds.put(R.id.quantityTxt, 16);
        viewsWithIds.put(R.id.btnIncrementCart, 17);
        viewsWithIds.put(R.id.customerMembershipBenefitsCounter, 18);
        viewsWithIds.put(R.id.peopleAttendingTxtMembership, 19);
        viewsWithIds.put(R.id.btnAddRemoveCartLayoutMembership, 20);
        viewsWithIds.put(R.id.btnDecrementCartMembership, 21);
        viewsWithIds.put(R.id.quantityTxtMembership, 22);
        viewsWithIds.put(R.id.btnIncrementCartMembership, 23);
        viewsWithIds.put(R.id.tvDescription, 24);
        viewsWithIds.put(R.id.imgCalender, 25);
        viewsWithIds.put(R.id.tvClassDate, 26);
        viewsWithIds.put(R.id.tvClassTime, 27);
        viewsWithIds.put(R.id.imgLocation, 28);
        viewsWithIds.put(R.id.tvClassBranch, 29);
        viewsWithIds.put(R.id.tvClassBranchName, 30);
        viewsWithIds.put(R.id.imgGym, 31);
        viewsWithIds.put(R.id.tvGymName, 32);
        viewsWithIds.put(R.id.imgPerson, 33);
        viewsWithIds.put(R.id.tvInstructorName, 34);
        viewsWithIds.put(R.id.imgClassLevel, 35);
        viewsWithIds.put(R.id.tvClassLevel, 36);
        viewsWithIds.put(R.id.lineEnd, 37);
        viewsWithIds.put(R.id.countDownTimerLayout, 38);
        viewsWithIds.put(R.id.imgClock, 39);
        viewsWithIds.put(R.id.tvBookingLabel, 40);
        viewsWithIds.put(R.id.tvDays, 41);
        viewsWithIds.put(R.id.tvCountDownTimer, 42);
        viewsWithIds.put(R.id.lineBookingStartTime, 43);
        viewsWithIds.put(R.id.bookingStartTimeLayout, 44);
        viewsWithIds.put(R.id.imgBookingStart, 45);
        viewsWithIds.put(R.id.tvBookingStartTime, 46);
        viewsWithIds.put(R.id.lineEndView, 47);
        viewsWithIds.put(R.id.countDownTimerLayout8, 48);
        viewsWithIds.put(R.id.imgClock8, 49);
        viewsWithIds.put(R.id.tvCancellationPolicyContent, 50);
        viewsWithIds.put(R.id.freeSpacesLayout, 51);
        viewsWithIds.put(R.id.imgFreeSpaces, 52);
        viewsWithIds.put(R.id.tvFreeSpaces, 53);
        viewsWithIds.put(R.id.howToPrepareLayout, 54);
        viewsWithIds.put(R.id.imgHowToPrepare, 55);
        viewsWithIds.put(R.id.tvHowToPrepare, 56);
        viewsWithIds.put(R.id.cancellationPolicyLayout, 57);
        viewsWithIds.put(R.id.imgCancellationPolicy, 58);
        viewsWithIds.put(R.id.tvCancellationPolicy, 59);
        viewsWithIds.put(R.id.tvCancellationPolicyTitle, 60);
        viewsWithIds.put(R.id.cart_button_layout, 61);
        viewsWithIds.put(R.id.priceLayout, 62);
        viewsWithIds.put(R.id.originalPriceTxt, 63);
        viewsWithIds.put(R.id.priceTxt, 64);
        viewsWithIds.put(R.id.leftLayout, 65);
        viewsWithIds.put(R.id.freePaidLayout, 66);
        viewsWithIds.put(R.id.featuredTxt, 67);
        viewsWithIds.put(R.id.linearPoints, 68);
        viewsWithIds.put(R.id.pointsTxt, 69);
        viewsWithIds.put(R.id.discountTagDivider, 70);
        viewsWithIds.put(R.id.discountPriceTextView, 71);
        viewsWithIds.put(R.id.timeOutLayout, 72);
        viewsWithIds.put(R.id.icClock, 73);
        viewsWithIds.put(R.id.tvLabel, 74);
        viewsWithIds.put(R.id.expressCheckoutButton, 75);
        viewsWithIds.put(R.id.expressMarginDivider, 76);
        viewsWithIds.put(R.id.bookMultipleButton, 77);
        viewsWithIds.put(R.id.btnClassAddCart, 78);
        viewsWithIds.put(R.id.btnText, 79);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout5;

    public ClassWaitListDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 80 is one past the highest slot, 79; a smaller count would not make room for
        // every id in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 80, includedLayouts, viewsWithIds));
    }
    private ClassWaitListDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // View arguments are ordered by the superclass constructor's parameters, not by slot. Each
        // cast must match the class the layout gives that id, or construction fails with
        // ClassCastException. An id missing from the inflated tree leaves its slot null, and the
        // cast passes that null on.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[77]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[79]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[48]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (android.widget.TextView) bindings[71]
            , (android.view.View) bindings[70]
            , (androidx.appcompat.widget.AppCompatButton) bindings[75]
            , (android.view.View) bindings[76]
            , (android.widget.TextView) bindings[67]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[65]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[47]
            , (android.widget.LinearLayout) bindings[68]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[63]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[72]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Slot 0 is the root RelativeLayout; unlike the other slots, it is kept in this class
        // rather than passed to the superclass.
        this.rootLayout5 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag once its slot has been read.
        this.rootLayout5.setTag(null);
        // Records this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Runs after the views are assigned, setting the flag word and requesting a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this binding, the same monitor that invalidateAll and executeBindings use, so
        // the flag word is read consistently across threads.
        synchronized (this) {
            // Any set bit counts as pending; no included or child bindings are checked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the initial all-ones value with 2, so after construction
                // hasPendingBindings returns true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling happens without holding this binding's monitor.
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setActivity(@Nullable com.zentadex.activity.ClassWaitListDetailActivity Activity) {
        // Only stores the reference. No flag is set and no rebind is requested, so passing null or
        // a new screen object changes no view.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole bind step; no view is written and the stored activity
            // is not read.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity id is accepted. The cast throws ClassCastException for any other
        // object type, while null passes through and clears the stored reference.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ClassWaitListDetailActivity) variable);
        }
        else {
            // Unknown ids are reported with false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding for a
        // rebind.
        return false;
    }
}
