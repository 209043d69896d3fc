/*
 * Binds the purchase details layout: a static table places 46 view ids at slots 1 to 46 of the
 * array mapBindings fills, and the private constructor casts them in that order for
 * PurchaseDetailsBinding. One variable, the ActivityPurchasesDetails screen, comes in through
 * setVariable or setActivity and is only stored. Since no view takes a value from data,
 * executeBindings merely clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

/**
 * Binding of the purchase details screen.
 */
public class PurchasesDetailsBindingImpl extends PurchaseDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are slot indexes in the mapped array and the casts below follow these numbers, e.g.
     * slot 30, amountText, is cast to TextView and slot 34, itemsRecycler, to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.summaryCard, 2);
        sViewsWithIds.put(R.id.priceText, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.itemsLayout, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
        sViewsWithIds.put(R.id.confirmButton, 8);
        sViewsWithIds.put(R.id.detailsLayout, 9);
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.statusCard, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.divider3, 14);
        sViewsWithIds.put(R.id.iconImage, 15);
        sViewsWithIds.put(R.id.divider4, 16);
        sViewsWithIds.put(R.id.backImage, 17);
        sViewsWithIds.put(R.id.footerLayout, 18);
        sViewsWithIds.put(R.id.logoImage, 19);
        sViewsWithIds.put(R.id.contentLayout1, 20);
        sViewsWithIds.put(R.id.contentLayout2, 21);
        sViewsWithIds.put(R.id.contentCard, 22);
        sViewsWithIds.put(R.id.rowLayout1, 23);
        sViewsWithIds.put(R.id.rowLayout2, 24);
        sViewsWithIds.put(R.id.rowLayout3, 25);
        sViewsWithIds.put(R.id.rowLayout4, 26);
        sViewsWithIds.put(R.id.scrollView1, 27);
        sViewsWithIds.put(R.id.scrollView2, 28);
        sViewsWithIds.put(R.id.detailCard, 29);
        sViewsWithIds.put(R.id.amountText, 30);
        sViewsWithIds.put(R.id.totalText, 31);
        sViewsWithIds.put(R.id.bottomBar, 32);
        sViewsWithIds.put(R.id.actionCard, 33);
        sViewsWithIds.put(R.id.itemsRecycler, 34);
        sViewsWithIds.put(R.id.labelText1, 35);
        sViewsWithIds.put(R.id.labelText2, 36);
        sViewsWithIds.put(R.id.labelText3, 37);
        sViewsWithIds.put(R.id.labelText4, 38);
        sViewsWithIds.put(R.id.labelText5, 39);
        sViewsWithIds.put(R.id.toolbar, 40);
        sViewsWithIds.put(R.id.valueText1, 41);
        sViewsWithIds.put(R.id.valueText2, 42);
        sViewsWithIds.put(R.id.valueText3, 43);
        sViewsWithIds.put(R.id.valueText4, 44);
        sViewsWithIds.put(R.id.valueText5, 45);
        sViewsWithIds.put(R.id.footerContainer, 46);
    }

    // slot 0: the root, found by its layout tag
    private final View mboundView0;
    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public PurchasesDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // 47 slots: the root at slot 0 plus the 46 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private PurchasesDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not names: scrollView1 and scrollView2 at 27 and 28 are
        // NestedScrollView, and the five cards at 2, 11, 22, 29 and 33 are CardView; a view of
        // another type makes the constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            );
        this.mboundView0 = (View) bindings[0];
        // The tag that let mapBindings find the root is cleared, and setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind finds every view already assigned by super.
        invalidateAll();
    }

    /**
     * Leaves mDirtyFlags alone and requests no rebind, so hasPendingBindings is unchanged by it.
     */
    @Override
    public void setActivity(@Nullable com.zentadex.activity.ActivityPurchasesDetails activity) {
        // Stored for the screen to read back; no expression of the layout reads it.
        this.mActivity = activity;
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps invalidateAll, hasPendingBindings and executeBindings from seeing
        // a half-written long flag across threads.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false without effect, and a value
        // that is not an ActivityPurchasesDetails throws ClassCastException on the cast.
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.ActivityPurchasesDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; views keep whatever the layout or screen code
            // gave them.
            mDirtyFlags = 0;
        }
    }
}
