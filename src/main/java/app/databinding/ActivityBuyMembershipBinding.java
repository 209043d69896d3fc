/*
 * Gives typed, final references to the views of a membership purchase screen, plus one variable
 * slot typed to ActivityBuyMembership. The class is abstract and its constructor protected, so
 * only a subclass can create it. That subclass passes the binding component, the root view, the
 * observable-field count and every view. The constructor forwards the first three to
 * ViewDataBinding and then stores each view, so the view references are fixed once construction
 * ends. The activity variable is the only state with a setter, and that setter is left for the
 * subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ActivityBuyMembership;

/**
 * Inherits the ViewDataBinding machinery (root access, lifecycle owner, pending-binding
 * execution); this class adds only the view fields and the activity variable.
 */
public abstract class ActivityBuyMembershipBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout headerLayout;

  /**
   * Typed as AppCompatButton, unlike buyButton, which is a MaterialButton, so Material-only button
   * members such as setIconResource or setCornerRadius exist on buyButton but not on this field.
   */
  public final AppCompatButton actionButton;

  public final LinearLayout bottomLayout;

  public final MaterialButton buyButton;

  /**
   * The binding only holds this RecyclerView; it shows no rows until it has both a layout manager
   * and an adapter, and this class supplies neither.
   */
  public final RecyclerView planList;

  public final ImageView logoImage;

  public final CoordinatorLayout rootLayout;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  public final LinearLayout benefitsLayout;

  public final LinearLayout priceLayout;

  public final LinearLayout featuresLayout;

  public final TextView priceText;

  public final TextView periodText;

  public final LinearLayout cardsLayout;

  public final LinearLayout footerLayout;

  public final CardView planCard;

  public final RelativeLayout summaryLayout;

  public final TextView totalText;

  public final TextView discountText;

  public final FrameLayout promoFrame;

  public final RelativeLayout detailsLayout;

  public final LinearLayout codeLayout;

  public final TextView codeText;

  public final RelativeLayout promoLayout;

  public final LinearLayout promoRow;

  public final CardView promoCard;

  public final ImageView promoImage;

  public final TextView promoTitle;

  public final TextView dateRangeText;

  /**
   * benefitOne, benefitTwo and benefitThree share the TextView type and sit next to each other in
   * the constructor, so swapped arguments still compile and put each text in the wrong view.
   */
  public final TextView benefitOne;

  public final TextView benefitTwo;

  public final TextView benefitThree;

  public final Toolbar toolbar;

  public final CardView cardView;

  public final TextView footerText;

  public final TextView totalDueTodayText;

  public final LinearLayout noticeLayout;

  public final TextView termsText;

  public final TextView privacyText;

  public final TextView refundText;

  public final TextView supportText;

  public final TextView faqText;

  public final TextView contactText;

  public final TextView helpText;

  public final TextView helpTwoText;

  public final TextView helpThreeText;

  /**
   * Protected so subclasses can read and write it; nothing in this class assigns it, so it stays
   * null until something does, and the only declared entry point for a new value is the abstract
   * setActivity.
   */
  protected ActivityBuyMembership activity;

  /**
   * Takes the three ViewDataBinding arguments first and then one argument per view field, in the
   * same order as the field declarations. Many neighbouring parameters share a type (TextView,
   * LinearLayout, RelativeLayout), so the compiler cannot catch a caller that passes them out of
   * order.
   */
  protected ActivityBuyMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout headerLayout, AppCompatButton actionButton,
      LinearLayout bottomLayout, MaterialButton buyButton, RecyclerView planList,
      ImageView logoImage, CoordinatorLayout rootLayout, RelativeLayout contentLayout,
      TextView titleText, LinearLayout benefitsLayout, LinearLayout priceLayout,
      LinearLayout featuresLayout, TextView priceText, TextView periodText,
      LinearLayout cardsLayout, LinearLayout footerLayout, CardView planCard,
      RelativeLayout summaryLayout, TextView totalText, TextView discountText,
      FrameLayout promoFrame, RelativeLayout detailsLayout, LinearLayout codeLayout,
      TextView codeText, RelativeLayout promoLayout, LinearLayout promoRow, CardView promoCard,
      ImageView promoImage, TextView promoTitle, TextView dateRangeText, TextView benefitOne,
      TextView benefitTwo, TextView benefitThree, Toolbar toolbar, CardView cardView,
      TextView footerText, TextView totalDueTodayText, LinearLayout noticeLayout, TextView termsText,
      TextView privacyText, TextView refundText, TextView supportText, TextView faqText,
      TextView contactText, TextView helpText, TextView helpTwoText, TextView helpThreeText) {
    // Java requires the superclass call before any field assignment; ViewDataBinding sizes its
    // table of observed variables from _localFieldCount, so every observable index a subclass
    // registers must stay below that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.buyButton = buyButton;
    this.planList = planList;
    this.logoImage = logoImage;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.benefitsLayout = benefitsLayout;
    this.priceLayout = priceLayout;
    this.featuresLayout = featuresLayout;
    this.priceText = priceText;
    this.periodText = periodText;
    this.cardsLayout = cardsLayout;
    this.footerLayout = footerLayout;
    this.planCard = planCard;
    this.summaryLayout = summaryLayout;
    this.totalText = totalText;
    this.discountText = discountText;
    this.promoFrame = promoFrame;
    this.detailsLayout = detailsLayout;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.promoLayout = promoLayout;
    this.promoRow = promoRow;
    this.promoCard = promoCard;
    this.promoImage = promoImage;
    this.promoTitle = promoTitle;
    this.dateRangeText = dateRangeText;
    this.benefitOne = benefitOne;
    this.benefitTwo = benefitTwo;
    this.benefitThree = benefitThree;
    this.toolbar = toolbar;
    this.cardView = cardView;
    this.footerText = footerText;
    this.totalDueTodayText = totalDueTodayText;
    this.noticeLayout = noticeLayout;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.refundText = refundText;
    this.supportText = supportText;
    this.faqText = faqText;
    this.contactText = contactText;
    this.helpText = helpText;
    this.helpTwoText = helpTwoText;
    this.helpThreeText = helpThreeText;
  }

  /**
   * Abstract, so the subclass decides how the new activity is stored and when dependent views are
   * refreshed; calling it again replaces the previous value.
   */
  public abstract void setActivity(ActivityBuyMembership activity);
}
