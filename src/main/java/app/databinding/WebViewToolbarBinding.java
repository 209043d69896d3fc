/*
 * Holds typed references to an app bar, its toolbar and an AdvancedWebView from the im.delight
 * library; it declares no binding variables, so callers set all content through these fields.
 */
package app.databinding;

import android.view.View;

public abstract class WebViewToolbarBinding extends androidx.databinding.ViewDataBinding {

  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final im.delight.android.webview.AdvancedWebView webView;

  protected WebViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.appcompat.widget.Toolbar toolbar, im.delight.android.webview.AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
