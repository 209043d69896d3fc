/*
 * Keeps final references to nine views of one layout so code can reach them as fields. A subclass
 * passes the views in, and the constructor hands the binding component and root to ViewDataBinding
 * before storing each view once. No variables or binding logic are declared here, so the class
 * only exposes views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CartCounterBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final LinearLayout buttonsLayout;
  @NonNull
  public final AppCompatButton minusButton;
  @NonNull
  public final AppCompatButton plusButton;
  @NonNull
  public final TextView quantityText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final LinearLayout counterLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView totalText;

  // constructors
  protected CartCounterBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, LinearLayout buttonsLayout, AppCompatButton minusButton,
      AppCompatButton plusButton, TextView quantityText, TextView titleText,
      AppCompatImageView iconImage, LinearLayout counterLayout, TextView priceText,
      TextView totalText) {
    // localFieldCount is forwarded unchanged; ViewDataBinding takes it as the number of observable
    // fields it watches for changes.
    super(bindingComponent, root, localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityText = quantityText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.counterLayout = counterLayout;
    this.priceText = priceText;
    this.totalText = totalText;
  }

}
