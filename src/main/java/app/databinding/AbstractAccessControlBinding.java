/*
 * Declares an abstract data-binding class that exposes eighteen views of one layout as public
 * final fields and holds one AccessControl variable. The protected constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view argument in
 * the field of the same name, so the references are fixed for the binding's lifetime. Callers
 * supply the model through setAccessControl, which is abstract, so what it does to the views is
 * decided by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.nfcdooraccess.AccessControl;

public abstract class AbstractAccessControlBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final AppBarLayout appBar;

  public final AppCompatButton primaryButton;

  public final ImageView logoImage;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final ConstraintLayout constraintLayout;

  public final RelativeLayout detailLayout;

  public final LinearLayout actionLayout;

  public final Toolbar toolbar;

  public final TextView headerText;

  public final AppCompatButton secondaryButton;

  public final TextView infoText;

  public final TextView summaryText;

  public final TextView statusText;

  public final ImageView badgeImage;

  public final LinearLayout footerLayout;

  public final ImageView menuImage;

  /**
   * Protected so a subclass can store and read it; the constructor never assigns it, so it starts
   * as null.
   */
  protected AccessControl accessControl;

  protected AbstractAccessControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppBarLayout appBar,
      AppCompatButton primaryButton, ImageView logoImage, LinearLayout contentLayout,
      TextView titleText, ConstraintLayout constraintLayout, RelativeLayout detailLayout,
      LinearLayout actionLayout, Toolbar toolbar, TextView headerText,
      AppCompatButton secondaryButton, TextView infoText, TextView summaryText, TextView statusText,
      ImageView badgeImage, LinearLayout footerLayout, ImageView menuImage) {
    // The superclass call has to come first, and because every view field is final each one is
    // assigned exactly once after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.detailLayout = detailLayout;
    this.actionLayout = actionLayout;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.secondaryButton = secondaryButton;
    this.infoText = infoText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.menuImage = menuImage;
  }

  public abstract void setAccessControl(AccessControl accessControl);
}
