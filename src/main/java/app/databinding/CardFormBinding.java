/*
 * Holds typed references to the views of a card-style form and nothing more: no bindable variable,
 * setter or inflate helper is declared, so this class never writes to a view itself. A concrete
 * subclass looks the views up and passes them, positionally, to the protected constructor, which
 * stores each one in the public final field of the same name for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Declares no abstract methods; being abstract, it can only be created through a subclass that
 * performs the view lookup.
 */
public abstract class CardFormBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final CardView cardFront;

  /**
   * Typed as CardView whatever its name suggests, so callers get CardView methods, not those of a
   * LinearLayout or RelativeLayout.
   */
  @NonNull
  public final CardView insufficientPointsLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout expiryLayout;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout redeemedLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView priceText;

  /**
   * Twenty-six views follow the three values ViewDataBinding needs; several share a type, such as
   * the many TextView and RelativeLayout parameters, so a misordered call compiles and silently
   * wires the wrong view, and the order must match the subclass exactly.
   */
  protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView subtitleText, RelativeLayout headerLayout,
      MaterialButton saveButton, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      View separator, RelativeLayout footerLayout, TextView label1, TextView label2,
      CardView cardFront, CardView insufficientPointsLayout, TextView nameText, RelativeLayout expiryLayout,
      TextView expiryText, LinearLayout cvvLayout, EditText inputEdit, LinearLayout redeemedLayout,
      TextView errorText, View dividerLine, RelativeLayout summaryLayout, TextView hintText,
      CardView summaryCard, TextView totalText, TextView priceText) {
    // Gives the component, root and observed-field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.saveButton = saveButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.separator = separator;
    this.footerLayout = footerLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.cardFront = cardFront;
    this.insufficientPointsLayout = insufficientPointsLayout;
    this.nameText = nameText;
    this.expiryLayout = expiryLayout;
    this.expiryText = expiryText;
    this.cvvLayout = cvvLayout;
    this.inputEdit = inputEdit;
    this.redeemedLayout = redeemedLayout;
    this.errorText = errorText;
    this.dividerLine = dividerLine;
    this.summaryLayout = summaryLayout;
    this.hintText = hintText;
    this.summaryCard = summaryCard;
    this.totalText = totalText;
    this.priceText = priceText;
  }
}
