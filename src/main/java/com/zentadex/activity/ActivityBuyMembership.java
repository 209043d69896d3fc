/*
 * Runs the screen for buying one membership. Plan details are loaded first, and the first plan
 * with payment type 2 supplies paymentDayId and durationTypeId. Choosing a start date in titleText
 * and tapping the apply button then loads payment info, which is summed into initiation fees,
 * first interval dues, tax and the total due today. The promo code stored in
 * AppConstants.lastError is sent with that request and changes through the bottom sheet. Next is
 * blocked while planDetailsPending is true; otherwise it builds a MembershipDataModel, stores it
 * in AppConstants and opens CheckOutPersonInfoMembershipActivity. Changing the date or the promo
 * code hides the plan sections and clears startDate, so the totals must be loaded again.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.MembershipDataModel;
import com.zentadex.model.MembershipPaymentPlanModel;
import com.zentadex.model.MembershipTypeDetailModel;
import com.zentadex.model.memberMembership.MembershipPaymentInfoResult;
import com.zentadex.model.memberMembership.MembershipPaymentSummaryList;
import com.zentadex.model.promocode.InvalidPromo;
import com.zentadex.model.promocode.PromoInterface;
import com.zentadex.model.promocode.PromoMembershipModel;
import com.zentadex.motivationgym.R;

import app.adapter.PaymentSummaryAdapter;
import app.databinding.ActivityBuyMembershipBinding;
import app.remote.MembershipPurchaseRepository;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.SessionState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Suppresses the lint check on unused subscribe results, because each repository call here
 * subscribes and drops the returned handle.
 */
@SuppressLint("CheckResult")
public class ActivityBuyMembership extends BaseActivity implements View.OnClickListener,  PromoInterface {
    private ActivityBuyMembershipBinding binding;
    ProgressDialog progressDialog;
    /**
     * Time of the last accepted date picker tap in elapsedRealtime milliseconds; a tap within 2000
     * ms of it is ignored.
     */
    private long lastClickTime = 0L;

    /**
     * Ensures that only the first type-2 summary row of a load is counted into firstIntervalDues,
     * totalTax and the checkout summaries. It is reset to false before each payment info request.
     */
    private boolean secondaryAdded = false;
    private int membershipId;
    private String membershipName;
    /**
     * Only ever holds the single membership name taken from the intent.
     */
    private ArrayList<String> membershipNames = new ArrayList<>();
    /**
     * Date text that payment info was last requested for. An empty value forces the next apply tap
     * to reload, and Next passes it on as the start date.
     */
    private String startDate = "";
    private String validTo = "";
    private String validFrom = "";
    /**
     * These totals stay null until loadPaymentInfo sets them to zero, and onPaymentInfoLoaded then
     * adds into them.
     */
    BigDecimal initiationFees = null;
    BigDecimal firstIntervalDues = null;
    BigDecimal totalNetValue = null;
    BigDecimal currentTax = null;
    BigDecimal totalTax = null;
    BigDecimal totalDueToday = null;
    BigDecimal adjustment = null;
    /**
     * paymentDayId and durationTypeId stay null unless plan details return a plan with payment
     * type 2. Both are sent with the promo and payment info requests.
     */
    Integer paymentDayId;
    BigDecimal monthlyDues = null;
    BigDecimal subTotal = null;
    Integer durationTypeId;

    /**
     * True whenever the shown totals do not match the current date and promo code; while it is
     * true, Next shows an alert instead of going to checkout.
     */
    Boolean planDetailsPending = false;

    @Override
    public void onConfirmClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the layout inflates
        // with the dark theme when it applies.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_membership);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, membershipId stays 0 and membershipName stays null.
            membershipId = extras.getInt("membershipNameID", 0);

            membershipName = extras.getString("membershipName", "");
            membershipNames.clear();
            membershipNames.add(membershipName);
            binding.contactText.setText(membershipName);
        }

        binding.logoImage.setOnClickListener(view -> {
            onDateFieldClicked(view);
        });
        // titleText doubles as the start date field and starts at today's date; its text is later
        // parsed in the date picker and sent as an ISO UTC date.
        binding.titleText.setText(DateTimeUtils.getTodayDate(this));
        planDetailsPending = true;
        binding.toolbar.setTitle(getString(R.string.title_buy_membership));
        // This shared dialog covers the plan detail and promo calls; each payment info load builds
        // its own dialog in onClick instead.
        progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs after progressDialog exists because loadPlanDetails shows it immediately.
        loadPlanDetails();
        binding.buyButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        DateTimeUtils.slideUpToPosition(binding.bottomLayout);

        DateTimeUtils.playUpFromBottomAnimation(binding.detailsLayout,this);

        // Gives the layout a reference to this activity, so bound expressions can call its public
        // methods, then applies the binding at once.
        binding.setActivity(this);
        binding.executePendingBindings();


        // In the dark theme, these card backgrounds and text colours are swapped for the grey card
        // and dark mode text colours.
        if (ZentadexApplication.isLoaded()) {
            binding.actionButton.setBackground(ContextCompat.getDrawable(this,R.color.card_grey));
            binding.priceLayout.setBackground(ContextCompat.getDrawable(this,R.color.card_grey));
            binding.footerText.setBackground(ContextCompat.getDrawable(this,R.color.card_grey));
            binding.featuresLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.card_grey));
            binding.supportText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.refundText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.helpTwoText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.helpThreeText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.discountText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.priceText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.periodText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.benefitOne.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.benefitTwo.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));

            binding.totalText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.faqText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.helpText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.privacyText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
            binding.termsText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));


        }

        setupListeners();
    }

    private void setupListeners() {
        // The promo section is hidden unless the session is a multi-booking session.
        if (!SessionState.getInstance().isMultiBooking())
            binding.promoLayout.setVisibility(View.GONE);

        binding.promoRow.setOnClickListener(view -> onPromoFieldClicked(view));

        binding.promoImage.setOnClickListener(view -> onPromoRemoved(view));
    }

    /**
     * Forwards a tap on the logo to whatever click handling titleText has.
     */
    private void onDateFieldClicked(View view) {
        binding.titleText.performClick();
    }

    /**
     * With true, shows the promo entry row, hides the applied code layouts and empties the stored
     * promo code. With false, shows the applied code instead and keeps AppConstants.lastError.
     * Both clear startDate so the next apply tap reloads payment info.
     */
    private void setPromoState(boolean isCleared) {
        binding.promoRow.setVisibility(isCleared ? View.VISIBLE : View.GONE);
        binding.codeLayout.setVisibility(isCleared ? View.GONE : View.VISIBLE);
        binding.headerLayout.setVisibility(isCleared ? View.GONE : View.VISIBLE);
        startDate = "";
        if (isCleared)
            AppConstants.lastError = "";
    }

    private void onPromoFieldClicked(View view) {
        // The sheet only opens when isAdminMode is false; dismissing the sheet sets it back to
        // false.
        if (!AppConstants.isAdminMode)
        showPromoSheet();
    }

    /**
     * Removing a code also hides the plan sections, so the totals must be loaded again without the
     * code.
     */
    private void onPromoRemoved(View view) {
       setPromoState(true);
        hidePlanSections();
    }

    private void onApplyPromoClicked(EditText promoCodeEditText, BottomSheetDialog bshSheetDialog, View v) {
        applyPromo(promoCodeEditText, bshSheetDialog);
    }

    /**
     * Used for the close icon; dismissSheetOnCancel does the same for the cancel button.
     */
    private static void dismissSheet(BottomSheetDialog bshSheetDialog, View v) {
        bshSheetDialog.dismiss();
    }

    private static void dismissSheetOnCancel(BottomSheetDialog bshSheetDialog, View v) {
        bshSheetDialog.dismiss();
    }

    /**
     * Called after a code is accepted: shows the applied code and hides the old totals so they are
     * reloaded with the discount.
     */
    private void resetPlanSelection() {
        setPromoState(false);
        hidePlanSections();
    }

    /**
     * Sends the typed code with the membership id, the start date converted to an ISO UTC date,
     * and the plan ids chosen in onPlanDetailsLoaded. Success goes to onPromoApplied and any error
     * goes to onPromoFailed.
     */
    private void applyPromo(EditText promoCodeEditText, BottomSheetDialog bshSheetDialog) {
        progressDialog.show();
        new MembershipPurchaseRepository(this, binding.detailsLayout)
                .applyPromoCode(membershipId, promoCodeEditText.getText().toString(),
                        DateTimeUtils.toIsoUtcDate(binding.titleText.getText().toString()),
                        durationTypeId, paymentDayId)
                .subscribe(
                        buyMembershipPromoModel -> onPromoApplied(bshSheetDialog, promoCodeEditText, buyMembershipPromoModel),
                        error -> onPromoFailed(promoCodeEditText, error)
                );

    }

    /** Sets enabled state + alpha for a button. */
    private void setButtonEnabled(boolean enabled, Button btn) {
        btn.setEnabled(enabled);
        // A disabled button is drawn at 40 percent opacity.
        btn.setAlpha(enabled ? 1f : 0.4f);
    }

    private void loadPlanDetails() {
        // The dialog is dismissed in both onPlanDetailsLoaded and onPlanDetailsFailed.
        progressDialog.show();

        new MembershipPurchaseRepository(this, binding.detailsLayout)
                .getMembershipTypeDetail(membershipId)
                .subscribe(this::onPlanDetailsLoaded,this::onPlanDetailsFailed);
    }

    private void loadPaymentInfo(ProgressDialog progressDialog, int membershipNameId) {

        // Every total restarts from zero before the request, because onPaymentInfoLoaded only adds
        // to them; without this, a second load would add onto the first.
        initiationFees = new BigDecimal(0);
        firstIntervalDues = new BigDecimal(0);
         totalNetValue = new BigDecimal(0);
          currentTax = new BigDecimal(0);
         totalTax = new BigDecimal(0);
         totalDueToday = new BigDecimal(0);
         adjustment = new BigDecimal(0);
         monthlyDues = new BigDecimal(0);
         subTotal = new BigDecimal(0);

        // AppConstants.lastError is passed as the promo code argument, so an applied code affects
        // the returned prices.
        new MembershipPurchaseRepository(this, binding.detailsLayout)
                .getMembershipPaymentInfo(membershipNameId,
                        DateTimeUtils.toIsoUtcDate(binding.titleText.getText().toString()),
                        durationTypeId, paymentDayId, AppConstants.lastError)
                .subscribe(membershipPaymentInfoResult -> onPaymentInfoLoaded(progressDialog, membershipPaymentInfoResult), error -> onPaymentInfoFailed(progressDialog, error)
                );

    }

    private void hidePlanSections() {
        // Marks the totals as out of date, which blocks Next until payment info is loaded again.
        planDetailsPending = true;
        binding.priceLayout.setVisibility(View.GONE);
        binding.planCard.setVisibility(View.GONE);
        binding.cardsLayout.setVisibility(View.GONE);
        binding.promoCard.setVisibility(View.GONE);
        binding.footerText.setVisibility(View.GONE);

    }

    private void onPromoApplied(BottomSheetDialog bshSheetDialog, EditText promoCodeEditText, PromoMembershipModel buyMembershipPromoModel) {
        progressDialog.dismiss();
        bshSheetDialog.dismiss();
        // The accepted code is shown in codeText and kept in AppConstants.lastError. From there it
        // goes with later payment info requests and into the checkout model.
        binding.codeText.setText(promoCodeEditText.getText().toString());
        AppConstants.lastError = promoCodeEditText.getText().toString();
        resetPlanSelection();
    }

    private void onPromoFailed(EditText promoCodeEditText, Throwable error) {
        progressDialog.dismiss();
        // The sheet stays open with an empty field, so the user can type another code.
        promoCodeEditText.setText("");
        DialogHelper.showPromoAlert(this,InvalidPromo.INVALID,null);
    }

    private void onPlanDetailsLoaded(MembershipTypeDetailModel result) {
        progressDialog.dismiss();

        if (!result.getMembershipPaymentPlan().isEmpty()) {
            List<MembershipPaymentPlanModel> membershipPaymentPlanArrayList = new ArrayList<>();

            // Keeps only plans with payment type ID 2, and the first of them supplies paymentDayId
            // and durationTypeId. If none match, or the list is empty, both ids keep their
            // previous values.
            membershipPaymentPlanArrayList = result.getMembershipPaymentPlan().stream().filter(membershipPaymentPlanModel -> membershipPaymentPlanModel.getMembershipPaymentTypeID() == 2).collect(Collectors.toList());

            if (!membershipPaymentPlanArrayList.isEmpty()) {
                paymentDayId = membershipPaymentPlanArrayList.get(0).getPaymentDayID();
                durationTypeId = membershipPaymentPlanArrayList.get(0).getDurationTypeID();
            }
        }
    }

    private void onPlanDetailsFailed(Throwable Error) {
        // On failure the plan ids stay as they were, null on first load, and no message is shown.
        progressDialog.dismiss();
         }

    /**
     * Turns the payment summary rows into the totals on screen. An empty list hides the promo card
     * and footer and shows a no data toast. In that case planDetailsPending stays true and
     * startDate keeps the requested date, so tapping apply again for the same date returns early.
     */
    private void onPaymentInfoLoaded(ProgressDialog progressDialog, MembershipPaymentInfoResult result) {
        if (result.getMembershipPaymentSummaryList().size() > 0) {

            showPlanSections();
            planDetailsPending = false;
            startDate = binding.titleText.getText().toString();
            // The full result and the filtered summary list are kept in AppConstants for the
            // checkout screens; the list is cleared here and refilled in the loop below.
            AppConstants.membershipPaymentInfo = result;
AppConstants.membershipPaymentSummaries.clear();

            validFrom =  result.getValidFrom();
             validTo = result.getValidTo();

            binding.promoCard.setVisibility(View.VISIBLE);

            binding.footerText.setVisibility(View.VISIBLE);

            PaymentSummaryAdapter paymentSummaryAdapter = new PaymentSummaryAdapter(this, result.getMembershipPaymentSummaryList(), result.getTotalTaxPercentage());
            // This layout manager turns off vertical scrolling for planList.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // With no type-2 row, monthlyDues becomes null. The summary layout is then hidden and
            // checkout receives null monthly dues.
            if (result.getMembershipPaymentSummaryList().stream().noneMatch(membershipPaymentSummaryList -> (membershipPaymentSummaryList.getMembershipPaymentTypeID() == 2))){
            monthlyDues = null;
            }

            for (MembershipPaymentSummaryList model : result.getMembershipPaymentSummaryList()) {
                // Tax per row is (price + pro rata) times the tax percentage over 100, rounded
                // half up to cents. For example, 40.00 + 10.00 at 8.25 gives 412.5000 / 100 =
                // 4.125, which rounds to 4.13. Dividing by 100 always ends, so the exact divide
                // cannot throw.
                currentTax = (model.getPrice().add(model.getProRataPrice())).multiply(result.getTotalTaxPercentage()).divide(new BigDecimal(100))
                        .setScale(2, RoundingMode.HALF_UP); // roundoff to 2 decimal place

                // Collection dates are rewritten in place in the row objects into month/day/year
                // form.
                if (model.getCollectionDate() != null)
                    model.setCollectionDate(DateTimeUtils.formatDateMonthDayYear(model.getCollectionDate()));

                // Type 1 rows are initiation charges. Each one adds its price plus pro rata to
                // initiationFees, adds its tax to totalTax and is added to the checkout summaries.
                if (model.getMembershipPaymentTypeID() == 1) {

                    AppConstants.membershipPaymentSummaries.add(model);
                    totalTax = totalTax.add(currentTax);
                    initiationFees = initiationFees.add(model.getPrice().add(model.getProRataPrice()));
                } else if (model.getMembershipPaymentTypeID() == 2) {

                    // The dues label follows the duration type of each type-2 row, so the last
                    // such row decides the text.
                    setDurationLabel(model);

if (!secondaryAdded){
    firstIntervalDues = firstIntervalDues.add(model.getPrice().add(model.getProRataPrice()));
    totalTax = totalTax.add(currentTax);
    AppConstants.membershipPaymentSummaries.add(model);
}

                    // Overwritten for every type-2 row, so monthlyDues ends as the last row's
                    // price plus its tax. That tax was computed on price plus pro rata, not on
                    // price alone.
                    monthlyDues = currentTax.add(model.getPrice());
                    secondaryAdded = true;
                }

                // Every row adds its total price here, whatever its type, including types other
                // than 1 and 2.
                totalNetValue = totalNetValue.add(model.getTotalPrice());
            }

            // For example, initiation 50.00 with tax 4.13 and first dues 30.00 with tax 2.48 give
            // subTotal 80.00 and totalTax 6.61, so totalDueToday is 86.61.
            subTotal = initiationFees.add(firstIntervalDues);
            totalDueToday = subTotal.add(totalTax);

            binding.priceText.setText(DateTimeUtils.formatCurrencyPrecise(initiationFees,this));
            binding.periodText.setText(DateTimeUtils.formatCurrencyPrecise(firstIntervalDues,this));
            binding.totalDueTodayText.setText(DateTimeUtils.formatCurrencyPrecise(totalDueToday,this));
            binding.benefitTwo.setText(DateTimeUtils.formatCurrencyPrecise(totalTax,this));
            binding.benefitOne.setText(DateTimeUtils.formatCurrencyPrecise(subTotal,this));
            binding.benefitThree.setText(DateTimeUtils.formatCurrencyPrecise(totalNetValue,this));

            if (monthlyDues != null)
                binding.totalText.setText(DateTimeUtils.formatCurrencyPrecise(monthlyDues,this));
            else {
                binding.summaryLayout.setVisibility(View.GONE);
            }

            binding.planList.setLayoutManager(horizontalLayoutManagaer);
            binding.planList.setAdapter(paymentSummaryAdapter);

            progressDialog.dismiss();
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.promoCard.setVisibility(View.GONE);

            onNoData(progressDialog);
        }
    }

    /**
     * planDetailsPending stays true, so Next remains blocked after a failed load.
     */
    private void onPaymentInfoFailed(ProgressDialog progressDialog, Throwable error) {
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void setDurationLabel(MembershipPaymentSummaryList models) {
        // Unlisted duration type IDs leave the previous label in place. Next sends this label to
        // checkout as the monthly dues title.
        if (models.getDurationTypeID()==1){
            binding.discountText.setText("Daily Dues");
        } else if (models.getDurationTypeID()==2){
            binding.discountText.setText("Weekly Dues");

        }
        else if (models.getDurationTypeID()==3){
            binding.discountText.setText("Monthly Dues");
        }
        else if (models.getDurationTypeID()==4) {
            binding.discountText.setText("Quarterly Dues");
        }
        else if (models.getDurationTypeID()==5) {
            binding.discountText.setText("Four Weeks Dues");
        }
        else if (models.getDurationTypeID()==6) {
            binding.discountText.setText("Six Month Dues");

        }
        else if (models.getDurationTypeID()==7) {
            binding.discountText.setText("Fortnightly Dues");

        }
        else if (models.getDurationTypeID()==17) {
            binding.discountText.setText("Fortnight/ Bi-Week Dues");
 }
        else if (models.getDurationTypeID()==18) {
            binding.discountText.setText("Yearly Dues");

        }
    }

    private void showPlanSections() {
        // The header that shows the applied promo code is hidden once totals are shown.
        binding.headerLayout.setVisibility(View.GONE);
        binding.priceLayout.setVisibility(View.VISIBLE);
        binding.planCard.setVisibility(View.VISIBLE);
        binding.cardsLayout.setVisibility(View.VISIBLE);
        binding.promoCard.setVisibility(View.VISIBLE);
        binding.footerText.setVisibility(View.VISIBLE);

    }

    /**
     * Dismisses the dialog passed in, which for payment info is the per-request dialog, not the
     * shared field.
     */
    private void onNoData(ProgressDialog pDialog) {
        pDialog.dismiss();
        DialogHelper.showToast(this, getString(R.string.no_data));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.applyButton:
                if (DateTimeUtils.isNetworkAvailable(this)) {
                    // A repeat tap for the same start date returns early, so Next keeps the state
                    // of the plan that is already loaded. Setting startDate to "" in setPromoState
                    // is what makes the next tap reload.
                    if (startDate.equalsIgnoreCase(binding.titleText.getText().toString())) return;

                    // startDate is set before the request returns, so a second tap during loading
                    // with the same date also returns early.
                    startDate = binding.titleText.getText().toString();
                    secondaryAdded = false;
                    // A new dialog is made for each request and handed through to the result
                    // handlers, which dismiss it.
                    ProgressDialog progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
                    loadPaymentInfo(progressDialog, membershipId);
                } else {
                    DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
                }
                break;

            case R.id.btnNext:
                // planDetailsPending is only false after a non-empty payment info load for the
                // current date and promo code, so the totals sent below were all set by that load.
                if (planDetailsPending ) {
                    DialogHelper.showOkAlert(this, "", "Please Press View Plan Details button to continue");
                } else {
planDetailsPending = false;
                    // The old model is cleared first, then replaced by the new one below; the same
                    // model also goes into the intent extras.
                    AppConstants.membershipData = null;

                    MembershipDataModel membershipDataModel = new MembershipDataModel();
                    membershipDataModel.setMembershipId(membershipId);
                    membershipDataModel.setMembershipName(membershipName);
                    membershipDataModel.setMembershipStartDate(startDate);
                    membershipDataModel.setMembershipValidFrom(validFrom);
                    membershipDataModel.setMembershipValidTo(validTo);
                    membershipDataModel.setInitiationFees(initiationFees);
                    membershipDataModel.setFirstIntervalDues(firstIntervalDues);
                    membershipDataModel.setTax(totalTax);
                    membershipDataModel.setTotalDueToday(totalDueToday);
                    membershipDataModel.setMonthlyDues(monthlyDues);
                    membershipDataModel.setSubTotal(subTotal);
                    membershipDataModel.setMonthlyDuesTitle(binding.discountText.getText().toString());

                    // The applied promo code, or an empty value if none was applied, goes to
                    // checkout with the totals.
                    membershipDataModel.setPromoCode(AppConstants.lastError);

                    AppConstants.membershipData = membershipDataModel;

                    Intent intent = new Intent(this, CheckOutPersonInfoMembershipActivity.class);
                    intent.putExtra("membershipData", membershipDataModel);
                    // totalNetValue is sent as its BigDecimal string form, not as a number extra.
                    intent.putExtra("totalNetValue", totalNetValue.toString());
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Both dates are formatted with the app's date pattern and placed into the date_text string
     * resource, and the result is rendered as HTML.
     */
    public void setDateRange(String startDate, String endDate) {
        String date = getString(R.string.date_text);
        String formattedStartDate = DateTimeUtils.formatDateWithAppPattern(startDate);
        String formattedNextYear = DateTimeUtils.formatDateWithAppPattern(endDate);
        date = String.format(date, formattedStartDate, formattedNextYear);
        binding.dateRangeText.setText(Html.fromHtml(date));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish and a zero transition make the screen close without an exit animation.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Opens a date picker at the current start date. Taps while offline, or within 2 seconds of
     * the last accepted tap, show the no-connection alert or are ignored.
     */
    public void onClickDatePicker(View view) {
        if (DateTimeUtils.isNetworkAvailable(this)) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            final Calendar calendar = Calendar.getInstance();

            if (!binding.titleText.getText().toString().isEmpty()) {
                // This pattern matches the one used to write the picked date below, so the text
                // parses back. If parsing fails, the picker opens at the current date and time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EE, MMM dd, yyyy", Locale.US);
                try {
                    calendar.setTime(dateFormat.parse(binding.titleText.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);

            final int theme = ZentadexApplication.isLoaded() ? R.style.datePickerDark: R.style.datepicker;

            DatePickerDialog dialog = new DatePickerDialog((this), theme, (view1, year1, monthOfYear, dayOfMonth) -> {

                Calendar newDate = Calendar.getInstance();
                // Clearing to epoch before setting the fields leaves milliseconds at zero, so the
                // picked date is exactly midnight local time.
                newDate.setTimeInMillis(0);
                newDate.set(year1, monthOfYear, dayOfMonth, 0, 0, 0);

                Date date1 = newDate.getTime();
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
                DateFormat df1 = new SimpleDateFormat("EE, MMM dd, yyyy", Locale.US);
                String convertedDate = df1.format(date1);
                binding.titleText.setText(convertedDate);

                // A new date makes any loaded totals stale. This also removes an applied promo
                // code and hides the plan sections, so both must be entered and loaded again.
                planDetailsPending = true;

                setPromoState(true);

                hidePlanSections();

            }, year, month, day);
            // The earliest selectable day is today; past days are disabled.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            dialog.show();
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar home arrow goes through onBackPressed, so it closes the screen without
            // animation as the back button does.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPromoSheet() {
        BottomSheetDialog bshSheetDialog = new BottomSheetDialog(this);
        bshSheetDialog.setContentView(R.layout.add_promo_bottom_sheet);
        TextView textView = bshSheetDialog.findViewById(R.id.titleTxt);
        final EditText promoCodeEditText = bshSheetDialog.findViewById(R.id.promoCodeEditText);
        final Button applyBtn = bshSheetDialog.findViewById(R.id.btnApply);
        final Button cancelBtn = bshSheetDialog.findViewById(R.id.btnCancel);
        final ImageView closeBtn = bshSheetDialog.findViewById(R.id.icClose);

         // Apply starts disabled and only becomes enabled for codes of 4 to 15 characters. For
         // example, 3 characters stay disabled, 4 enable it, and 16 disable it again.
         setButtonEnabled(false, applyBtn);


        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                setButtonEnabled(s.length() > 3 && s.length() < 16, applyBtn);

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        applyBtn.setOnClickListener(v -> onApplyPromoClicked(promoCodeEditText, bshSheetDialog, v));
        closeBtn.setOnClickListener(v -> dismissSheet(bshSheetDialog, v));
        cancelBtn.setOnClickListener(v -> dismissSheetOnCancel(bshSheetDialog, v));
        bshSheetDialog.show();
        // Runs on every dismissal, whether from apply, close, cancel or a tap outside, and sets
        // AppConstants.isAdminMode back to false.
        bshSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AppConstants.isAdminMode = false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getBaseHelper().reset();
    }
}
