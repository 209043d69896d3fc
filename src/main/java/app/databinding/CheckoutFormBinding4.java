/*
 * Holds typed references to the views of a card checkout form, covering card entry, billing and
 * address details, promo code, terms agreement and payment options. It also declares one binding
 * variable of type CardPaymentFragment. The class is abstract, so it only stores what a subclass
 * passes to its constructor; the views themselves come from the data binding runtime's mapping of
 * the inflated layout. Code that drives the form reads and writes these public fields directly,
 * and setCheckoutState hands the state object to the layout's expressions.
 */
package app.databinding;

import android.view.View;

import app.viewmodel2.CardPaymentFragment;

public abstract class CheckoutFormBinding4 extends androidx.databinding.ViewDataBinding {

  /**
   * All view fields are public and final: each is assigned once in the constructor and never
   * replaced, so a reference taken from the binding stays valid for the binding's lifetime.
   */
  public final android.view.View dividerView;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final com.google.android.material.button.MaterialButton submitButton;

  public final android.widget.RelativeLayout contentLayout;

  public final androidx.appcompat.widget.AppCompatImageView backImage;

  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  public final android.widget.TextView errorText;

  /**
   * Card entry widget from the Stripe Android library, which collects card number, expiry and CVC
   * in one control; expiryText, cvvText and zipText below are separate fields typed as plain
   * TextView.
   */
  public final com.stripe.android.view.CardInputWidget cardInput;

  public final android.widget.LinearLayout billingLayout;

  public final android.widget.LinearLayout summaryLayout;

  /**
   * This is the first of three independent CheckBox fields, along with agreeCheck and
   * saveAddressCheck; each holds its own checked state, read with isChecked.
   */
  public final android.widget.CheckBox saveCardCheck;

  public final android.widget.TextView totalText;

  public final android.view.View separatorView;

  public final android.widget.RelativeLayout cardLayout;

  public final android.widget.TextView nameText;

  public final android.widget.TextView emailText;

  public final androidx.appcompat.widget.AppCompatImageView editImage;

  public final android.widget.RelativeLayout addressLayout;

  public final androidx.cardview.widget.CardView firstCard;

  public final androidx.cardview.widget.CardView secondCard;

  public final androidx.cardview.widget.CardView thirdCard;

  public final androidx.cardview.widget.CardView fourthCard;

  /**
   * This is the only EditText among the fields; its content is read through getText().
   */
  public final android.widget.EditText promoEdit;

  public final android.widget.RelativeLayout promoLayout;

  public final android.widget.LinearLayout paymentLayout;

  public final android.widget.TextView priceText;

  public final android.widget.TextView discountText;

  public final android.widget.LinearLayout couponLayout;

  public final android.view.View bottomView;

  public final android.widget.RelativeLayout termsLayout;

  public final android.widget.TextView termsText;

  public final android.widget.CheckBox agreeCheck;

  public final androidx.recyclerview.widget.RecyclerView optionsRecycler;

  public final android.widget.LinearLayout optionsLayout;

  public final androidx.cardview.widget.CardView optionsCard;

  public final android.widget.TextView expiryText;

  public final android.widget.TextView cvvText;

  public final android.widget.TextView zipText;

  public final android.widget.TextView countryText;

  public final android.widget.CheckBox saveAddressCheck;

  /**
   * A Material text-input wrapper; calling setError on it shows a message beneath its child field.
   */
  public final com.google.android.material.textfield.TextInputLayout couponInputLayout;

  public final android.view.View footerView;

  /**
   * Holds the state object passed to setCheckoutState; it is null until a subclass stores it.
   */
  protected CardPaymentFragment mCheckoutState;

  /**
   * The 43 view arguments are stored by position. Two arguments of the same type passed in the
   * wrong order would still compile but would point fields at the wrong views, so the order must
   * match the parameter list exactly.
   */
  protected CheckoutFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerView, android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      com.google.android.material.button.MaterialButton submitButton,
      android.widget.RelativeLayout contentLayout,
      androidx.appcompat.widget.AppCompatImageView backImage,
      androidx.appcompat.widget.AppCompatImageView closeImage, android.widget.TextView errorText,
      com.stripe.android.view.CardInputWidget cardInput, android.widget.LinearLayout billingLayout,
      android.widget.LinearLayout summaryLayout, android.widget.CheckBox saveCardCheck,
      android.widget.TextView totalText, android.view.View separatorView,
      android.widget.RelativeLayout cardLayout, android.widget.TextView nameText,
      android.widget.TextView emailText, androidx.appcompat.widget.AppCompatImageView editImage,
      android.widget.RelativeLayout addressLayout, androidx.cardview.widget.CardView firstCard,
      androidx.cardview.widget.CardView secondCard, androidx.cardview.widget.CardView thirdCard,
      androidx.cardview.widget.CardView fourthCard, android.widget.EditText promoEdit,
      android.widget.RelativeLayout promoLayout, android.widget.LinearLayout paymentLayout,
      android.widget.TextView priceText, android.widget.TextView discountText,
      android.widget.LinearLayout couponLayout, android.view.View bottomView,
      android.widget.RelativeLayout termsLayout, android.widget.TextView termsText,
      android.widget.CheckBox agreeCheck,
      androidx.recyclerview.widget.RecyclerView optionsRecycler,
      android.widget.LinearLayout optionsLayout, androidx.cardview.widget.CardView optionsCard,
      android.widget.TextView expiryText, android.widget.TextView cvvText,
      android.widget.TextView zipText, android.widget.TextView countryText,
      android.widget.CheckBox saveAddressCheck,
      com.google.android.material.textfield.TextInputLayout couponInputLayout,
      android.view.View footerView) {
    // The superclass constructor runs before any field assignment, as Java requires, and records
    // the root view and binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.errorText = errorText;
    this.cardInput = cardInput;
    this.billingLayout = billingLayout;
    this.summaryLayout = summaryLayout;
    this.saveCardCheck = saveCardCheck;
    this.totalText = totalText;
    this.separatorView = separatorView;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.editImage = editImage;
    this.addressLayout = addressLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.promoEdit = promoEdit;
    this.promoLayout = promoLayout;
    this.paymentLayout = paymentLayout;
    this.priceText = priceText;
    this.discountText = discountText;
    this.couponLayout = couponLayout;
    this.bottomView = bottomView;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.agreeCheck = agreeCheck;
    this.optionsRecycler = optionsRecycler;
    this.optionsLayout = optionsLayout;
    this.optionsCard = optionsCard;
    this.expiryText = expiryText;
    this.cvvText = cvvText;
    this.zipText = zipText;
    this.countryText = countryText;
    this.saveAddressCheck = saveAddressCheck;
    this.couponInputLayout = couponInputLayout;
    this.footerView = footerView;
  }

  /**
   * Each concrete binding decides how the state object reaches the layout's expressions; this
   * class only declares the setter.
   */
  public abstract void setCheckoutState(CardPaymentFragment checkoutState);
}
