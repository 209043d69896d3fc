/*
 * Declares the typed view holder for the booking detail screen. Each public final field keeps one
 * view of the activity_booking_detail layout, and the protected constructor sets all of them once;
 * because the class is abstract, a concrete subclass must make that call. The static inflate
 * methods are the entry point: the one-argument form picks the default binding component and hands
 * off to the two-argument form, which inflates the layout and returns the binding built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.motivationgym.R;

public abstract class BookingDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field below is final and marked non-null. Each reference is therefore fixed for the
   * life of the binding, and callers read it without null checks; the constructor is the only
   * place any of them is assigned.
   */
  @NonNull
  public final TextView dateText;
  
  @NonNull
  public final AppBarLayout appBar;
  
  @NonNull
  public final LinearLayout containerLayout;
  
  @NonNull
  public final TextView nameText;
  
  @NonNull
  public final LinearLayout detailLayout;
  
  @NonNull
  public final TextView timeText;
  
  @NonNull
  public final TextView priceText;
  
  @NonNull
  public final TextView durationText;
  
  @NonNull
  public final TextView trainerText;
  
  @NonNull
  public final TextView statusText;
  
  @NonNull
  public final AppCompatImageView clockIcon;
  
  @NonNull
  public final AppCompatImageView calendarIcon;
  
  @NonNull
  public final TextView locationText;
  
  @NonNull
  public final LinearLayout infoLayout;
  
  @NonNull
  public final LinearLayout actionLayout;
  
  @NonNull
  public final LinearLayout buttonLayout;
  
  @NonNull
  public final TextView cancelText;
  
  @NonNull
  public final LinearLayout addOnLayout;
  
  @NonNull
  public final LinearLayout remainingLayout;
  
  @NonNull
  public final TextView cartText;
  
  @NonNull
  public final TextView totalText;
  
  @NonNull
  public final LinearLayout totalLayout;
  
  @NonNull
  public final LinearLayout bottomLayout;
  
  @NonNull
  public final TextView subTotalText;
  
  @NonNull
  public final TextView taxText;
  
  @NonNull
  public final Toolbar toolbar;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView subtitleText;
  
  @NonNull
  public final LinearLayout detailsLayout;
  
  @NonNull
  public final TextView amountText;
  
  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The other arguments must arrive in exactly this order, because each is copied into
   * the like-named field with no check beyond its parameter type.
   */
  protected BookingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, AppBarLayout appBar, LinearLayout containerLayout, TextView nameText,
      LinearLayout detailLayout, TextView timeText, TextView priceText, TextView durationText,
      TextView trainerText, TextView statusText, AppCompatImageView clockIcon,
      AppCompatImageView calendarIcon, TextView locationText, LinearLayout infoLayout,
      LinearLayout actionLayout, LinearLayout buttonLayout, TextView cancelText,
      LinearLayout addOnLayout, LinearLayout remainingLayout, TextView cartText,
      TextView totalText, LinearLayout totalLayout, LinearLayout bottomLayout,
      TextView subTotalText, TextView taxText, Toolbar toolbar, TextView titleText,
      TextView subtitleText, LinearLayout detailsLayout, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.detailLayout = detailLayout;
    this.timeText = timeText;
    this.priceText = priceText;
    this.durationText = durationText;
    this.trainerText = trainerText;
    this.statusText = statusText;
    this.clockIcon = clockIcon;
    this.calendarIcon = calendarIcon;
    this.locationText = locationText;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.addOnLayout = addOnLayout;
    this.remainingLayout = remainingLayout;
    this.cartText = cartText;
    this.totalText = totalText;
    this.totalLayout = totalLayout;
    this.bottomLayout = bottomLayout;
    this.subTotalText = subTotalText;
    this.taxText = taxText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.amountText = amountText;
  }

  @NonNull
  public static BookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so a component set globally on
    // DataBindingUtil reaches this binding without the caller passing one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the returned binding's root view is
    // detached. Its XML layout params are not resolved against any parent, and the caller must add
    // getRoot() to a window or view itself.
    return inflateInternal(inflater, R.layout.activity_booking_detail, null, false, component);
  }
}
