/*
 * Concrete binding for the express checkout screen. Its constructor lets mapBindings collect the
 * layout's views into an indexed array, using the id-to-index table from the static block. It then
 * casts each slot to the type the superclass expects, tags the root with this binding and
 * schedules a first pass. The dirty-flag methods form a minimal cycle: invalidateAll sets a bit
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set. The one variable, the activity, reaches setActivity through setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class ExpressCheckoutBindingImpl extends ExpressCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids use 1 through 45 and the array needs 46 slots. A new id must take the next
     * free index, and that count must be raised to match.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.parentLinear, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.nameCart, 8);
        sViewsWithIds.put(R.id.dateLayout, 9);
        sViewsWithIds.put(R.id.imgCalender, 10);
        sViewsWithIds.put(R.id.dateLabel, 11);
        sViewsWithIds.put(R.id.durationLayout, 12);
        sViewsWithIds.put(R.id.imgClock, 13);
        sViewsWithIds.put(R.id.tvClassTime, 14);
        sViewsWithIds.put(R.id.addOnLayout, 15);
        sViewsWithIds.put(R.id.addOnRecycler, 16);
        sViewsWithIds.put(R.id.membership_benefit_layout, 17);
        sViewsWithIds.put(R.id.trainerLayout, 18);
        sViewsWithIds.put(R.id.imgEmail, 19);
        sViewsWithIds.put(R.id.tvTrainerName, 20);
        sViewsWithIds.put(R.id.tvPrice, 21);
        sViewsWithIds.put(R.id.btnAddRemoveCartLayout, 22);
        sViewsWithIds.put(R.id.btnDecrementCart, 23);
        sViewsWithIds.put(R.id.quantityTxt, 24);
        sViewsWithIds.put(R.id.btnIncrementCart, 25);
        sViewsWithIds.put(R.id.late_cancellation_layout, 26);
        sViewsWithIds.put(R.id.tvLateCancellation, 27);
        sViewsWithIds.put(R.id.tvLateCancellationPrice, 28);
        sViewsWithIds.put(R.id.outDatedLayout, 29);
        sViewsWithIds.put(R.id.removeOutDated, 30);
        sViewsWithIds.put(R.id.tvOutDated, 31);
        sViewsWithIds.put(R.id.item_card_view, 32);
        sViewsWithIds.put(R.id.valuesLayout, 33);
        sViewsWithIds.put(R.id.subTotalValue, 34);
        sViewsWithIds.put(R.id.deliveryCharges, 35);
        sViewsWithIds.put(R.id.taxValue, 36);
        sViewsWithIds.put(R.id.divider3, 37);
        sViewsWithIds.put(R.id.totalValue, 38);
        sViewsWithIds.put(R.id.layoutRemaining, 39);
        sViewsWithIds.put(R.id.remainingValue, 40);
        sViewsWithIds.put(R.id.progressBar, 41);
        sViewsWithIds.put(R.id.btnAddToCartLayout, 42);
        sViewsWithIds.put(R.id.btnCheckout, 43);
        sViewsWithIds.put(R.id.emptyText, 44);
        sViewsWithIds.put(R.id.imgEmptyCart, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExpressCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 46 passed to mapBindings is the largest index in sViewsWithIds (45) plus one for the
        // root. A null sIncludes means no included layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ExpressCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, which is
        // why slot 15 comes first. Each cast must match the view type in the layout, or
        // construction throws ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[42]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[37]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ImageView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            );
        // Slot 0 is the inflated root, kept in this class's own field. Clearing its tag removes
        // the marker left on it during inflation.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        // invalidateAll then sets the dirty bit and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view here; the pass only zeroes the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The result is true from construction until the first
            // executeBindings, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs into the current value, so after this call the flags are
            // exactly 2L.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.zentadex.activity.ActivityExpressCheckout Activity) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so assigning
        // the activity changes nothing on screen by itself.
        this.activity = Activity;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only when variableId equals BR.activity. The cast throws ClassCastException
        // for an object of another type, while null passes the cast and clears the stored
        // activity.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ActivityExpressCheckout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change ever marks this binding dirty.
        return false;
    }
}
