/*
 * Holds typed references to the views of a page that shows a form in a FormDataWebView, framed by
 * a title, subtitle, hint, lock icon, close button and footer. It also declares one
 * WebPageFragment binding variable, set through setWebFormState.
 */
package app.databinding;

import android.view.View;

import app.viewmodel2.WebPageFragment;

public abstract class WebFormBinding extends androidx.databinding.ViewDataBinding {

  public final android.widget.ImageView closeImage;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final android.widget.LinearLayout footerLayout;

  public final android.widget.ImageView lockImage;

  public final android.widget.TextView hintText;

  /**
   * Typed as the project's own WebView subclass, so its own methods can be reached without a cast.
   */
  public final com.zentadex.utils.webview.FormDataWebView formWebView;

  /**
   * Holds the state object passed to setWebFormState; it is null until a subclass stores it.
   */
  protected WebPageFragment mWebFormState;

  /**
   * Views are stored by position in the order listed, so subclasses must pass them in that order.
   */
  protected WebFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeImage,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText,
      android.widget.TextView subtitleText, android.widget.LinearLayout footerLayout,
      android.widget.ImageView lockImage, android.widget.TextView hintText,
      com.zentadex.utils.webview.FormDataWebView formWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.lockImage = lockImage;
    this.hintText = hintText;
    this.formWebView = formWebView;
  }

  public abstract void setWebFormState(WebPageFragment webFormState);
}
