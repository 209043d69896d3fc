/*
 * Declares the base binding for a detail layout with a collapsing toolbar, holding its views as
 * public final fields that the protected constructor fills once from a subclass. One field,
 * includedHeader, is a SummaryBinding rather than a view, so the views of that included layout are
 * reached through it. The single binding variable, a ServiceList, lives in a protected field and
 * is set through the abstract setServices.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.model.services.ServiceList;

import me.relex.circleindicator.CircleIndicator;

public abstract class ServiceDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final ImageView headerImage;

    public final ImageView backgroundImage;

    /**
     * The CircleIndicator and imagePager, a ViewPager, are both held here, but this class does not
     * attach one to the other.
     */
    public final CircleIndicator pageIndicator;

    public final RelativeLayout headerSection;

    public final View headerDivider;

    public final CoordinatorLayout coordinatorLayout;

    public final ImageView shareImage;

    /**
     * Holds a child binding for an included layout rather than a View, so that layout's views are
     * reached as fields of includedHeader.
     */
    public final SummaryBinding includedHeader;

    public final LinearLayout detailsSection;

    public final TextView titleLabel;

    public final View divider;

    public final MaterialCardView serviceCard;

    public final ImageView serviceImage;

    public final ImageView closeImage;

    public final TextView durationLabel;

    public final CardView bookingCard;

    public final RelativeLayout bookingSection;

    public final TextView descriptionLabel;

    public final TextView toolbarTitle;

    /**
     * Held next to a separate toolbarTitle TextView; setting the Toolbar's own title does not
     * update that TextView.
     */
    public final Toolbar toolbar;

    public final TextView priceLabel;

    public final TextView ratingLabel;

    public final TextView reviewLabel;

    public final View bottomDivider;

    public final ViewPager imagePager;

    public final ImageView favoriteImage;

    /**
     * Parameters follow the field order and mix views with the SummaryBinding. The subclass must
     * pass them in this order, since same-typed ones, such as the many ImageViews, would otherwise
     * be swapped without any compile error.
     */
    protected ServiceDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            ImageView headerImage,
            ImageView backgroundImage,
            CircleIndicator pageIndicator,
            RelativeLayout headerSection,
            View headerDivider,
            CoordinatorLayout coordinatorLayout,
            ImageView shareImage,
            SummaryBinding includedHeader,
            LinearLayout detailsSection,
            TextView titleLabel,
            View divider,
            MaterialCardView serviceCard,
            ImageView serviceImage,
            ImageView closeImage,
            TextView durationLabel,
            CardView bookingCard,
            RelativeLayout bookingSection,
            TextView descriptionLabel,
            TextView toolbarTitle,
            Toolbar toolbar,
            TextView priceLabel,
            TextView ratingLabel,
            TextView reviewLabel,
            View bottomDivider,
            ViewPager imagePager,
            ImageView favoriteImage
    ) {
        // The base constructor runs first with the component, the root and the local field count;
        // only then are the final fields set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.headerImage = headerImage;
        this.backgroundImage = backgroundImage;
        this.pageIndicator = pageIndicator;
        this.headerSection = headerSection;
        this.headerDivider = headerDivider;
        this.coordinatorLayout = coordinatorLayout;
        this.shareImage = shareImage;
        this.includedHeader = includedHeader;
        this.detailsSection = detailsSection;
        this.titleLabel = titleLabel;
        this.divider = divider;
        this.serviceCard = serviceCard;
        this.serviceImage = serviceImage;
        this.closeImage = closeImage;
        this.durationLabel = durationLabel;
        this.bookingCard = bookingCard;
        this.bookingSection = bookingSection;
        this.descriptionLabel = descriptionLabel;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
        this.priceLabel = priceLabel;
        this.ratingLabel = ratingLabel;
        this.reviewLabel = reviewLabel;
        this.bottomDivider = bottomDivider;
        this.imagePager = imagePager;
        this.favoriteImage = favoriteImage;
    }

    /**
     * Data variable for the layout, null by default and written by the subclass's setServices.
     */
    protected ServiceList services;

    /**
     * Abstract so the subclass decides whether a new ServiceList marks bindings dirty and triggers
     * a rebind.
     */
    public abstract void setServices(ServiceList services);
}
