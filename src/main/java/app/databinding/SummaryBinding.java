/*
 * Keeps final references to the views of a summary layout. These are TextViews for badges,
 * achievements, completion, price, certifying body and legal text, three ConstraintLayouts, a
 * RelativeLayout, a divider View and an AppCompatButton. It declares no model variable or setter,
 * so it exposes views only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class SummaryBinding extends ViewDataBinding {

  public final LinearLayout achievementLayout;

  public final TextView achievementText;

  public final LinearLayout achievementsL;

  public final TextView badgeLevelSeeMore;

  public final TextView badgeName;

  // badgeprogressIndicatorRound, btnCheckOutRelativeL and priceLayout are all ConstraintLayout,
  // whatever their names suggest. courseLayout is the only RelativeLayout.
  public final ConstraintLayout badgeprogressIndicatorRound;

  public final View basicDivider;

  public final TextView basicText;

  public final ConstraintLayout btnCheckOutRelativeL;

  public final AppCompatButton btnPayNow;

  public final TextView certifyingBodyText;

  public final TextView completeByText;

  public final TextView completionText;

  public final ConstraintLayout priceLayout;

  public final RelativeLayout courseLayout;

  public final TextView priceText;

  public final TextView courseUpdatedText;

  public final LinearLayout liMain;

  public final TextView libraryName;

  public final TextView legalText;

  // Stores each argument in its same-named field. Eleven TextView parameters are spread through
  // the list, so a swapped pair of labels still compiles and binds each field to the other view.
  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout achievementLayout, TextView achievementText, LinearLayout achievementsL,
      TextView badgeLevelSeeMore, TextView badgeName,
      ConstraintLayout badgeprogressIndicatorRound, View basicDivider, TextView basicText,
      ConstraintLayout btnCheckOutRelativeL, AppCompatButton btnPayNow,
      TextView certifyingBodyText, TextView completeByText, TextView completionText,
      ConstraintLayout priceLayout, RelativeLayout courseLayout, TextView priceText,
      TextView courseUpdatedText, LinearLayout liMain, TextView libraryName, TextView legalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementLayout = achievementLayout;
    this.achievementText = achievementText;
    this.achievementsL = achievementsL;
    this.badgeLevelSeeMore = badgeLevelSeeMore;
    this.badgeName = badgeName;
    this.badgeprogressIndicatorRound = badgeprogressIndicatorRound;
    this.basicDivider = basicDivider;
    this.basicText = basicText;
    this.btnCheckOutRelativeL = btnCheckOutRelativeL;
    this.btnPayNow = btnPayNow;
    this.certifyingBodyText = certifyingBodyText;
    this.completeByText = completeByText;
    this.completionText = completionText;
    this.priceLayout = priceLayout;
    this.courseLayout = courseLayout;
    this.priceText = priceText;
    this.courseUpdatedText = courseUpdatedText;
    this.liMain = liMain;
    this.libraryName = libraryName;
    this.legalText = legalText;
  }
}
