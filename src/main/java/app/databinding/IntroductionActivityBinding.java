/*
 * Abstract binding for a layout tied to IntroductionActivity, exposing two MaterialButtons, an
 * indicator LinearLayout and a ViewPager. A concrete subclass supplies these views and implements
 * bindActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.IntroductionActivity;

public abstract class IntroductionActivityBinding extends ViewDataBinding {
  public final MaterialButton nextButton;

  public final MaterialButton skipButton;

  public final LinearLayout indicatorLayout;

  public final ViewPager pager;

  protected IntroductionActivity mActivity;

  protected IntroductionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, MaterialButton skipButton, LinearLayout indicatorLayout,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.indicatorLayout = indicatorLayout;
    this.pager = pager;
  }

  /**
   * Uses the name bindActivity instead of a setX form, so callers supply the IntroductionActivity
   * under this name. mActivity stays null unless the implementation stores the argument.
   */
  public abstract void bindActivity(IntroductionActivity activity);
}
