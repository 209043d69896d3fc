/*
 * Exposes sixteen views of one form layout as final fields: six EditText inputs, a CheckBox, a
 * MaterialButton, text labels, an icon, a card and several containers. A subclass passes the views
 * to the protected constructor, which hands the binding component and root to ViewDataBinding
 * before storing each view. No variable is declared, so nothing here reads or validates what is
 * entered.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final EditText firstNameInput;
  @NonNull
  public final EditText lastNameInput;
  @NonNull
  public final EditText branchInput;
  @NonNull
  public final RelativeLayout passwordLayout;
  @NonNull
  public final MaterialButton submitButton;
  @NonNull
  public final LinearLayout termsLayout;
  @NonNull
  public final EditText checkInput;
  /**
   * Its checked state is read with isChecked(); nothing in this class tracks it.
   */
  @NonNull
  public final CheckBox termsCheckBox;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final AppCompatImageView closeIcon;
  @NonNull
  public final CardView cardContainer;
  @NonNull
  public final EditText addressInput;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final EditText notesInput;

  // constructors
  protected RegistrationFormBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, EditText firstNameInput, EditText lastNameInput, EditText branchInput,
      RelativeLayout passwordLayout, MaterialButton submitButton, LinearLayout termsLayout,
      EditText checkInput, CheckBox termsCheckBox, TextView titleText, TextView messageText,
      AppCompatImageView closeIcon, CardView cardContainer, EditText addressInput,
      RelativeLayout headerLayout, FrameLayout progressContainer, EditText notesInput) {
    // localFieldCount is forwarded unchanged as the number of observable fields ViewDataBinding
    // watches.
    super(bindingComponent, root, localFieldCount);
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.branchInput = branchInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.termsLayout = termsLayout;
    this.checkInput = checkInput;
    this.termsCheckBox = termsCheckBox;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeIcon = closeIcon;
    this.cardContainer = cardContainer;
    this.addressInput = addressInput;
    this.headerLayout = headerLayout;
    this.progressContainer = progressContainer;
    this.notesInput = notesInput;
  }

}
