/*
 * Holds typed references to the views of an onboarding pager screen: a next button, skip and
 * finish areas, a ViewPager with a circle page indicator, and the surrounding images, text, scroll
 * area and list. It also declares one OnboardingState binding variable. A concrete subclass passes
 * the views to the constructor and implements setOnboardingState.
 */
package app.databinding;

import android.view.View;

import app.viewmodel2.OnboardingState;

public abstract class OnboardingBinding extends androidx.databinding.ViewDataBinding {

  public final com.google.android.material.button.MaterialButton nextButton;

  public final android.widget.LinearLayout skipLayout;

  public final android.widget.LinearLayout finishLayout;

  public final android.widget.FrameLayout pagerFrame;

  public final android.widget.ImageView logoImage;

  public final android.widget.ImageView backgroundImage;

  /**
   * An indicator from the circleindicator library; once it is linked with setViewPager, it shows
   * one dot per page of a ViewPager.
   */
  public final me.relex.circleindicator.CircleIndicator pageIndicator;

  public final android.widget.ImageView arrowImage;

  public final android.widget.LinearLayout bottomLayout;

  public final android.widget.ScrollView contentScroll;

  public final android.widget.TextView descriptionText;

  public final androidx.recyclerview.widget.RecyclerView itemsRecycler;

  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Holds the state object passed to setOnboardingState; it is null until a subclass stores it.
   */
  protected OnboardingState mOnboardingState;

  /**
   * The thirteen views are assigned by position, so the argument order must match the parameter
   * list exactly.
   */
  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton nextButton,
      android.widget.LinearLayout skipLayout, android.widget.LinearLayout finishLayout,
      android.widget.FrameLayout pagerFrame, android.widget.ImageView logoImage,
      android.widget.ImageView backgroundImage,
      me.relex.circleindicator.CircleIndicator pageIndicator, android.widget.ImageView arrowImage,
      android.widget.LinearLayout bottomLayout, android.widget.ScrollView contentScroll,
      android.widget.TextView descriptionText,
      androidx.recyclerview.widget.RecyclerView itemsRecycler,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.skipLayout = skipLayout;
    this.finishLayout = finishLayout;
    this.pagerFrame = pagerFrame;
    this.logoImage = logoImage;
    this.backgroundImage = backgroundImage;
    this.pageIndicator = pageIndicator;
    this.arrowImage = arrowImage;
    this.bottomLayout = bottomLayout;
    this.contentScroll = contentScroll;
    this.descriptionText = descriptionText;
    this.itemsRecycler = itemsRecycler;
    this.viewPager = viewPager;
  }

  public abstract void setOnboardingState(OnboardingState onboardingState);
}
