/*
 * Shows one class occurrence received in the launching intent and lets the customer add it to the
 * shopping cart kept in AppPreferences, either as one line per attendee or as a single
 * express-checkout line. onCreate reads the class and its family-booking flags, sets the point
 * figures, then setupViews fills the screen from the class status, membership benefit counts and
 * the current cart, and wires the attendee and benefit steppers. The steppers change
 * peopleAttending, benefitCount and earnedPoints; addClassesToCart then gives the first
 * benefitCount lines benefit pricing and the rest full pricing. addToCart builds each
 * ShoppingCartModel, saveCartAndFinish stores it and closes the screen shortly after, and
 * onBackPressed returns the refreshed ClassData. A countdown timer runs while booking has not
 * opened and is cancelled on stop, destroy and back.
 */
package com.zentadex.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.ClassData;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.motivationgym.R;

import app.databinding.ClassDetailBinding;
import app.util.AppBarOffsetListener;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.ClassBookingHelper;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.DateTimeUtils;
import app.util.SessionState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Class occurrence from the intent extra "ClassObject". Nearly every display and pricing
     * decision reads it, and countCartItems writes cart-derived counts back into it before
     * onBackPressed returns it to the caller.
     */
    ClassData classData;
    ClassDetailBinding binding;
    /**
     * Copied onto each cart line only when greater than zero. The related fromWaitList flag also
     * changes how saveCartAndFinish leaves the screen: it restarts MainActivity instead of posting
     * a delayed back press.
     */
    private int waitListDetailId;



    /**
     * Refreshed from getRemainingBenefits on every tap of the benefit increment control, so it
     * already subtracts the membership lines saved in the cart.
     */
    int remainingBenefits;
    private boolean fromWaitList = false;
    /**
     * Set by onClick just before checkAndAddToCart. When true, one line is built through
     * tryAddToCart and written to the separate express cart instead of the shared cart.
     */
    private boolean expressCheckout = false;


    /**
     * Stepper values shown in timeText and locationText. The controls keep benefitCount at or
     * below peopleAttending, and addClassesToCart gives the first benefitCount of the
     * peopleAttending lines the benefit mode. clearBenefits resets benefitCount to zero.
     */
    private int peopleAttending = 1;
    private int benefitCount = 1;
    private int membershipBookings = 0;
    /**
     * Copied from the class in onCreate. The two benefit flags decide whether a benefit may be
     * used on family lines: a free class that disallows free benefits, or a discounted paid class
     * that disallows discount benefits, limits the booking to one benefit line (see
     * isBenefitApplicable and the increment handler).
     */
    private boolean bookingForFamily = true;
    private boolean freeBenefitsForFamily = true;
    private boolean discountBenefitsForFamily = false;
    private int quantityLimit = 1;
    private int benefitQuantity = 1;
    private int bookingMode = 0;
    private int pendingCount = 0;
    /**
     * Set as soon as a line is saved; onBackPressed then recounts the cart into classData and
     * returns RESULT_OK instead of RESULT_CANCELED.
     */
    private boolean addedToCart = false;

    /* 0 = default , 1 = benefits, 2 = amount*/


    int attendeeCount = 0;

    /**
     * Holds the canUseRewards result from onCreate and decides whether the points bar is shown;
     * setupViews repeats the same check through tabletChecker.
     */
    boolean isTablet = true;
    /**
     * earnedPoints is the total shown as "Earn N points". fullPoints is the figure for one line at
     * the full price and benefitPoints for one line at the benefit price. The stepper handlers add
     * or subtract these per line rather than recomputing, so computePoints must set them before
     * any stepper is used.
     */
    long earnedPoints = 0;
    long benefitPoints = 0;
    long fullPoints = 0;
    /**
     * True only when lowering the attendee count also pulled benefitCount down, which makes
     * updateEarnPoints subtract benefitPoints instead of fullPoints.
     */
    boolean quantityDecreased = false;
    /**
     * When either of these is true and isBenefitApplicable holds, the single allowed benefit is
     * already used: showBenefitAction clears the benefit controls and the point texts fall back to
     * the full per-session price.
     */
    boolean benefitedBooked = false;
    boolean benefitInCart = false;
    /**
     * When true, the main button opens the call-to-enquire sheet in onClick instead of adding to
     * the cart.
     */
    boolean enquiryEnabled = false;
    /**
     * Becomes true when booking is blocked (closed, full, or the class already in the cart) and
     * false for "Book Again"; the price-visibility block near the end of setupViews hides
     * actionLayout when it is true.
     */
    boolean alreadyAddedToCart = false;
    /**
     * Cancelled and set to null in onStop, onDestroy and onBackPressed; onTick skips its work once
     * the field is null.
     */
    CountDownTimer countDownTimer;
    PointsCalculator tabletChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setTheme runs before setContentView, so the inflated layout picks up the dark style when
        // ZentadexApplication.isLoaded() is true.
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        // The fade excludes the status bar and navigation bar backgrounds, so only the content
        // fades during enter and exit transitions.
        Fade fade = new Fade();
        tabletChecker = new PointsCalculator();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_detail);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);

        // The intent must carry a ClassData under "ClassObject": the flag reads below and the rest
        // of the screen use it without a null check.
        classData = (ClassData) getIntent().getSerializableExtra("ClassObject");
        fromWaitList = getIntent().getBooleanExtra("isFromWaitList", false);
        waitListDetailId = getIntent().getIntExtra("WaitListDetailID",0);
        bookingForFamily = classData.getClassBookingForFamilyAndFriends();
        discountBenefitsForFamily = classData.getClassBookingDiscountBenefitsForFamilyAndFriends();

        freeBenefitsForFamily = classData.getClassBookingFreeBenefitsForFamilyAndFriends();
        PointsCalculator mPointsCalculator = new PointsCalculator();
        // canUseRewards decides whether the bottom points bar is shown at all.
        isTablet = mPointsCalculator.canUseRewards(this.getApplicationContext());

        benefitedBooked = classData.isBenefitedBooked();

        // This is the isBenefitApplicable condition without the bookingForFamily term. The cart is
        // scanned only in this case, so in every other case benefitInCart stays false.
        if ((classData.isFree() && !freeBenefitsForFamily)||(!discountBenefitsForFamily && classData.getDiscountPercentage()!=null&&!classData.isFree())) {
            checkBenefitInCart();
        }

        binding.bottomLayout.setVisibility(isTablet ? VISIBLE : GONE);

        // The first call sets fullPoints and, for a free class at zero price, benefitPoints. The
        // second call passes the discounted price and sets benefitPoints for a usable membership
        // discount. If the membership check fails, benefitPoints keeps the value from the first
        // call.
        computePoints(classData.getPricePerSession());
        // A membership benefit counts as usable when the membership ID is positive, the class is a
        // membership benefit, benefits are not suspended, the per-class session count is null or
        // positive, and getRemainingBenefits is positive.
        if (classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()) {
            if((classData.getRemainingSession()==null || classData.getRemainingSession() > 0) && (getRemainingBenefits()>0))
                computePoints(DateTimeUtils.applyDiscount(classData.getPricePerSession(),classData.getDiscountPercentage()));
        }
        // setupViews reads benefitInCart, benefitedBooked and the point fields, so it must run
        // after the steps above.
        setupViews();
        DateTimeUtils.slideUpToPosition(binding.classInfoLayout);
        binding.setActivity(this);
        attachLocaleContext(this);
        getBaseHelper().setStage(3);
        binding.executePendingBindings();

    }

    /**
     * Marks benefitInCart when the cart already has a line with this class ID, the same occurrence
     * date and this class's membership ID. The loop stops at the first match, so duplicate lines
     * change nothing.
     */
    private void checkBenefitInCart() {
        List<ShoppingCartModel> existingCart = getCartItems();
        for (int i = 0; i < existingCart.size(); i++) {
            if (existingCart.get(i).getItemID() == classData.getClassID() && existingCart.get(i).getClassOccurrenceDate().equals(classData.getOccurrenceDate())
                    && existingCart.get(i).getCustomerMembershipID() != null && existingCart.get(i).getCustomerMembershipID().equals(classData.getCustomerMembershipID())) {

                benefitInCart = true;
                break;
            }
        }
    }

    /**
     * When the single allowed benefit is already booked or in the cart, clearBenefits hides
     * teacherCard and zeroes the benefit counts. Otherwise teacherCard is shown.
     */
    private void showBenefitAction() {
        if(isBenefitApplicable() && (benefitedBooked || benefitInCart))
        {
            clearBenefits();
        }
        else
            binding.teacherCard.setVisibility(VISIBLE);
    }

    /**
     * Adjusts the main button for the class status. With status 1, a logged-out user gets the
     * plain style and a logged-in user on an unbooked paid class gets the "add to cart" label.
     * Statuses 2 and 3 lock the button with closed or full text and a red or yellow tint. Status 4
     * hides the booking controls and counts down to the booking start. Statuses 2 and 4 return at
     * once when the class is already booked, and any other status leaves the layout unchanged.
     */
    private void updateBookingButtons() {
        switch (classData.getStatus()) {
            case 1:
                binding.imageLayout.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
                // "logedin" is read from AppPreferences with false as default, so a missing key is
                // treated as logged out.
                if (!AppPreferences.getInstance(this).getBoolean("logedin", false)) {
                    binding.detailLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.normal_btn_selector));
                    binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
                    binding.detailLayout.setAlpha(1.0f);
                } else if (!classData.isFree() && !classData.getAlreadyBooked()) {
                    binding.titleText.setText(getString(R.string.add_to_cart));
                    binding.detailLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.normal_btn_selector));
                    binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));

                }
                break;
            case 2:
                if (classData.getAlreadyBooked()) return;

                binding.imageLayout.setVisibility(GONE);
                binding.imageLayout.setVisibility(GONE);
                binding.tooltipText.setText(getString(R.string.closed_string));
                binding.rootLayout.setVisibility(GONE);
                binding.detailLayout.setVisibility(VISIBLE);

                binding.imageLayout.setVisibility(VISIBLE);
                binding.tooltipText.setText(getString(R.string.str_class_full));
                binding.tooltipText.setVisibility(GONE);
                binding.imageLayout.setVisibility(GONE);
                binding.infoCard.setVisibility(GONE);
                binding.teacherCard.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
                binding.titleText.setText(getString(R.string.closed_string));

                binding.titleText.setTextColor(Color.parseColor("#DC3545"));
                binding.detailLayout.setBackgroundTintList(getResources().getColorStateList(R.color.red_background));
                binding.rootLayout.setVisibility(GONE);
                binding.detailLayout.setClickable(false);
                binding.teacherTitleText.setVisibility(GONE);
                // alreadyAddedToCart set here later makes the price-visibility block hide
                // actionLayout instead of turning the button into an enquiry button.
                alreadyAddedToCart = true;
                disableQuantityControls();
                // disableQuantityControls just hid teacherTitleText, so the part-payment label is
                // restored after it; doing this before that call would leave the label hidden.
                if (AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false)
                        && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel", ""))) {
                    binding.teacherTitleText.setVisibility(VISIBLE);
                    binding.dividerView.setVisibility(VISIBLE);
                    binding.teacherTitleText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel", ""));
                }
                break;
            case 4:
                if (classData.getAlreadyBooked()) return;
                binding.imageLayout.setVisibility(VISIBLE);
                binding.lineTwo.setVisibility(GONE);
                binding.imageLayout.setVisibility(GONE);
                binding.infoCard.setVisibility(GONE);
                binding.detailLayout.setVisibility(GONE);
                binding.classInfoLayout.setVisibility(GONE);
                binding.secondaryButton.setVisibility(GONE);
                binding.imageLayout.setVisibility(VISIBLE);

                // The countdown length is the time until the booking start; onFinish brings
                // detailLayout back unless the class is already booked.
                startCountdown(DateTimeUtils.getMillisFromNow(classData.getBookingStartDateTime(),this));
                disableQuantityControls();
                break;
            case 3:
                binding.imageLayout.setVisibility(VISIBLE);
                binding.tooltipText.setText(getString(R.string.str_class_full));
                binding.tooltipText.setVisibility(GONE);

                binding.imageLayout.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
                binding.titleText.setText(getString(R.string.full));
                binding.titleText.setTextColor(Color.parseColor("#B9912B"));
                binding.imageLayout.setVisibility(GONE);
                binding.infoCard.setVisibility(GONE);
                binding.detailLayout.setBackgroundTintList(getResources().getColorStateList(R.color.yellow_background));
                binding.rootLayout.setVisibility(GONE);
                binding.detailLayout.setClickable(false);
                binding.teacherTitleText.setVisibility(GONE);
                alreadyAddedToCart = true;
                // As in status 2, the part-payment label is restored after
                // disableQuantityControls, which hides it.
                disableQuantityControls();
                if (AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false)
                        && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel", ""))) {
                    binding.teacherTitleText.setVisibility(VISIBLE);
                    binding.dividerView.setVisibility(VISIBLE);
                    binding.teacherTitleText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel", ""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the "Earn N points" text and earnedPoints for the given price, using the first matching
     * case. If the single benefit is already used, the base is the full per-session price plus tax
     * on the passed price. A free class at zero price uses the customer points directly. The full
     * price or zero uses member or customer points by customer type. Any other price uses member
     * base points when present. If no case matches, earnedPoints keeps its earlier value.
     */
    private void updatePointsText(BigDecimal price) {
        if(isBenefitApplicable() && (benefitedBooked || benefitInCart)) {
            int customerEarnPoints = classData.getCustomerEarnedPoints();
            binding.priceText.setText("Earn " + DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), customerEarnPoints, classData.getPricePerSession().doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue()) + " points");
            earnedPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), customerEarnPoints, classData.getPricePerSession().doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue());
        } else if (price.doubleValue() == 0.0 && classData.isFree()) {
            int customerEarnPoints = classData.getCustomerEarnedPoints();
            binding.priceText.setText("Earn " + customerEarnPoints + " points");
            earnedPoints = customerEarnPoints;
        } else if (price.equals(classData.getPricePerSession()) || price.doubleValue() == 0.0) {
            int customerEarnPoints;
            // Members (customer_type_id equal to CUSTOMER_TYPE_MEMBER) use the member base points;
            // everyone else, including a missing type that defaults to 0, uses the customer
            // points.
            if (AppPreferences.getInstance(this).getIntValue("customer_type_id", 0) == AppConstants.CUSTOMER_TYPE_MEMBER)
                customerEarnPoints = classData.getMemberBaseEarnPoints();
            else customerEarnPoints = classData.getCustomerEarnedPoints();
            binding.priceText.setText("Earn " + DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), customerEarnPoints, price.doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue()) + " points");
            earnedPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), customerEarnPoints, price.doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue());
        } else if (classData.getMemberBaseEarnPoints() != null) {
            int customerEarnPoints = classData.getMemberBaseEarnPoints();
            binding.priceText.setText("Earn " + DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), customerEarnPoints, price.doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue()) + " points");
            earnedPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), customerEarnPoints, price.doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue());
        }
        // Nothing in this method shows bottomLayout again, so a later call with positive points
        // leaves it hidden.
        if (earnedPoints <= 0) {
            binding.bottomLayout.setVisibility(GONE);
        }
    }

    /**
     * fullPoints is always recomputed from the full per-session price plus tax, using member base
     * points when present. benefitPoints changes only for a free class at zero price or for a
     * price below the per-session price; a price equal to or above it leaves benefitPoints
     * unchanged.
     */
    private void computePoints(BigDecimal price) {
        if (price.doubleValue() == 0.0 && classData.isFree()) {
            benefitPoints = classData.getCustomerEarnedPoints();
        } else if (classData.getPricePerSession().doubleValue() > price.doubleValue()) {
            benefitPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), classData.getCustomerEarnedPoints(), price.doubleValue() + DateTimeUtils.getPercentageAmount(price, classData.getTotalTaxPercentage()).doubleValue());
        }
        fullPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), getEarnPoints(), classData.getPricePerSession().doubleValue() + DateTimeUtils.getPercentageAmount(classData.getPricePerSession(), classData.getTotalTaxPercentage()).doubleValue());
    }

    /**
     * True only for a family booking whose benefit kind is excluded for family lines. Example:
     * bookingForFamily true, a free class and freeBenefitsForFamily false give true; the same
     * class with freeBenefitsForFamily true gives false. When true, the booking may carry at most
     * one benefit line.
     */
    private boolean isBenefitApplicable() {
        return bookingForFamily && (
                ((classData.isFree() && !freeBenefitsForFamily) || (classData.getDiscountPercentage() != null && !discountBenefitsForFamily && !classData.isFree())));

    }

    /**
     * Lays out a class that is already booked. For family bookings it shows infoCard while spaces
     * remain, re-evaluates the benefit controls when membership lines are in the cart, and offers
     * "Book Again" unless the status is 2 or 3, which lock the button as in updateBookingButtons.
     * Without family booking the button is hidden.
     */
    private void showBookedState() {
        if (bookingForFamily) {
            if (classData.getClassCurrentSpacesLeft() > 0) {
                binding.infoCard.setVisibility(VISIBLE);
            } else {
                binding.infoCard.setVisibility(GONE);
            }
            if(classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()) {
                // Benefit controls are only re-evaluated when at least one membership line is
                // already in the cart.
                if(countMembershipInCart() > 0)
                    showBenefitAction();
            }
            // Statuses 2 and 3 are excluded here because they lock the button in the branches
            // below.
            if (classData.getAlreadyBooked() && classData.getStatus() != 3 && classData.getStatus() != 2) {
                binding.detailLayout.setVisibility(VISIBLE);
                binding.titleText.setText("Book Again");
                alreadyAddedToCart = false;

            } else if (this.classData.getStatus() == 2) {
                binding.imageLayout.setVisibility(GONE);
                binding.imageLayout.setVisibility(GONE);
                binding.tooltipText.setText(getString(R.string.closed_string));
                binding.rootLayout.setVisibility(GONE);
                binding.detailLayout.setVisibility(VISIBLE);

                binding.imageLayout.setVisibility(VISIBLE);
                binding.tooltipText.setText(getString(R.string.str_class_full));
                binding.tooltipText.setVisibility(GONE);

                binding.imageLayout.setVisibility(GONE);
                binding.infoCard.setVisibility(GONE);
                binding.teacherCard.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
                binding.titleText.setText(getString(R.string.closed_string));
                binding.titleText.setTextColor(Color.parseColor("#DC3545"));
                binding.detailLayout.setBackgroundTintList(getResources().getColorStateList(R.color.red_background));
                binding.rootLayout.setVisibility(GONE);
                binding.detailLayout.setClickable(false);

                alreadyAddedToCart = true;
                disableQuantityControls();
            } else if (this.classData.getStatus() == 3) {
                this.binding.imageLayout.setVisibility(VISIBLE);
                this.binding.tooltipText.setText(getString(R.string.str_class_full));
                this.binding.tooltipText.setVisibility(GONE);

                this.binding.imageLayout.setVisibility(GONE);
                this.binding.lineTwo.setVisibility(GONE);
                this.binding.titleText.setText(getString(R.string.full));
                this.binding.titleText.setTextColor(Color.parseColor("#B9912B"));
                this.binding.imageLayout.setVisibility(GONE);
                this.binding.infoCard.setVisibility(GONE);
                this.binding.detailLayout.setBackgroundTintList(getResources().getColorStateList(R.color.yellow_background));
                this.binding.rootLayout.setVisibility(GONE);
                this.binding.detailLayout.setClickable(false);

                alreadyAddedToCart = true;
                disableQuantityControls();

            }
        }
        else {
            binding.detailLayout.setVisibility(GONE);
        }
    }

    /**
     * Decides whether the benefit controls stay visible, using membershipBookings, the count of
     * cart lines on this membership. The global session limit is tested against that count: for
     * example, a limit of 3 with 4 such lines clears the benefits, while 3 lines keep them.
     */
    private void updateBenefitState() {
        binding.infoCard.setVisibility(VISIBLE);
        binding.detailLayout.setVisibility(VISIBLE);
        membershipBookings = countMembershipInCart();
        // With no benefit lines recorded on the class, the membership itself is checked first,
        // including the "has_membership" preference and the per-class remaining count.
        if (classData.getMembershipBenefitsAmount() == 0) {
            if (!AppPreferences.getInstance(this).getBoolean("has_membership", false) || classData.getCustomerMembershipID() == null || classData.getCustomerMembershipID() <= 0 || !classData.isMembershipBenefit() || classData.isBenefitsSuspended() || (classData.getRemainingSession() != null && classData.getRemainingSession() <= 0) || (getRemainingBenefits() <= 0)) {
                clearBenefits();
            } else if (classData.getGlobalRemainingSession() == null) {
                if (getRemainingBenefits() <= 0) {
                    clearBenefits();
                }
            } else if (classData.getGlobalRemainingSession() <= 0 || (membershipBookings > classData.getGlobalRemainingSession())) {
                clearBenefits();
            } else {
                showBenefitAction();
            }

        } else {
            // With benefit lines already recorded, the preference and membership checks are
            // skipped and only the remaining counts decide.
            if (getRemainingBenefits() <= 0) {
                clearBenefits();
            } else if (classData.getGlobalRemainingSession() == null) {
                if (getRemainingBenefits() <= 0) {
                    clearBenefits();
                }
            } else if (classData.getGlobalRemainingSession() <= 0 || (membershipBookings > classData.getGlobalRemainingSession())) {
                clearBenefits();
            } else {
                showBenefitAction();
            }
        }

        if (classData.peopleAttendingAmount > 0) {
            binding.infoCard.setVisibility(VISIBLE);
        }
    }

    /**
     * Re-enables the main button that onClick disabled, so the user can try again after a cart
     * error.
     */
    private void showMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        binding.detailLayout.setClickable(true);
        binding.detailLayout.setEnabled(true);
    }

    /**
     * Disables the four stepper controls; their click handlers stay attached but do not fire while
     * disabled. Also hides teacherTitleText, so callers that want the part-payment label must set
     * it afterwards.
     */
    private void disableQuantityControls() {
        binding.backIcon.setEnabled(false);
        binding.shareIcon.setEnabled(false);
        binding.favoriteIcon.setEnabled(false);
        binding.cartIcon.setEnabled(false);
        binding.teacherTitleText.setVisibility(View.GONE);
    }

    /**
     * Does not return null: when AppPreferences has no cart an empty list is returned.
     */
    private List<ShoppingCartModel> getCartItems() {
        List<ShoppingCartModel> existingCart = new ArrayList<>();
        if (AppPreferences.getInstance(this).getCartItems() != null) {
            existingCart = AppPreferences.getInstance(this).getCartItems();
        }
        return existingCart;
    }

    /**
     * Counts cart lines of item type 1 whose membership ID equals this class's membership ID (a
     * null ID is compared as 0). When only the per-class remaining count exists, lines must also
     * be for this class ID; otherwise lines for any class on the same membership count toward the
     * global limit.
     */
    private int countMembershipInCart() {

        List<ShoppingCartModel> existingCart = getCartItems();
        int count = 0;
        for (int i = 0; i < existingCart.size(); i++) {
            if ((classData.getGlobalRemainingSession() == null && classData.getRemainingSession() != null)) {
                if (existingCart.get(i).getItemTypeID() == 1 && existingCart.get(i).getCustomerMembershipID() != null && existingCart.get(i).getItemID() == classData.getClassID()
                        && (existingCart.get(i).getCustomerMembershipID()).equals(classData.getCustomerMembershipID() == null ? 0 : classData.getCustomerMembershipID())) {
                    count++;
                }
            } else {
                if (existingCart.get(i).getItemTypeID() == 1 && existingCart.get(i).getCustomerMembershipID() != null
                        && (existingCart.get(i).getCustomerMembershipID()).equals(classData.getCustomerMembershipID() == null ? 0 : classData.getCustomerMembershipID())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Member base points when present, otherwise the customer points; fullPoints is computed from
     * this value.
     */
    private int getEarnPoints() {
        return classData.getMemberBaseEarnPoints() != null ? classData.getMemberBaseEarnPoints() : classData.getCustomerEarnedPoints();
    }

    /**
     * Benefits still usable for this class after subtracting membership lines in the cart. With
     * both counts null it returns 1000, which passes every positive check. With both counts
     * present the smaller one is used: global 5, per-class 3 and 1 cart line give 2. A global
     * count of 0 or less gives 0. The result can be negative, for example per-class 1 with 2 lines
     * gives -1, which is why callers test <= 0.
     */
    private int getRemainingBenefits() {
        int pendingBenefits = countMembershipInCart();
        if ((classData.getGlobalRemainingSession() == null && classData.getRemainingSession() == null)) {
            return 1000;
        } else if (classData.getGlobalRemainingSession() == null && classData.getRemainingSession() != null) {
            return (classData.getRemainingSession() - pendingBenefits);
        } else if (classData.getGlobalRemainingSession() != null && classData.getRemainingSession() == null) {
            return (classData.getGlobalRemainingSession() - pendingBenefits);
        } else if (classData.getGlobalRemainingSession() != null && classData.getRemainingSession() != null) {
            if (classData.getGlobalRemainingSession() > 0) {
                return ((classData.getGlobalRemainingSession() > classData.getRemainingSession() ? classData.getRemainingSession() : classData.getGlobalRemainingSession()) - pendingBenefits);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Only for family bookings: hides the strikethrough price, discount badge and logo, and shows
     * the undiscounted total.
     */
    private void showTotalPrice() {
        if (bookingForFamily) {
            binding.logoImage.setVisibility(GONE);
            binding.reviewLayout.setVisibility(GONE);
            binding.descriptionText.setVisibility(GONE);
            binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
        }
    }

    /**
     * Zeroing benefitCount makes addClassesToCart book every line in full-price mode 2 unless the
     * user adds benefits again.
     */
    private void clearBenefits() {
        binding.teacherCard.setVisibility(GONE);
        benefitCount = 0;
        benefitQuantity = 0;
        showTotalPrice();
    }

    /**
     * Called after benefitCount has changed. Example with fullPoints 10, benefitPoints 6 and one
     * attendee at 10: raising benefits to 1 gives 10 - (10 - 6) = 6. Lowering back to 0 with one
     * attendee resets to fullPoints, 10. With more benefits than attendees, an increase adds
     * benefitPoints instead.
     */
    private void updatePointsByBenefit(boolean increase) {
        if (increase) {
            if (peopleAttending >= benefitCount) {
                earnedPoints -= (fullPoints - benefitPoints);
            } else {
                earnedPoints += benefitPoints;
            }

        } else {
            if (benefitCount == 0 && peopleAttending == 1) {
                earnedPoints = fullPoints;
            } else {
                earnedPoints += (fullPoints - benefitPoints);
            }
        }
        binding.priceText.setText("Earn " + earnedPoints + " points");
    }

    /**
     * An increase always adds one full-price line. A decrease subtracts benefitPoints only when
     * the removed attendee also removed a benefit (attendees equal benefits and
     * quantityDecreased), otherwise fullPoints.
     */
    private void updateEarnPoints(boolean increase) {
        if (increase)
            earnedPoints += fullPoints;
        else {
            if (peopleAttending == benefitCount && quantityDecreased) {
                earnedPoints -= benefitPoints;
            } else {
                earnedPoints -= fullPoints;
            }
        }
        binding.priceText.setText("Earn " + earnedPoints + " points");
    }

    /**
     * Fills every view from classData and the cart, then sets the button state by status,
     * membership and family rules, and finally attaches the stepper handlers. Later blocks
     * override visibility set by earlier ones, so their order decides what the user finally sees.
     */
    private void setupViews() {
        binding.collapsingToolbar.setTitle(" ");
        binding.toolbar.setTitle(" ");
        binding.secondaryButton.setOnClickListener(this);
        // The steppers start at one attendee and one benefit, matching the field defaults.
        binding.timeText.setText(peopleAttending + "");
        binding.locationText.setText(benefitCount + "");
        if (classData != null) {
            // From a wait list, current spaces are replaced with the free spaces, which the
            // attendee increment cap and the spaces label then use.
            if (fromWaitList)
                classData.setClassCurrentSpacesLeft(classData.getSpacesLeftFree());

            binding.headingText.setText(classData.getName());
            // getSubTitle must return non-null; an empty subtitle leaves placeholderText as the
            // layout defines it.
            if (!classData.getSubTitle().isEmpty()) {
                binding.placeholderText.setText(classData.getSubTitle());
                binding.placeholderText.setVisibility(VISIBLE);
            }
            // primaryButton opens multi-booking. The divider appears only when both it and
            // secondaryButton are visible, and the later check on secondaryButton does the same.
            if (classData.isAllowOnlineMultipleBooking()) {
                binding.primaryButton.setVisibility(VISIBLE);
                if (binding.secondaryButton.getVisibility() == VISIBLE)
                    binding.sectionDivider.setVisibility(VISIBLE);
            }
            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
            // color is final in effect, so the listener below can capture it; it picks the dark or
            // light app bar colour.
            int colorAppBar = ZentadexApplication.isLoaded() ? R.color.appBarBg : R.color.colorPrimary;
            int color = colorAppBar;
            if (tabletChecker.canUseRewards(this)) {
                binding.bottomLayout.setVisibility(VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(GONE);
            }

            binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                    // The state with ordinal 1 gets the solid bar colour, dark back arrow and
                    // class name as title; any other state makes the bar transparent and restores
                    // the large heading.
                    if (state.ordinal() == 1) {
                        binding.appBar.setBackgroundColor(ContextCompat.getColor(ClassDetailActivity.this, color));
                        binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(ClassDetailActivity.this, color));
                        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);
                        binding.collapsingToolbar.setTitle(classData.getName());
                        binding.headingText.setVisibility(GONE);
                        binding.captionText.setVisibility(GONE);
                    } else {
                        binding.collapsingToolbar.setTitle(" ");
                        binding.headingText.setVisibility(VISIBLE);
                        binding.captionText.setVisibility(VISIBLE);
                        binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                        binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);
                        // Both branches hide logoImage first. It is shown again only when a usable
                        // membership discount exists and the booking has not already used its
                        // single limited benefit.
                        if (classData.isBenefitsSuspended() || classData.isConsumed() || getRemainingBenefits() <= 0) {
                            binding.logoImage.setVisibility(GONE);
                        } else {
                            binding.logoImage.setVisibility(GONE);
                            if (classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()
                                    && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && (getRemainingBenefits()>0) && classData.getDiscountPercentage()!=null) {
                                if (!isBenefitApplicable() || (!(benefitedBooked || benefitInCart))) {
                                    binding.logoImage.setVisibility(VISIBLE);
                                }
                            }
                        }
                    }
                }
            });

            // The part-payment label appears only when "AllowPartPayment" is true and
            // "partPaymentLabel" is not empty.
            binding.teacherTitleText.setVisibility(GONE);
            if (AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false)
                    && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel", ""))) {
                binding.teacherTitleText.setVisibility(VISIBLE);
                binding.dividerView.setVisibility(VISIBLE);
                binding.teacherTitleText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel", ""));
            }
            // With benefits suspended, consumed or used up, the screen shows the full total and
            // points at the full per-session price.
            if (classData.isBenefitsSuspended() || classData.isConsumed() || getRemainingBenefits() <= 0) {
                binding.descriptionText.setVisibility(GONE);
                binding.logoImage.setVisibility(GONE);
                binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
                updatePointsText(classData.getPricePerSession());
                binding.reviewLayout.setVisibility(GONE);
                if (classData.getAlreadyBooked()) {
                    binding.imageLayout.setVisibility(GONE);

                    // Both branches hide secondaryButton, so an already booked class never offers
                    // it here.
                    if (classData.getPricePerSession().compareTo(new BigDecimal("0.00")) == 0) {
                        binding.secondaryButton.setVisibility(GONE);
                    } else
                        binding.secondaryButton.setVisibility(GONE);

                    // Family or benefit-flag bookings go through showBookedState, which can offer
                    // "Book Again"; other booked classes get a green "Booked" pill and no booking
                    // buttons.
                    if (bookingForFamily || (classData.isFree() && freeBenefitsForFamily && discountBenefitsForFamily) || classData.getDiscountPercentage() != null && discountBenefitsForFamily)
                        showBookedState();
                    else {
                        binding.imageLayout.setVisibility(GONE);
                        binding.detailLayout.setVisibility(GONE);
                        binding.secondaryButton.setVisibility(GONE);
                        binding.footerLayout.setVisibility(VISIBLE);
                        binding.footerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_booked));
                        binding.pillText.setText("   Booked   ");
                        binding.pillText.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                    }
                }
            } else {
                if (classData.getAlreadyBooked()) {
                    if (bookingForFamily || (classData.isFree() && freeBenefitsForFamily) || classData.getDiscountPercentage() != null && discountBenefitsForFamily)
                        showBookedState();
                    else {
                        binding.imageLayout.setVisibility(GONE);
                        binding.detailLayout.setVisibility(GONE);
                        binding.secondaryButton.setVisibility(GONE);
                        binding.footerLayout.setVisibility(VISIBLE);
                        binding.footerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_booked));
                        binding.pillText.setText("   Booked   ");
                        binding.pillText.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                    }
                }
                // With a usable membership, the full total is struck through and the discounted
                // per-session price is shown with tax added by addPercentage; the later branches
                // may replace these texts.
                if (classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()) {

                    binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.descriptionText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
                    binding.descriptionText.setVisibility(VISIBLE);
                    binding.logoImage.setVisibility(VISIBLE);
                    BigDecimal discountedPricePerSession = DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage());
                    binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.addPercentage(classData.getTotalTaxPercentage(), discountedPricePerSession), this));
                    updatePointsText(discountedPricePerSession);
                    // Falls back to the full price when no benefit sessions remain, which also
                    // hides the strikethrough and logo.
                    if ((classData.getRemainingSession() != null && classData.getRemainingSession() <= 0) || (getRemainingBenefits() <= 0)) {
                        binding.descriptionText.setVisibility(GONE);
                        binding.logoImage.setVisibility(GONE);
                        binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
                        updatePointsText(classData.getPricePerSession());
                    } else if(classData.getDiscountPercentage()!=null && !classData.getDiscountPercentage().equals(new BigDecimal("0.0"))){

                        // A free class shows 0.00 and zero-price points. secondaryButton appears
                        // only when isFreeClassEligible holds for the discounted price.
                        if(classData.isFree()) {
                            if (isFreeClassEligible(discountedPricePerSession)) {
                                binding.secondaryButton.setVisibility(VISIBLE);
                                if (binding.primaryButton.getVisibility() == VISIBLE)
                                    binding.sectionDivider.setVisibility(VISIBLE);

                            } else {
                                binding.secondaryButton.setVisibility(GONE);
                            }
                            binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal("0.00"), this));
                            updatePointsText(new BigDecimal(0.0));
                        }else {
                            // A paid class shows the total with the discount applied and points on
                            // the discounted per-session price.
                            binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(classData.getTotalPrice(), classData.getDiscountPercentage()), this));
                            updatePointsText(discountedPricePerSession);
                        }
                    }
                    else {
                        binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
                        updatePointsText(classData.getPricePerSession());
                    }


                } else {
                    // Without a usable membership, the full total and full-price points are shown,
                    // and secondaryButton depends on isFreeClassEligible for the full price.
                    binding.descriptionText.setVisibility(GONE);
                    binding.logoImage.setVisibility(GONE);
                    binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
                    updatePointsText(classData.getPricePerSession());

                    if (isFreeClassEligible(classData.getPricePerSession())) {
                        binding.secondaryButton.setVisibility(VISIBLE);
                        if (binding.primaryButton.getVisibility() == VISIBLE)
                            binding.sectionDivider.setVisibility(VISIBLE);

                    } else {
                        binding.secondaryButton.setVisibility(GONE);
                    }
                }
            }

            binding.detailLayout.setOnClickListener(this);
            if (classData.getClassLevel() != null && !classData.getClassLevel().isEmpty())
                binding.valueText.setText(classData.getClassLevel());
            else binding.valueText.setText("N/A");
            if (classData.getBookingStartDateTime() != null && !classData.getBookingStartDateTime().isEmpty())
                binding.subtitleText.setText(classData.getBookingStartDateTime());
            else binding.subtitleText.setText("N/A");
            // A cancellation policy of "0" is shown as "N/A", the same as empty.
            if (classData.getCancellationPolicy() != null && !classData.getCancellationPolicy().isEmpty() && !classData.getCancellationPolicy().equals("0"))
                binding.noteText.setText(classData.getCancellationPolicy());
            else binding.noteText.setText("N/A");
            // With the free-spaces preference on, an attendee maximum of 0 shows "Available".
            // Otherwise, for example, 5 free spaces with 3 current spaces show "3 Left", and no
            // free spaces show "0 Left".
            if (AppPreferences.getInstance(getApplicationContext()).getBoolean("ClassShowFreeSpacesOnWidgetAndApp", false)) {
                binding.reviewsLayout.setVisibility(VISIBLE);
                binding.captionTwoText.setText(classData.getAttendeeMax() == 0 ? "Available" : ((classData.getSpacesLeftFree() > 0 && classData.getAttendeeMax() > 0) ? classData.getClassCurrentSpacesLeft() + " Left" : "0 Left"));
            } else {
                binding.reviewsLayout.setVisibility(GONE);
            }
            if (classData.getHowToPrepare() != null && !classData.getHowToPrepare().isEmpty())
                binding.buttonText.setText(classData.getHowToPrepare());
            else binding.buttonText.setText("N/A");
            if (classData.getOccurrenceDate() != null && !classData.getOccurrenceDate().isEmpty())
                binding.labelText.setText(DateTimeUtils.formatDateWithAppPattern(classData.getOccurrenceDate()));
            else binding.labelText.setText("N/A");
            if (classData.getStartTime() != null && !classData.getStartTime().isEmpty())
                binding.footnoteText.setText(getString(R.string.start_end_time_format_placer, DateTimeUtils.formatTimeWithAmPm(classData.getStartTime(), this), DateTimeUtils.formatTimeWithAmPm(classData.getEndTime(), this)));
            else binding.footnoteText.setText("N/A");
            binding.successText.setText(AppPreferences.getInstance(this).getString("branch_name", ""));
            // Dark mode tints the icons white and colours the text for the dark background.
            if (ZentadexApplication.isLoaded()) {
                ImageViewCompat.setImageTintList(binding.prevIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.likeIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.moreIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.replyIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.menuIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.sendIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.zoomIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.searchIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                // mutate gives this view its own drawable state, so the white filter does not
                // change other views that share the same drawable resource.
                Drawable drawable = binding.teacherTitleText.getCompoundDrawables()[0];
                if (drawable != null)
                    drawable = drawable.mutate();
                if (drawable != null)
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
                binding.collapsingToolbar.setBackgroundColor(Color.BLACK);
                binding.classInfoLayout.setBackground(ContextCompat.getDrawable(this, R.color.card_grey));
                binding.teacherTitleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
                binding.headingText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            } else {
                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
                binding.collapsingToolbar.setBackgroundColor(Color.WHITE);
            }

            if (!TextUtils.isEmpty(classData.getDescription())) {
                binding.chipText.setText(classData.getDescription());
                binding.chipText.setVisibility(VISIBLE);
                binding.teacherNameText.setVisibility(VISIBLE);
            } else {
                binding.chipText.setVisibility(GONE);
                binding.teacherNameText.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(classData.getFacilityName())) {

                binding.linkText.setText(classData.getFacilityName());
            } else {
                binding.linkText.setText("N/A");
            }
            if (!TextUtils.isEmpty(classData.getTrainer())) {

                binding.tabText.setText(classData.getTrainer());
            } else {
                binding.tabText.setText("N/A");
            }
            int placeholder;
            if (ZentadexApplication.isLoaded())
                placeholder = R.drawable.place_holder_feature_dark;
            else
                placeholder = R.drawable.place_holder_feature;
            // The image URL is the company base URL joined with the image path; the themed
            // placeholder shows while it loads or when no path exists.
            if (!TextUtils.isEmpty(classData.getImagePath())) {
                Picasso.get().load(DateTimeUtils.getCompanyUrl(this, true) + classData.getImagePath()).placeholder(placeholder).into(binding.coverImage);

            } else {
                binding.coverImage.setImageResource(placeholder);
            }


        }
        // For a class not marked booked, the button follows its status; the free and paid blocks
        // below may apply updateBookingButtons again.
        if (!classData.isBooked()) {
            updateBookingButtons();
        } else {
            if (classData.getAlreadyBooked()) {
            }
        }

        // A free class shows the green "free" badge only when a usable membership benefit exists
        // and the booking has not used its single limited benefit.
        if (classData.isFree()) {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            binding.detailLayout.setAlpha(1.0f);
            if (!classData.isBenefitsSuspended() && !classData.isConsumed() && (getRemainingBenefits()>0) && classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()
                    && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && (getRemainingBenefits()>0)) {
                if (isBenefitApplicable() && (benefitedBooked || benefitInCart)) {
                    binding.reviewLayout.setVisibility(GONE);
                } else {
                    binding.reviewLayout.setVisibility(VISIBLE);
                    binding.reviewLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));
                    binding.durationText.setText(getString(R.string.free_string));
                }
            } else {
                binding.reviewLayout.setVisibility(GONE);
            }
            if (classData.isBooked()) {
                binding.imageLayout.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
            } else {
                updateBookingButtons();
            }

        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            binding.detailLayout.setAlpha(1.0f);

            // A paid class shows the discount badge under the same membership conditions plus a
            // non-null discount.
            if (!classData.isBenefitsSuspended() && !classData.isConsumed() && (getRemainingBenefits() > 0) && classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()
                    && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && (getRemainingBenefits()>0) && classData.getDiscountPercentage() != null ) {
                if (isBenefitApplicable()) {
                    if (!(benefitedBooked || benefitInCart)) {
                        binding.reviewLayout.setVisibility(VISIBLE);
                        binding.reviewLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));
                        if (!classData.getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                            // A value of "12.50" splits into "12" and "50"; since 50 >= 1 the full
                            // "12.50% Off" is shown. "15.00" gives "00", which is 0, so only "15%
                            // Off" is shown.
                            String[] percentages = classData.getDiscountPercentage().toString().split("\\.");
                            if (percentages.length > 1 && Float.parseFloat(percentages[1]) >= 1)
                                binding.durationText.setText(classData.getDiscountPercentage() + "% Off");
                            else binding.durationText.setText(percentages[0] + "% Off");
                        } else {
                            binding.durationText.setText(getString(R.string.free_string));
                        }
                    } else {
                        binding.reviewLayout.setVisibility(GONE);
                    }
                } else {
                    binding.reviewLayout.setVisibility(VISIBLE);
                    binding.reviewLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));
                    if (!classData.getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                        String[] percentages = classData.getDiscountPercentage().toString().split("\\.");
                        if (percentages.length > 1 && Float.parseFloat(percentages[1]) >= 1)
                            binding.durationText.setText(classData.getDiscountPercentage() + "% Off");
                        else binding.durationText.setText(percentages[0] + "% Off");
                    } else {
                        binding.durationText.setText(getString(R.string.free_string));
                    }
                }
            } else {
                binding.reviewLayout.setVisibility(GONE);
            }
            if (classData.isBooked()) {
                binding.imageLayout.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
                binding.secondaryButton.setVisibility(GONE);
            } else {
                updateBookingButtons();
            }
        }

        // Final button state. Closed or full classes clear benefits, and a class already in the
        // cart gets a disabled green "added to cart" button.
        if (bookingForFamily) {

            if (classData.getStatus() == 2 || classData.getStatus() == 3) {
                clearBenefits();
                binding.infoCard.setVisibility(GONE);
                if (classData.isBooked()) {
                    binding.imageLayout.setVisibility(GONE);
                    binding.lineTwo.setVisibility(GONE);
                    binding.titleText.setText(getString(R.string.added_to_cart));
                    binding.detailLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                    binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
                    alreadyAddedToCart = true;
                    disableQuantityControls();
                    binding.detailLayout.setEnabled(false);
                }
            } else {
                // An attendee maximum of 0 is treated as open capacity here, as it is in the
                // spaces label and the attendee cap.
                if (classData.getAttendeeMax() == 0 || ((classData.getAttendeeMax() > 0 && classData.getClassCurrentSpacesLeft() > 0))) {
                    // With no attendees recorded on the class, the benefit controls depend only on
                    // the membership.
                    if (classData.getPeopleAttendingAmount() <= 0) {
                        if (classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()) {
                            if ((!classData.isBenefitsSuspended() && classData.getRemainingSession() == null) || (getRemainingBenefits() > 0))
                                showBenefitAction();
                            else
                                clearBenefits();
                            binding.infoCard.setVisibility(VISIBLE);
                        } else {
                            binding.infoCard.setVisibility(VISIBLE);
                            clearBenefits();
                        }
                    } else {
                        if (getRemainingBenefits() <= 0) {
                            binding.infoCard.setVisibility(VISIBLE);
                            if (classData.getMembershipBenefitsAmount() > 0 && !classData.isBenefitsSuspended() && classData.getRemainingSession() == null && (getRemainingBenefits() > 0))
                                showBenefitAction();
                            else
                                clearBenefits();
                        } else if ((classData.isFree() && !freeBenefitsForFamily)|| (classData.getDiscountPercentage() != null && !discountBenefitsForFamily && !classData.isFree() )) {
                            binding.infoCard.setVisibility(VISIBLE);
                            if (classData.getMembershipBenefitsAmount() > 0 || (getRemainingBenefits() > 0))
                                showBenefitAction();
                            else
                                clearBenefits();
                        } else
                        if((classData.isFree() && freeBenefitsForFamily) || classData.getDiscountPercentage()!= null && !classData.getDiscountPercentage().equals(new BigDecimal("100.00")) && discountBenefitsForFamily || (!classData.isFree() && !freeBenefitsForFamily) || (!discountBenefitsForFamily && classData.getDiscountPercentage()== null)) {
                            updateBenefitState();

                        } else {
                                boolean isFamilyBookingAllowed = bookingForFamily;
                                clearBenefits();
                                if (isFamilyBookingAllowed) {
                                    binding.infoCard.setVisibility(VISIBLE);
                                } else {
                                    binding.infoCard.setVisibility(GONE);
                                    if (classData.isBooked()) {
                                        binding.imageLayout.setVisibility(GONE);
                                        binding.lineTwo.setVisibility(GONE);
                                        binding.titleText.setText(getString(R.string.added_to_cart));
                                        binding.detailLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                                        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
                                        binding.detailLayout.setEnabled(false);
                                        alreadyAddedToCart = true;
                                        disableQuantityControls();
                                    }
                                }
                            }
                    }
                } else {
                    // No spaces left: benefits are cleared, and status 0 hides the main button
                    // entirely.
                    clearBenefits();
                    binding.infoCard.setVisibility(GONE);
                    if (classData.getStatus() == 0) {
                        binding.detailLayout.setVisibility(GONE);
                    }
                    if (classData.isBooked()) {
                        binding.imageLayout.setVisibility(GONE);
                        binding.lineTwo.setVisibility(GONE);
                        binding.titleText.setText(getString(R.string.added_to_cart));
                        binding.detailLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
                        binding.detailLayout.setEnabled(false);
                        alreadyAddedToCart = true;
                        disableQuantityControls();
                    }
                }
            }
        } else {
            // Without family booking there are no steppers or benefits; a class already in the
            // cart gets the disabled "added to cart" button.
            clearBenefits();
            binding.infoCard.setVisibility(GONE);
            if (classData.isBooked()) {
                binding.imageLayout.setVisibility(GONE);
                binding.lineTwo.setVisibility(GONE);
                binding.titleText.setText(getString(R.string.added_to_cart));
                binding.detailLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
                binding.detailLayout.setEnabled(false);
                alreadyAddedToCart = true;
                disableQuantityControls();
            }
        }

        binding.dateText.setVisibility(VISIBLE);

        // When shouldShowPrice returns true and the class is not locked, the price and booking
        // buttons are hidden and the main button becomes an enquiry button.
        if (DateTimeUtils.shouldShowPrice(getApplicationContext(), classData.getShouldHidePriceOnline(), classData.getMembershipBenefit() && !classData.isConsumed())) {
            if (alreadyAddedToCart) {
                binding.actionLayout.setVisibility(GONE);
                binding.teacherTitleText.setVisibility(GONE);
            } else {
                binding.detailLayout.setVisibility(VISIBLE);
                binding.secondaryButton.setVisibility(GONE);
                binding.primaryButton.setVisibility(GONE);
                binding.teacherTitleText.setVisibility(GONE);
                binding.descriptionText.setVisibility(GONE);
                binding.dateText.setVisibility(GONE);
                binding.favoriteIcon.setEnabled(false);
                binding.backIcon.setEnabled(false);
                binding.cartIcon.setEnabled(false);
                binding.shareIcon.setEnabled(false);
                // The button becomes active only for an authorized session with a non-empty last
                // name. It shows the first name when one is present, otherwise the call-to-enquire
                // text, and onClick then opens the enquiry sheet.
                if (SessionState.getInstance().isAuthorized() && !SessionState.getInstance().getLastName().isEmpty()) {
                    binding.detailLayout.setEnabled(true);
                    binding.detailLayout.setClickable(true);
                    binding.detailLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    if (!SessionState.getInstance().getFirstName().isEmpty())
                        binding.titleText.setText(SessionState.getInstance().getFirstName());
                    else
                        binding.titleText.setText(R.string.call_to_enquire);

                    enquiryEnabled = true;
                } else {
                    enquiryEnabled = false;
                    binding.detailLayout.setEnabled(false);
                    binding.titleText.setText(R.string.call_to_enquire);
                    binding.detailLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
                }

            }
        }


        // Decrementing attendees stops at 1. If benefits now exceed attendees, they are pulled
        // down to match and quantityDecreased is set, so refreshEarnedPoints subtracts benefit
        // points instead of full points.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (peopleAttending > 1) {
                    peopleAttending--;

                    binding.timeText.setText(String.valueOf(peopleAttending));
                    if (benefitCount > peopleAttending) {
                        benefitCount = peopleAttending;
                        quantityDecreased = true;
                        refreshEarnedPoints();
                        binding.locationText.setText(String.valueOf(peopleAttending));
                    } else {
                        quantityDecreased = false;
                        refreshEarnedPoints();
                    }
                }
            }
        });

        // The attendee cap is 1000 when the maximum is 0; otherwise it is the current spaces left.
        // Each added attendee adds one full-price line of points.
        binding.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((classData.getAttendeeMax() == 0 && peopleAttending < 1000) || peopleAttending < classData.getClassCurrentSpacesLeft()) {
                    peopleAttending++;

                    updateEarnPoints(true);
                    binding.timeText.setText(String.valueOf(peopleAttending));
                } else {
                    DialogHelper.showToast(ClassDetailActivity.this, "People attending limit reached.");
                }
            }
        });

        // Benefits can go down to 0. updatePointsByBenefit runs after the decrement because it
        // reads the new benefitCount.
        binding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (benefitCount > 0) {
                    benefitCount--;
                    updatePointsByBenefit(false);

                    binding.locationText.setText(String.valueOf(benefitCount));
                }
            }
        });

        // The cap is both the attendee count and the remaining benefits. The toast shows the
        // current count as the limit.
        binding.cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remainingBenefits = getRemainingBenefits();
                if (benefitCount < peopleAttending && benefitCount < remainingBenefits) {
                    // When the benefit kind is excluded for family lines, the first condition
                    // fails and only the step from 0 to 1 is allowed, so such a booking carries at
                    // most one benefit line.
                    if (!(classData.isFree() && !freeBenefitsForFamily) && !(!discountBenefitsForFamily && (classData.getDiscountPercentage() != null && !classData.isFree())) || benefitCount == 0) {
                        benefitCount++;

                        updatePointsByBenefit(true);
                        binding.locationText.setText(String.valueOf(benefitCount));
                    }
                } else {
                    DialogHelper.showToast(ClassDetailActivity.this, "You can not add benefits more than " + benefitCount);
                }
            }
        });
        // Opens the multi-booking screen for the parent class.
        binding.primaryButton.setOnClickListener(this::openMultiBooking);

    }

    /**
     * Family path: adds one cart line per attendee, as long as the status allows it and the cart
     * stays within 20 lines. Each line goes through tryAddToCart, which saves the cart straight
     * away, so later lines count the benefit lines saved before them.
     */
    private void addClassesToCart() {
        List<ShoppingCartModel> existingCart = getCartItems();
        String errorMessage = "";
        if(classData.getStatus() == 2){
            DialogHelper.showThemedSnackbarWithLines(binding.coordinatorLayout, "Not available: class time has lapsed", this);
            return;
        }
        if(classData.getStatus() == 3){
            DialogHelper.showThemedSnackbarWithLines(binding.coordinatorLayout, "Class is full", this);
            return;
        }
        ClassBookingHelper bHelper = new ClassBookingHelper(this);
        // isCartFull is checked before the per-booking limit; either failure shows a toast and
        // re-enables the button through showMessage.
        if(bHelper.isCartFull(existingCart)) {
            errorMessage = getString(R.string.cart_limit_reached);
        } else if(existingCart.size() + peopleAttending <= 20) {
            // Mixed booking: with 3 attendees and 1 benefit, the lines get modes 1, 2, 2.
            if (peopleAttending != benefitCount && benefitCount > 0) {
                for (int i = 0; i < peopleAttending; i++) {
                    if (i < benefitCount) {
                        bookingMode = 1;
                    } else {
                        bookingMode = 2;
                    }
                    tryAddToCart(classData);
                }
            } else if (peopleAttending > 0) {
                if (peopleAttending == benefitCount) {
                    bookingMode = 1;
                } else {
                    bookingMode = 2;
                }
                for (int i = 0; i < peopleAttending; i++) {
                    tryAddToCart(classData);
                }
            }
        } else {
            // The count is 20 minus the cart size: with 18 lines in the cart, the message says
            // only 2 classes can be purchased.
            errorMessage = "Due to cart limit only "+(existingCart.size() - 20)*-1+" classes can be purchased please remove the classes in order to proceed.";
        }
        if(!errorMessage.isEmpty())
            showMessage(errorMessage);
    }

    private void openMultiBooking(View view) {
        Intent intent = new Intent(this, MultiBookingActivity.class);
        intent.putExtra("parentID", classData.getParentClassID());
        intent.putExtra("className", classData.getName());
        intent.putExtra("isEvent", false);
        startActivity(intent);
    }

    /**
     * Members use the "showMethodIfZero" preference and clients use "showClientMethodIfZero". A
     * missing customer type defaults to -1 and returns false.
     */
    private boolean isZeroPaymentAllowed() {
        if (AppPreferences.getInstance(this).getInt("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_MEMBER) {
            if (AppPreferences.getInstance(this).getBoolean("showMethodIfZero", false)) return true;
        }
        else if (AppPreferences.getInstance(this).getInt("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_CLIENT && AppPreferences.getInstance(this).getBoolean("showClientMethodIfZero", false))
            return true;
        return false;

    }

    /**
     * True when a fully discounted membership benefit brings the price to exactly zero, benefits
     * are neither suspended nor consumed, zero payment is allowed, the class needs no form, is not
     * booked, and has status 1. compareTo ignores scale, so 0 and 0.00 both match.
     */
    private boolean isFreeClassEligible(BigDecimal discountedClassPrice) {
        return classData.isMembershipBenefit() && new BigDecimal("100.00").equals(classData.getDiscountPercentage())
                && !classData.isConsumed() && !classData.isBenefitsSuspended() && discountedClassPrice.compareTo(new BigDecimal("0.00"))==0
                && isZeroPaymentAllowed() && !classData.getHasForm() && !classData.getAlreadyBooked() && classData.getStatus()==1
                && !classData.getHasForm();
    }

    private void tryAddToCart(ClassData classData) {
        // The cart is reloaded on every call, so lines saved by earlier calls in the
        // addClassesToCart loop count toward the limit.
        List<ShoppingCartModel> existingCart = getCartItems();
        ClassBookingHelper bHelper = new ClassBookingHelper(this);
        if (bHelper.isCartFull(existingCart)) {
            showMessage(getString(R.string.cart_limit_reached));
        } else {
            // Example: with a global count of 2 and two benefit lines already in the cart, a mode
            // 1 line is blocked, while a mode 2 line passes because only the strict comparison
            // applies to it.
            int currentBenefits = countMembershipInCart();
            // The limit check applies only when a global session count exists. It blocks the add
            // when that count is zero or below, when benefit lines already in the cart exceed
            // it, or, for a benefit line, when they already reach it.
            if (!classData.isBenefitsSuspended() && !classData.isConsumed() && classData.isMembershipBenefit() && (classData.getGlobalRemainingSession() != null && (classData.getGlobalRemainingSession() <= 0 || currentBenefits > classData.getGlobalRemainingSession() || (bookingMode != 2 && currentBenefits >= classData.getGlobalRemainingSession())))) {
                Toast.makeText(this, "The membership benefit limit has been reached for this class", Toast.LENGTH_LONG).show();
            } else {
                addToCart(classData);
            }
        }
    }



    /**
     * Builds one cart line for this occurrence and saves it. Pricing depends on whether a
     * membership discount applies and on bookingMode. Modes 0 and 1 take the benefit price and the
     * membership ID, and mode 2 takes the full per-session price with no membership ID.
     * bookingMode keeps the value from the last addClassesToCart run, since only that method sets
     * it.
     */
    private void addToCart(ClassData classData) {
        ShoppingCartModel shoppingCartModel = new ShoppingCartModel();
        shoppingCartModel.setUUID(UUID.randomUUID().toString());
        shoppingCartModel.setItemID(classData.getClassID());
        shoppingCartModel.setRewardPoints(classData.getCustomerEarnedPoints(), classData.getMemberBaseEarnPoints(), classData.getAmountSpent());
        shoppingCartModel.setItemCategoryID(this.classData.getClassCategoryID());
        shoppingCartModel.setParentItemId(classData.getParentClassID());
        UUID uuid;
        int mostSigbits;

        // Benefit and full-price lines get a random multi-booking ID taken from the low 32 bits of
        // the UUID's least significant half; mode 0 uses the class ID.
        if (bookingMode == 1 || bookingMode == 2) {
            uuid = UUID.randomUUID();
            mostSigbits = (int) uuid.getMostSignificantBits();
            mostSigbits = (int) uuid.getLeastSignificantBits();
        } else {
            mostSigbits = classData.getClassID();
        }

        shoppingCartModel.setItemIDMultiBooking(Integer.valueOf(mostSigbits));
        shoppingCartModel.setClassStartTime(classData.getStartTime());
        shoppingCartModel.setClassEndTime(classData.getEndTime());
        shoppingCartModel.setStartDateAll(classData.getOccurrenceDate());
        shoppingCartModel.setClassStartDate(classData.getOccurrenceDate());
        shoppingCartModel.setName(classData.getName());
        // Full-price points are stored on every line, whatever its mode.
        shoppingCartModel.setNonBenefitedRewardPoints(fullPoints);
        shoppingCartModel.setDescription(classData.getDescription());
        if (waitListDetailId>0){
            shoppingCartModel.setWaitListDetailId(waitListDetailId);

        }
        // Quantity is always 1; several attendees become several lines rather than one line with a
        // higher quantity.
        shoppingCartModel.setQty(1);
        BigDecimal finalPrice, price, totalPrice;

        // Determine if a discount should be applied.
        BigDecimal discountPercentage = classData.getDiscountPercentage();
        boolean hasDiscount = discountPercentage != null && !discountPercentage.equals(new BigDecimal("0.0"));
        boolean isFullDiscount = hasDiscount && discountPercentage.equals(new BigDecimal("100.00"));

        // Benefit pricing needs a positive membership ID, an unsuspended and unconsumed membership
        // benefit, a per-class count that is null or positive, and a discount that is not exactly
        // 0.0 in value and scale.
        boolean benefitApplied = classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0
                && classData.isMembershipBenefit() && !classData.isBenefitsSuspended() && !classData.isBenefitsSuspended()
                && !classData.isConsumed() && classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0
                && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()
                && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0)
                && discountPercentage != null && !discountPercentage.equals(new BigDecimal("0.0"));

        if (benefitApplied) {
            if (!isFullDiscount) {
                if (bookingMode == 0 || bookingMode == 1) {
                    // When booking benefit, price should come from discounted pricing component.
                    finalPrice = DateTimeUtils.applyDiscount(this.classData.getPricePerSession(),this.classData.getDiscountPercentage());
                    totalPrice = finalPrice;
                    shoppingCartModel.setDiscountedPrice(true);
                } else {
                    // When booking non-benefit, price should come from price per session.
                    finalPrice = classData.getPricePerSession();
                    totalPrice = finalPrice;
                    shoppingCartModel.setDiscountedPrice(false);
                }
                price = finalPrice;
                // The discount amount is recorded only for benefit modes; full-price lines carry
                // 0.
                BigDecimal discountValue = new BigDecimal(0);
                if (this.classData.getDiscountPercentage() != null && (bookingMode == 0 || bookingMode == 1)) {
                    discountValue = DateTimeUtils.getPercentageAmount(this.classData.getPricePerSession(),this.classData.getDiscountPercentage());
                }
                shoppingCartModel.setDiscountOnItem(discountValue);
                shoppingCartModel.setPrice(finalPrice);
                shoppingCartModel.setOriginalPriceForPromo(price);
                shoppingCartModel.setSubTotalPerUnit(totalPrice);
            } else {
                // For 100% discount, this is a free class.
                if (bookingMode == 0 || bookingMode == 1) {
                    // For a free class when booking for benefit, discount is applied fully.
                    shoppingCartModel.setPrice(new BigDecimal("0.00"));
                    shoppingCartModel.setOriginalPriceForPromo(new BigDecimal("0.00"));
                    shoppingCartModel.setFree(true);
                    shoppingCartModel.setDiscountedPrice(true);
                    // A fully discounted benefit line is priced at 0.00 and records the
                    // per-session price as the discount amount.
                    shoppingCartModel.setItemDiscountAmountIfZero(classData.getPricePerSession());
                    shoppingCartModel.setSubTotalPerUnit(new BigDecimal("0.00"));
                } else {
                    // For a free class when booking non-benefit, price should come from price per session.
                    shoppingCartModel.setPrice(classData.getPricePerSession());
                    shoppingCartModel.setOriginalPriceForPromo(classData.getPricePerSession());
                    shoppingCartModel.setFree(false);
                    shoppingCartModel.setDiscountedPrice(false);
                    shoppingCartModel.setItemDiscountAmountIfZero(new BigDecimal(0));
                    shoppingCartModel.setSubTotalPerUnit(classData.getPricePerSession());
                }
            }
        } else {
            // No benefit: standard price per session.
            shoppingCartModel.setDiscountedPrice(false);
            shoppingCartModel.setPrice(classData.getPricePerSession());
            shoppingCartModel.setOriginalPriceForPromo(classData.getPricePerSession());
            shoppingCartModel.setSubTotalPerUnit(classData.getPricePerSession());
        }
        // Membership and booking type.
        if (bookingMode == 0 || bookingMode == 1) {
            if (getRemainingBenefits() > 0) {
                shoppingCartModel.setCustomerMembershipID(classData.getCustomerMembershipID());
                shoppingCartModel.setMembershipName(AppPreferences.getInstance(getApplicationContext()).getString("membership_name", ""));
            } else {
                shoppingCartModel.setCustomerMembershipID(null);
                shoppingCartModel.setMembershipName("");
            }
        } else {
            shoppingCartModel.setCustomerMembershipID(null);
            shoppingCartModel.setMembershipName("");
        }
        shoppingCartModel.setItemTypeID(1);
        shoppingCartModel.setTrainerName(classData.getTrainer());
        shoppingCartModel.setStaffID(classData.getTrainerID());
        shoppingCartModel.setClassOccurrenceDate(classData.getOccurrenceDate());
        // This block runs after pricing and overrides the free and discounted flags. A free
        // membership class is free only in benefit modes, and a suspended or consumed membership
        // clears both flags.
        if (!classData.isBenefitsSuspended() && !classData.isConsumed()) {
            if (classData.isFree() && classData.isMembershipBenefit()) {
                if (bookingMode == 0 || bookingMode == 1) {
                    shoppingCartModel.setFree(true);
                    shoppingCartModel.setDiscountedPrice(true);
                } else {
                    shoppingCartModel.setFree(false);
                    shoppingCartModel.setDiscountedPrice(false);
                }
            } else {
                shoppingCartModel.setFree(false);
            }
        } else {
            shoppingCartModel.setFree(false);
            shoppingCartModel.setDiscountedPrice(false);
        }
        // A missing tax percentage is stored as 0.0.
        shoppingCartModel.setInitialTaxPercentageClass(classData.getTotalTaxPercentage() != null ? classData.getTotalTaxPercentage(): new BigDecimal("0.0"));


        shoppingCartModel.setImagePath(classData.getImagePath());
        shoppingCartModel.setDisableQuantity(true);
        shoppingCartModel.setCompanyID(AppPreferences.getInstance(this).getInt("company_id", 0));
        shoppingCartModel.setBranchName(AppPreferences.getInstance(this).getString("branch_name", ""));
        shoppingCartModel.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
        shoppingCartModel.setBookingClosesBeforeEndTime(classData.isBookingClosesBeforeEndTime());
        shoppingCartModel.setBookBefore(classData.getBookBefore());
        shoppingCartModel.setBookBeforeDurationTypeId(classData.getBookBeforeDurationTypeID());
        // Reference made of the class ID, occurrence date and start time joined by " - ".
        shoppingCartModel.classUniqueReference = classData.getClassID() + " - " + classData.getOccurrenceDate() + " - " + classData.getStartTime();
        saveCartAndFinish(shoppingCartModel);
    }



    /**
     * Called after the attendee decrement. Example with fullPoints 10, benefitPoints 6, two
     * attendees with one benefit at 16: dropping to one attendee keeps one benefit, and 16 differs
     * from 6, so updateEarnPoints subtracts 10 and gives 6. One attendee with no benefits already
     * at fullPoints is left alone.
     */
    private void refreshEarnedPoints() {
        if (peopleAttending > 0) {
            if (peopleAttending == 1 && benefitCount == 1) {
                if (earnedPoints != benefitPoints) {
                    updateEarnPoints(false);
                }
            } else if (!(peopleAttending == 1 && benefitCount == 0 && earnedPoints == fullPoints)) {
                updateEarnPoints(false);
            }

        }
    }

    private void countCartItems() {
        // These locals share the field names, so the activity's stepper counters are not changed;
        // only classData receives the counts.
        int pendingCount = 0, peopleAttending = 0, benefitCount = 0;
        List<ShoppingCartModel> existingCart = getCartItems();
        // With an empty cart classData is left as is. Otherwise, booked is set true when at least
        // one line matches this class ID, occurrence date and item type 1.
        if (existingCart.size() > 0) {
            classData.setBooked(false);
            for (int i = 0; i < existingCart.size(); i++) {
                if (classData.getClassID() == existingCart.get(i).getItemID() && classData.getOccurrenceDate().equals(existingCart.get(i).getClassOccurrenceDate()) && existingCart.get(i).getItemTypeID() == 1) {
                    if (pendingCount == 0)
                        classData.setBooked(true);
                    pendingCount++;
                    peopleAttending++;
                    if (existingCart.get(i).getCustomerMembershipID() != null) benefitCount++;
                }
            }
            classData.setPeopleAttendingAmount(peopleAttending);
            classData.setMembershipBenefitsAmount(benefitCount);
            // Spaces are recomputed only while some remain: 5 free spaces with 2 matching lines
            // give 3.
            if (classData.getClassCurrentSpacesLeft() > 0) {
                classData.setClassCurrentSpacesLeft(classData.getSpacesLeftFree() - pendingCount);
            }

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
    public void onBackPressed() {

        // A showing dialog swallows the back press entirely, leaving the timer and result
        // untouched.
        if (getBaseHelper().dialog != null && getBaseHelper().dialog.isShowing())
            return;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        Intent dataIntent = getIntent();
        // After an add, the cart is recounted so the returned ClassData reflects the saved lines,
        // and MainActivity is flagged to refresh the cart.
        if (addedToCart) {
            countCartItems();
            dataIntent.putExtra("DATA", classData);

            setResult(RESULT_OK, dataIntent);
            MainActivity.cartAddedPending = true;
        } else {
            dataIntent.putExtra("DATA", classData);

            setResult(RESULT_CANCELED, dataIntent);
        }
        // Finishes with the shared-element transition and then lets the default back handling run.
        supportFinishAfterTransition();

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the line and leaves the screen. The normal path appends it to the shared cart. Express
     * checkout replaces the express cart with this one line and opens the express checkout screen.
     * A wait-list booking restarts MainActivity and finishes the task; otherwise a back press is
     * posted 500 ms later, which returns the result through onBackPressed.
     */
    public void saveCartAndFinish(ShoppingCartModel shoppingCartModel) {
        List<ShoppingCartModel> existingCart = new ArrayList<>();
        addedToCart = true;
        if (!expressCheckout) {
            if (AppPreferences.getInstance(this).getCartItems() != null) {
                existingCart = AppPreferences.getInstance(this).getCartItems();
            }
            existingCart.add(shoppingCartModel);
            AppPreferences.getInstance(this).saveCartItems(existingCart);
            MainActivity.cartAddedPending = true;
        } else {
            if (AppPreferences.getInstance(this).getExpressCart() != null) {
                existingCart = AppPreferences.getInstance(this).getExpressCart();
            }
            // The express cart holds only the line being bought, so any earlier content is
            // dropped.
            existingCart.clear();
            existingCart.add(shoppingCartModel);
            AppPreferences.getInstance(this).remove("expresscart");
            AppPreferences.getInstance(this).saveExpressCart(existingCart);
            startActivity(new Intent(ClassDetailActivity.this, ActivityExpressCheckout.class)
                    .putExtra("itemId", shoppingCartModel.getItemID()).putExtra("isFromClassProduct", true));

        }
        List<Integer> itemIds = new ArrayList<>();
        itemIds.add(0);
        if (fromWaitList) {
            Intent intent = new Intent(this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            setResult(RESULT_CANCELED);
            finishAffinity();
        } else {
            // Each saved line posts its own delayed back press. The loop in addClassesToCart runs
            // synchronously on the main thread, so all lines are saved before the first one fires.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 500);

        }

    }

    @Override
    public void onClick(View view) {
        // Both buttons ignore taps while a dialog is showing. Otherwise the main button is
        // disabled before adding so repeated taps cannot add twice; showMessage re-enables it on
        // failure.
        switch (view.getId()) {
            case R.id.btnClassAddCart:
                if (getBaseHelper().dialog != null && getBaseHelper().dialog.isShowing())
                    return;
                if (enquiryEnabled) {
                    DialogHelper.showCallToInquireSheet(this);
                    return;
                }
                expressCheckout = false;
                binding.detailLayout.setClickable(false);
                binding.detailLayout.setEnabled(false);
                checkAndAddToCart();
                break;
            case R.id.expressCheckoutButton:
                if (getBaseHelper().dialog != null && getBaseHelper().dialog.isShowing())
                    return;
                expressCheckout = true;
                binding.detailLayout.setClickable(false);
                binding.detailLayout.setEnabled(false);
                checkAndAddToCart();
                break;
            default:
                break;
        }
    }

    /**
     * Closed (status 2) and full (status 3) classes stop with a snackbar. Family bookings on the
     * normal cart take the per-attendee path; express checkout or non-family bookings add a single
     * line.
     */
    private void checkAndAddToCart() {
        if(classData.getStatus() == 2){
            DialogHelper.showThemedSnackbarWithLines(binding.coordinatorLayout, "Not available: class time has lapsed", this);
        } else if(classData.getStatus() == 3){
            DialogHelper.showThemedSnackbarWithLines(binding.coordinatorLayout, "Class is full", this);
        } else {
            if (bookingForFamily && !expressCheckout) {
                addClassesToCart();
            } else
                tryAddToCart(classData);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the locale context whenever the screen returns to the foreground.
        attachLocaleContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Ticks once a second and shows days, hours and minutes, dropping seconds. Example: 90,061,000
     * ms is 1 day, leaving 3,661,000 ms, which is 1 hour, leaving 61,000 ms, which is 1 minute, so
     * the text is "1 Day, 1 Hrs & 1 Min". Under one day the day part is left out.
     */
    private void startCountdown( long startMillis) {

        countDownTimer = new CountDownTimer(startMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                if (countDownTimer != null) {
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);

                    if (days > 0) {
                        binding.badgeText.setVisibility(VISIBLE);
                        binding.badgeText.setText(days + " Day, " + hours + " Hrs" + " & " + minutes + " Min");
                    } else {
                        binding.badgeText.setVisibility(VISIBLE);
                        binding.badgeText.setText(hours + " Hrs" + " & " + minutes + " Min");
                    }
                }

            }

            // When the countdown ends, the booking button comes back unless the class was already
            // booked.
            public void onFinish() {
                if (!classData.getAlreadyBooked()) {
                    binding.detailLayout.setVisibility(VISIBLE);
                    binding.imageLayout.setVisibility(GONE);
                    binding.lineTwo.setVisibility(GONE);
                }
            }
        };

        countDownTimer.start();
    }
}
