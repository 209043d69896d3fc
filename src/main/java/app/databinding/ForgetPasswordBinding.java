/*
 * Declares the base binding for the forgot-password screen. It holds final references to the card,
 * back and logo images, submit button, email input and its layout, message text and root layout,
 * each assigned once from the constructor. It also has an activity field that concrete subclasses
 * fill through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.activity.ActivityForgetPassword;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
  
  /**
   * Protected so a subclass can store what setActivity receives; it stays null until that call.
   */
  protected ActivityForgetPassword activity;
  public final CardView cardView;
  public final AppCompatImageView backImage;
  public final Button submitButton;
  public final EditText emailInput;
  public final TextInputLayout emailLayout;
  public final TextView messageText;
  public final RelativeLayout rootLayout;
  public final AppCompatImageView logoImage;
  
  protected ForgetPasswordBinding(Object bindingComponent, View root, int localFieldCount
  , CardView cardView, AppCompatImageView backImage, Button submitButton, EditText emailInput
  , TextInputLayout emailLayout, TextView messageText, RelativeLayout rootLayout
  , AppCompatImageView logoImage
  ) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
  }
  public abstract void setActivity(ActivityForgetPassword activity);

}
