/*
 * Gives typed access to the views of a layout made mostly of text: seventeen TextViews, plus two
 * buttons, an image, a divider and four LinearLayouts. A subclass passes each view to the
 * protected constructor, which stores it in a public final field. No binding variables are
 * declared, so the class itself never writes label text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    public final TextView titleLabel;

    public final TextView dateLabel;

    public final TextView amountLabel;

    public final TextView taxLabel;

    /**
     * A bare View, so only View methods are reachable through this field.
     */
    public final View divider;

    public final LinearLayout footerSection;

    /**
     * primaryButton and secondaryButton share the AppCompatButton type, and this class attaches no
     * click listener to either.
     */
    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ImageView thumbnailImage;

    public final LinearLayout headerSection;

    public final TextView cardNameLabel;

    public final LinearLayout detailsSection;

    /**
     * A LinearLayout to which this class adds no child views.
     */
    public final LinearLayout itemsContainer;

    public final TextView countLabel;

    public final TextView statusLabel;

    public final TextView shippingLabel;

    public final TextView subtitleLabel;

    public final TextView priceLabel;

    public final TextView descriptionLabel;

    public final TextView quantityLabel;

    public final TextView noteLabel;

    public final TextView typeLabel;

    public final TextView nameLabel;

    public final TextView totalLabel;

    public final TextView discountLabel;

    /**
     * With seventeen TextView parameters, argument order is the only thing that ties each label
     * field to its view. A misordered call still compiles, so keep the subclass in step when
     * adding or moving a label.
     */
    protected OrderSummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleLabel,
            TextView dateLabel,
            TextView amountLabel,
            TextView taxLabel,
            View divider,
            LinearLayout footerSection,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            ImageView thumbnailImage,
            LinearLayout headerSection,
            TextView cardNameLabel,
            LinearLayout detailsSection,
            LinearLayout itemsContainer,
            TextView countLabel,
            TextView statusLabel,
            TextView shippingLabel,
            TextView subtitleLabel,
            TextView priceLabel,
            TextView descriptionLabel,
            TextView quantityLabel,
            TextView noteLabel,
            TextView typeLabel,
            TextView nameLabel,
            TextView totalLabel,
            TextView discountLabel
    ) {
        // ViewDataBinding is constructed first. Each assignment after it runs once, so the fields
        // never change for the lifetime of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.dateLabel = dateLabel;
        this.amountLabel = amountLabel;
        this.taxLabel = taxLabel;
        this.divider = divider;
        this.footerSection = footerSection;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thumbnailImage = thumbnailImage;
        this.headerSection = headerSection;
        this.cardNameLabel = cardNameLabel;
        this.detailsSection = detailsSection;
        this.itemsContainer = itemsContainer;
        this.countLabel = countLabel;
        this.statusLabel = statusLabel;
        this.shippingLabel = shippingLabel;
        this.subtitleLabel = subtitleLabel;
        this.priceLabel = priceLabel;
        this.descriptionLabel = descriptionLabel;
        this.quantityLabel = quantityLabel;
        this.noteLabel = noteLabel;
        this.typeLabel = typeLabel;
        this.nameLabel = nameLabel;
        this.totalLabel = totalLabel;
        this.discountLabel = discountLabel;
    }
}
