/*
 * Binds the cart checkout screen. The constructor resolves 49 mapped views plus the root into a
 * 50-slot array and passes all of them to the superclass. The ShowCartsFragment can be set through
 * setViewModel, or through setVariable with the viewModel id, but only the reference is kept.
 * executeBindings does no view work and only resets the dirty flags, so hasPendingBindings is true
 * from construction until the first rebind has run. Unlike the item bindings, this class keeps no
 * root field of its own and clears the tag on the inherited progressLayout instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

import app.viewmodel2.ShowCartsFragment;

public class CartBinding extends CheckoutFormBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id gets a fixed slot from 1 to 49, and slot 0 belongs to the root. Every slot
     * number must stay unique, or two ids would compete for one array entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.restrictCardLayout, 1);
        sViewsWithIds.put(R.id.restrictText, 2);
        sViewsWithIds.put(R.id.cancelCard, 3);
        sViewsWithIds.put(R.id.branchNameLayout, 4);
        sViewsWithIds.put(R.id.branchName, 5);
        sViewsWithIds.put(R.id.linearPoints, 6);
        sViewsWithIds.put(R.id.pointsTxt, 7);
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.parentLinear, 9);
        sViewsWithIds.put(R.id.class_recycler_view, 10);
        sViewsWithIds.put(R.id.promoCodeCardLayout, 11);
        sViewsWithIds.put(R.id.defaultPromoLayout, 12);
        sViewsWithIds.put(R.id.promoCodeEditText, 13);
        sViewsWithIds.put(R.id.applyButton, 14);
        sViewsWithIds.put(R.id.promoCodeAppliedLayout, 15);
        sViewsWithIds.put(R.id.discountName, 16);
        sViewsWithIds.put(R.id.removePromoImg, 17);
        sViewsWithIds.put(R.id.card_view, 18);
        sViewsWithIds.put(R.id.valuesLayout, 19);
        sViewsWithIds.put(R.id.subTotalValue, 20);
        sViewsWithIds.put(R.id.promoDiscountLayout, 21);
        sViewsWithIds.put(R.id.promoDiscountValue, 22);
        sViewsWithIds.put(R.id.promoCodeDiscountNameTv, 23);
        sViewsWithIds.put(R.id.deliveryCharges, 24);
        sViewsWithIds.put(R.id.taxValue, 25);
        sViewsWithIds.put(R.id.divider3, 26);
        sViewsWithIds.put(R.id.totalValue, 27);
        sViewsWithIds.put(R.id.payment_layout, 28);
        sViewsWithIds.put(R.id.lay_choose, 29);
        sViewsWithIds.put(R.id.linearPayDue, 30);
        sViewsWithIds.put(R.id.tv_existing, 31);
        sViewsWithIds.put(R.id.payTotalCheckImg, 32);
        sViewsWithIds.put(R.id.linearPayMinimum, 33);
        sViewsWithIds.put(R.id.tv_new, 34);
        sViewsWithIds.put(R.id.payMinimumCheckImg, 35);
        sViewsWithIds.put(R.id.radioLayout, 36);
        // The order of the puts does not matter, because the array is keyed by id.
        // radioPayTotalDue still lands in slot 37 and radioPayPartPayment in slot 38, even though
        // they are added in reverse.
        sViewsWithIds.put(R.id.radioPayPartPayment, 38);
        sViewsWithIds.put(R.id.radioPayTotalDue, 37);
        sViewsWithIds.put(R.id.layoutRemaining, 39);
        sViewsWithIds.put(R.id.remainingValue, 40);
        sViewsWithIds.put(R.id.progressBar, 41);
        sViewsWithIds.put(R.id.btnAddToCartLayout, 42);
        sViewsWithIds.put(R.id.btnCheckout, 43);
        sViewsWithIds.put(R.id.emptyText, 44);
        sViewsWithIds.put(R.id.imgEmptyCart, 45);
        sViewsWithIds.put(R.id.purchaseRestrictionLayout, 46);
        sViewsWithIds.put(R.id.purchaseRestrictionTv, 47);
        sViewsWithIds.put(R.id.purchaseRestrictionLayout2, 48);
        sViewsWithIds.put(R.id.purchaseRestrictionTv2, 49);

    }

    // pending rebind flags; -1 until the first executeBindings
    private long mDirtyFlags = -1L;

    public CartBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The size 50 is one more than the highest slot, 49, so every mapped view has a place in
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private CartBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, R.id.applyButton maps to
        // slot 14, so bindings[14] is passed first as an AppCompatButton, while the root in
        // bindings[0] goes ninth as a FrameLayout. When a view is added to the layout, its slot,
        // the array size and this argument list must change together.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.LinearLayout) bindings[42]
                , (com.google.android.material.button.MaterialButton) bindings[43]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[26]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.RelativeLayout) bindings[29]
                , (androidx.cardview.widget.CardView) bindings[39]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
                , (androidx.cardview.widget.CardView) bindings[28]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ProgressBar) bindings[41]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (androidx.cardview.widget.CardView) bindings[46]
                , (androidx.cardview.widget.CardView) bindings[48]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[49]
                , (android.widget.RadioGroup) bindings[36]
                , (android.widget.RadioButton) bindings[38]
                , (android.widget.RadioButton) bindings[37]
                , (android.widget.TextView) bindings[40]
                , (android.widget.ImageView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.widget.LinearLayout) bindings[19]
        );
        // Clears the tag on progressLayout, a field inherited from the superclass, then attaches
        // this binding to the root view.
        this.progressLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first rebind, which only clears them again.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final ShowCartsFragment viewModel) {
        // Stores the reference without setting a flag or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // The reset happens under the object's lock, so it cannot interleave with invalidateAll
        // setting 0x2 or with hasPendingBindings reading the flags.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any nonzero flags: 0x2 after invalidateAll, and false only after
        // executeBindings has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the flags and then requests the rebind. The request comes after the lock is
        // released, so the scheduled executeBindings can take the lock.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled. Any other id returns false, and a value that is not a
        // ShowCartsFragment fails the cast.
        if (com.zentadex.motivationgym.BR.viewModel == variableId) {
            setViewModel((ShowCartsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are never handled here.
        return false;
    }
}
