/*
 * Abstract binding for a card with a title, subtitle, icon, a value TextView inside a
 * RelativeLayout, a details section and footer and note texts; it declares no bound variable and
 * no setter, so it only exposes the ten views a concrete subclass passes to the constructor as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryCardBinding extends ViewDataBinding {

    // Layout dependencies
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView iconImage;
    public final TextView valueText;
    public final RelativeLayout valueLayout;
    public final LinearLayout detailsLayout;
    public final TextView detailsText;
    public final CardView cardView;
    public final TextView footerText;
    public final TextView noteText;

    /**
     * Six TextView parameters are spread among other view types, so a subclass must follow this
     * order exactly; swapping two TextViews compiles but moves text to the wrong place.
     */
    protected SummaryCardBinding(Object binder, View root, int version,
                               TextView titleText,
                               TextView subtitleText,
                               AppCompatImageView iconImage,
                               TextView valueText,
                               RelativeLayout valueLayout,
                               LinearLayout detailsLayout,
                               TextView detailsText,
                               CardView cardView,
                               TextView footerText,
                               TextView noteText) {
        super(binder, root, version);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.valueLayout = valueLayout;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.cardView = cardView;
        this.footerText = footerText;
        this.noteText = noteText;
    }

}
