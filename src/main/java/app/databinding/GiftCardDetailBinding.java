/*
 * Holds final references to the views of a gift card detail screen, plus one nested binding and a
 * protected GiftCardModel slot. The views include images, a pager with its indicator, and
 * collapsing app bar parts. A subclass locates the views and passes them to the constructor. The
 * model reaches the binding only through the abstract bindGiftCard, implemented in a subclass, and
 * giftCard is the field available there to hold it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.model.giftcard.GiftCardModel;

import me.relex.circleindicator.CircleIndicator;

public abstract class GiftCardDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CircleIndicator pageIndicator;

    @NonNull
    public final RelativeLayout cardBar;

    @NonNull
    public final View divider;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView shareImage;

    /**
     * A SummaryBinding for an included layout rather than a view. Views inside that layout are
     * reached through cardItem's own fields.
     */
    @NonNull
    public final SummaryBinding cardItem;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final View separator;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final ImageView barcodeImage;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final CardView infoCard;

    @NonNull
    public final RelativeLayout infoBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView recipientText;

    @NonNull
    public final TextView senderText;

    @NonNull
    public final View bottomDivider;

    /**
     * pageIndicator shows no pages until code outside this class attaches it to this pager.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ImageView closeImage;

    /**
     * Protected and not final, so a subclass can replace it on each bindGiftCard call. The
     * constructor never assigns it, so it is null until something does.
     */
    protected GiftCardModel giftCard;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding and stores each
     * argument. Several ImageView parameters and several TextView parameters sit next to each
     * other. Reordering them still compiles but swaps which image or text each field points at.
     */
    protected GiftCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageView coverImage, ImageView logoImage, CircleIndicator pageIndicator, RelativeLayout cardBar, View divider, CoordinatorLayout coordinator, ImageView shareImage, SummaryBinding cardItem, LinearLayout detailsContainer, View separator, MaterialCardView cardView, ImageView qrImage, ImageView barcodeImage, TextView codeText, CardView infoCard, RelativeLayout infoBar, TextView titleText, TextView amountText, Toolbar toolbar, TextView expiryText, TextView recipientText, TextView senderText, View bottomDivider, ViewPager pager, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.logoImage = logoImage;
        this.pageIndicator = pageIndicator;
        this.cardBar = cardBar;
        this.divider = divider;
        this.coordinator = coordinator;
        this.shareImage = shareImage;
        this.cardItem = cardItem;
        this.detailsContainer = detailsContainer;
        this.separator = separator;
        this.cardView = cardView;
        this.qrImage = qrImage;
        this.barcodeImage = barcodeImage;
        this.codeText = codeText;
        this.infoCard = infoCard;
        this.infoBar = infoBar;
        this.titleText = titleText;
        this.amountText = amountText;
        this.toolbar = toolbar;
        this.expiryText = expiryText;
        this.recipientText = recipientText;
        this.senderText = senderText;
        this.bottomDivider = bottomDivider;
        this.pager = pager;
        this.closeImage = closeImage;
    }

    public abstract void bindGiftCard(@Nullable GiftCardModel giftCard);

}
