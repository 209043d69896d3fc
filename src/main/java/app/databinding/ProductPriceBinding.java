/*
 * Binds a 20-view price and cart-button layout that has no variables and no binding expressions.
 * The constructor maps the views and passes them to SummaryBinding in that class's parameter
 * order, not slot order: the first argument is slot 17. It then clears the root's tag and sets
 * dirty bit 0x1. executeBindings only resets the flags, so the text and visibility of these views
 * are set elsewhere through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class ProductPriceBinding extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is taken by the root LinearLayout, so these ids fill slots 1 to 19.
        sViewsWithIds.put(R.id.priceLayout, 1);
        sViewsWithIds.put(R.id.tv_from, 2);
        sViewsWithIds.put(R.id.priceRelative, 3);
        sViewsWithIds.put(R.id.originalPriceTxt, 4);
        sViewsWithIds.put(R.id.priceTxt, 5);
        sViewsWithIds.put(R.id.originalPriceWidTaxTxt, 6);
        sViewsWithIds.put(R.id.priceWidTaxTxt, 7);
        sViewsWithIds.put(R.id.discountTag, 8);
        sViewsWithIds.put(R.id.discountTxt, 9);
        sViewsWithIds.put(R.id.durationRewardLayout, 10);
        sViewsWithIds.put(R.id.tvDuration, 11);
        sViewsWithIds.put(R.id.rewardLayout, 12);
        sViewsWithIds.put(R.id.pointsTxt, 13);
        sViewsWithIds.put(R.id.discountTagDivider, 14);
        sViewsWithIds.put(R.id.discountPriceTextView, 15);
        sViewsWithIds.put(R.id.expressCheckoutButton, 16);
        sViewsWithIds.put(R.id.btnClassAddCart, 17);
        sViewsWithIds.put(R.id.btnText, 18);
        sViewsWithIds.put(R.id.cartTextCount, 19);
    }

    // Bits of bindings awaiting evaluation; -1 marks everything dirty.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns a 20-slot array, enough for indexes 0 to 19.
     */
    public ProductPriceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Each cast must match the view class at
        // that slot, or inflation throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // achievementsL is slot 0, the root, and is the only view with a binding tag to clear.
        this.achievementsL.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 only signals a pending pass; executeBindings never tests it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clearing the flags under the lock makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * With no declared variables, any id returns false and the passed object is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    /**
     * No local observable fields exist, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
