/*
 * Holds typed references to the views of one booking list item and declares two binding variables,
 * a Context and a ClassData, for the layout's expressions to read. The constructor only stores the
 * view references it is handed. The class is abstract, so a subclass must supply those views and
 * implement the two setters. Callers get an instance through inflate, which goes through the data
 * binding runtime, and then pass in data with setContext and setClassData.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.model.ClassData;

public abstract class BookingItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Every view field is public and final: it is set once in the constructor and never reassigned,
   * so callers reach views directly without findViewById and a reference taken from the binding
   * stays valid for the binding's lifetime.
   */
  public final android.widget.ImageView avatarImage;

  public final android.widget.TextView titleText;

  public final android.widget.LinearLayout headerLayout;

  public final android.widget.LinearLayout detailsLayout;

  public final androidx.appcompat.widget.AppCompatImageView iconOne;

  public final androidx.appcompat.widget.AppCompatImageView iconTwo;

  public final androidx.appcompat.widget.AppCompatImageView iconThree;

  public final androidx.appcompat.widget.AppCompatImageView iconFour;

  public final android.widget.ImageView statusImage;

  public final android.widget.TextView dateText;

  public final android.widget.TextView timeText;

  public final android.widget.TextView classNameText;

  public final android.widget.TextView instructorText;

  public final com.google.android.material.card.MaterialCardView bookingCard;

  public final android.view.View dividerView;

  public final android.widget.ImageView thumbImage;

  public final android.widget.TextView priceText;

  public final android.widget.ImageView arrowImage;

  public final android.widget.TextView capacityText;

  public final android.widget.TextView locationText;

  public final com.google.android.material.card.MaterialCardView actionCard;

  public final android.widget.TextView actionText;

  public final android.widget.TextView durationText;

  public final android.widget.LinearLayout footerLayout;

  public final android.widget.TextView noteText;

  public final android.widget.TextView tagText;

  public final android.widget.TextView countText;

  public final android.widget.ImageView badgeImage;

  public final android.widget.TextView badgeText;

  /**
   * Holds the Context variable for subclasses to use; it is null until a subclass assigns it in
   * setContext.
   */
  protected Context mContext;

  /**
   * Holds the ClassData variable for the item; it is null until a subclass assigns it in
   * setClassData.
   */
  protected ClassData mClassData;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * runtime tracks. The view arguments are assigned by position, so they must arrive in this exact
   * order; two swapped views of the same type would still compile but would point fields at the
   * wrong views.
   */
  protected BookingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarImage, android.widget.TextView titleText,
      android.widget.LinearLayout headerLayout, android.widget.LinearLayout detailsLayout,
      androidx.appcompat.widget.AppCompatImageView iconOne,
      androidx.appcompat.widget.AppCompatImageView iconTwo,
      androidx.appcompat.widget.AppCompatImageView iconThree,
      androidx.appcompat.widget.AppCompatImageView iconFour, android.widget.ImageView statusImage,
      android.widget.TextView dateText, android.widget.TextView timeText,
      android.widget.TextView classNameText, android.widget.TextView instructorText,
      com.google.android.material.card.MaterialCardView bookingCard, android.view.View dividerView,
      android.widget.ImageView thumbImage, android.widget.TextView priceText,
      android.widget.ImageView arrowImage, android.widget.TextView capacityText,
      android.widget.TextView locationText,
      com.google.android.material.card.MaterialCardView actionCard,
      android.widget.TextView actionText, android.widget.TextView durationText,
      android.widget.LinearLayout footerLayout, android.widget.TextView noteText,
      android.widget.TextView tagText, android.widget.TextView countText,
      android.widget.ImageView badgeImage, android.widget.TextView badgeText) {
    // Java requires the superclass constructor to run before any field is assigned; it records the
    // binding component and root view that the runtime uses for later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.statusImage = statusImage;
    this.dateText = dateText;
    this.timeText = timeText;
    this.classNameText = classNameText;
    this.instructorText = instructorText;
    this.bookingCard = bookingCard;
    this.dividerView = dividerView;
    this.thumbImage = thumbImage;
    this.priceText = priceText;
    this.arrowImage = arrowImage;
    this.capacityText = capacityText;
    this.locationText = locationText;
    this.actionCard = actionCard;
    this.actionText = actionText;
    this.durationText = durationText;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.tagText = tagText;
    this.countText = countText;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
  }

  /**
   * Each concrete binding decides how the Context reaches the layout's expressions; this class
   * only declares the setter.
   */
  public abstract void setContext(Context context);

  public abstract void setClassData(ClassData classData);

  /**
   * This overload passes the app-wide default DataBindingComponent, which DataBindingUtil returns
   * as null unless the app has registered one.
   */
  public static BookingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates multi_booking_item_view through the runtime and casts the result. The cast throws
   * ClassCastException if that layout's binding is not a BookingItemBinding. attachToRoot has the
   * same meaning as in LayoutInflater.
   */
  @Deprecated
  public static BookingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BookingItemBinding) ViewDataBinding.inflateInternal(inflater, com.zentadex.motivationgym.R.layout.multi_booking_item_view, root, attachToRoot, component);
  }
}
