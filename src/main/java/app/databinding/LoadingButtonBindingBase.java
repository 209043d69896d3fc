/*
 * Holds the views of a panel with a close icon, an image, title, subtitle and message labels, a
 * MaterialButton and a ProgressBar, together with the layouts around them. A subclass passes the
 * ten resolved views to the constructor, which stores each in a public final field. The class
 * holds no variables and no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoadingButtonBindingBase extends ViewDataBinding {

    // views
    public final AppCompatImageView closeIcon;
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final AppCompatImageView imageIcon;
    public final LinearLayout footerLayout;
    public final ProgressBar progressBar;
    public final TextView messageLabel;
    public final RelativeLayout containerLayout;
    public final TextView titleLabel;
    public final TextView subtitleLabel;

    /**
     * Three TextViews and two each of AppCompatImageView and LinearLayout are passed by position,
     * so keeping titleLabel, subtitleLabel and messageLabel in their own parameter slots is what
     * keeps each text on the right view.
     */
    protected LoadingButtonBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView closeIcon
        , MaterialButton actionButton
        , LinearLayout contentLayout
        , AppCompatImageView imageIcon
        , LinearLayout footerLayout
        , ProgressBar progressBar
        , TextView messageLabel
        , RelativeLayout containerLayout
        , TextView titleLabel
        , TextView subtitleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.imageIcon = imageIcon;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.messageLabel = messageLabel;
        this.containerLayout = containerLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }
}
