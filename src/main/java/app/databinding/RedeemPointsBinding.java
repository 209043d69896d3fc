/*
 * Binds a layout that has no variables. Twenty-five view ids map to slots 1 to 25, mapBindings
 * gathers them and the root into a 26-element array, and the private constructor casts each slot
 * into a CardFormBinding field. setVariable accepts nothing, so the dirty flags never gain bits
 * from outside. They are set by invalidateAll during construction and cleared by the next
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zentadex.motivationgym.R;

public class RedeemPointsBinding extends CardFormBinding{

    /**
     * Assigned null in the static block rather than at declaration, with the same effect:
     * mapBindings is given no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeemedLinear, 1);
        sViewsWithIds.put(R.id.tvPointBalance, 2);
        sViewsWithIds.put(R.id.tvRedeemValue, 3);
        sViewsWithIds.put(R.id.layoutRemaining, 4);
        sViewsWithIds.put(R.id.remainingValue, 5);
        sViewsWithIds.put(R.id.pointsTxt, 6);
        sViewsWithIds.put(R.id.priceLinear, 7);
        sViewsWithIds.put(R.id.moneySignTxt, 8);
        sViewsWithIds.put(R.id.priceTxt, 9);
        sViewsWithIds.put(R.id.amountPaidDivider, 10);
        sViewsWithIds.put(R.id.amountTxt, 11);
        sViewsWithIds.put(R.id.reward_points_divider, 12);
        sViewsWithIds.put(R.id.reward_points_layout, 13);
        sViewsWithIds.put(R.id.cancel_img, 14);
        sViewsWithIds.put(R.id.rewardPointsText, 15);
        sViewsWithIds.put(R.id.gift_card_divider, 16);
        sViewsWithIds.put(R.id.gift_card_layout, 17);
        sViewsWithIds.put(R.id.cancel_img_gift_card, 18);
        sViewsWithIds.put(R.id.giftCardName, 19);
        sViewsWithIds.put(R.id.giftCardText, 20);
        sViewsWithIds.put(R.id.balanceTxt, 21);
        sViewsWithIds.put(R.id.splitPaymentCardInfo, 22);
        sViewsWithIds.put(R.id.layoutMinimumLimit, 23);
        sViewsWithIds.put(R.id.btnLayout, 24);
        sViewsWithIds.put(R.id.btnRedeem, 25);
    }

    private long mDirtyFlags = -1L;

    public RedeemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the top slot, 25, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private RedeemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the CardFormBinding constructor, so it jumps between slots; the root
        // in slot 0 is passed as a RelativeLayout. Swapping two slots of the same type, such as
        // two TextViews, still compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (View) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[24]
                , (MaterialButton) bindings[25]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[18]
                , (View) bindings[16]
                , (RelativeLayout) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (CardView) bindings[23]
                , (CardView) bindings[4]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[12]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[15]
                , (CardView) bindings[22]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears this view's tag. setRootTag then ties the root to this binding, and invalidateAll
        // schedules the first pass.
        this.expiryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
        synchronized (this) {
            // Any nonzero value marks work as pending until executeBindings resets it to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
