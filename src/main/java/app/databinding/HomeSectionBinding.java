/*
 * Gives code field access to twenty-three views of one layout, among them a CoordinatorLayout, two
 * CardViews, a RecyclerView, a MaterialButton and several text and image views. A subclass
 * supplies the views through the protected constructor, which hands the binding component and root
 * to ViewDataBinding and then stores each view in a final public field. No variables are declared,
 * so nothing in this class feeds data into the views or reacts to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class HomeSectionBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final AppCompatImageView closeIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ImageView bannerImage;
  @NonNull
  public final LinearLayout sectionLayout;
  @NonNull
  public final CardView topCard;
  @NonNull
  public final RelativeLayout topLayout;
  @NonNull
  public final CardView bottomCard;
  @NonNull
  public final CoordinatorLayout rootLayout;
  @NonNull
  public final RelativeLayout footerLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView originalPriceText;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final TextView messageText;
  /**
   * A RecyclerView shows no rows until it is given an adapter and a layout manager, and nothing in
   * this class sets either.
   */
  @NonNull
  public final RecyclerView itemsView;
  @NonNull
  public final TextView paymentDisplayText;
  @NonNull
  public final TextView hintText;

  // constructors
  protected HomeSectionBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, AppCompatImageView closeIcon, TextView titleText,
      LinearLayout headerLayout, MaterialButton actionButton, AppCompatImageView backIcon,
      TextView subtitleText, LinearLayout contentLayout, ImageView bannerImage,
      LinearLayout sectionLayout, CardView topCard, RelativeLayout topLayout, CardView bottomCard,
      CoordinatorLayout rootLayout, RelativeLayout footerLayout, TextView priceText,
      TextView originalPriceText, LinearLayout actionLayout, View divider,
      RelativeLayout bottomLayout, TextView messageText, RecyclerView itemsView,
      TextView paymentDisplayText, TextView hintText) {
    // localFieldCount is forwarded unchanged; ViewDataBinding takes it as the number of observable
    // fields it watches for changes.
    super(bindingComponent, root, localFieldCount);
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.sectionLayout = sectionLayout;
    this.topCard = topCard;
    this.topLayout = topLayout;
    this.bottomCard = bottomCard;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.actionLayout = actionLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.messageText = messageText;
    this.itemsView = itemsView;
    this.paymentDisplayText = paymentDisplayText;
    this.hintText = hintText;
  }

}
