/*
 * Concrete binding that maps a gift card layout's 41 view slots into a MembershipCardBinding. The
 * constructor lets mapBindings gather views by the id table in the static block and passes each
 * slot to the superclass in that constructor's parameter order. It then clears a view tag, tags
 * the root with this binding and requests a first pass. No variables are declared: setVariable
 * rejects every id, and the dirty-flag methods only set and clear a single bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class GiftCardBindingImpl extends MembershipCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 40. Slot 0 is the root, which the superclass receives as a
     * RelativeLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.giftCardCodeLayout, 1);
        sViewsWithIds.put(R.id.codeWrapper, 2);
        sViewsWithIds.put(R.id.codeTitleTv, 3);
        sViewsWithIds.put(R.id.tvCode, 4);
        sViewsWithIds.put(R.id.bar_code_img, 5);
        sViewsWithIds.put(R.id.btnConfirm, 6);
        sViewsWithIds.put(R.id.giftCardInfoLayout, 7);
        sViewsWithIds.put(R.id.gift_img, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.remove_img, 11);
        sViewsWithIds.put(R.id.activationLinear, 12);
        sViewsWithIds.put(R.id.activationDateTv, 13);
        sViewsWithIds.put(R.id.redeemedLinear, 14);
        sViewsWithIds.put(R.id.expiryDateTv, 15);
        sViewsWithIds.put(R.id.balanceLayout, 16);
        sViewsWithIds.put(R.id.balanceLinear, 17);
        sViewsWithIds.put(R.id.balanceTv, 18);
        sViewsWithIds.put(R.id.layoutRemaining, 19);
        sViewsWithIds.put(R.id.remainingValue, 20);
        sViewsWithIds.put(R.id.priceLinear, 21);
        sViewsWithIds.put(R.id.moneySignTxt, 22);
        sViewsWithIds.put(R.id.priceTxt, 23);
        sViewsWithIds.put(R.id.amountPaidDivider, 24);
        sViewsWithIds.put(R.id.amountTxt, 25);
        sViewsWithIds.put(R.id.reward_points_divider, 26);
        sViewsWithIds.put(R.id.reward_points_layout, 27);
        sViewsWithIds.put(R.id.cancel_img, 28);
        sViewsWithIds.put(R.id.rewardPointsText, 29);
        sViewsWithIds.put(R.id.gift_card_divider, 30);
        sViewsWithIds.put(R.id.gift_card_layout, 31);
        sViewsWithIds.put(R.id.cancel_img_gift_card, 32);
        sViewsWithIds.put(R.id.giftCardName, 33);
        sViewsWithIds.put(R.id.giftCardText, 34);
        sViewsWithIds.put(R.id.balanceTxt, 35);
        sViewsWithIds.put(R.id.splitPaymentCardInfo, 36);
        sViewsWithIds.put(R.id.layoutMinimumLimit, 37);
        sViewsWithIds.put(R.id.btnLayout, 38);
        sViewsWithIds.put(R.id.btnRedeem, 39);
        sViewsWithIds.put(R.id.progressBar, 40);
    }

    public GiftCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the highest index in sViewsWithIds plus one for the root slot, so adding an id
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private GiftCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers. Slot 0, the root, goes in as
        // an ordinary argument rather than into a field of this class. Each cast must match the
        // layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[4]
            );
        // Clears the tag of extraRow, an inherited field, before setRootTag records this binding
        // on root. invalidateAll then marks the binding dirty and requests the first rebind.
        this.extraRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to any view; clearing the flags only makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until the first executeBindings, because the field
            // starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so after any invalidateAll the bit pattern is exactly 2L.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The initial true is overwritten at once: every variable id, known or not, is refused,
        // and the object is ignored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never dirties this binding.
        return false;
    }
}
