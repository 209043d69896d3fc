/*
 * Holds one final public reference per view of a payment details layout, so screen code reads
 * views straight from the binding. The protected constructor receives the views already cast by a
 * subclass, passes the root and field count to ViewDataBinding, then assigns each field once. The
 * class has no variables, no dirty tracking and no binding logic; it only stores views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the existing cards screen; one field per view id, named after the id.
 */
public abstract class PaymentDetailsBinding extends ViewDataBinding {
  /**
   * Material pairs: a TextInputLayout wrapper shows hint and error text, while the
   * TextInputEditText inside it holds what is typed, so errors go on the wrapper field and values
   * are read from the edit text field.
   */
  public final com.google.android.material.textfield.TextInputLayout accountHolderNameWrapper;

  public final com.google.android.material.textfield.TextInputEditText accountNameTextView;

  public final android.widget.LinearLayout accountNumberLayout;

  public final com.google.android.material.textfield.TextInputEditText accountNumberTextView;

  public final com.google.android.material.textfield.TextInputLayout accountNumberWrapper;

  public final com.google.android.material.textfield.TextInputLayout addressWrapper1;

  public final com.google.android.material.textfield.TextInputLayout addressWrapperBank;

  public final com.google.android.material.textfield.TextInputLayout addressWrapperCheck;

  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final com.google.android.material.textfield.TextInputEditText bankCodeTextView;

  public final com.google.android.material.textfield.TextInputEditText branchCodeTextView;

  public final android.widget.LinearLayout btnLayout;

  /**
   * No click listener is attached here; the button does nothing until screen code sets one.
   */
  public final com.google.android.material.button.MaterialButton btnNext;

  public final android.widget.TextView cardDetailLabel;

  /**
   * Stripe's card entry view; this class only stores it and sets up nothing on it.
   */
  public final com.stripe.android.view.CardInputWidget cardInputWidget;

  public final android.widget.LinearLayout cardNumberWrapper;

  public final com.google.android.material.textfield.TextInputEditText checkTextView;

  /**
   * confirmCheckBox, stripeConfirmCheckBox and useNewCardOption are separate CheckBox fields;
   * nothing here links their checked states, so any rule between them has to be applied by the
   * code that uses the binding.
   */
  public final android.widget.CheckBox confirmCheckBox;

  public final androidx.constraintlayout.widget.ConstraintLayout directDebitLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout enableDisableLayout;

  public final android.widget.TextView header1;

  public final androidx.appcompat.widget.AppCompatImageView imageView;

  public final android.widget.RelativeLayout layChoose;

  public final android.widget.EditText nameOnCardEditText;

  /**
   * Not the view returned by getRoot(), which is the _root handed to super; the two are one view
   * only if a subclass passes the same object for both.
   */
  public final android.widget.RelativeLayout root;

  public final android.widget.TextView personalInformationTitleTextview;

  public final com.google.android.material.textfield.TextInputEditText prefixNumberTextView;

  public final com.google.android.material.textfield.TextInputLayout prefixNumberWrapper;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until screen code supplies
   * them.
   */
  public final androidx.recyclerview.widget.RecyclerView savedCardsRecyclerView;

  public final android.widget.LinearLayout savedCardsWrapper;

  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Holds no items of its own; its choices come from whatever adapter the screen sets.
   */
  public final android.widget.Spinner spinnerCountry;

  public final android.widget.LinearLayout spinnerCountryLay;

  public final android.widget.CheckBox stripeConfirmCheckBox;

  public final androidx.appcompat.widget.AppCompatImageView stripeImageView;

  public final android.widget.LinearLayout stripeLayout;

  /**
   * Acts as an action bar only if an activity passes it to setSupportActionBar; nothing here does
   * so.
   */
  public final androidx.appcompat.widget.Toolbar toolbar;

  public final android.widget.TextView tvExisting;

  public final android.widget.TextView tvNew;

  public final android.widget.CheckBox useNewCardOption;

  public final com.google.android.material.textfield.TextInputLayout usernameWrapper;

  /**
   * view and viewChoose are typed only as View, so anything beyond View methods needs a cast.
   */
  public final android.view.View view;

  public final android.view.View viewChoose;

  /**
   * Argument order must match the order of the subclass's casts; with many views of the same type,
   * swapping two same-typed arguments still compiles and binds the wrong view.
   */
  protected PaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputLayout accountHolderNameWrapper,
      com.google.android.material.textfield.TextInputEditText accountNameTextView,
      android.widget.LinearLayout accountNumberLayout,
      com.google.android.material.textfield.TextInputEditText accountNumberTextView,
      com.google.android.material.textfield.TextInputLayout accountNumberWrapper,
      com.google.android.material.textfield.TextInputLayout addressWrapper1,
      com.google.android.material.textfield.TextInputLayout addressWrapperBank,
      com.google.android.material.textfield.TextInputLayout addressWrapperCheck,
      com.google.android.material.appbar.AppBarLayout appBar,
      com.google.android.material.textfield.TextInputEditText bankCodeTextView,
      com.google.android.material.textfield.TextInputEditText branchCodeTextView,
      android.widget.LinearLayout btnLayout,
      com.google.android.material.button.MaterialButton btnNext,
      android.widget.TextView cardDetailLabel,
      com.stripe.android.view.CardInputWidget cardInputWidget,
      android.widget.LinearLayout cardNumberWrapper,
      com.google.android.material.textfield.TextInputEditText checkTextView,
      android.widget.CheckBox confirmCheckBox,
      androidx.constraintlayout.widget.ConstraintLayout directDebitLayout,
      androidx.constraintlayout.widget.ConstraintLayout enableDisableLayout,
      android.widget.TextView header1,
      androidx.appcompat.widget.AppCompatImageView imageView,
      android.widget.RelativeLayout layChoose,
      android.widget.EditText nameOnCardEditText,
      android.widget.RelativeLayout root,
      android.widget.TextView personalInformationTitleTextview,
      com.google.android.material.textfield.TextInputEditText prefixNumberTextView,
      com.google.android.material.textfield.TextInputLayout prefixNumberWrapper,
      androidx.recyclerview.widget.RecyclerView savedCardsRecyclerView,
      android.widget.LinearLayout savedCardsWrapper,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.Spinner spinnerCountry,
      android.widget.LinearLayout spinnerCountryLay,
      android.widget.CheckBox stripeConfirmCheckBox,
      androidx.appcompat.widget.AppCompatImageView stripeImageView,
      android.widget.LinearLayout stripeLayout,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvExisting,
      android.widget.TextView tvNew,
      android.widget.CheckBox useNewCardOption,
      com.google.android.material.textfield.TextInputLayout usernameWrapper,
      android.view.View view,
      android.view.View viewChoose) {
    // _localFieldCount sizes the slots ViewDataBinding keeps for observed fields, and _root
    // becomes what getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    // No argument is checked, so a null view from the subclass stays null in its final field for
    // the binding's whole life.
    this.accountHolderNameWrapper = accountHolderNameWrapper;
    this.accountNameTextView = accountNameTextView;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberTextView = accountNumberTextView;
    this.accountNumberWrapper = accountNumberWrapper;
    this.addressWrapper1 = addressWrapper1;
    this.addressWrapperBank = addressWrapperBank;
    this.addressWrapperCheck = addressWrapperCheck;
    this.appBar = appBar;
    this.bankCodeTextView = bankCodeTextView;
    this.branchCodeTextView = branchCodeTextView;
    this.btnLayout = btnLayout;
    this.btnNext = btnNext;
    this.cardDetailLabel = cardDetailLabel;
    this.cardInputWidget = cardInputWidget;
    this.cardNumberWrapper = cardNumberWrapper;
    this.checkTextView = checkTextView;
    this.confirmCheckBox = confirmCheckBox;
    this.directDebitLayout = directDebitLayout;
    this.enableDisableLayout = enableDisableLayout;
    this.header1 = header1;
    this.imageView = imageView;
    this.layChoose = layChoose;
    this.nameOnCardEditText = nameOnCardEditText;
    this.root = root;
    this.personalInformationTitleTextview = personalInformationTitleTextview;
    this.prefixNumberTextView = prefixNumberTextView;
    this.prefixNumberWrapper = prefixNumberWrapper;
    this.savedCardsRecyclerView = savedCardsRecyclerView;
    this.savedCardsWrapper = savedCardsWrapper;
    this.scrollView = scrollView;
    this.spinnerCountry = spinnerCountry;
    this.spinnerCountryLay = spinnerCountryLay;
    this.stripeConfirmCheckBox = stripeConfirmCheckBox;
    this.stripeImageView = stripeImageView;
    this.stripeLayout = stripeLayout;
    this.toolbar = toolbar;
    this.tvExisting = tvExisting;
    this.tvNew = tvNew;
    this.useNewCardOption = useNewCardOption;
    this.usernameWrapper = usernameWrapper;
    this.view = view;
    this.viewChoose = viewChoose;
  }
}
