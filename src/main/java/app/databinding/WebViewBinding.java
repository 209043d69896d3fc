/*
 * Binding handle for a layout holding a WebView plus an error container with an image and a title
 * TextView, exposed as final fields with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final LinearLayout errorMsgTv;

  /**
   * An android.webkit.WebView. Loading content and managing its lifecycle are done through this
   * field by callers.
   */
  public final WebView responstext;

  public final AppCompatImageView responstextImg;

  public final TextView responstextTitle;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorMsgTv, WebView responstext, AppCompatImageView responstextImg,
      TextView responstextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsgTv = errorMsgTv;
    this.responstext = responstext;
    this.responstextImg = responstextImg;
    this.responstextTitle = responstextTitle;
  }
}
