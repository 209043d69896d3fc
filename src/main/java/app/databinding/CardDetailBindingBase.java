/*
 * Holds the views of a card-detail screen: an app bar and toolbar, a MaterialCardView, two images
 * and thirteen text labels for heading, date, time, amount, status, code, expiry and similar
 * values. A subclass finds the views and passes them to the constructor, which keeps each in a
 * public final field. No binding variable is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class CardDetailBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final MaterialCardView cardView;
    public final TextView headingLabel;
    public final TextView subheadingLabel;
    public final ImageView thumbnail;
    public final TextView dateLabel;
    public final TextView timeLabel;
    public final TextView amountLabel;
    public final TextView statusLabel;
    public final TextView detailLabel;
    public final TextView noteLabel;
    public final Toolbar toolbar;
    public final TextView valueLabel;
    public final TextView nameLabel;
    public final TextView codeLabel;
    public final TextView expiryLabel;
    public final ImageView logo;
    public final TextView footerLabel;

    /**
     * Thirteen of the eighteen view arguments are TextViews, so the order a subclass passes them
     * in is the only thing tying, say, amountLabel to the amount view; a swap compiles silently.
     */
    protected CardDetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , MaterialCardView cardView
        , TextView headingLabel
        , TextView subheadingLabel
        , ImageView thumbnail
        , TextView dateLabel
        , TextView timeLabel
        , TextView amountLabel
        , TextView statusLabel
        , TextView detailLabel
        , TextView noteLabel
        , Toolbar toolbar
        , TextView valueLabel
        , TextView nameLabel
        , TextView codeLabel
        , TextView expiryLabel
        , ImageView logo
        , TextView footerLabel
    ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its set of
        // observed fields; it is the only argument not stored on this class.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cardView = cardView;
        this.headingLabel = headingLabel;
        this.subheadingLabel = subheadingLabel;
        this.thumbnail = thumbnail;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.amountLabel = amountLabel;
        this.statusLabel = statusLabel;
        this.detailLabel = detailLabel;
        this.noteLabel = noteLabel;
        this.toolbar = toolbar;
        this.valueLabel = valueLabel;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
        this.expiryLabel = expiryLabel;
        this.logo = logo;
        this.footerLabel = footerLabel;
    }
}
