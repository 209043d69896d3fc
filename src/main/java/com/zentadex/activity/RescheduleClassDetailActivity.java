/*
 * Shows one class occurrence that an existing booking can be moved into, and builds the reschedule
 * request for it. onCreate reads the booking (rescheduleModel) and the booked class id from the
 * intent, then loads that day's classes; onClassListLoaded hands them to showClassesForDate, which
 * keeps the ones on selectedDateText, binds the chosen class and rebuilds the picker sheet.
 * Choosing a date reloads the list, and choosing a class rebinds from allClasses through
 * refreshSelectedClass. bindClass renders prices, sets discountedPrice and canUseBenefit, and
 * enables or disables the action button. Tapping it may first re-validate a promo, then
 * proceedToReschedule works out priceDifference, and the confirmation sheet either opens checkout
 * or submits the request.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.ClassData;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.feature.WidgetRescheduleSetting;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.promocode.PromoReschedulePostModel;
import com.zentadex.model.promocode.ValidatePromoResponseModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.motivationgym.R;

import helper.ApiEndpoints;
import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetItemMapper;
import helper.BottomSheetListener;

import app.util.AppBarOffsetListener;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.BottomSheetType;
import app.util.ClassBookingHelper;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.databinding.RescheduleClassDetailBinding;

import remote.PaymentRequestClient;
import app.remote.ClassListLoader;

import com.google.gson.Gson;

/**
 * The Rx subscribe calls in this class discard the value they return; this annotation silences the
 * lint check that reports ignored results.
 */
@SuppressLint("CheckResult")
public class RescheduleClassDetailActivity extends BaseActivity implements View.OnClickListener, BottomSheetListener {

    /**
     * Holds every view this class touches; it is assigned in onCreate before any load starts, and
     * bindClass and the other helpers rely on that.
     */
    RescheduleClassDetailBinding binding;
    /**
     * The class currently rendered by bindClass; the countdown's onFinish and proceedToReschedule
     * read it.
     */
    ClassData selectedClass;
    CountDownTimer countDownTimer;
    public ProgressDialog progressDialog;
    BottomSheetDialog bottomSheetDialog;
    RescheduleClassModel rescheduleModel;
    private String cachedLabel = "";
    /**
     * The booking's original date in the "EEE, MMM dd, yyyy" pattern; updateBookingState compares
     * it with selectedDateText to detect the original slot.
     */
    private String originalDate = "";
    /**
     * The date being browsed, in the same pattern; showClassesForDate, refreshSelectedClass and
     * updateBookingState parse it with occurrenceDateFormat, so a value in any other pattern
     * raises a ParseException that is caught and skips the comparison.
     */
    private String selectedDateText = "";
    private String configValue = "";
    /**
     * Rebuilt by showClassSelectionSheet after each load that has classes on the selected date; it
     * stays null until then, so showClassPicker does nothing before the first such load.
     */
    private BottomSheetDialog classPickerSheet;
    /**
     * Both start from the "rescheduleClassId" extra; selectedClassId then follows the picker, or
     * the first class of the day when the booked class is absent on that date.
     */
    int originalClassId = 0, selectedClassId = 0;
    boolean classFound = false;
    /**
     * Copied from the bound class; proceedToReschedule sends a membership id only while this is
     * false.
     */
    boolean consumed = false;
    /**
     * allClasses holds every class from the last non-empty load; sameDateClasses holds the subset
     * on selectedDateText, with the selected class moved to index 0.
     */
    ArrayList<ClassData> allClasses = new ArrayList<>();
    ArrayList<ClassData> sameDateClasses = new ArrayList<>();
    /**
     * Both formats use the same pattern with Locale.US, so English weekday and month names are
     * produced and parsed whatever the device locale.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
    SimpleDateFormat occurrenceDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
    /**
     * Read once in onCreate; a ClassRescheduleRule of 2 turns on the rule that the new class must
     * not cost less than what was already paid.
     */
    private WidgetRescheduleSetting rescheduleSetting;
    private Animation shakeAnimation;
    /**
     * priceDifference is written by proceedToReschedule and read by setPaymentMessage;
     * discountedPrice is reset by each bindClass and stays non-null only when a membership
     * discount applies to the bound class.
     */
    BigDecimal priceDifference = null, discountedPrice = null;
    /**
     * Set only by onDatePicked, so it stays null until the user picks a date; refreshSelectedClass
     * then writes it back into the date field.
     */
    Date selectedDate = null;

    private boolean isEvent;
    boolean defaultFlag = true;
    /**
     * Kept between loads and sent with each class request; the membership id is added when the
     * "has_membership" preference is on.
     */
    HashMap<String, Integer> requestParams = new HashMap<>();
    /**
     * Set by the promo callbacks and read by proceedToReschedule; it is true only when the server
     * accepted the promo and no membership discount is in play.
     */
    private boolean promoApplied = false;

    /**
     * Subtracts the discount amount for the given percentage from the price,
     * unless the discount would exceed the price, in which case the price is returned unchanged.
     */
    private BigDecimal subtractCappedDiscount(BigDecimal price, BigDecimal discountPercentage) {
        BigDecimal discountAmount = DateTimeUtils.calculatePercentageValue(price, discountPercentage);
        // When the amount equals the price, for example both 8, the result is 0; when the amount
        // is larger, for example 7 against a price of 5, the price 5 comes back unchanged.
        return price.compareTo(discountAmount) >= 0 ? price.subtract(discountAmount) : price;
    }

    /**
     * These helpers are created in initHelpers and onCreate before the first load, because
     * bindClass and computeAvailableSpaces call them without null checks.
     */
    private ApiEndpoints benefitCalculator;
    private PointsCalculator pointsCalculator;
    private ClassBookingHelper bookingCounter;
    private MembershipBenefitModel benefitResult;
    /**
     * canUseBenefit and the three family flags are recomputed by every bindClass from the bound
     * class, and updateBookButton reads them afterwards.
     */
    private boolean canUseBenefit;
    private boolean allowsFamilyBooking;
    private boolean discountBenefitsForFamily;
    private boolean freeBenefitsForFamily;
    /**
     * Written as a side effect of computeAvailableSpaces and shown by bindClass straight after
     * that call.
     */
    private String spacesLeftText;
    /**
     * Receives a freshly loaded list, keeps the entries whose occurrence date is the selected
     * date, binds the selected class if it is among them, or else the first class of that day, and
     * rebuilds the picker from the result.
     */
    private void showClassesForDate(ArrayList<ClassData> classes) {
        sameDateClasses.clear();
        classFound = false;

        for (int idx = 0; idx < classes.size(); idx++) {
            try {
                // Each occurrence date is reformatted into the display pattern and parsed back, so
                // both sides are midnight dates in one format and compareTo returns 0 only for the
                // same calendar day.
                Date occurrenceDate = occurrenceDateFormat.parse(
                        DateTimeUtils.formatIsoWeekdayUtc(classes.get(idx).getOccurrenceDate()));
                // The selected date is parsed inside the loop, so a bad selectedDateText raises a
                // ParseException on every pass and no entry is kept.
                Date selectedDateParsed = occurrenceDateFormat.parse(selectedDateText);

                if (occurrenceDate.compareTo(selectedDateParsed) == 0) {
                    sameDateClasses.add(classes.get(idx));
                }

                // A match is bound immediately and swapped to the front of the list passed in.
                // allClasses is a separate list filled before this call, so its order is not
                // changed. If several entries match, each is bound in turn and the last one ends
                // up first.
                if (classes.get(idx).getClassID() == selectedClassId
                        && occurrenceDate.compareTo(selectedDateParsed) == 0) {
                    bindClass(classes.get(idx));
                    classFound = true;
                    Collections.swap(classes, 0, idx);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Moves the selected class to the front of the same-day list, because the label and
        // selectedClassId below take entry 0.
        for (int idx = 0; idx < sameDateClasses.size(); idx++) {
            if (sameDateClasses.get(idx).getClassID() == selectedClassId) {
                Collections.swap(sameDateClasses, 0, idx);
            }
        }

        // With no exact match, the first class of the day is bound instead; with no class on that
        // day at all, only a toast appears and the previously bound class stays on screen.
        if (!classFound) {
            if (sameDateClasses.size() > 0) {
                bindClass(sameDateClasses.get(0));
            } else {
                DialogHelper.showToast(getApplicationContext(), AppConstants.navClasses + " not Found");
            }
        }

        // The label reads "Name (start - end)". selectedClassId is taken from entry 0, which is
        // the requested class when it was found and the fallback class otherwise, so later picker
        // and request steps use the class actually shown.
        if (sameDateClasses.size() > 0) {
            binding.phoneText.setText(sameDateClasses.get(0).getName() + " ("
                    + DateTimeUtils.formatTimeWithAmPm(sameDateClasses.get(0).getStartTime(), getApplicationContext())
                    + " - " + DateTimeUtils.formatTimeWithAmPm(sameDateClasses.get(0).getEndTime(), getApplicationContext()) + ")");
            selectedClassId = sameDateClasses.get(0).getClassID();
            showClassSelectionSheet();
        }
    }

    /**
     * Runs at the end of bindClass, after checkReschedulePrice, so it can override the enabled
     * state set there. The button is disabled when this is the booking's own class on its own
     * start date, or when the class is already booked and no family benefit applies. Otherwise the
     * status code picks the look: 1 opens the button, 2 shows the closed label, 3 shows the full
     * label, and 4 hides the button and starts a countdown.
     */
    private void updateBookButton(ClassData classData) {
        // Same class id as the booking and an occurrence date equal to its start date, compared
        // ignoring case, marks the original slot.
        if (classData.getAlreadyBooked() && classData.getClassID() == rescheduleModel.getItemID()
                && classData.getOccurrenceDate().equalsIgnoreCase(rescheduleModel.getStartDate())) {
            binding.classDetailsContainer.setClickable(false);
            binding.classDetailsContainer.setEnabled(false);
            binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
        } else if (classData.getAlreadyBooked() && (!allowsFamilyBooking || !canUseBenefit)) {
            binding.classDetailsContainer.setEnabled(false);
            binding.classDetailsContainer.setClickable(false);
            binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
        } else {
            int bookStatus = classData.getStatus();
            if (bookStatus == 1) {
                binding.footerDivider.setVisibility(View.GONE);
                binding.classDetailsContainer.setEnabled(true);
                binding.classDetailsContainer.setClickable(true);
                binding.classDetailsContainer.setVisibility(View.VISIBLE);
                // A user who is not logged in gets the normal button style with its text left
                // unchanged.
                if (!AppPreferences.getInstance(this).getBoolean("logedin", false)) {
                    binding.classDetailsContainer
                            .setBackground(ContextCompat.getDrawable(this, R.drawable.normal_btn_selector));
                    binding.classTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.classDetailsContainer.setAlpha(1F);
                } else if (!classData.isFree()
                        && (!classData.getAlreadyBooked() || allowsFamilyBooking && canUseBenefit)) {
                    binding.classTitle.setText(getString(R.string.reschedule));
                    binding.classDetailsContainer
                            .setBackground(ContextCompat.getDrawable(this, R.drawable.normal_btn_selector));
                    binding.classDetailsContainer.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                    binding.classTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.classDetailsContainer.setAlpha(1F);
                    binding.classDetailsContainer.setClickable(true);
                }
            } else if (bookStatus == 2) {
                // Status 2 changes the view only for a class the user has not already booked.
                if (!classData.getAlreadyBooked()) {
                    binding.classDetailsContainer.setVisibility(View.VISIBLE);
                    binding.footerDivider.setVisibility(View.GONE);
                    binding.classTitle.setText(getString(R.string.closed_string));
                    binding.classTitle.setTextColor(Color.parseColor("#DC3545"));
                    binding.classDetailsContainer
                            .setBackgroundTintList(getResources().getColorStateList(R.color.red_background));
                    binding.classDetailsContainer.setClickable(false);
                    binding.classDetailsContainer.setEnabled(false);
                    // The part-payment label appears only when the "AllowPartPayment" preference
                    // is on and "partPaymentLabel" is not empty; otherwise the line is hidden.
                    boolean canShowBookingLabel = AppPreferences.getInstance(this)
                            .getBoolean("AllowPartPayment", false);
                    String bookingLabel = AppPreferences.getInstance(this)
                            .getString("partPaymentLabel", "");
                    if (canShowBookingLabel && !TextUtils.isEmpty(bookingLabel)) {
                        binding.timeText.setVisibility(View.VISIBLE);
                        binding.timeText.setText(bookingLabel);
                    } else {
                        binding.timeText.setVisibility(View.GONE);

                    }
                }
            } else if (bookStatus == 3) {
                binding.footerDivider.setVisibility(View.GONE);
                binding.classTitle.setText(getString(R.string.full));
                binding.classDetailsContainer
                        .setBackgroundTintList(getResources().getColorStateList(R.color.yellow_background));
                binding.classDetailsContainer.setClickable(false);
                binding.classDetailsContainer.setEnabled(false);
                binding.classDetailsContainer.setVisibility(View.VISIBLE);
                binding.classTitle.setTextColor(ContextCompat.getColor(this, R.color.color_frozen));
                boolean canShowBookingLabel = AppPreferences.getInstance(this)
                        .getBoolean("AllowPartPayment", false);
                String bookingLabel = AppPreferences.getInstance(this)
                        .getString("partPaymentLabel", "");
                if (canShowBookingLabel && !TextUtils.isEmpty(bookingLabel)) {
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.timeText.setText(bookingLabel);
                } else {
                    binding.timeText.setVisibility(View.GONE);

                }
            } else if (bookStatus == 4 && !classData.getAlreadyBooked()) {
                binding.classDetailsContainer.setVisibility(View.GONE);
                binding.footerDivider.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.GONE);
                binding.teacherBar.setVisibility(View.VISIBLE);
                long millisUntilClassStarts = DateTimeUtils.getMillisFromNow(classData.getBookingStartDateTime(), this);
                startCountdown(millisUntilClassStarts);
            }
        }

    }


    /**
     * Works out a price difference for the bound class and applies the same-or-greater rule to the
     * button. The price used is discountedPrice when bindClass set one, and the session price
     * otherwise; a sale discount percentage on the booking is taken off through
     * subtractCappedDiscount. The result is a local that shadows the field, so the field read by
     * setPaymentMessage is not changed here.
     */
    private void checkReschedulePrice(ClassData classData) {

        BigDecimal priceDifference;

        if (discountedPrice == null) {
            if (rescheduleModel.getSaleDiscountPerItemPercentage() != null) {
                priceDifference = DateTimeUtils.calculateNetAmount(
                        new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        subtractCappedDiscount(classData.getPricePerSession(), new BigDecimal(rescheduleModel.getSaleDiscountPerItemPercentage().toString())),
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);
            } else {
                priceDifference = DateTimeUtils.calculateNetAmount(
                        new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        classData.getPricePerSession(),
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);
            }
        } else {
            if (rescheduleModel.getSaleDiscountPerItemPercentage() != null) {
                priceDifference = DateTimeUtils.calculateNetAmount(
                        new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        subtractCappedDiscount(discountedPrice, new BigDecimal(rescheduleModel.getSaleDiscountPerItemPercentage().toString())),
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);

            } else {
                priceDifference = DateTimeUtils.calculateNetAmount(
                        new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        discountedPrice,
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);

            }
        }

        // Under rule 2 the result is compared with the amount paid: with 20 paid, a result of 15
        // disables the button and shakes the notice bar, while 20 or more enables it.
        // updateBookButton runs next and can still disable it.
        if (rescheduleSetting.getClassRescheduleRule() == 2
                && priceDifference.compareTo(new BigDecimal(rescheduleModel.getAmountPaid().toString())) < 0) {
            binding.classDetailsContainer.setEnabled(false);
            binding.taxBar.startAnimation(shakeAnimation);

        } else {
            binding.classDetailsContainer.setEnabled(true);
        }
    }

    /**
     * Renders one class and derives the state that later steps read: selectedClass, canUseBenefit,
     * the family flags, consumed and discountedPrice. It is called after each load, on picker
     * selection and when a countdown ends. Later blocks override the button state set by earlier
     * ones, ending with checkReschedulePrice, updateBookButton and the price visibility check, so
     * the order of the blocks matters.
     */
    private void bindClass(ClassData classData) {
        // Cleared first so a discount from the previously bound class cannot carry into this one's
        // price checks.
        discountedPrice = null;
        updateBookingState();
        int bookStatus = classData.getStatus();

        if (bookStatus == 4) {
            binding.classDetailsContainer.setVisibility(View.GONE);

        } else {
            binding.classDetailsContainer.setVisibility(View.VISIBLE);
        }

        binding.teacherBar.setVisibility(View.GONE);
        binding.roleText.setText(classData.getName());
        binding.phoneText.setText(classData.getName() + " (" + DateTimeUtils.formatTimeWithAmPm(classData.getStartTime(), getApplicationContext())
                + " - " + DateTimeUtils.formatTimeWithAmPm(classData.getEndTime(), getApplicationContext()) + ")");
        selectedClass = classData;
        binding.reasonInput.setText(selectedDateText);
        allowsFamilyBooking = classData.getClassBookingForFamilyAndFriends();
        discountBenefitsForFamily = classData.getClassBookingDiscountBenefitsForFamilyAndFriends();
        freeBenefitsForFamily = classData.getClassBookingFreeBenefitsForFamilyAndFriends();
        // computeAvailableSpaces also fills spacesLeftText, so it must run before the text is
        // shown just below.
        int availableSpaces = computeAvailableSpaces(classData);
        if (AppPreferences.getInstance(getApplicationContext()).getBoolean("ClassShowFreeSpacesOnWidgetAndApp", false)) {
            binding.spacesLeftText.setText(spacesLeftText);
            binding.locationBar.setVisibility(View.VISIBLE);
        }
        // Reset before evaluation, so any exception thrown while checking the conditions leaves
        // the benefit off. With family booking allowed, it turns on for a non-member when spaces
        // remain (for example 3 left), when either remaining-session count is exactly 0, or when
        // an active, unsuspended membership benefit with sessions left is free with free family
        // benefits, or paid with a positive discount and discount family benefits.
        canUseBenefit = false;
        try {
            if (allowsFamilyBooking) {
                boolean familyBookingAllowed = (classData.getCustomerMembershipID() == null && availableSpaces > 0) ||
                        (classData.getRemainingSession() != null && classData.getRemainingSession() == 0)
                        || (classData.getGlobalRemainingSession() != null && classData.getGlobalRemainingSession() == 0)
                        || ((classData.getCustomerMembershipID() != null) &&
                        (classData.getCustomerMembershipID() > 0) && classData.isMembershipBenefit()
                        && (!classData.isBenefitsSuspended()) && ((classData.getRemainingSession() == null)
                        || (classData.getRemainingSession() > 0)) &&
                        (classData.isFree() && freeBenefitsForFamily ||
                                (classData.getDiscountPercentage() != null) && (classData.getDiscountPercentage().intValue()
                                > 0) && discountBenefitsForFamily && !classData.isFree()));
                if (familyBookingAllowed) {
                    canUseBenefit = true;
                }

            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        consumed = classData.getConsumed();
        binding.collapsingToolbar.setTitle(classData.getName());
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
        // A listener is added on each bindClass call. A state with ordinal 1 gives the bar a solid
        // colour and hides the badge and title; any other state makes it transparent and shows the
        // discount badge only for an active membership benefit with sessions left and a discount
        // percentage.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState newState) {
                // The same flag that selects the dark theme in onCreate chooses the bar colour.
                int colorRes = !ZentadexApplication.isLoaded()? R.color.colorPrimary : R.color.appBarBg;
                if (newState.ordinal() == 1) {
                    binding.appBar.setBackgroundColor(ContextCompat.getColor(RescheduleClassDetailActivity.this, colorRes));
                    binding.collapsingToolbar
                            .setContentScrimColor(ContextCompat.getColor(RescheduleClassDetailActivity.this, colorRes));
                    binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);

                    binding.discountBadge.setVisibility(View.GONE);
                    binding.roleText.setVisibility(View.GONE);
                } else {
                    binding.roleText.setVisibility(View.VISIBLE);
                    binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                    binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                    binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);

                    if (!classData.isBenefitsSuspended() && !classData.isConsumed()
                                    && classData.getCustomerMembershipID() != null
                                    && (classData.getCustomerMembershipID() > 0) && classData.isMembershipBenefit()
                                    && !classData.isBenefitsSuspended()
                                    && ((classData.getRemainingSession() == null)
                                    || (classData.getRemainingSession() > 0))) {
                        if (classData.getDiscountPercentage() != null) {
                            binding.discountBadge.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.discountBadge.setVisibility(View.GONE);
                    }
                }
            }
        });

        boolean canShowBookingLabel = AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false);
        String bookingLabel = AppPreferences.getInstance(this).getString("partPaymentLabel", "");
        if (canShowBookingLabel && !TextUtils.isEmpty(bookingLabel)) {
            binding.timeText.setText(bookingLabel);
        } else {
            binding.timeText.setVisibility(View.GONE);

        }
        // With benefits suspended or consumed, only the plain total price is shown, without a
        // struck-through price, badge or offer tag.
        if (classData.isBenefitsSuspended() || classData.isConsumed()) {

            binding.contentTitle.setVisibility(View.GONE);
            binding.discountBadge.setVisibility(View.GONE);
            binding.discountText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
            binding.listContainer.setVisibility(View.GONE);
            if (classData.getAlreadyBooked()) {
                if (!allowsFamilyBooking || !canUseBenefit) {
                    binding.classDetailsContainer.setVisibility(View.VISIBLE);
                    binding.totalContainer.setVisibility(View.GONE);
                    binding.totalContainer
                            .setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_booked));
                    binding.classDetailsContainer.setClickable(false);
                    binding.classDetailsContainer.setEnabled(false);
                    binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
                }
            }

        } else {
            // An active membership benefit shows the session price struck through next to the
            // discounted total, and discountedPrice starts as that discounted total.
            if (classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0
                    && classData.isMembershipBenefit()
                    && !classData.isBenefitsSuspended()) {

                binding.contentTitle.setPaintFlags(binding.contentTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.contentTitle.setText(DateTimeUtils.formatCurrencyPrecise(classData.getPricePerSession(), this));
                binding.contentTitle.setVisibility(View.VISIBLE);
                binding.discountBadge.setVisibility(View.VISIBLE);
                binding.discountText.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(classData.getTotalPrice(),
                        classData.getDiscountPercentage()), this));
                discountedPrice = DateTimeUtils.applyDiscount(classData.getTotalPrice(),
                        classData.getDiscountPercentage());

                // Sessions still left (or no session count at all) keep the discount; none left
                // falls back to the plain total and clears discountedPrice.
                if (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) {
                    // BigDecimal.equals also compares scale, so only a value of exactly 0.0 counts
                    // as zero here; 0 or 0.00 take the discounted path, and a null percentage
                    // takes the plain-total path.
                    if (classData.getDiscountPercentage() != null && !classData.getDiscountPercentage().equals(new BigDecimal("0.0"))) {
                        if (!classData.isFree()) {
                            discountedPrice = DateTimeUtils.applyDiscount(classData.getTotalPrice(),
                                    classData.getDiscountPercentage());
                            binding.discountText.setText(DateTimeUtils.formatCurrencyPrecise(
                                            DateTimeUtils.applyDiscount(classData.getTotalPrice(),
                                                    classData.getDiscountPercentage()), this));
                        }
                    } else {
                        binding.discountText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
                        discountedPrice = null;
                    }
                } else {
                    binding.contentTitle.setVisibility(View.GONE);
                    binding.discountBadge.setVisibility(View.GONE);
                    discountedPrice = null;
                    binding.discountText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));

                }
            } else {
                binding.contentTitle.setVisibility(View.GONE);
                binding.discountBadge.setVisibility(View.GONE);
                discountedPrice = null;
                binding.discountText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
            }
            // An already booked class with no family benefit gets a disabled, dimmed button.
            if (classData.getAlreadyBooked()) {
                if (!allowsFamilyBooking || !canUseBenefit) {
                    binding.classDetailsContainer.setVisibility(View.VISIBLE);
                    binding.totalContainer.setVisibility(View.GONE);
                    binding.classDetailsContainer.setEnabled(false);
                    binding.classDetailsContainer.setClickable(false);
                    binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
                    binding.totalContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_booked));
                }
            }
        }
        // Clicks land in onClick, which acts only when the clicked view's id is
        // btnClassAddReschedule.
        binding.classDetailsContainer.setOnClickListener(this);

        if (classData.getClassLevel() != null && !classData.getClassLevel().isEmpty()) {
            binding.classLevelText.setText(classData.getClassLevel());
        } else {
            binding.classLevelText.setText("N/A");
        }
        if (classData.getBookingStartDateTime() != null && !classData.getBookingStartDateTime().isEmpty()) {
            binding.bookingStartText.setText(classData.getBookingStartDateTime());
        } else {
            binding.bookingStartText.setText("N/A");
        }
        // A cancellation policy of "0" is shown as "N/A", just like an empty one.
        if (classData.getCancellationPolicy() != null && !classData.getCancellationPolicy().isEmpty()
                && !classData.getCancellationPolicy().equals("0")) {
            binding.cancellationPolicyText.setText(classData.getCancellationPolicy());
        } else {
            binding.cancellationPolicyText.setText("N/A");
        }

        if (classData.getHowToPrepare() != null && !classData.getHowToPrepare().isEmpty()) {
            binding.noteText.setText(classData.getHowToPrepare());
        } else {
            binding.noteText.setText("N/A");
        }
        if (classData.getOccurrenceDate() != null && !classData.getOccurrenceDate().isEmpty()) {
            binding.occurrenceDateText.setText(DateTimeUtils.formatDateMonthDayYear(classData.getOccurrenceDate()));
        } else {
            binding.occurrenceDateText.setText("N/A");
        }
        if (classData.getStartTime() != null && !classData.getStartTime().isEmpty()) {
            binding.classTimeText.setText(getString(R.string.start_end_time_format_placer,
                    DateTimeUtils.formatTimeWithAmPm(classData.getStartTime(), this),
                    DateTimeUtils.formatTimeWithAmPm(classData.getEndTime(), this)));
        } else {
            binding.classTimeText.setText("N/A");
        }

        binding.branchNameText.setText(AppPreferences.getInstance(this).getString("branch_name", ""));

        // Under the dark theme flag the detail icons are tinted white, and the first drawable of
        // the time text is mutated before its tint so the change does not spread to other users of
        // that drawable.
        if (ZentadexApplication.isLoaded()) {
            ImageViewCompat.setImageTintList(binding.branchIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ImageViewCompat.setImageTintList(binding.facilityIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ImageViewCompat.setImageTintList(binding.trainerIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ImageViewCompat.setImageTintList(binding.levelIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ImageViewCompat.setImageTintList(binding.clockIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ImageViewCompat.setImageTintList(binding.policyIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            ImageViewCompat.setImageTintList(binding.calendarIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            Drawable d = binding.timeText.getCompoundDrawables()[0];
            binding.roleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));

// Ensure the drawable is not null
            if (d != null) {

                d = d.mutate(); // Mutate the drawable if you plan to change its color
                d.setColorFilter(new PorterDuffColorFilter(
                     Color.WHITE, PorterDuff.Mode.SRC_IN));
            }
            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
            binding.discountContainer.setBackground(ContextCompat.getDrawable(this, R.color.card_grey));
            binding.timeText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
        }
        if (!TextUtils.isEmpty(classData.getDescription())) {
            binding.countryText.setText(classData.getDescription());
        } else {
            binding.countryText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(classData.getFacilityName())) {
            binding.statusText.setText(classData.getFacilityName());
        } else {
            binding.statusText.setText("N/A");
        }

        if (!TextUtils.isEmpty(classData.getTrainer())) {
            binding.ratingText.setText(classData.getTrainer());
        } else {
            binding.ratingText.setText("N/A");
        }

        int placeHolder = ZentadexApplication.isLoaded() ? R.drawable.place_holder_feature_dark : R.drawable.place_holder_feature;
        // The image is loaded from the company base URL plus the class image path; the placeholder
        // is used only when the path is empty.
        if (!TextUtils.isEmpty(classData.getImagePath())) {
            Picasso.get().load(DateTimeUtils.getCompanyUrl(this,true) + classData.getImagePath())
                    .into(binding.backgroundImage);
        } else {
            binding.backgroundImage.setImageResource(placeHolder);
        }
        // taxedPrice stays zero unless the member benefits; then the discount is applied to the
        // session price and a tax percentage (zero when missing) is added. For example, if the
        // discounted price is 80 and the tax part works out to 8, taxedPrice is 88.
        BigDecimal taxedPrice = BigDecimal.ZERO;
        GenericModel genericModel = new GenericModel<>();
        genericModel.setItem(classData);
        benefitResult = benefitCalculator.getMembershipBenefit(genericModel, "Class");
        if (benefitResult.isBenefited()) {
            BigDecimal price = DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage());
            taxedPrice = price.add(
                    BigDecimal.valueOf(DateTimeUtils.calculatePercentageDouble(price,
                            classData.getTotalTaxPercentage() == null ? BigDecimal.ZERO : classData.getTotalTaxPercentage()))
            );

        }
        // Points use the total price without a benefit and taxedPrice with one, and also depend on
        // the stored customer type and whether the benefit makes the class free.
        long points = pointsCalculator
                .calculateClassPoints(AppPreferences.getInstance(getApplicationContext()).getInt("customer_type_id", 0)
                        , benefitResult.isFree(), benefitResult.isBenefited(), !benefitResult.isBenefited() ?
                                classData.getTotalPrice() :
                                taxedPrice,
                        classData);
        binding.pointsText.setText("Earn " + points + " points");
        // The points row is shown only when some points are earned and rewards can be used.
        if (points > 0 && pointsCalculator.canUseRewards(this)) {
            binding.pointsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.pointsContainer.setVisibility(View.GONE);
        }

        //In Case of booked
        if (classData.isBooked() && (!classData.getAlreadyBooked())) {
            binding.footerDivider.setVisibility(View.GONE);
            binding.classDetailsContainer.setEnabled(false);
            binding.classDetailsContainer.setClickable(false);
            binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
            binding.classTitle.setTextColor(ContextCompat.getColor(RescheduleClassDetailActivity.this, R.color.white));
            binding.classDetailsContainer.setAlpha(1F);
        }

        // Free classes always get the reschedule label and primary style; the green "free" tag
        // appears only with an active membership benefit that has sessions left.
        if (classData.isFree()) {
            binding.classDetailsContainer.setAlpha(1F);
            binding.classTitle.setText(getString(R.string.reschedule));

            binding.classDetailsContainer
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.normal_btn_selector));
            binding.classDetailsContainer.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
            binding.classTitle.setTextColor(ContextCompat.getColor(RescheduleClassDetailActivity.this, R.color.white));


            if (!classData.isBenefitsSuspended() && !classData.isConsumed()
                    && classData.getCustomerMembershipID() != null && (classData.getCustomerMembershipID() > 0)
                    && classData.isMembershipBenefit() && (!classData.isBenefitsSuspended())
                    && ((classData.getRemainingSession() == null)
                    || (classData.getRemainingSession() > 0))) {
                binding.listContainer.setVisibility(View.VISIBLE);
                binding.listContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));
                binding.offerText.setText(getString(R.string.free_string));
            } else {
                binding.listContainer.setVisibility(View.GONE);
            }
            // A booked free class with no family benefit has its button hidden altogether.
            if (classData.isBooked()) {
                if (!allowsFamilyBooking || !canUseBenefit) {
                    binding.footerDivider.setVisibility(View.GONE);
                    binding.classDetailsContainer.setVisibility(View.GONE);
                    binding.classDetailsContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                    binding.classTitle.setTextColor(ContextCompat.getColor(RescheduleClassDetailActivity.this, R.color.white));
                    binding.classDetailsContainer.setAlpha(1F);
                }
            }
        } else {
            binding.classTitle.setTextColor(ContextCompat.getColor(RescheduleClassDetailActivity.this, R.color.white));

            binding.classDetailsContainer.setAlpha(1F);

            // A paid class shows an offer tag only when an active membership benefit with sessions
            // left carries a discount percentage.
            if (!classData.isBenefitsSuspended() && !classData.isConsumed()
                            && classData.getCustomerMembershipID() != null
                            && (classData.getCustomerMembershipID() > 0) && classData.isMembershipBenefit()
                            && !classData.isBenefitsSuspended()
                            && ((classData.getRemainingSession() == null)
                            || (classData.getRemainingSession() > 0))
                            && classData.getDiscountPercentage() != null) {
                binding.listContainer.setVisibility(View.VISIBLE);
                binding.listContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));
                // This equals is scale-sensitive too: 100.00 shows the free label, while 100.0
                // goes to the split below and reads "100% Off".
                if (classData.getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                    binding.offerText.setText(getString(R.string.free_string));
                } else {
                    // The percentage string is split on the decimal point. A non-zero fraction
                    // keeps the full value (for example "12.50% Off"), while a zero fraction shows
                    // the whole part only (for example "15% Off"). A value with no decimal
                    // point shows as it is.
                    String[] test = classData.getDiscountPercentage().toString().split("\\.");
                    // The fraction part is compared as a number, so "12.05" keeps its full value
                    // because "05" parses to 5, while "12.00" parses to 0 and shows "12% Off".
                    if (test.length > 1 && Float.parseFloat(test[1]) >= 1) {
                        binding.offerText.setText(classData.getDiscountPercentage() + "% Off");
                    } else {
                        binding.offerText.setText(test[0] + "% Off");
                    }
                }
            } else {
                binding.listContainer.setVisibility(View.GONE);
            }
            if (classData.isBooked()) {
                binding.footerDivider.setVisibility(View.GONE);
                binding.classDetailsContainer.setVisibility(View.VISIBLE);
            }
        }

        // The price rule runs before the status rules, and the hidden-price check below runs last,
        // so it has the final say on the button.
        checkReschedulePrice(classData);
        updateBookButton(classData);
        // When this call returns true, prices are hidden and the button is disabled with the
        // enquiry label; otherwise the price is shown, with the struck-through price restored for
        // membership-benefit classes.
        if (DateTimeUtils.shouldShowPrice(getApplicationContext(),
                classData.getShouldHidePriceOnline(),
                classData.getMembershipBenefit() && !classData.isConsumed())) {
            binding.classDetailsContainer.setEnabled(false);
            binding.classDetailsContainer.setVisibility(View.VISIBLE);
            binding.classTitle.setText(getString(R.string.call_to_enquire));
            binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
            binding.contentTitle.setVisibility(View.GONE);
            binding.discountText.setVisibility(View.GONE);
        } else {
            if (classData.isMembershipBenefit()) {
                binding.contentTitle.setVisibility(View.VISIBLE);
            }
            binding.discountText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        supportFinishAfterTransition();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnClassAddReschedule) {
            validatePromoThenReschedule(selectedClass);
        }
    }

    /**
     * Must run before any class is bound, because bindClass calls both helpers without null
     * checks.
     */
    private void initHelpers() {
        benefitCalculator = new ApiEndpoints(getApplicationContext());
        pointsCalculator = new PointsCalculator();
    }

    /**
     * Opens the date picker, seeded with the date currently shown in the date field.
     */
    public void onClickDate(View v) {
        showDatePicker();
    }

    /**
     * Order matters here: the dark theme is applied before setContentView, helpers exist before
     * the first load, and the intent must carry "rescheduleModel", because its start date is read
     * unconditionally below. The first class load starts before the remaining views are styled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        initHelpers();
        Fade fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Creates the progress dialog that loadClassesForDate, the promo check and the payment
        // flow show and dismiss.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reschedule_class_detail);
        progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
        bookingCounter = new ClassBookingHelper(getApplicationContext());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);
        cachedLabel = DateTimeUtils.getTodayDate(this);
        rescheduleSetting = AppPreferences.getInstance(getApplicationContext()).getRescheduleSetting();
        configValue = DateTimeUtils.getDateWeeksAhead(SessionState.getInstance().getItemCount());
        if (this.getIntent().hasExtra("rescheduleModel")) {
            rescheduleModel = this.getIntent().getParcelableExtra("rescheduleModel");
        }
        // The shake animation is played by checkReschedulePrice when the same-or-greater rule
        // blocks a class.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_error);

        // At this point originalDate and selectedDateText are still empty, so parsing throws and
        // is caught, leaving the button as it is. The call has its effect later, from bindClass.
        updateBookingState();

        // The booked class is also the first selection, so the first load shows it and
        // updateBookingState can disable the button for the unchanged slot.
        if (this.getIntent().hasExtra("rescheduleClassId")) {
            originalClassId = this.getIntent().getIntExtra("rescheduleClassId", 0);
            selectedClassId = this.getIntent().getIntExtra("rescheduleClassId", 0);
            isEvent = this.getIntent().getBooleanExtra("isEvent", false);
            updateBookingState();

        }
        // The booking's start date becomes both the original and the selected date, and that
        // single day is requested as both the start and the end of the range.
        String displayDate = DateTimeUtils.formatDateWithWeekdayAny(rescheduleModel.getStartDate());
        originalDate = DateTimeUtils.formatDateWithWeekdayAny(rescheduleModel.getStartDate());
        selectedDateText = displayDate;
        loadClassesForDate(displayDate, displayDate);

        if (ZentadexApplication.isLoaded()) {
            binding.coordinator.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            binding.discountContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.round_drop_down_night));
        }

        binding.phoneText.setOnClickListener(this::showClassPicker);

        DateTimeUtils.slideUpToPosition(binding.discountContainer);
        binding.bindRescheduleActivity(this);
        binding.executePendingBindings();
        if (ZentadexApplication.isLoaded()) {
            binding.collapsingToolbar.setBackgroundColor(Color.BLACK);
        } else {
            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
            binding.collapsingToolbar.setBackgroundColor(Color.WHITE);
        }
        // Rule 2 shows a notice that the new class must be of the same or greater value, matching
        // the check in checkReschedulePrice.
        if (rescheduleSetting.getClassRescheduleRule() == 2) {
            binding.taxBar.setVisibility(View.VISIBLE);
            binding.rescheduleRuleText.setText("To reschedule, the new " + AppConstants.navClasses + " must be of same or greater value.");
        }
    }

    /**
     * Shows the sheet built by the last load; before one exists the tap is ignored.
     */
    private void showClassPicker(View view) {
        if (classPickerSheet != null) {
            classPickerSheet.show();
        }
    }

    /**
     * An empty result keeps the previous lists and bound class; the progress dialog is dismissed
     * either way. The cast holds only when the loader delivers an ArrayList.
     */
    private void onClassListLoaded(List<ClassData> models) {
        if (models.size() > 0) {
            allClasses.clear();
            sameDateClasses.clear();
            allClasses.addAll(models);
            showClassesForDate((ArrayList<ClassData>) models);
        }
        progressDialog.dismiss();
    }

    private void onDatePicked(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing the calendar to zero first drops the current time and milliseconds, so
        // selectedDate is exactly midnight of the picked day; the month comes zero-based from the
        // picker.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        selectedDate = calendar.getTime();
        String formatted = displayDateFormat.format(selectedDate);
        selectedDateText = formatted;
        // The picked day is used both as the range start and end and as the new selectedDateText,
        // so showClassesForDate filters the reload to that day.
        loadClassesForDate(formatted, formatted);
    }

    /**
     * The shared flag lets only the first of the result and error callbacks act. A promo counts
     * only when the server accepted it and no membership discount is set: with result true but
     * discountedPrice at 12, promoApplied is false and the alert sheet opens.
     */
    private void onPromoValidated(AtomicBoolean timedOut, ClassData classData, ValidatePromoResponseModel result) {
        if (timedOut.get()) return;
        promoApplied = result.isResult() && discountedPrice == null;
        timedOut.set(true);
        if (!promoApplied) {
            showPromoAlertSheet(classData);
        } else {
            proceedToReschedule(classData);
        }
    }

    /**
     * Any error is treated like a rejected promo: promoApplied is cleared and the user is asked
     * whether to continue without it.
     */
    private void onPromoError(AtomicBoolean timedOut, ClassData classData, Throwable throwable) {
        if (timedOut.get()) return;
        timedOut.set(true);
        promoApplied = false;
        showPromoAlertSheet(classData);
    }

    private void onKeepBookingClicked(View view) {
        bottomSheetDialog.dismiss();
    }

    private void onCloseSheetClicked(View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * The sheet is dismissed first; a successful payment opens the payment end screen, and the
     * progress dialog is closed in both cases.
     */
    private void onPaymentResult(Boolean success) {
        bottomSheetDialog.dismiss();
        if (success) {
            startActivity(new Intent(this, ActivityPaymentEnd.class));
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A charge opens express checkout with the model instead of posting here. No change and
     * refunds are submitted directly with one payment mode that carries the absolute difference,
     * and the result arrives in onPaymentResult.
     */
    private void onConfirmReschedule(RescheduleClassModel model, View view) {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            if (model.getChargeNow()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(this, ActivityExpressCheckout.class);
                intent.putExtra("fromReschedule", "Reschedule");
                intent.putExtra("rescheduleModel", model);
                startActivity(intent);
            } else {
                NewPaymentMode paymentModeBody = new NewPaymentMode(1, 2, 0,
                        model.getChargesAmount(), 0, model.getChargesAmount());
                ArrayList<NewPaymentMode> paymentModes = new ArrayList<>();
                paymentModes.add(paymentModeBody);
                model.setPaymentModes(paymentModes);

                new PaymentRequestClient(this, progressDialog).submitPayment(model)
                        .subscribe(this::onPaymentResult);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * promoApplied is already false here, so proceedToReschedule prices the class without the
     * promo.
     */
    private void onContinueWithoutPromo(ClassData classData, View view) {
        try {
            bottomSheetDialog.dismiss();
            proceedToReschedule(classData);
        } catch (Exception ex) {
            ex.printStackTrace();
            bottomSheetDialog.dismiss();
        }
    }

    private void onPromoCancelClicked(View view) {
        bottomSheetDialog.dismiss();
    }

    private void onPromoCloseClicked(View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Offline, only an alert is shown and nothing loads. Otherwise the progress dialog stays up
     * until onClassListLoaded dismisses it. The membership id is put into the shared request map
     * and stays there for later loads.
     */
    private void loadClassesForDate(String fromDate, String toDate) {
        if (!DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog.dismiss();
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            if (AppPreferences.getInstance(this).getBoolean("has_membership", false)) {
                requestParams.put("customerMembershipID", AppPreferences.getInstance(this).getInt("membership_id", 0));
            }
            new ClassListLoader(this).loadClasses(fromDate, toDate, null, null, null, requestParams)
                    .subscribe(this::onClassListLoaded);
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        try {
            // Seeds the picker from the date field; if that text does not parse, the picker opens
            // on today.
            Date parsedDate = displayDateFormat.parse(binding.reasonInput.getText().toString());
            if (parsedDate != null) {
                calendar.setTime(parsedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int theme = !ZentadexApplication.isLoaded() ? R.style.datepicker : R.style.datePickerDark;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, theme,
                (view1, y, m, d) -> onDatePicked(view1, y, m, d),
                year, month, day);

        // One second before now is the minimum, so today remains selectable and earlier days are
        // blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Searches every loaded class, not only the same-day list, for selectedClassId on the target
     * date and binds each match. When the user has picked a date, that date is written back into
     * the field and into selectedDateText.
     */
    private void refreshSelectedClass(String targetDateText) {
        for (int idx = 0; idx < allClasses.size(); idx++) {
            try {
                Date occurrenceDate = occurrenceDateFormat.parse(
                        DateTimeUtils.formatIsoWeekdayUtc(allClasses.get(idx).getOccurrenceDate()));
                Date targetDate = occurrenceDateFormat.parse(targetDateText);

                if (allClasses.get(idx).getClassID() == selectedClassId
                        && occurrenceDate.compareTo(targetDate) == 0) {
                    bindClass(allClasses.get(idx));
                    classFound = true;
                    if (selectedDate != null) {
                        binding.reasonInput.setText(displayDateFormat.format(selectedDate));
                        selectedDateText = displayDateFormat.format(selectedDate);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets priceDifference and builds the request model before the confirmation sheet. With a
     * membership discount, discountedPrice is the new price, minus any sale discount. Otherwise a
     * sale discount above zero is taken off the total price; failing that, an applied promo
     * reprices the session price and adds tax, and without a promo the total price is used.
     */
    private void proceedToReschedule(ClassData selectedClass) {

        if (discountedPrice == null) {
            if (rescheduleModel.getSaleDiscountPerItemPercentage() != null && rescheduleModel.getSaleDiscountPerItemPercentage() > 0) {
                priceDifference = DateTimeUtils.calculateNetAmount(new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        subtractCappedDiscount(selectedClass.getTotalPrice(), new BigDecimal(rescheduleModel.getSaleDiscountPerItemPercentage().toString())),
                        new BigDecimal(rescheduleModel.getItemPrice()), false);
            } else {
                BigDecimal rescheduleClassNewPrice = BigDecimal.ZERO;
                if (promoApplied) {
                    // A percent discount type is applied as a percentage of the session price.
                    // Any other type is taken off as a fixed amount, with a floor at zero.
                    if (rescheduleModel.getPromoGetDiscountTypeID() == AppConstants.DISCOUNT_TYPE_PERCENT) {
                        rescheduleClassNewPrice = DateTimeUtils.applyDiscount(selectedClass.getPricePerSession(), rescheduleModel.getPromoGetDiscountValue());
                    } else {
                        // a fixed promo value larger than the price leaves nothing to pay
                        rescheduleClassNewPrice = rescheduleModel.getPromoGetDiscountValue().compareTo(selectedClass.getPricePerSession()) > 0 ?
                                BigDecimal.ZERO : selectedClass.getPricePerSession().subtract(rescheduleModel.getPromoGetDiscountValue());
                    }
                }
                // With a promo, tax is added on top of the promo price; without one, the promo
                // price is ignored and the class total price is used.
                rescheduleClassNewPrice = promoApplied ? rescheduleClassNewPrice.add(DateTimeUtils.calculatePercentage(rescheduleClassNewPrice, selectedClass.getTotalTaxPercentage())) : selectedClass.getTotalPrice();

                priceDifference = DateTimeUtils.calculateNetAmount(new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        rescheduleClassNewPrice,
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);
            }
        } else {
            if (rescheduleModel.getSaleDiscountPerItemPercentage() != null) {
                priceDifference = DateTimeUtils.calculateNetAmount(new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        subtractCappedDiscount(discountedPrice, new BigDecimal(rescheduleModel.getSaleDiscountPerItemPercentage().toString())),
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);
            } else {
                priceDifference = DateTimeUtils.calculateNetAmount(new BigDecimal(rescheduleModel.getItemDiscountPrice()),
                        new BigDecimal(rescheduleModel.getTotalDue()),
                        new BigDecimal(rescheduleModel.getAmountPaid()),
                        discountedPrice,
                        new BigDecimal(rescheduleModel.getItemPrice()),
                        false);
            }
        }
        // Rounded to two places half up, so 4.255 becomes 4.26 and -0.004 becomes 0.00, which then
        // counts as no change.
        priceDifference = priceDifference.setScale(2, RoundingMode.HALF_UP);
        RescheduleClassModel model = new RescheduleClassModel();
        model.setAppSourceTypeID(4);
        model.setActivityType("Reschedule");
        // The sign picks the action: above zero charges, exactly zero changes nothing, and below
        // zero refunds; onConfirmReschedule and setPaymentMessage both branch on these flags.
        if (priceDifference.compareTo(BigDecimal.ZERO) > 0) {
            model.setActionType("charge");
            model.setChargeNow(true);
            model.setRefundNow(false);
        } else if (priceDifference.compareTo(BigDecimal.ZERO) == 0) {
            model.setActionType("NoChange");
            model.setChargeNow(false);
            model.setRefundNow(false);
        } else {
            model.setRefundNow(true);
            model.setChargeNow(false);
            model.setActionType("refund");

        }

        // The amount is sent as an absolute value; the charge and refund flags carry the
        // direction.
        model.setChargesAmount(priceDifference.abs().doubleValue());
        model.setPaymentGatewayID(1);
        model.setSaleTypeID(1);
        model.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
        model.setSaleID(rescheduleModel.getSaleID());
        model.setName(selectedClass.getName());


        model.setNewStartTime(selectedClass.getStartTime());
        model.setNewEndTime(selectedClass.getEndTime());
        model.setItemID(rescheduleModel.getItemID());
        model.setNewItemID(this.selectedClass.getClassID());
        model.setNewStartDate(this.selectedClass.getOccurrenceDate());
        model.setSaleDetailId(rescheduleModel.getSaleDetailId());
        model.setItemName(rescheduleModel.getItemName());
        model.setCustomerBookingID(rescheduleModel.getCustomerBookingID());
        model.setItemTypeID(rescheduleModel.getItemTypeID());
        model.setIsEarlyCancellationSelected(rescheduleModel.getIsEarlyCancellationSelected());
        model.setIsBenefitConsumed(rescheduleModel.getIsBenefitConsumed());
        // Sets the new item id again, now from selectedClassId, and this value replaces the one
        // set from the bound class.
        model.setNewItemID(selectedClassId);
        // A membership id is sent only when the member has a membership (a missing preference
        // counts as yes), the benefit is not consumed, and the class is a membership benefit;
        // otherwise 0 is sent.
        model.setCustomerMembershipID(
                AppPreferences.getInstance(this).getBoolean("has_membership", true)
                        && !consumed
                        && selectedClass.isMembershipBenefit()
                        ? AppPreferences.getInstance(this).getInt("membership_id", 0) : 0);
        Log.e("jsonModel", new Gson().toJson(model));
        showConfirmationSheet(model);
    }

    /**
     * Builds the class picker from the same-day list with this activity as listener, so a pick
     * arrives in onItemSelected.
     */
    private void showClassSelectionSheet() {
        BottomSheetBuilder builder = new BottomSheetBuilder();
        List<BottomSheetModel> bottomSheetData = builder.build(
                BottomSheetType.CLASS_RESCHEDULE, sameDateClasses, new BottomSheetItemMapper());

        classPickerSheet = new BottomSheetDialogFactory().createDialog(
                this, AppConstants.navClasses + " & " + AppConstants.navEvents, bottomSheetData, this);
    }

    /**
     * Disables and dims the button when the selected class and date equal the booking's original
     * ones, and enables it otherwise. A date that fails to parse leaves the button unchanged.
     */
    private void updateBookingState() {
        try {
            Date origDate = occurrenceDateFormat.parse(originalDate);
            Date selDate = occurrenceDateFormat.parse(selectedDateText);

            if (originalClassId == selectedClassId && selDate.compareTo(origDate) == 0) {
                binding.classDetailsContainer.setEnabled(false);
                binding.classDetailsContainer.setClickable(false);
                binding.classDetailsContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
            } else {
                binding.classDetailsContainer.setEnabled(true);
                binding.classDetailsContainer.setClickable(true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the priceDifference field, so it must run after proceedToReschedule. A zero amount
     * shows the no-payment text; a charge or refund shows the amount paid and the difference, and
     * the refund wording depends on whether the original booking has refundNow set. A model with
     * neither flag and a non-zero amount leaves the text untouched.
     */
    private void setPaymentMessage(RescheduleClassModel model, TextView messageText) {
        try {
            String paymentInfo = "";
            if (model.getChargesAmount() == 0) {
                paymentInfo = "No payment is due to be paid or refunded. Click confirm to reschedule.";
            } else if (model.getChargeNow()) {
                paymentInfo = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getAmountPaid().toString()), this) + ". The amount of "
                        + DateTimeUtils.formatCurrencyPrecise(priceDifference.abs(), this)
                        + " is due to be be charged now. Click confirm to continue";
            } else if (model.getRefundNow()) {
                if (rescheduleModel.getRefundNow()) {
                    paymentInfo = "Total paid for this booking is."
                            + DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getAmountPaid().toString()), this) + ". The amount of "
                            + DateTimeUtils.formatCurrencyPrecise(priceDifference.abs(), this)
                            + " is due to be refunded. A refund will be processed automatically for you. Click confirm to continue.";
                } else {
                    paymentInfo = "Total paid for this booking is."
                            + DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getAmountPaid().toString()), this) + ". The amount of "
                            + DateTimeUtils.formatCurrencyPrecise(priceDifference.abs(), this) + " is due to be refunded."
                            + " Click confirm to continue.";
                }
            } else {
                return;
            }
            messageText.setText(paymentInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A promo is checked again for the new slot only if a promo id exists and its type is not
     * PROMO_CODE. Otherwise the flow goes straight to building the request.
     */
    private void validatePromoThenReschedule(ClassData classData) {
        // guards against handling both the validation result and an error
        AtomicBoolean timedOut = new AtomicBoolean(false);
        if (rescheduleModel.getPromoCodeID() > 0 && rescheduleModel.getPromoCodeTypeID() != AppConstants.PROMO_CODE) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // The re-check sends the new class id, the selected date text, the class times, and
            // the booking's promo id and type; the result or error is handled once, through the
            // shared flag.
            new PaymentRequestClient(this, progressDialog)
                    .validatePromo(new PromoReschedulePostModel(classData.getClassID(), 1,
                            selectedDateText, classData.getStartTime(), classData.getEndTime(),
                            rescheduleModel.getPromoCodeID(), rescheduleModel.getPromoCodeTypeID()))
                    .subscribe(
                            result -> onPromoValidated(timedOut, classData, result),
                            throwable -> onPromoError(timedOut, classData, throwable));
        } else {
            proceedToReschedule(classData);
        }
    }

    /**
     * The sheet cannot be cancelled by touching outside, so it closes only through its buttons. It
     * replaces the shared bottomSheetDialog field, which the dismiss handlers act on. The
     * sub-header shows the reschedule setting's display text when that text is not empty.
     */
    private void showConfirmationSheet(RescheduleClassModel model) {
        try {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_cancellation);
            bottomSheetDialog.setCancelable(false);

            ImageView cancelButton = bottomSheetDialog.findViewById(R.id.icClose);
            TextView bodyMessage = bottomSheetDialog.findViewById(R.id.cancellationMessageTxt);
            TextView subHeader = bottomSheetDialog.findViewById(R.id.cancellationTextLabel);
            TextView headerTitle = bottomSheetDialog.findViewById(R.id.title_textview);
            Button confirmButton = bottomSheetDialog.findViewById(R.id.btnConfirm);
            Button cancelBtn = bottomSheetDialog.findViewById(R.id.btnCancel);

            headerTitle.setText(R.string.reschedule_booking);
            if (!AppPreferences.getInstance(getApplicationContext()).getRescheduleSetting().getClassRescheduleDisplayText().equalsIgnoreCase("")) {
                subHeader.setVisibility(View.VISIBLE);
                subHeader.setText(AppPreferences.getInstance(getApplicationContext()).getRescheduleSetting().getClassRescheduleDisplayText());
            } else {
                subHeader.setVisibility(View.GONE);
            }
            setPaymentMessage(model, bodyMessage);
            // Confirm hands this exact model to onConfirmReschedule; both the keep-booking button
            // and the close icon only dismiss the sheet.
            confirmButton.setOnClickListener(v -> onConfirmReschedule(model, v));
            cancelBtn.setOnClickListener(v -> onKeepBookingClicked(v));
            cancelButton.setOnClickListener(v -> onCloseSheetClicked(v));

            bottomSheetDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reuses the cancellation layout as a promo warning. Continue reprices without the promo; the
     * other two buttons just close the sheet, which leaves the booking unchanged.
     */
    private void showPromoAlertSheet(ClassData classData) {
        try {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_cancellation);
            bottomSheetDialog.setCancelable(false);
            ImageView cancelButton = bottomSheetDialog.findViewById(R.id.icClose);
            TextView subHeader = bottomSheetDialog.findViewById(R.id.cancellationTextLabel);
            TextView bodyMessage = bottomSheetDialog.findViewById(R.id.cancellationMessageTxt);
            TextView headerTitle = bottomSheetDialog.findViewById(R.id.title_textview);
            Button confirmBtn = bottomSheetDialog.findViewById(R.id.btnConfirm);
            Button cancelBtn = bottomSheetDialog.findViewById(R.id.btnCancel);
            confirmBtn.setText("Continue");
            headerTitle.setText("Promo Code Alert");
            subHeader.setText("The promo code could not be re-applied. it is either invalid or not applicable after reschedule. Click continue to proceed without applying this promo code.");
            subHeader.setVisibility(View.VISIBLE);
            bodyMessage.setVisibility(View.GONE);
            confirmBtn.setOnClickListener(v -> onContinueWithoutPromo(classData, v));
            cancelBtn.setOnClickListener(v -> onPromoCancelClicked(v));
            cancelButton.setOnClickListener(v -> onPromoCloseClicked(v));

            bottomSheetDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * A maximum of 0 means no limit: 1000 spaces with family booking, 1 otherwise, shown as
     * "Available". Otherwise spaces are the class's current spaces minus the bookings counted by
     * the helper: 10 left with 3 counted gives 7 and "7 Left", while 2 left with 2 counted gives 0
     * and "0 Left".
     */
    private int computeAvailableSpaces(ClassData classData) {

        int spaces = 0;

        if (classData.getAttendeeMax() == 0) {

            spaces = classData.getClassBookingForFamilyAndFriends() ? 1000 : 1;
            spacesLeftText = "Available";
        } else if ((classData.getClassCurrentSpacesLeft() - bookingCounter.countOccurrenceBookings(classData) > 0)
                && classData.getAttendeeMax() > 0) {

            spaces = classData.getClassCurrentSpacesLeft() - bookingCounter.countOccurrenceBookings(classData);
            spacesLeftText = spaces + " Left";
        } else {
            spacesLeftText = "0 Left";
        }

        return spaces;
    }

    /**
     * Any running countdown is cancelled first, so only one timer updates the text. Each
     * one-second tick splits the time left into days, hours and minutes: 93,784,000 ms reads "1
     * Day, 2 Hrs & 3 Min".
     */
    private void startCountdown(long timeEnd) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeEnd, 1000) {
            public void onTick(long millisUntilFinished) {
                if (countDownTimer != null) {
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    long remainingMillis = millisUntilFinished - TimeUnit.DAYS.toMillis(days);
                    long hours = TimeUnit.MILLISECONDS.toHours(remainingMillis);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis - TimeUnit.HOURS.toMillis(hours));
                    if (days > 0) {
                        binding.countdownText.setVisibility(View.VISIBLE);
                        binding.countdownText.setText(days + " Day, " + hours + " Hrs & " + minutes + " Min");

                    } else {
                        binding.countdownText.setVisibility(View.VISIBLE);
                        binding.countdownText.setText(hours + " Hrs & " + minutes + " Min");

                    }
                }
            }

            // When booking opens, the class is marked status 1 and rebound, so updateBookButton
            // takes the open path; any exception during the rebind is caught and printed.
            public void onFinish() {
                try {
                    selectedClass.setStatus(1);
                    binding.teacherBar.setVisibility(View.GONE);
                    bindClass(selectedClass);

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow follows the same path as the back button, including cancelling
        // the timer.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(int position, BottomSheetModel item) {
        selectedClassId = item.getId();
        refreshSelectedClass(selectedDateText);
        classPickerSheet.dismiss();
    }

}
