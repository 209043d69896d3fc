/*
 * Holds typed references to the views of a checkout form: text inputs and their wrappers, option
 * checkboxes, a spinner, an item list, a scroll container and a Stripe card input widget. It
 * defines no binding logic of its own; a concrete subclass locates the views and passes them to
 * the protected constructor, which stores each one in a public final field. Because the fields are
 * final, screen code reads them directly and they cannot be reassigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

/**
 * Being abstract, it needs a subclass to supply the located views and to implement the
 * ViewDataBinding callbacks such as executeBindings.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
  /**
   * TextInputLayout wrappers like this carry the floating hint and error text; the matching input
   * is a TextInputEditText nested inside, a pairing the shared number in the names suggests but
   * this code does not enforce.
   */
  public final TextInputLayout tilFirstField;

  public final TextInputEditText etFirstField;

  public final LinearLayout llFirstGroup;

  public final TextInputEditText etSecondField;

  public final TextInputLayout tilSecondField;

  public final TextInputLayout tilThirdField;

  public final TextInputLayout tilFourthField;

  public final TextInputLayout tilFifthField;

  public final AppBarLayout appBar;

  public final TextInputEditText etSixthField;

  public final TextInputEditText etSeventhField;

  public final LinearLayout llSecondGroup;

  public final MaterialButton btnSubmit;

  public final TextView tvTitle;

  /**
   * Stripe's single-row card entry widget for card number, expiry date and CVC.
   */
  public final CardInputWidget cardInputWidget;

  public final LinearLayout llThirdGroup;

  public final TextInputEditText etEighthField;

  public final CheckBox cbFirstOption;

  public final ConstraintLayout clFirstSection;

  public final ConstraintLayout clSecondSection;

  public final TextView tvSubtitle;

  public final AppCompatImageView ivIconFirst;

  public final RelativeLayout rlFirstRow;

  /**
   * The only plain EditText among the inputs, and no TextInputLayout field is declared for it, so
   * a hint or error has to be set on the view itself.
   */
  public final EditText etNinthField;

  public final RelativeLayout rlSecondRow;

  public final TextView tvHint;

  public final TextInputEditText etTenthField;

  public final TextInputLayout tilTenthField;

  /**
   * Shows no rows until screen code gives it an adapter and a layout manager.
   */
  public final RecyclerView rvItems;

  public final LinearLayout llFourthGroup;

  public final NestedScrollView nsvContent;

  public final Spinner spnOption;

  public final LinearLayout llFifthGroup;

  public final CheckBox cbSecondOption;

  public final AppCompatImageView ivIconSecond;

  public final LinearLayout llSixthGroup;

  public final Toolbar toolbar;

  public final TextView tvLabelFirst;

  public final TextView tvLabelSecond;

  public final CheckBox cbThirdOption;

  public final TextInputLayout tilEleventhField;

  /**
   * Typed only as View, so just generic View methods such as setVisibility are available without a
   * cast.
   */
  public final View vDividerFirst;

  public final View vDividerSecond;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments follow the field order, and swapping two arguments of the same type would
   * compile yet store the wrong view.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout tilFirstField, TextInputEditText etFirstField, LinearLayout llFirstGroup,
      TextInputEditText etSecondField, TextInputLayout tilSecondField, TextInputLayout tilThirdField,
      TextInputLayout tilFourthField, TextInputLayout tilFifthField, AppBarLayout appBar,
      TextInputEditText etSixthField, TextInputEditText etSeventhField,
      LinearLayout llSecondGroup, MaterialButton btnSubmit, TextView tvTitle,
      CardInputWidget cardInputWidget, LinearLayout llThirdGroup, TextInputEditText etEighthField,
      CheckBox cbFirstOption, ConstraintLayout clFirstSection, ConstraintLayout clSecondSection,
      TextView tvSubtitle, AppCompatImageView ivIconFirst, RelativeLayout rlFirstRow,
      EditText etNinthField, RelativeLayout rlSecondRow, TextView tvHint,
      TextInputEditText etTenthField, TextInputLayout tilTenthField, RecyclerView rvItems,
      LinearLayout llFourthGroup, NestedScrollView nsvContent, Spinner spnOption,
      LinearLayout llFifthGroup, CheckBox cbSecondOption, AppCompatImageView ivIconSecond,
      LinearLayout llSixthGroup, Toolbar toolbar, TextView tvLabelFirst, TextView tvLabelSecond,
      CheckBox cbThirdOption, TextInputLayout tilEleventhField, View vDividerFirst,
      View vDividerSecond) {
    // Java requires the superclass to be initialised first; it records the component and root
    // before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given with no null check, so a view missing from the layout
    // leaves its field null and its first use throws NullPointerException.
    this.tilFirstField = tilFirstField;
    this.etFirstField = etFirstField;
    this.llFirstGroup = llFirstGroup;
    this.etSecondField = etSecondField;
    this.tilSecondField = tilSecondField;
    this.tilThirdField = tilThirdField;
    this.tilFourthField = tilFourthField;
    this.tilFifthField = tilFifthField;
    this.appBar = appBar;
    this.etSixthField = etSixthField;
    this.etSeventhField = etSeventhField;
    this.llSecondGroup = llSecondGroup;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.cardInputWidget = cardInputWidget;
    this.llThirdGroup = llThirdGroup;
    this.etEighthField = etEighthField;
    this.cbFirstOption = cbFirstOption;
    this.clFirstSection = clFirstSection;
    this.clSecondSection = clSecondSection;
    this.tvSubtitle = tvSubtitle;
    this.ivIconFirst = ivIconFirst;
    this.rlFirstRow = rlFirstRow;
    this.etNinthField = etNinthField;
    this.rlSecondRow = rlSecondRow;
    this.tvHint = tvHint;
    this.etTenthField = etTenthField;
    this.tilTenthField = tilTenthField;
    this.rvItems = rvItems;
    this.llFourthGroup = llFourthGroup;
    this.nsvContent = nsvContent;
    this.spnOption = spnOption;
    this.llFifthGroup = llFifthGroup;
    this.cbSecondOption = cbSecondOption;
    this.ivIconSecond = ivIconSecond;
    this.llSixthGroup = llSixthGroup;
    this.toolbar = toolbar;
    this.tvLabelFirst = tvLabelFirst;
    this.tvLabelSecond = tvLabelSecond;
    this.cbThirdOption = cbThirdOption;
    this.tilEleventhField = tilEleventhField;
    this.vDividerFirst = vDividerFirst;
    this.vDividerSecond = vDividerSecond;
  }
}
