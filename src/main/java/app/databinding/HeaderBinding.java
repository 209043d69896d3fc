package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the environment screen header: the header image, named after its id.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView headerImage;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView headerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
  }
}
