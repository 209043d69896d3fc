/*
 * Exposes the views of a card payment form as final fields. These are a back icon, a Stripe
 * CardInputWidget for card entry, a pay button, a save checkbox, an email field, several layout
 * groups and a progress frame. It declares no bound variable and no setter, so callers read and
 * change the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardInputWidget;

public abstract class CardFormBinding2 extends ViewDataBinding {
  public final AppCompatImageView backIcon;

  public final RelativeLayout rootLayout;

  public final MaterialButton payButton;

  public final CardInputWidget cardInput;

  public final LinearLayout summaryLayout;

  public final LinearLayout optionsLayout;

  public final CheckBox saveCheckBox;

  public final LinearLayout addressLayout;

  public final RelativeLayout billingLayout;

  public final CardView cardContainer;

  public final EditText emailEdit;

  public final RelativeLayout headerLayout;

  public final FrameLayout progressLayout;

  public final TextView totalText;

  public final TextView noteText;

  public final View bottomDivider;

  /**
   * Each argument is stored in the field of the same name. Several arguments share a type, such as
   * the LinearLayouts, the RelativeLayouts and the two TextViews, so swapping two of them compiles
   * but wires a field to the wrong view.
   */
  protected CardFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, RelativeLayout rootLayout, MaterialButton payButton,
      CardInputWidget cardInput, LinearLayout summaryLayout, LinearLayout optionsLayout,
      CheckBox saveCheckBox, LinearLayout addressLayout, RelativeLayout billingLayout,
      CardView cardContainer, EditText emailEdit, RelativeLayout headerLayout,
      FrameLayout progressLayout, TextView totalText, TextView noteText, View bottomDivider) {
    // Java requires the superclass to be built first. ViewDataBinding records the binding
    // component and the root view, and uses _localFieldCount to size its table of observed fields,
    // so _root is what getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rootLayout = rootLayout;
    this.payButton = payButton;
    this.cardInput = cardInput;
    this.summaryLayout = summaryLayout;
    this.optionsLayout = optionsLayout;
    this.saveCheckBox = saveCheckBox;
    this.addressLayout = addressLayout;
    this.billingLayout = billingLayout;
    this.cardContainer = cardContainer;
    this.emailEdit = emailEdit;
    this.headerLayout = headerLayout;
    this.progressLayout = progressLayout;
    this.totalText = totalText;
    this.noteText = noteText;
    this.bottomDivider = bottomDivider;
  }
}
