/*
 * Exposes the views of a membership plan summary and checkout screen as final fields, with an
 * activity variable that generated subclasses fill. A subclass inflates and maps the layout, then
 * passes every view to the constructor in the declared parameter order. The constructor stores
 * each one once. setActivity is left abstract, so each implementation decides how the activity
 * reference is kept.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ActivityMembershipPlanSummary;

public abstract class MembershipPlanSummaryBinding extends ViewDataBinding {

  /**
   * Protected so the generated subclass can store and read it, which its setActivity
   * implementation does. It is null until setActivity is called.
   */
  protected ActivityMembershipPlanSummary activity;

  public final LinearLayout summaryLayout;
  public final TextView textHeader;
  public final TextView txtPlanNameCheckout;
  public final TextView txtPlanType;
  public final AppBarLayout appBar;
  public final TextView txtPlanPrice;
  public final TextView txtCouponCode;
  public final TextView txtCouponApplied;
  public final LinearLayout mainLayout;
  public final TextView txtInstant;
  public final View divider;
  public final LinearLayout sessionLayout;
  /**
   * btnSubscribe is a MaterialButton, while btnCompletePayment further down is a plain TextView.
   * Both take click listeners, but button-specific calls exist only on the first.
   */
  public final MaterialButton btnSubscribe;
  public final ImageView iconSessionInfo;
  public final LinearLayout paymentOptionSection;
  public final TextView txtPlanPriceBreakup;
  public final TextView txtDiscount;
  public final TextView txtTotal;
  public final CheckBox checkTerms;
  public final CoordinatorLayout checkoutContainer;
  public final TextView textSessionRemaining;
  public final RelativeLayout discountSection;
  public final TextView textPayableAmount;
  public final LinearLayout planDetailsContainer;
  public final LinearLayout paymentSummary;
  public final TextView btnCompletePayment;
  public final AppCompatImageView backArrow;
  public final TextView textTerms;
  public final LinearLayout paymentLayout;
  public final TextView textPrice;
  public final LinearLayout detailsLayout;
  public final RelativeLayout primaryLayout;
  public final TextView txtTokens;
  public final TextView txtSave;
  public final RelativeLayout layoutPointsRow;
  public final RelativeLayout paymentSection;
  public final TextView title;
  public final TextView txtStartDate;
  public final TextView textDueDate;
  public final TextView txtTax;
  public final TextView txtSubtotal;
  public final LinearLayout footerLayout;
  public final TextView txtPaymentMethod;
  public final TextView txtNote;
  public final TextView txtAmountDue;
  public final Toolbar toolbar;
  public final TextView textTotal;
  public final View line;
  public final WebView webView;

  /**
   * Parameters map one-to-one onto the fields and are stored by position. Many share the TextView
   * or LinearLayout type, so a subclass passing two of them in swapped order compiles but wires
   * the wrong view to each field. _localFieldCount is forwarded unchanged as the number of
   * observable fields the subclass tracks.
   */
  protected MembershipPlanSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout summaryLayout, TextView textHeader, TextView txtPlanNameCheckout,
      TextView txtPlanType, AppBarLayout appBar, TextView txtPlanPrice, TextView txtCouponCode,
      TextView txtCouponApplied, LinearLayout mainLayout, TextView txtInstant, View divider,
      LinearLayout sessionLayout, MaterialButton btnSubscribe, ImageView iconSessionInfo,
      LinearLayout paymentOptionSection, TextView txtPlanPriceBreakup, TextView txtDiscount,
      TextView txtTotal, CheckBox checkTerms, CoordinatorLayout checkoutContainer,
      TextView textSessionRemaining, RelativeLayout discountSection, TextView textPayableAmount,
      LinearLayout planDetailsContainer, LinearLayout paymentSummary, TextView btnCompletePayment,
      AppCompatImageView backArrow, TextView textTerms, LinearLayout paymentLayout,
      TextView textPrice, LinearLayout detailsLayout, RelativeLayout primaryLayout,
      TextView txtTokens, TextView txtSave, RelativeLayout layoutPointsRow,
      RelativeLayout paymentSection, TextView title, TextView txtStartDate, TextView textDueDate,
      TextView txtTax, TextView txtSubtotal, LinearLayout footerLayout, TextView txtPaymentMethod,
      TextView txtNote, TextView txtAmountDue, Toolbar toolbar, TextView textTotal,
      View line, WebView webView) {
    // Must run first. It hands the binding component, root view and observable-field count to
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.textHeader = textHeader;
    this.txtPlanNameCheckout = txtPlanNameCheckout;
    this.txtPlanType = txtPlanType;
    this.appBar = appBar;
    this.txtPlanPrice = txtPlanPrice;
    this.txtCouponCode = txtCouponCode;
    this.txtCouponApplied = txtCouponApplied;
    this.mainLayout = mainLayout;
    this.txtInstant = txtInstant;
    this.divider = divider;
    this.sessionLayout = sessionLayout;
    this.btnSubscribe = btnSubscribe;
    this.iconSessionInfo = iconSessionInfo;
    this.paymentOptionSection = paymentOptionSection;
    this.txtPlanPriceBreakup = txtPlanPriceBreakup;
    this.txtDiscount = txtDiscount;
    this.txtTotal = txtTotal;
    this.checkTerms = checkTerms;
    this.checkoutContainer = checkoutContainer;
    this.textSessionRemaining = textSessionRemaining;
    this.discountSection = discountSection;
    this.textPayableAmount = textPayableAmount;
    this.planDetailsContainer = planDetailsContainer;
    this.paymentSummary = paymentSummary;
    this.btnCompletePayment = btnCompletePayment;
    this.backArrow = backArrow;
    this.textTerms = textTerms;
    this.paymentLayout = paymentLayout;
    this.textPrice = textPrice;
    this.detailsLayout = detailsLayout;
    this.primaryLayout = primaryLayout;
    this.txtTokens = txtTokens;
    this.txtSave = txtSave;
    this.layoutPointsRow = layoutPointsRow;
    this.paymentSection = paymentSection;
    this.title = title;
    this.txtStartDate = txtStartDate;
    this.textDueDate = textDueDate;
    this.txtTax = txtTax;
    this.txtSubtotal = txtSubtotal;
    this.footerLayout = footerLayout;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtNote = txtNote;
    this.txtAmountDue = txtAmountDue;
    this.toolbar = toolbar;
    this.textTotal = textTotal;
    this.line = line;
    this.webView = webView;
  }

  /**
   * Implementations receive the screen's activity as the layout's activity variable. setVariable
   * in a generated subclass typically calls this when given the activity id.
   */
  public abstract void setActivity(ActivityMembershipPlanSummary activity);
}
