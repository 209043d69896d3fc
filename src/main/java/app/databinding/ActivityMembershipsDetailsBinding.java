/*
 * Abstract binding base for a membership details screen: it keeps nineteen view references as
 * public final fields and a protected activity reference for a concrete subclass to fill through
 * setActivity. The constructor is the only place these views are set, so every mapped view must be
 * passed in the parameter order shown. Nothing here reads or writes view contents.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityMembershipsDetails;

public abstract class ActivityMembershipsDetailsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final View divider;
    public final LinearLayout titleLayout;
    public final TextView titleText;
    public final LinearLayout detailsLayout;
    public final AppCompatImageView leftIcon;
    public final ImageView statusIcon;
    public final ImageView arrowIcon;
    public final CardView infoCard;
    public final AppCompatImageView actionIcon;
    public final LinearLayout actionLayout;
    public final RecyclerView recyclerList;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView priceText;
    public final RelativeLayout footerLayout;
    public final TextView footerText;
    public final Toolbar toolbar;
    public final CardView contentCard;
    /**
     * Left null by this class; only a subclass's setActivity gives it a value.
     */
    protected ActivityMembershipsDetails activity;

    /**
     * Parameters are matched by position, not by name. Swapping two arguments of the same type,
     * such as the TextViews for date, time and price, compiles but binds the wrong views.
     */
    protected ActivityMembershipsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, View divider, LinearLayout titleLayout, TextView titleText, LinearLayout detailsLayout, AppCompatImageView leftIcon, ImageView statusIcon, ImageView arrowIcon, CardView infoCard, AppCompatImageView actionIcon, LinearLayout actionLayout, RecyclerView recyclerList, TextView dateText, TextView timeText, TextView priceText, RelativeLayout footerLayout, TextView footerText, Toolbar toolbar, CardView contentCard) {
        // The base ViewDataBinding receives the binding component, root view and local field count
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.divider = divider;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.leftIcon = leftIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.infoCard = infoCard;
        this.actionIcon = actionIcon;
        this.actionLayout = actionLayout;
        this.recyclerList = recyclerList;
        this.dateText = dateText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.contentCard = contentCard;
    }

    /**
     * Abstract, so the concrete binding controls whether a new activity marks bindings dirty.
     */
    public abstract void setActivity(ActivityMembershipsDetails activity);
}
