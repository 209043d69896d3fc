/*
 * Collects the views of a checkout form as final fields set once in the constructor. These cover
 * the header, the item list, totals and tax, shipping, payment, discount and coupon sections,
 * notes, gift, contact and address text, delivery radio buttons, and a name input with its own
 * error text. The one bound variable is a ShowCartsFragment held in viewModel. setViewModel is
 * abstract, so a subclass decides how that value is stored and how the views react to it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel2.ShowCartsFragment;

public abstract class CheckoutFormBinding3 extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final TextView titleText;

  public final CardView headerCard;

  public final LinearLayout contentLayout;

  public final MaterialButton actionButton;

  public final MaterialCardView optionCard;

  public final CardView summaryCard;

  /**
   * A RecyclerView shows no rows until an adapter is attached. This field only holds the
   * reference.
   */
  public final RecyclerView itemsRecycler;

  public final FrameLayout progressLayout;

  public final LinearLayout footerLayout;

  public final TextView totalText;

  public final TextView taxText;

  public final View dividerView;

  public final LinearLayout shippingLayout;

  public final ImageView shippingIcon;

  public final RelativeLayout paymentLayout;

  public final CardView paymentCard;

  public final RelativeLayout discountLayout;

  public final RelativeLayout couponLayout;

  public final LinearLayout promoLayout;

  public final NestedScrollView scrollView;

  public final LinearLayout notesLayout;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView deleteIcon;

  public final CardView notesCard;

  public final TextView notesText;

  public final ProgressBar loadingBar;

  public final LinearLayout bottomLayout;

  public final CardView giftCard;

  public final TextView giftText;

  /**
   * The name error is shown through a separate TextView, nameErrorText, inside nameLayout.
   * nameLayout is a RelativeLayout, not a TextInputLayout, so showing an error means setting and
   * showing that TextView rather than calling TextInputLayout.setError.
   */
  public final TextInputEditText nameInput;

  public final RelativeLayout nameLayout;

  public final TextView nameErrorText;

  public final CardView phoneCard;

  public final CardView emailCard;

  public final TextView emailText;

  public final TextView phoneText;

  /**
   * If standardRadio and expressRadio are direct children of deliveryGroup, the RadioGroup keeps
   * at most one of them checked, so checking one clears the other.
   */
  public final RadioGroup deliveryGroup;

  public final RadioButton standardRadio;

  public final RadioButton expressRadio;

  public final TextView deliveryText;

  public final ImageView infoIcon;

  public final CardView infoCard;

  public final TextView addressText;

  public final TextView cityText;

  public final TextView zipText;

  public final TextView countryText;

  public final TextView stateText;

  public final TextView phoneLabelText;

  public final LinearLayout extraLayout;

  /**
   * Stays null until setViewModel is called on a subclass. Any code that reads it before then must
   * handle null.
   */
  protected ShowCartsFragment viewModel;

  /**
   * Each of the fifty view arguments goes to the field of the same name, in declaration order.
   * Many share a type, such as TextView, CardView, LinearLayout and RelativeLayout, so a
   * misordered call still compiles and silently binds fields to the wrong views.
   */
  protected CheckoutFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, TextView titleText, CardView headerCard,
      LinearLayout contentLayout, MaterialButton actionButton, MaterialCardView optionCard,
      CardView summaryCard, RecyclerView itemsRecycler, FrameLayout progressLayout,
      LinearLayout footerLayout, TextView totalText, TextView taxText, View dividerView,
      LinearLayout shippingLayout, ImageView shippingIcon, RelativeLayout paymentLayout,
      CardView paymentCard, RelativeLayout discountLayout, RelativeLayout couponLayout,
      LinearLayout promoLayout, NestedScrollView scrollView, LinearLayout notesLayout,
      AppCompatImageView editIcon, AppCompatImageView deleteIcon, CardView notesCard,
      TextView notesText, ProgressBar loadingBar, LinearLayout bottomLayout, CardView giftCard,
      TextView giftText, TextInputEditText nameInput, RelativeLayout nameLayout,
      TextView nameErrorText, CardView phoneCard, CardView emailCard, TextView emailText,
      TextView phoneText, RadioGroup deliveryGroup, RadioButton standardRadio,
      RadioButton expressRadio, TextView deliveryText, ImageView infoIcon, CardView infoCard,
      TextView addressText, TextView cityText, TextView zipText, TextView countryText,
      TextView stateText, TextView phoneLabelText, LinearLayout extraLayout) {
    // Must run before the field assignments. ViewDataBinding keeps _root as the binding's root and
    // sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.headerCard = headerCard;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.optionCard = optionCard;
    this.summaryCard = summaryCard;
    this.itemsRecycler = itemsRecycler;
    this.progressLayout = progressLayout;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
    this.taxText = taxText;
    this.dividerView = dividerView;
    this.shippingLayout = shippingLayout;
    this.shippingIcon = shippingIcon;
    this.paymentLayout = paymentLayout;
    this.paymentCard = paymentCard;
    this.discountLayout = discountLayout;
    this.couponLayout = couponLayout;
    this.promoLayout = promoLayout;
    this.scrollView = scrollView;
    this.notesLayout = notesLayout;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.notesCard = notesCard;
    this.notesText = notesText;
    this.loadingBar = loadingBar;
    this.bottomLayout = bottomLayout;
    this.giftCard = giftCard;
    this.giftText = giftText;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.nameErrorText = nameErrorText;
    this.phoneCard = phoneCard;
    this.emailCard = emailCard;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.deliveryGroup = deliveryGroup;
    this.standardRadio = standardRadio;
    this.expressRadio = expressRadio;
    this.deliveryText = deliveryText;
    this.infoIcon = infoIcon;
    this.infoCard = infoCard;
    this.addressText = addressText;
    this.cityText = cityText;
    this.zipText = zipText;
    this.countryText = countryText;
    this.stateText = stateText;
    this.phoneLabelText = phoneLabelText;
    this.extraLayout = extraLayout;
  }

  /**
   * The parameter type is ShowCartsFragment as declared. A subclass supplies the body, which
   * includes storing the value in viewModel and updating any dependent views.
   */
  public abstract void setViewModel(ShowCartsFragment viewModel);
}
