/*
 * Holds final references to the views of a notification detail screen and a protected slot for an
 * ActivityNotificationDetails. The views are a collapsing app bar with toolbar, title and date
 * text, an icon and two plain views. A subclass fills that slot through bindNotificationActivity.
 * The constructor only stores the view references it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentadex.activity.ActivityNotificationDetails;

public abstract class NotificationDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;

    /**
     * Not final and never assigned here, so it is null until a subclass sets it.
     */
    protected ActivityNotificationDetails activity;

    protected NotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, TextView titleText, CoordinatorLayout coordinator, Toolbar toolbar, ImageView iconImage, TextView dateText, View divider, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.divider = divider;
        this.overlay = overlay;
    }

    public abstract void bindNotificationActivity(@Nullable ActivityNotificationDetails activity);

}
