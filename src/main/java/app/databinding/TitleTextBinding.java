/*
 * Wraps a single TextView and declares a protected String variable, text, with no setter in this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Nothing here assigns text, so it remains null unless a subclass stores a value.
   */
  protected String text;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
