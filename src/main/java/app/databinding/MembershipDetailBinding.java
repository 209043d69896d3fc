/*
 * Exposes the views of a membership detail screen. These include a collapsing app bar with a
 * Toolbar inside a CoordinatorLayout, a ViewPager with a CircleIndicator, a WebView, an avatar
 * image, and TextViews for title, price, name, email, phone, date and caption. The constructor
 * stores all twenty-five views once, after ViewDataBinding receives the root. The one bound
 * variable is a MembershipDetailActivity, given through the abstract setActivity.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentadex.activity.MembershipDetailActivity;

import me.relex.circleindicator.CircleIndicator;

public abstract class MembershipDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final TextView subtitleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView priceText;

  public final View dividerView;

  public final LinearLayout infoLayout;

  /**
   * A CircleIndicator draws its dots from a ViewPager passed to setViewPager, and that ViewPager
   * must already have an adapter. The binding itself links nothing, so the indicator stays empty
   * until that call is made.
   */
  public final CircleIndicator pageIndicator;

  public final LinearLayout bottomLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView nameText;

  public final TextView emailText;

  public final LinearLayout buttonLayout;

  public final TextView phoneText;

  public final Toolbar toolbar;

  public final ImageView avatarImage;

  public final TextView dateText;

  /**
   * A platform WebView shows nothing until content is loaded into it, and JavaScript stays off
   * unless its settings turn it on.
   */
  public final WebView webView;

  public final TextView captionText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * viewPager needs a PagerAdapter before it has any pages. It is typed as the support ViewPager,
   * not ViewPager2, so it takes a PagerAdapter and not a RecyclerView adapter.
   */
  public final ViewPager viewPager;

  /**
   * Null until setActivity is called on a subclass.
   */
  protected MembershipDetailActivity activity;

  /**
   * Each argument goes to the field of the same name. The many TextView and LinearLayout arguments
   * share types, so a misordered call compiles but binds fields to the wrong views.
   */
  protected MembershipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout headerLayout, TextView titleText,
      LinearLayout contentLayout, LinearLayout footerLayout, TextView subtitleText,
      CollapsingToolbarLayout collapsingToolbar, TextView priceText, View dividerView,
      LinearLayout infoLayout, CircleIndicator pageIndicator, LinearLayout bottomLayout,
      CoordinatorLayout coordinatorLayout, TextView nameText, TextView emailText,
      LinearLayout buttonLayout, TextView phoneText, Toolbar toolbar, ImageView avatarImage,
      TextView dateText, WebView webView, TextView captionText, View topDivider,
      View bottomDivider, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.collapsingToolbar = collapsingToolbar;
    this.priceText = priceText;
    this.dividerView = dividerView;
    this.infoLayout = infoLayout;
    this.pageIndicator = pageIndicator;
    this.bottomLayout = bottomLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.buttonLayout = buttonLayout;
    this.phoneText = phoneText;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.webView = webView;
    this.captionText = captionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
  }

  /**
   * Abstract. A subclass stores the activity in the activity field and decides how the views
   * react, and the signature accepts null.
   */
  public abstract void setActivity(MembershipDetailActivity activity);
}
