/*
 * Holds direct references to the views of a coupon form. A generated subclass inflates the layout,
 * finds each view and passes them all to the constructor, which stores each one once in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {

  public final LinearLayout couponAppliedLayout;
  public final AppCompatButton btnApply;
  public final AppCompatButton removeButton;
  public final AutoCompleteTextView couponCode;
  public final TextInputLayout pointsInputLayout;
  public final AppCompatImageView imgCoupon;
  public final LinearLayout layoutNetAmount;
  public final TextView couponAppliedText;

  /**
   * The eight view arguments are stored by position, and several share a type, such as the two
   * buttons and the two linear layouts. A subclass that swaps two of them still compiles but wires
   * the wrong view.
   */
  protected AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout couponAppliedLayout, AppCompatButton btnApply, AppCompatButton removeButton,
      AutoCompleteTextView couponCode, TextInputLayout pointsInputLayout,
      AppCompatImageView imgCoupon, LinearLayout layoutNetAmount, TextView couponAppliedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponAppliedLayout = couponAppliedLayout;
    this.btnApply = btnApply;
    this.removeButton = removeButton;
    this.couponCode = couponCode;
    this.pointsInputLayout = pointsInputLayout;
    this.imgCoupon = imgCoupon;
    this.layoutNetAmount = layoutNetAmount;
    this.couponAppliedText = couponAppliedText;
  }
}
