/*
 * Binding handle for an email entry form, exposing three EditText inputs, each paired by name with
 * a NoChangingBackgroundTextInputLayout wrapper and a LinearLayout. It also exposes a continue
 * button and container layouts. No bindable variables are declared, so there are no setters and
 * the class only holds view references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zentadex.utils.NoChangingBackgroundTextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
  public final EditText checkEmail;

  /**
   * Uses the app's own NoChangingBackgroundTextInputLayout type. Three wrappers with the suffix
   * "new" sit beside the plain EditText fields of the same base name.
   */
  public final NoChangingBackgroundTextInputLayout checkEmailnew;

  public final EditText confirmEmail;

  public final LinearLayout confirmEmailTxt;

  public final NoChangingBackgroundTextInputLayout confirmEmailnew;

  /**
   * A plain android Button rather than a Material or AppCompat one.
   */
  public final Button continueButton;

  public final LinearLayout emailId;

  public final ConstraintLayout emailRl;

  public final EditText newcustomer;

  public final LinearLayout newcustomerTxt;

  public final NoChangingBackgroundTextInputLayout newcustomernew;

  /**
   * Arguments follow field declaration order. Several share the EditText, LinearLayout or wrapper
   * types, so a swapped pair still compiles.
   */
  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText checkEmail, NoChangingBackgroundTextInputLayout checkEmailnew,
      EditText confirmEmail, LinearLayout confirmEmailTxt,
      NoChangingBackgroundTextInputLayout confirmEmailnew, Button continueButton,
      LinearLayout emailId, ConstraintLayout emailRl, EditText newcustomer,
      LinearLayout newcustomerTxt, NoChangingBackgroundTextInputLayout newcustomernew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkEmail = checkEmail;
    this.checkEmailnew = checkEmailnew;
    this.confirmEmail = confirmEmail;
    this.confirmEmailTxt = confirmEmailTxt;
    this.confirmEmailnew = confirmEmailnew;
    this.continueButton = continueButton;
    this.emailId = emailId;
    this.emailRl = emailRl;
    this.newcustomer = newcustomer;
    this.newcustomerTxt = newcustomerTxt;
    this.newcustomernew = newcustomernew;
  }
}
