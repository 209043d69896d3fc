/*
 * Holds final references to forty-two views of one layout plus a nullable ProductDetailActivity
 * variable. The protected constructor hands the binding component and root to ViewDataBinding and
 * then stores every view a subclass passes in, one parameter per field in the same order. The
 * views include an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a ViewPager and a
 * CircleIndicator, three AutoCompleteTextView inputs, a RecyclerView, and many text, image and
 * layout views. None of them is configured or filled here, and a concrete subclass must implement
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentadex.activity.ProductDetailActivity;

import me.relex.circleindicator.CircleIndicator;

/**
 * Abstract: it only declares the variable and views, while binding behaviour belongs to the
 * subclass that calls the constructor.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
  // variables
  @Nullable
  protected ProductDetailActivity activity;

  // fields
  @NonNull
  public final AppBarLayout appBar;
  /**
   * Like any RecyclerView, it lays out no rows until given a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final AppCompatImageView shareIcon;
  @NonNull
  public final LinearLayout priceLayout;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final View dividerBottom;
  @NonNull
  public final AppCompatButton addToCartButton;
  @NonNull
  public final TextView priceText;
  /**
   * An AutoCompleteTextView, so its suggestions come from an adapter set on it with setAdapter;
   * none is attached here. sizeInput and colorInput are the same type.
   */
  @NonNull
  public final AutoCompleteTextView quantityInput;
  @NonNull
  public final LinearLayout quantityLayout;
  @NonNull
  public final AppCompatImageView favoriteIcon;
  @NonNull
  public final TextView ratingText;
  /**
   * A CircleIndicator from the relex library. The constructor stores it and imagePager separately
   * without linking them, so whoever uses the binding has to attach the indicator to the pager.
   */
  @NonNull
  public final CircleIndicator pageIndicator;
  @NonNull
  public final LinearLayout variantLayout;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final LinearLayout sizeLayout;
  @NonNull
  public final AutoCompleteTextView sizeInput;
  @NonNull
  public final TextView brandText;
  @NonNull
  public final CoordinatorLayout rootLayout;
  @NonNull
  public final TextView stockText;
  @NonNull
  public final LinearLayout shippingLayout;
  @NonNull
  public final TextView deliveryText;
  @NonNull
  public final LinearLayout returnsLayout;
  @NonNull
  public final TextView warrantyText;
  @NonNull
  public final AutoCompleteTextView colorInput;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final LinearLayout bottomBar;
  /**
   * An androidx Toolbar, not the framework one; an AppCompatActivity that wants it as its action
   * bar has to pass it to setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView productImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView skuText;
  @NonNull
  public final TextView categoryText;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final View divider;
  /**
   * A ViewPager shows no pages until a PagerAdapter is set on it.
   */
  @NonNull
  public final ViewPager imagePager;
  @NonNull
  public final ImageView badgeImage;

  // constructors
  protected ProductDetailBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView,
      LinearLayout headerLayout, LinearLayout contentLayout, AppCompatImageView backIcon,
      AppCompatImageView shareIcon, LinearLayout priceLayout,
      CollapsingToolbarLayout collapsingToolbar, TextView titleText, TextView subtitleText,
      View dividerTop, View dividerBottom, AppCompatButton addToCartButton, TextView priceText,
      AutoCompleteTextView quantityInput, LinearLayout quantityLayout,
      AppCompatImageView favoriteIcon, TextView ratingText, CircleIndicator pageIndicator,
      LinearLayout variantLayout, LinearLayout infoLayout, LinearLayout sizeLayout,
      AutoCompleteTextView sizeInput, TextView brandText, CoordinatorLayout rootLayout,
      TextView stockText, LinearLayout shippingLayout, TextView deliveryText,
      LinearLayout returnsLayout, TextView warrantyText, AutoCompleteTextView colorInput,
      TextView descriptionText, LinearLayout bottomBar, Toolbar toolbar, ImageView productImage,
      TextView nameText, TextView skuText, TextView categoryText, TextView tagText, View divider,
      ViewPager imagePager, ImageView badgeImage) {
    // localFieldCount is passed through unchanged; ViewDataBinding uses it as the number of
    // observable fields to watch.
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.priceLayout = priceLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.addToCartButton = addToCartButton;
    this.priceText = priceText;
    this.quantityInput = quantityInput;
    this.quantityLayout = quantityLayout;
    this.favoriteIcon = favoriteIcon;
    this.ratingText = ratingText;
    this.pageIndicator = pageIndicator;
    this.variantLayout = variantLayout;
    this.infoLayout = infoLayout;
    this.sizeLayout = sizeLayout;
    this.sizeInput = sizeInput;
    this.brandText = brandText;
    this.rootLayout = rootLayout;
    this.stockText = stockText;
    this.shippingLayout = shippingLayout;
    this.deliveryText = deliveryText;
    this.returnsLayout = returnsLayout;
    this.warrantyText = warrantyText;
    this.colorInput = colorInput;
    this.descriptionText = descriptionText;
    this.bottomBar = bottomBar;
    this.toolbar = toolbar;
    this.productImage = productImage;
    this.nameText = nameText;
    this.skuText = skuText;
    this.categoryText = categoryText;
    this.tagText = tagText;
    this.divider = divider;
    this.imagePager = imagePager;
    this.badgeImage = badgeImage;
  }

  /**
   * The variable is held in the protected activity field declared above; a concrete subclass
   * decides whether setting it refreshes any view. Null is accepted.
   */
  public abstract void setActivity(@Nullable ProductDetailActivity Activity);
}
