/*
 * Exposes the gift-card detail layout's eighteen id'd views through CardDetailBindingBase, with no
 * variables or observed fields. The public constructor lets mapBindings fill a 19-slot array from
 * the view tree. The private constructor casts each slot, passes the views to the base class, tags
 * the root and requests a first bind. After that, mDirtyFlags alone links the remaining methods:
 * invalidateAll makes it nonzero, executeBindings zeroes it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class GiftCardDetailBinding2 extends CardDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots 1 to 18; slot 0 holds the RelativeLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.htmlTv, 4);
        sViewsWithIds.put(R.id.giftCardName, 5);
        sViewsWithIds.put(R.id.giftCardImg, 6);
        sViewsWithIds.put(R.id.toTitleTv, 7);
        sViewsWithIds.put(R.id.fromTitleTv, 8);
        sViewsWithIds.put(R.id.toTv, 9);
        sViewsWithIds.put(R.id.fromTv, 10);
        sViewsWithIds.put(R.id.messageTitleTv, 11);
        sViewsWithIds.put(R.id.messageTv, 12);
        sViewsWithIds.put(R.id.valueImg, 13);
        sViewsWithIds.put(R.id.valueTv, 14);
        sViewsWithIds.put(R.id.validFromTitleTv, 15);
        sViewsWithIds.put(R.id.validUntilTitleTv, 16);
        sViewsWithIds.put(R.id.validFromTv, 17);
        sViewsWithIds.put(R.id.validUntilTv, 18);
    }

    private final RelativeLayout mRootLayout;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GiftCardDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private GiftCardDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, such as appBar from slot 1, then
        // cardView from slot 3, then fromTitleTv from slot 8, so each cast must match the slot
        // given in sViewsWithIds.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.Toolbar) bindings[2], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[18], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[14]);
        mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on the root so it can be found from the view.
        mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Any nonzero value marks pending work, because hasPendingBindings only tests zero
            // against nonzero.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variableSet is forced to false, so every variable id is reported as unhandled.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
