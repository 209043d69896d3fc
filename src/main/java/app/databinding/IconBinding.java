/*
 * Holds one typed AppCompatImageView reference for a single-icon layout; the protected constructor
 * stores the view a concrete subclass supplies, with no binding logic here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }
}
