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

/**
 * Base binding for the plan summary screen; the generated subclass fills each final field once,
 * from its constructor.
 */
public abstract class MembershipPlanSummaryBinding extends ViewDataBinding {

  /**
   * Set through setActivity; this class never reads it.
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
  public final MaterialButton btnSubmit;
  public final ImageView iconSessionInfo;
  public final LinearLayout paymentOptionSection;
  public final TextView txtPlanPriceBreakup;
  public final TextView txtDiscount;
  public final TextView txtTotal;
  public final CheckBox checkBox;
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
  public final TextView txtPaymentOption;
  public final LinearLayout detailsLayout;
  public final RelativeLayout primaryLayout;
  public final TextView txtTokens;
  public final TextView txtSave;
  public final RelativeLayout checkboxRow;
  public final RelativeLayout paymentSection;
  public final TextView title;
  public final TextView txtStartDate;
  public final TextView txtEndDate;
  public final TextView txtTax;
  public final TextView txtSubtotal;
  public final LinearLayout footerLayout;
  public final TextView txtPaymentMethod;
  public final TextView txtNote;
  public final TextView txtAmountDue;
  public final Toolbar toolbar;
  public final TextView txtToolbarTitle;
  public final View line;
  public final WebView webview;

  /**
   * Views arrive in a fixed order that a subclass must match; there are 47 view parameters here
   * after the three framework ones.
   */
  protected MembershipPlanSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout summaryLayout, TextView textHeader, TextView txtPlanNameCheckout,
      TextView txtPlanType, AppBarLayout appBar, TextView txtPlanPrice, TextView txtCouponCode,
      TextView txtCouponApplied, LinearLayout mainLayout, TextView txtInstant, View divider,
      LinearLayout sessionLayout, MaterialButton btnSubmit, ImageView iconSessionInfo,
      LinearLayout paymentOptionSection, TextView txtPlanPriceBreakup, TextView txtDiscount,
      TextView txtTotal, CheckBox checkBox, CoordinatorLayout checkoutContainer,
      TextView textSessionRemaining, RelativeLayout discountSection, TextView textPayableAmount,
      LinearLayout planDetailsContainer, LinearLayout paymentSummary, TextView btnCompletePayment,
      AppCompatImageView backArrow, TextView textTerms, LinearLayout paymentLayout,
      TextView txtPaymentOption, LinearLayout detailsLayout, RelativeLayout primaryLayout,
      TextView txtTokens, TextView txtSave, RelativeLayout checkboxRow,
      RelativeLayout paymentSection, TextView title, TextView txtStartDate, TextView txtEndDate,
      TextView txtTax, TextView txtSubtotal, LinearLayout footerLayout, TextView txtPaymentMethod,
      TextView txtNote, TextView txtAmountDue, Toolbar toolbar, TextView txtToolbarTitle,
      View line, WebView webview) {
    // The local field count tells ViewDataBinding how many observable slots to reserve; the
    // subclasses shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once; a view missing from the layout would be
    // stored as null.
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
    this.btnSubmit = btnSubmit;
    this.iconSessionInfo = iconSessionInfo;
    this.paymentOptionSection = paymentOptionSection;
    this.txtPlanPriceBreakup = txtPlanPriceBreakup;
    this.txtDiscount = txtDiscount;
    this.txtTotal = txtTotal;
    this.checkBox = checkBox;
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
    this.txtPaymentOption = txtPaymentOption;
    this.detailsLayout = detailsLayout;
    this.primaryLayout = primaryLayout;
    this.txtTokens = txtTokens;
    this.txtSave = txtSave;
    this.checkboxRow = checkboxRow;
    this.paymentSection = paymentSection;
    this.title = title;
    this.txtStartDate = txtStartDate;
    this.txtEndDate = txtEndDate;
    this.txtTax = txtTax;
    this.txtSubtotal = txtSubtotal;
    this.footerLayout = footerLayout;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtNote = txtNote;
    this.txtAmountDue = txtAmountDue;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
    this.line = line;
    this.webview = webview;
  }

  /**
   * Implemented by the generated subclass, which decides whether storing the activity marks
   * anything dirty.
   */
  public abstract void setActivity(ActivityMembershipPlanSummary activity);
}
