/*
 * Exposes sixteen views of one layout as final fields and declares one nullable
 * ServiceDetailActivity variable. The protected constructor hands the binding component and root
 * to ViewDataBinding, then stores each view a subclass supplies. The views include an
 * AppBarLayout, a CollapsingToolbarLayout, an androidx Toolbar and a CoordinatorLayout field
 * alongside text and image views. A concrete subclass must implement setActivity to accept the
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentadex.activity.ServiceDetailActivity;

/**
 * Abstract: it declares the variable and views, while what happens when the variable changes
 * belongs to the implementing subclass.
 */
public abstract class ServiceDetailBinding5 extends ViewDataBinding {
  // variables
  @Nullable
  protected ServiceDetailActivity activity;

  // fields
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final CoordinatorLayout rootLayout;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final TextView capacityText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView shareIcon;

  // constructors
  protected ServiceDetailBinding5(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, AppBarLayout appBar, LinearLayout headerLayout,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, LinearLayout contentLayout,
      CoordinatorLayout rootLayout, TextView subtitleText, LinearLayout footerLayout,
      Toolbar toolbar, ImageView backIcon, TextView priceText, TextView durationText,
      TextView capacityText, TextView descriptionText, View divider, ImageView shareIcon) {
    // localFieldCount is forwarded unchanged as the number of observable fields ViewDataBinding
    // watches.
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.priceText = priceText;
    this.durationText = durationText;
    this.capacityText = capacityText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.shareIcon = shareIcon;
  }

  /**
   * Setter for the protected activity field. Null is accepted, and the implementation decides
   * whether setting it updates any view.
   */
  public abstract void setActivity(@Nullable ServiceDetailActivity Activity);
}
