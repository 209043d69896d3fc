/*
 * Holds references to the views of a card-style layout: text, images, cards, rows and two plain
 * EditText fields. Unlike most bindings here, it declares no bound variables and no setters, so
 * whatever populates it must set text and visibility on these fields directly. A concrete subclass
 * supplies every view through the protected constructor in a fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Declares no abstract methods yet stays abstract, so only a concrete binding can construct it.
 */
public abstract class MembershipCardBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout contentSection;

  public final View divider;

  public final TextView subtitleText;

  public final CardView summaryCard;

  public final LinearLayout actionSection;

  public final TextView priceText;

  public final TextView dateText;

  public final ImageView logoImage;

  /**
   * A MaterialCardView, while the other cards here are plain CardView, so stroke and checked-state
   * APIs are available only on this one.
   */
  public final MaterialCardView statusCard;

  public final RelativeLayout badgeRow;

  public final MaterialButton actionButton;

  /**
   * Both side icons are AppCompatImageView rather than ImageView, which gives them AppCompat tint
   * support. They are also kept apart from the ImageView fields in the constructor.
   */
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final TextView detailText;

  public final RelativeLayout detailRow;

  public final View rowDivider;

  public final TextView noteText;

  public final CardView noteCard;

  public final View noteDivider;

  public final LinearLayout noteSection;

  public final RelativeLayout footerRow;

  public final TextView footerTitle;

  public final TextView footerText;

  public final ImageView footerImage;

  public final CardView footerCard;

  public final CardView extraCard;

  public final TextView extraText;

  public final RelativeLayout extraRow;

  public final LinearLayout extraSection;

  /**
   * inputField and secondInputField are both plain EditText and sit at opposite ends of the
   * parameter list, so passing them in swapped order would compile unnoticed.
   */
  public final EditText inputField;

  public final LinearLayout inputSection;

  public final LinearLayout redeemedRow;

  public final TextView inputLabel;

  public final ImageView inputIcon;

  public final View inputDivider;

  public final RelativeLayout inputRow;

  public final TextView inputHint;

  public final CardView inputCard;

  public final TextView inputTitle;

  public final EditText secondInputField;

  /**
   * Parameters map one to one, in order, onto the fields. TextView alone appears many times in the
   * list, so order is the only thing keeping each reference on the right view.
   */
  protected MembershipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentSection, View divider, TextView subtitleText,
      CardView summaryCard, LinearLayout actionSection, TextView priceText, TextView dateText,
      ImageView logoImage, MaterialCardView statusCard, RelativeLayout badgeRow,
      MaterialButton actionButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      TextView detailText, RelativeLayout detailRow, View rowDivider, TextView noteText,
      CardView noteCard, View noteDivider, LinearLayout noteSection, RelativeLayout footerRow,
      TextView footerTitle, TextView footerText, ImageView footerImage, CardView footerCard,
      CardView extraCard, TextView extraText, RelativeLayout extraRow, LinearLayout extraSection,
      EditText inputField, LinearLayout inputSection, LinearLayout redeemedRow,
      TextView inputLabel, ImageView inputIcon, View inputDivider, RelativeLayout inputRow,
      TextView inputHint, CardView inputCard, TextView inputTitle, EditText secondInputField) {
    // Hands the binding component, root and observable-field count to ViewDataBinding before any
    // field is set, as Java requires super to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentSection = contentSection;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.summaryCard = summaryCard;
    this.actionSection = actionSection;
    this.priceText = priceText;
    this.dateText = dateText;
    this.logoImage = logoImage;
    this.statusCard = statusCard;
    this.badgeRow = badgeRow;
    this.actionButton = actionButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.detailText = detailText;
    this.detailRow = detailRow;
    this.rowDivider = rowDivider;
    this.noteText = noteText;
    this.noteCard = noteCard;
    this.noteDivider = noteDivider;
    this.noteSection = noteSection;
    this.footerRow = footerRow;
    this.footerTitle = footerTitle;
    this.footerText = footerText;
    this.footerImage = footerImage;
    this.footerCard = footerCard;
    this.extraCard = extraCard;
    this.extraText = extraText;
    this.extraRow = extraRow;
    this.extraSection = extraSection;
    this.inputField = inputField;
    this.inputSection = inputSection;
    this.redeemedRow = redeemedRow;
    this.inputLabel = inputLabel;
    this.inputIcon = inputIcon;
    this.inputDivider = inputDivider;
    this.inputRow = inputRow;
    this.inputHint = inputHint;
    this.inputCard = inputCard;
    this.inputTitle = inputTitle;
    this.secondInputField = secondInputField;
  }
}
