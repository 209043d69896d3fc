/*
 * Holds the views of a payment method screen, which are an app bar, a toolbar, a tab row and a
 * ViewPager, plus an activity variable with an abstract setter. The protected constructor forwards
 * the base arguments to ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentadex.activity.PaymentMethodActivity;

public abstract class PaymentMethodActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FrameLayout frame;

  public final RelativeLayout contentLayout;

  /**
   * The TabLayout does not follow viewPager by itself; it mirrors the pages only after being
   * linked, for example with setupWithViewPager.
   */
  public final TabLayout tabs;

  public final LinearLayout container;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  protected PaymentMethodActivity activity;

  protected PaymentMethodActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout frame, RelativeLayout contentLayout, TabLayout tabs,
      LinearLayout container, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frame = frame;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.container = container;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides how the activity is stored and applied; until it is called,
   * activity stays null.
   */
  public abstract void setActivity(PaymentMethodActivity activity);
}
