/*
 * Binds a gift card model to a detail screen. bindGiftCard stores the model, sets bit 0x2 and asks
 * for a rebind. executeBindings later copies the description and name into text views and derives
 * one visibility for the title, description and divider. invalidateAll replaces mDirtyFlags with
 * 0x20, which both the text step and the adapter reset test for. The included cardItem binding is
 * linked in the constructor, so its pending work counts here and runs at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.giftcard.GiftCardModel;

public class GiftCardBinding extends GiftCardDetailBinding {

    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets 0x20.
     * Bits 0x40 to 0x200 are only ever added to the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;
    private final TextView descriptionText;
    private final TextView giftCardTitle;
    private final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        {
            // Sized for slots 0 to 30. The include entry puts cart_button_layout at slot 6 under
            // the root at slot 0, and the constructor casts that slot to SummaryBinding.
            sIncludes = new ViewDataBinding.IncludedLayouts(31);
            sIncludes.setIncludes(0
                    , new String[]{"cart_button_layout"}
                    , new int[]{6}, new int[]{com.zentadex.motivationgym.R.layout.cart_button_layout});
            // Fixed slots 7 to 30 for views found by id. Slots 0 to 6 are not listed, and every
            // slot must stay below the 31 given to mapBindings.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.parent, 7);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 8);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.collapsingToolbar, 9);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.viewpager, 10);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.indicator, 11);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.view, 12);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.placeHolder, 13);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.widget_discount_icon, 14);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 15);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleLayout, 16);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleIcon, 17);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleDivider, 18);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleJoinText, 19);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleEndIcon, 20);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleDropDownLayout, 21);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.membershipLayout, 22);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tv_membership_title, 23);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.drop_down_img_membership, 24);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnermembership, 25);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.serviceLayout, 26);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.tv_Service_title, 27);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.drop_down_img_service, 28);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerService, 29);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.progressBar, 30);
        }
    }

    public GiftCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private GiftCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the base class's count of observed local fields. Arguments follow the
        // superclass constructor order, not slot order, and each cast must match the layout's view
        // type or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[28]
                , (me.relex.circleindicator.CircleIndicator) bindings[11]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.view.View) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (SummaryBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[30]
                , (android.view.View) bindings[18]
                , (com.google.android.material.card.MaterialCardView) bindings[21]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[25]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[27]
                , (android.view.View) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[10]
                , (android.widget.ImageView) bindings[14]
        );
        // Slots 0, 3, 4 and 5 are held privately because executeBindings writes to them directly.
        // Each tag is cleared once the view has been mapped.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftCardTitle = (android.widget.TextView) bindings[3];
        this.giftCardTitle.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.divider.setTag(null);
        // Links the included binding so its rebind requests are routed through this binding.
        setContainedBinding(cardItem);
        this.recipientText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; flag 0x20 makes it set both texts and clear the adapter.
        invalidateAll();
    }

    @Override
    public void bindGiftCard(GiftCardModel model) {
        // The field is written before the flag so the pass requested below reads the new model. A
        // null model is accepted: it later clears both texts and hides the description group.
        this.giftCard = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with property id 14 before asking for the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the included layout still has bindings to run.
        if (cardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone satisfies both the 0x22 and 0x30 masks.
            mDirtyFlags = 32;
        }
        cardItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bindGiftCard arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if bindGiftCard runs
        // meanwhile.
        com.zentadex.model.giftcard.GiftCardModel giftcardmodelGiftCard = giftCard;
        java.lang.String giftcardmodelDescription = null;
        java.lang.String giftcardmodelGiftCardName = null;
        boolean descriptionEmpty = false;
        int visibilityGiftCardDescriptionText = 0;
        boolean recyclerViewDividerAndGiftCardTitleAndDescriptionTextVisibilityDescriptionNull = false;

        if ((dirtyFlags & 0x22L) != 0) {//34
            if (giftcardmodelGiftCard != null) {
                // read gift_card.description
                giftcardmodelDescription = giftcardmodelGiftCard.getDescription();
                // read gift_card.giftCardName
                giftcardmodelGiftCardName = giftcardmodelGiftCard.getGiftCardName();
            }
            // read gift_card.description == null
            descriptionEmpty = (giftcardmodelDescription) == (null);
            // Marks the branch taken: 0x80 for a null description, 0x40 for a non-null one, which
            // lets the isEmpty check below run.
            if ((dirtyFlags & 0x22L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        // only checked for emptiness when the description is not null
        if ((dirtyFlags & 0x40L) != 0) {
            if (giftcardmodelDescription != null) {
                // read gift_card.description.isEmpty()
                descriptionEmpty = giftcardmodelDescription.isEmpty();
            }
        }
        // Example: description "" sets 0x40, isEmpty gives true, so GONE. "Valid for a year" gives
        // VISIBLE. null skips isEmpty and also gives GONE.
        if ((dirtyFlags & 0x22L) != 0) {//34
            // read gift_card.description == null ? true : gift_card.description.isEmpty()
            recyclerViewDividerAndGiftCardTitleAndDescriptionTextVisibilityDescriptionNull = (descriptionEmpty) ? (true) : ((descriptionEmpty));
            if ((dirtyFlags & 0x22L) != 0) {
                if (recyclerViewDividerAndGiftCardTitleAndDescriptionTextVisibilityDescriptionNull) {
                    // Bits 0x100 and 0x200 are tested nowhere later in the pass.
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Both ternaries pass the flag through unchanged, so visibility depends only on
            // null-or-empty.
            recyclerViewDividerAndGiftCardTitleAndDescriptionTextVisibilityDescriptionNull = (recyclerViewDividerAndGiftCardTitleAndDescriptionTextVisibilityDescriptionNull) ? (true) : ((false));
            // hidden when the description is null or empty
            visibilityGiftCardDescriptionText = ((recyclerViewDividerAndGiftCardTitleAndDescriptionTextVisibilityDescriptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The title, description and divider share one visibility. The model's gift card name is
        // written into recipientText.
        if ((dirtyFlags & 0x22L) != 0) {
            this.giftCardTitle.setVisibility(visibilityGiftCardDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, giftcardmodelDescription);
            this.descriptionText.setVisibility(visibilityGiftCardDescriptionText);
            this.divider.setVisibility(visibilityGiftCardDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientText, giftcardmodelGiftCardName);
        }
        // Bit 0x10 is never set in this class, so this runs only after invalidateAll and detaches
        // the RecyclerView's adapter.
        if ((dirtyFlags & 0x30L) != 0) {
            this.recyclerView.setAdapter(null);
        }
        // Runs on every pass, after this binding's own views are updated.
        executeBindingsOn(cardItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing. A value of another type makes the cast
        // throw ClassCastException.
        if (com.zentadex.motivationgym.BR.giftCard == variableId) {
            bindGiftCard((GiftCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
