/*
 * Holds typed references to the views of a payment-details form (text inputs, a Stripe card input
 * widget, check boxes, a country spinner and a saved-cards list) and serves as a data binding base
 * class. A concrete subclass looks the views up and passes them to the protected constructor,
 * which stores each one once in the public final field of the same name, so callers read fields
 * instead of calling findViewById. The only bindable variable, an activity, is written through the
 * abstract setActivity, which the subclass implements. The constructor's long parameter list is
 * positional, so a subclass must pass views in exactly the declared order and with matching types.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;
import com.zentadex.activity.ActivityMembershipBillingBankDetails;

/**
 * Abstract because setActivity has no body here; ViewDataBinding supplies the rebind machinery
 * that a subclass drives.
 */
public abstract class BankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final TextInputEditText numberEdit;

  @NonNull
  public final TextInputLayout numberLayout;

  @NonNull
  public final TextInputLayout branchLayout;

  @NonNull
  public final TextInputLayout bankLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText branchEdit;

  @NonNull
  public final TextInputEditText bankEdit;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stripe's combined card entry view, already typed, so callers use its methods directly without
   * a cast.
   */
  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout checkContainer;

  @NonNull
  public final TextInputEditText nameOnCardEdit;

  @NonNull
  public final CheckBox confirmCheck;

  @NonNull
  public final FrameLayout stripeLayout;

  @NonNull
  public final ConstraintLayout directDebitLayout;

  @NonNull
  public final ConstraintLayout enableDisableLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView stripeImage;

  @NonNull
  public final RelativeLayout savedCardsWrapper;

  @NonNull
  public final CardView cardsCard;

  /**
   * A plain EditText, unlike most text fields here, which are TextInputEditText; code handling all
   * inputs together must use the shared EditText type.
   */
  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final RelativeLayout usernameLayout;

  @NonNull
  public final TextView personalTitle;

  @NonNull
  public final TextInputEditText prefixEdit;

  @NonNull
  public final TextInputLayout prefixLayout;

  /**
   * No adapter is attached in this class; whoever owns the binding must set one before any saved
   * card can appear.
   */
  @NonNull
  public final RecyclerView savedCardsList;

  @NonNull
  public final LinearLayout savedCardsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Also left without an adapter here, so the spinner offers no choices until the owner supplies
   * one.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final CheckBox stripeCheck;

  @NonNull
  public final AppCompatImageView stripeIcon;

  @NonNull
  public final LinearLayout stripeWrapper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final TextInputLayout addressWrapper;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @Bindable
  protected ActivityMembershipBillingBankDetails activity;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, the latter being how
   * many observable fields the subclass tracks; every other parameter is copied into the field
   * with the same name. Many parameters share a type, such as the TextInputLayout and TextView
   * groups, so swapping two of them still compiles but wires the wrong view.
   */
  protected BankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout nameLayout, TextInputEditText nameEdit, LinearLayout formContainer,
      TextInputEditText numberEdit, TextInputLayout numberLayout, TextInputLayout branchLayout,
      TextInputLayout bankLayout, TextInputLayout addressLayout, AppBarLayout appBar,
      TextInputEditText branchEdit, TextInputEditText bankEdit, LinearLayout bottomBar,
      MaterialButton saveButton, TextView titleText, CardInputWidget cardInput,
      LinearLayout cardContainer, LinearLayout checkContainer, TextInputEditText nameOnCardEdit,
      CheckBox confirmCheck, FrameLayout stripeLayout, ConstraintLayout directDebitLayout,
      ConstraintLayout enableDisableLayout, TextView headerText, AppCompatImageView stripeImage,
      RelativeLayout savedCardsWrapper, CardView cardsCard, EditText usernameEdit,
      RelativeLayout usernameLayout, TextView personalTitle, TextInputEditText prefixEdit,
      TextInputLayout prefixLayout, RecyclerView savedCardsList, LinearLayout savedCardsContainer,
      NestedScrollView scrollView, Spinner countrySpinner, LinearLayout countryLayout,
      CheckBox stripeCheck, AppCompatImageView stripeIcon, LinearLayout stripeWrapper,
      Toolbar toolbar, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, CheckBox checkBoxTwo, TextInputLayout addressWrapper, View divider1,
      View divider2) {
    // Java requires the superclass to be built before any field is assigned; ViewDataBinding keeps
    // _root as the view getRoot returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLayout = nameLayout;
    this.nameEdit = nameEdit;
    this.formContainer = formContainer;
    this.numberEdit = numberEdit;
    this.numberLayout = numberLayout;
    this.branchLayout = branchLayout;
    this.bankLayout = bankLayout;
    this.addressLayout = addressLayout;
    this.appBar = appBar;
    this.branchEdit = branchEdit;
    this.bankEdit = bankEdit;
    this.bottomBar = bottomBar;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.cardInput = cardInput;
    this.cardContainer = cardContainer;
    this.checkContainer = checkContainer;
    this.nameOnCardEdit = nameOnCardEdit;
    this.confirmCheck = confirmCheck;
    this.stripeLayout = stripeLayout;
    this.directDebitLayout = directDebitLayout;
    this.enableDisableLayout = enableDisableLayout;
    this.headerText = headerText;
    this.stripeImage = stripeImage;
    this.savedCardsWrapper = savedCardsWrapper;
    this.cardsCard = cardsCard;
    this.usernameEdit = usernameEdit;
    this.usernameLayout = usernameLayout;
    this.personalTitle = personalTitle;
    this.prefixEdit = prefixEdit;
    this.prefixLayout = prefixLayout;
    this.savedCardsList = savedCardsList;
    this.savedCardsContainer = savedCardsContainer;
    this.scrollView = scrollView;
    this.countrySpinner = countrySpinner;
    this.countryLayout = countryLayout;
    this.stripeCheck = stripeCheck;
    this.stripeIcon = stripeIcon;
    this.stripeWrapper = stripeWrapper;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.checkBoxTwo = checkBoxTwo;
    this.addressWrapper = addressWrapper;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  public abstract void setActivity(@Nullable ActivityMembershipBillingBankDetails activity);
}
