/*
 * Holds final references to the views of a bank account form (holder name, account number, sort
 * code, their wrappers and layouts, and a checkout button). A subclass hands all of them over
 * once, through the protected constructor. That constructor forwards the binding component, the
 * root and the observed-field count to ViewDataBinding, then stores each view in its field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the bank account details form; one field per view id, named after the id.
 */
public abstract class AbstractAccountDetailsBinding extends ViewDataBinding {
  public final android.widget.EditText accountHolderName;

  public final com.zentadex.utils.NoChangingBackgroundTextInputLayout accountHolderNameWrapper;

  public final android.widget.EditText accountNumber;

  public final android.widget.LinearLayout accountNumberLayout;

  public final com.zentadex.utils.NoChangingBackgroundTextInputLayout accountNumberWrapper;

  public final android.widget.Button btnCheckout;

  public final android.widget.LinearLayout holderNameWrapper;

  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  public final android.widget.EditText sortCode;

  public final android.widget.LinearLayout sortCodeLayout;

  public final com.zentadex.utils.NoChangingBackgroundTextInputLayout sortCodeWrapper;

  /**
   * Parameters are positional, and several share a type: three EditText, three
   * NoChangingBackgroundTextInputLayout and three LinearLayout. A subclass that swaps two
   * arguments of the same type still compiles but stores the wrong view.
   */
  protected AbstractAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText accountHolderName,
      com.zentadex.utils.NoChangingBackgroundTextInputLayout accountHolderNameWrapper,
      android.widget.EditText accountNumber,
      android.widget.LinearLayout accountNumberLayout,
      com.zentadex.utils.NoChangingBackgroundTextInputLayout accountNumberWrapper,
      android.widget.Button btnCheckout,
      android.widget.LinearLayout holderNameWrapper,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout,
      android.widget.EditText sortCode,
      android.widget.LinearLayout sortCodeLayout,
      com.zentadex.utils.NoChangingBackgroundTextInputLayout sortCodeWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these assignments are the only place each view reference is ever
    // set.
    this.accountHolderName = accountHolderName;
    this.accountHolderNameWrapper = accountHolderNameWrapper;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberWrapper = accountNumberWrapper;
    this.btnCheckout = btnCheckout;
    this.holderNameWrapper = holderNameWrapper;
    this.parentLayout = parentLayout;
    this.sortCode = sortCode;
    this.sortCodeLayout = sortCodeLayout;
    this.sortCodeWrapper = sortCodeWrapper;
  }
}
