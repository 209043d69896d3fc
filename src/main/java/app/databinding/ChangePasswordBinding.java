/*
 * Declares the abstract binding for the change-password screen. It holds final references to every
 * view the screen works with: the app bar, the input fields and their wrappers, the submit button
 * and the surrounding containers. A concrete subclass supplies these views once, after locating
 * them in the inflated layout, and also implements setActivity to receive the screen's activity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.activity.ChangePasswordActivity;

public abstract class ChangePasswordBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final MaterialButton submitButton;

  public final TextInputEditText emailField;

  public final TextInputLayout emailWrapper;

  public final ImageView headerImage;

  public final LinearLayout emailOnlyLayout;

  public final TextInputEditText passwordField;

  public final TextInputLayout passwordWrapper;

  public final TextInputEditText gymCodeField;

  public final TextInputLayout gymCodeWrapper;

  public final FrameLayout frame;

  public final Toolbar toolbar;

  public final CardView cardView;

  /**
   * Protected so a subclass's setActivity can assign it; it stays null until then, and nothing in
   * this class reads it.
   */
  protected ChangePasswordActivity activity;

  /**
   * Each view reference is assigned exactly once here because the fields are final. No null checks
   * are made, so a view absent from the layout leaves its field null.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton submitButton, TextInputEditText emailField,
      TextInputLayout emailWrapper, ImageView headerImage, LinearLayout emailOnlyLayout,
      TextInputEditText passwordField, TextInputLayout passwordWrapper,
      TextInputEditText gymCodeField, TextInputLayout gymCodeWrapper, FrameLayout frame,
      Toolbar toolbar, CardView cardView) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.emailField = emailField;
    this.emailWrapper = emailWrapper;
    this.headerImage = headerImage;
    this.emailOnlyLayout = emailOnlyLayout;
    this.passwordField = passwordField;
    this.passwordWrapper = passwordWrapper;
    this.gymCodeField = gymCodeField;
    this.gymCodeWrapper = gymCodeWrapper;
    this.frame = frame;
    this.toolbar = toolbar;
    this.cardView = cardView;
  }

  /**
   * Abstract, so each subclass decides how the activity is stored and whether storing it schedules
   * a rebind.
   */
  public abstract void setActivity(
      ChangePasswordActivity activity);
}
