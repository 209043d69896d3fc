/*
 * Binds a checkout summary layout that declares no variables and no observable fields, so it only
 * finds its views and tracks a dirty flag. The public constructor has ViewDataBinding.mapBindings
 * walk the inflated tree into a 23-slot array, placing each view by the id table. The private
 * constructor casts those slots into the superclass fields, tags the root and schedules a first
 * pass. After that, invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class CheckoutSummaryBindingImpl extends HomeSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root view itself, so the
     * table fills slots 1 to 22, which is why mapBindings is asked for 23 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.layAddNewCard, 2);
        sViewsWithIds.put(R.id.addImg, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
        sViewsWithIds.put(R.id.imgEmpty, 5);
        sViewsWithIds.put(R.id.savedCardsRecyclerView, 6);
        sViewsWithIds.put(R.id.layWaitlistMessage, 7);
        sViewsWithIds.put(R.id.tv_waitlist_title, 8);
        sViewsWithIds.put(R.id.tv_detail, 9);
        sViewsWithIds.put(R.id.layAmountDetails, 10);
        sViewsWithIds.put(R.id.rewardLinearLayout, 11);
        sViewsWithIds.put(R.id.layoutRemaining, 12);
        sViewsWithIds.put(R.id.duePrice, 13);
        sViewsWithIds.put(R.id.pointsTxt, 14);
        sViewsWithIds.put(R.id.priceTxt, 15);
        sViewsWithIds.put(R.id.rewardPointDivider, 16);
        sViewsWithIds.put(R.id.reward_points_layout, 17);
        sViewsWithIds.put(R.id.cancelImg, 18);
        sViewsWithIds.put(R.id.rewardPointsText, 19);
        sViewsWithIds.put(R.id.balanceTxt, 20);
        sViewsWithIds.put(R.id.btnLayout, 21);
        sViewsWithIds.put(R.id.btnNext, 22);
    }

    public CheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CheckoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each cast takes the slot the id table
        // gave: R.id.btnNext was put at 22, so bindings[22] becomes the MaterialButton argument.
        // Arguments must follow the superclass parameter order, and a view of another type in the
        // layout fails the cast here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the plain tag that the inflated layout carries for mapping, then tags the root
        // with this binding so it can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and requests a rebind, so the first scheduled pass runs executeBindings
        // once.
        invalidateAll();
    }
    // Nothing is bound in this layout, so executing bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Written under the same monitor that invalidateAll and hasPendingBindings use, so a
        // concurrent invalidation is never half-seen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending while any dirty flag is set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, and executeBindings reads no
            // individual bit, so 0x1L only marks the pass as needed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Starts at all ones, but this initializer runs after super() returns and before the rest of
     * the constructor, so the constructor's invalidateAll call replaces it with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id falls through to false and the caller
        // learns the value was not applied.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
