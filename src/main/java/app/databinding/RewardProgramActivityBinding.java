/*
 * Abstract binding for a layout tied to RewardProgram: an app bar, toolbar, two AppCompatButtons,
 * two containers, a message TextView and a WebView. A concrete subclass supplies the views and
 * implements bindActivity.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.RewardProgram;

public abstract class RewardProgramActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final LinearLayout contentLayout;

  public final RelativeLayout footerLayout;

  public final TextView messageText;

  /**
   * The WebView is exposed as is; loading content and any WebView settings are left to code that
   * uses the binding.
   */
  public final WebView webView;

  public final Toolbar toolbar;

  protected RewardProgram mActivity;

  protected RewardProgramActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      LinearLayout contentLayout, RelativeLayout footerLayout, TextView messageText,
      WebView webView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  /**
   * Named bindActivity, matching IntroductionActivityBinding; mActivity stays null unless the
   * implementation stores the argument.
   */
  public abstract void bindActivity(RewardProgram activity);
}
