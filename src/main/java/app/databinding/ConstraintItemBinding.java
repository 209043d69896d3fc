/*
 * Holds the views of an item layout. It has a card, a header and footer, five ConstraintLayout
 * rows, a nested RecyclerView, image views, and TextViews for title, prices, rating, reviews,
 * date, badge and action text. Its bound variable is an AttendanceAlertViewModel, kept in item and
 * supplied through the abstract setItem. The view fields are fixed once the constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.AttendanceAlertViewModel;

public abstract class ConstraintItemBinding extends ViewDataBinding {
  public final AppCompatImageView backIcon;

  public final CardView cardContainer;

  public final LinearLayout contentLayout;

  public final ImageView photoImage;

  public final RelativeLayout headerLayout;

  public final AppCompatImageView arrowIcon;

  public final RelativeLayout footerLayout;

  /**
   * rowOne to rowFive all share the ConstraintLayout type. Their position in the constructor call
   * is therefore the only thing that ties each field to its row in the layout.
   */
  public final ConstraintLayout rowOne;

  public final ConstraintLayout rowTwo;

  public final ConstraintLayout rowThree;

  public final ConstraintLayout rowFour;

  public final ConstraintLayout rowFive;

  public final View dividerView;

  /**
   * A RecyclerView inside an item is a separate nested list. It needs its own adapter before it
   * shows anything, and this binding supplies none.
   */
  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView oldPriceText;

  public final TextView ratingText;

  public final TextView reviewText;

  public final TextView dateText;

  public final TextView serviceNoShowText;

  public final TextView badgeText;

  public final AppCompatImageView favoriteIcon;

  public final TextView actionText;

  /**
   * Null until setItem is called. A subclass that reads it must allow for that starting state.
   */
  protected AttendanceAlertViewModel item;

  /**
   * Stores the twenty-five view arguments in the fields of the same name, after ViewDataBinding
   * has taken the root and the local field count. The many TextView arguments make a swapped pair
   * compile unnoticed.
   */
  protected ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, CardView cardContainer, LinearLayout contentLayout,
      ImageView photoImage, RelativeLayout headerLayout, AppCompatImageView arrowIcon,
      RelativeLayout footerLayout, ConstraintLayout rowOne, ConstraintLayout rowTwo,
      ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout rowFive,
      View dividerView, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView priceText, TextView oldPriceText, TextView ratingText, TextView reviewText,
      TextView dateText, TextView serviceNoShowText, TextView badgeText, AppCompatImageView favoriteIcon,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cardContainer = cardContainer;
    this.contentLayout = contentLayout;
    this.photoImage = photoImage;
    this.headerLayout = headerLayout;
    this.arrowIcon = arrowIcon;
    this.footerLayout = footerLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.dateText = dateText;
    this.serviceNoShowText = serviceNoShowText;
    this.badgeText = badgeText;
    this.favoriteIcon = favoriteIcon;
    this.actionText = actionText;
  }

  /**
   * Abstract. The subclass stores the item and refreshes the views that depend on it, and the
   * signature accepts null.
   */
  public abstract void setItem(AttendanceAlertViewModel item);
}
