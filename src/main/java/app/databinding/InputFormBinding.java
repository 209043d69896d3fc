/*
 * Exposes the views of an input form as typed, final fields and declares no binding variables or
 * setters. A subclass supplies everything through the protected constructor, which passes the
 * binding component, root view and observable-field count to ViewDataBinding and then stores each
 * view. After construction the references never change, so all form logic lives in the code that
 * reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Declares no abstract setters, unlike the activity bindings in this package, so a subclass has
 * nothing to implement beyond what ViewDataBinding requires.
 */
public abstract class InputFormBinding extends ViewDataBinding {
  public final TextView headerText;

  public final RelativeLayout headerLayout;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  /**
   * TextInputLayout draws the floating hint, error text and counter for the TextInputEditText it
   * wraps; which input inputLayout wraps is set by the layout hierarchy, not here.
   */
  public final TextInputEditText passwordInput;

  public final TextView hintText;

  public final TextInputLayout inputLayout;

  public final TextView errorText;

  public final View divider;

  public final TextView descriptionText;

  public final TextView footerText;

  public final ScrollView scrollView;

  /**
   * commentInput is a plain EditText, so it gets no TextInputLayout hint or error styling unless
   * it sits inside one.
   */
  public final EditText commentInput;

  public final TextView counterText;

  public final AppCompatImageView helpIcon;

  public final RelativeLayout bottomLayout;

  public final TextView linkText;

  public final TextView termsText;

  public final CoordinatorLayout rootLayout;

  public final RelativeLayout actionLayout;

  public final TextView noteText;

  public final TextView sandboxText;

  public final TextView priceText;

  public final TextView statusText;

  /**
   * Parameters after the ViewDataBinding trio follow the field declaration order; the many
   * adjacent TextView parameters mean a misordered call compiles and binds the wrong text views.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RelativeLayout headerLayout, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, TextInputEditText passwordInput, TextView hintText,
      TextInputLayout inputLayout, TextView errorText, View divider, TextView descriptionText,
      TextView footerText, ScrollView scrollView, EditText commentInput, TextView counterText,
      AppCompatImageView helpIcon, RelativeLayout bottomLayout, TextView linkText,
      TextView termsText, CoordinatorLayout rootLayout, RelativeLayout actionLayout,
      TextView noteText, TextView sandboxText, TextView priceText, TextView statusText) {
    // Must run first; _localFieldCount sizes ViewDataBinding's table of observed variables, and
    // with no variables declared here a subclass has nothing to register in it.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.passwordInput = passwordInput;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.commentInput = commentInput;
    this.counterText = counterText;
    this.helpIcon = helpIcon;
    this.bottomLayout = bottomLayout;
    this.linkText = linkText;
    this.termsText = termsText;
    this.rootLayout = rootLayout;
    this.actionLayout = actionLayout;
    this.noteText = noteText;
    this.sandboxText = sandboxText;
    this.priceText = priceText;
    this.statusText = statusText;
  }
}
