/*
 * Wraps a detail screen layout of 25 views. The constructor finds slots 1 to 24 by resource id and
 * takes slot 0 as the root coordinator layout. It passes all of them to the superclass in the
 * order that constructor expects. One variable, the activity, can be set through setActivity or
 * setVariable, but it is only stored. executeBindings writes nothing to any view and only clears
 * the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MembershipDetailBinding2 extends MembershipDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every bound view except the root is looked up by id, in slots 1 to 24; an id missing from
     * the inflated layout leaves its slot null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.collapsingToolbar, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.viewpager, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.indicator, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbarImage, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClassName, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.view_membership_name, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.descriptionHeading, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvDescription, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceLinear, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceTxt, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.perTxt, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearPoints, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.pointsTxt, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountTagDivider, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.enquire_button_layout, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnEnquire, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnText, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnJoinNow, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvJoinNow, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnBuy, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnBuyText, 24);
    }

    /**
     * 25 is the slot count, one more than the highest slot number, 24.
     */
    public MembershipDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the superclass constructor, not the slot numbers; for example,
     * slot 23 is passed second and slot 3 last. Each cast must match the layout's view type, or
     * building the binding throws ClassCastException.
     */
    private MembershipDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (me.relex.circleindicator.CircleIndicator) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the root's binding marker, tags the root with this binding and schedules the
        // first pass once all fields are set.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the activity and does nothing more. No dirty bit is set, no property change is
     * announced and no rebind is requested, so setting it does not by itself cause a binding pass.
     */
    @Override
    public void setActivity(@Nullable com.zentadex.activity.MembershipDetailActivity Activity) {
        this.activity = Activity;
    }

    /**
     * No view reads any variable, so a pass just resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Decimal 2 is bit 0x2, the only pending bit this class ever sets.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Recognises only the activity id; its value is cast to the activity type, where a wrong type
     * throws ClassCastException, and passed to setActivity. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((com.zentadex.activity.MembershipDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false, so no observed field can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
