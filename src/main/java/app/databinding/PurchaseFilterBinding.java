/*
 * Keeps final references to the views of a filter layout. It holds a toolbar in an AppBarLayout,
 * two sections each made of a CardView and a RelativeLayout, close, search and sort icons, two
 * price labels and an apply button. It also holds a PurchaseFilterActivity variable that a
 * subclass fills through setFilterActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.PurchaseFilterActivity;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class PurchaseFilterBinding extends ViewDataBinding {

  public final TextView abcdef;

  public final AppBarLayout appbarLayout;

  public final AppCompatButton applyButton;

  public final CardView filterCard;

  public final RelativeLayout filterLayout;

  public final TextView filterText;

  public final AppCompatImageView imgClose;

  public final AppCompatImageView searchIcon;

  public final AppCompatImageView sortIcon;

  public final LinearLayout optionsLayout;

  public final CardView priceCard;

  public final RelativeLayout priceLayout;

  // tvMaxPrice and minPriceText follow different naming patterns, though both are TextView. Choose
  // between them by full field name, not by prefix.
  public final TextView tvMaxPrice;

  public final TextView minPriceText;

  public final Toolbar toolbar;

  // Never assigned here, so it stays null until a subclass writes it.
  protected PurchaseFilterActivity mFilterActivity;

  // Each argument goes to the same-named field. filterCard and priceCard, filterLayout and
  // priceLayout, and the three AppCompatImageView icons share types, so only the caller's argument
  // order keeps them apart.
  protected PurchaseFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abcdef, AppBarLayout appbarLayout, AppCompatButton applyButton,
      CardView filterCard, RelativeLayout filterLayout, TextView filterText,
      AppCompatImageView imgClose, AppCompatImageView searchIcon, AppCompatImageView sortIcon,
      LinearLayout optionsLayout, CardView priceCard, RelativeLayout priceLayout,
      TextView tvMaxPrice, TextView minPriceText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abcdef = abcdef;
    this.appbarLayout = appbarLayout;
    this.applyButton = applyButton;
    this.filterCard = filterCard;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.imgClose = imgClose;
    this.searchIcon = searchIcon;
    this.sortIcon = sortIcon;
    this.optionsLayout = optionsLayout;
    this.priceCard = priceCard;
    this.priceLayout = priceLayout;
    this.tvMaxPrice = tvMaxPrice;
    this.minPriceText = minPriceText;
    this.toolbar = toolbar;
  }

  public abstract void setFilterActivity(PurchaseFilterActivity filterActivity);
}
