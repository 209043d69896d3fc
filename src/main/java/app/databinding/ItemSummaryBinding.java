/*
 * Abstract binding for an item row with an icon and five TextViews inside a LinearLayout; it
 * declares no bound variable and no setter, so it only gives typed, final access to the views a
 * concrete subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    // Layout dependencies
    public final LinearLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView totalText;

    /**
     * The five TextView parameters sit next to each other, so a subclass that swaps two of them
     * still compiles but shows each text in the wrong view.
     */
    protected ItemSummaryBinding(Object binder, View root, int version,
                               LinearLayout rootLayout,
                               AppCompatImageView iconImage,
                               TextView titleText,
                               TextView subtitleText,
                               TextView priceText,
                               TextView quantityText,
                               TextView totalText) {
        super(binder, root, version);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

}
