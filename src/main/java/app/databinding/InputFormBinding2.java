/*
 * Caches the views of a single-input form: a submit button, an EditText, a TextInputLayout, a
 * clear icon and a progress frame. It has no bound variable, so callers read the input and toggle
 * the progress frame directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding2 extends ViewDataBinding {
  public final Button submitButton;

  public final EditText inputEdit;

  public final RelativeLayout rootLayout;

  public final TextInputLayout inputLayout;

  public final AppCompatImageView clearIcon;

  public final FrameLayout progressLayout;

  protected InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText inputEdit, RelativeLayout rootLayout,
      TextInputLayout inputLayout, AppCompatImageView clearIcon, FrameLayout progressLayout) {
    // ViewDataBinding is constructed first with the root view. The six views are then stored
    // unchanged, so a null argument stays null in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputEdit = inputEdit;
    this.rootLayout = rootLayout;
    this.inputLayout = inputLayout;
    this.clearIcon = clearIcon;
    this.progressLayout = progressLayout;
  }
}
