/*
 * Shows one class passed in the launching Intent and lets the user join its waitlist, either
 * directly or through a checkout screen. onCreate sets the theme and window transitions, reads the
 * ClassData extra and calls bindClassDetails. That method fills the text views and decides the
 * price, discount badge, earned points, booked state and whether a booking countdown runs. Pricing
 * depends on membership flags on the class and on the sessions left once membership items already
 * in the saved cart are subtracted. A click on the add button builds one WaitListDetail and either
 * posts it through CheckoutPaymentHelper or sends it to a checkout screen; a successful post opens
 * a confirmation screen.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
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

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.ClassData;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.model.waitlistmodel.WaitListDetail;
import com.zentadex.model.waitlistmodel.WaitListModel;
import com.zentadex.motivationgym.R;

import app.databinding.ClassWaitListDetailActivityBinding;
import app.remote.CheckoutPaymentHelper;
import app.util.AppBarOffsetListener;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Suppresses the lint warning for the ignored return value of the subscribe call in
 * submitWaitList.
 */
@SuppressLint("CheckResult")
public class ClassWaitListDetailActivity extends BaseActivity implements View.OnClickListener {
    boolean featureEnabled = true;
    /**
     * Last value worked out by showEarnedPoints; each call overwrites it, except the membership
     * branch with no base earn rate, which leaves it unchanged.
     */
    long earnedPoints = 0;
    /**
     * Created at the end of onCreate, so submitWaitList can only run after onCreate has finished;
     * it is also handed to CheckoutPaymentHelper.
     */
    public ProgressDialog progressDialog;
    ClassWaitListDetailActivityBinding binding;
    ClassData classData;
    /**
     * Set by startCountdown and cancelled and cleared in onDestroy; onTick checks it for null, so
     * a tick delivered after destroy does not touch the views.
     */
    CountDownTimer countDownTimer;
    /**
     * Rebuilt on every submit and holds exactly the one detail being sent.
     */
    private ArrayList<WaitListDetail> waitListDetails;

    /**
     * Runs only for a class whose status code is 4 and that is not already booked: the card with
     * the countdown is shown and the footer button is hidden until the timer finishes.
     */
    private void showBookingCountdown() {
        if ((classData.getStatus() == 4) && !classData.getAlreadyBooked()) {
            binding.cardLayout.setVisibility(View.VISIBLE);
            binding.middleDivider.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.cardLayout.setVisibility(View.VISIBLE);
            // The value goes to CountDownTimer, which treats it as a duration in milliseconds.
            long remainingSeconds = DateTimeUtils.getMillisFromNow(classData.getBookingStartDateTime(), this);
            startCountdown(remainingSeconds);
        }
    }

    /**
     * Returns the saved cart, or a new empty list when preferences hold none, so callers can loop
     * without a null check.
     */
    private List<ShoppingCartModel> getCartItems() {
        List<ShoppingCartModel> cartItems = new ArrayList<>();
        if (AppPreferences.getInstance(this).getCartItems() != null) {
            cartItems = AppPreferences.getInstance(this).getCartItems();
        }
        return cartItems;
    }

    /**
     * Counts cart items of item type 1 that carry a membership ID; an empty cart gives 0.
     */
    private int countMembershipCartItems() {
        int count = 0;
        List<ShoppingCartModel> cartItems = getCartItems();

        // Raw loop for counting
        for (ShoppingCartModel item : cartItems) {
            if (item.getItemTypeID() == 1 && item.getCustomerMembershipID() != null) {
                count++;
            }
        }
        return count;
    }


    /**
     * Works out how many membership sessions are still usable for this class once matching cart
     * items are taken off. With a global count of 5, a class count of 3 and one membership item in
     * the cart, the smaller count 3 minus 1 gives 2. When both counts are null it returns 1000,
     * which keeps every "greater than 0" check true. A global count of 0 or less gives 0. The
     * result can be negative when the cart holds more items than remain; callers only compare it
     * with 0.
     */
    private int getRemainingSessionCount() {
        int membershipCount = countMembershipCartItems();

        // Case 1: Both null
        if (classData.getGlobalRemainingSession() == null && classData.getRemainingSession() == null) {
            return 1000;
        }

        // Case 2: Global null, remaining not null
        if (classData.getGlobalRemainingSession() == null && classData.getRemainingSession() != null) {
            return classData.getRemainingSession() - membershipCount;
        }

        // Case 3: Global not null, remaining null
        if (classData.getGlobalRemainingSession() != null && classData.getRemainingSession() == null) {
            return classData.getGlobalRemainingSession() - membershipCount;
        }

        // Case 4: Both not null
        if (classData.getGlobalRemainingSession() != null && classData.getRemainingSession() != null) {
            if (classData.getGlobalRemainingSession() > 0) {
                int left = classData.getGlobalRemainingSession() > classData.getRemainingSession()
                        ? classData.getRemainingSession()
                        : classData.getGlobalRemainingSession();
                return left - membershipCount;
            }
            return 0;
        }

        // Fallback
        return 0;
    }

    /**
     * Must run after binding and classData are set in onCreate. The null check covers only the
     * detail texts; the booked, free, discount and multi-booking steps further down read classData
     * directly.
     */
    private void bindClassDetails() {

        if (classData != null) {

            // When the free-spaces preference is on, the time layout is shown and the address text
            // is set to a fixed label.
            if (AppPreferences.getInstance(getApplicationContext()).getBoolean("ClassShowFreeSpacesOnWidgetAndApp", false)) {
                binding.addressText.setText("0 Left");
                binding.timeLayout.setVisibility(View.VISIBLE);
            }

            binding.levelText.setText(classData.getName());
            binding.collapsingToolbar.setTitle(classData.getName());

            // A true isLoaded selects the dark style set, matching the dark theme chosen in
            // onCreate.
            if (ZentadexApplication.isLoaded())
                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
            else
                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);

            // Recolours the bar on every change of the collapse state and picks the colour again
            // from isLoaded each time.
            binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                    int color = R.color.colorPrimary;
                    binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);

                    if (ZentadexApplication.isLoaded()) {
                        color = R.color.appBarBg;
                        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
                    } else {
                        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
                        color = R.color.colorPrimary;
                    }

                    // State ordinal 1 gives a solid bar in the theme colour, the alternate back
                    // arrow, and hides the title text and discount badge. Any other state makes
                    // the bar transparent and decides the badge again.
                    if (state.ordinal() == 1) {
                        binding.appBar.setBackgroundColor(ContextCompat.getColor(ClassWaitListDetailActivity.this, color));
                        binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(ClassWaitListDetailActivity.this, color));
                        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);
                        binding.backIcon.setVisibility(View.GONE);
                        binding.levelText.setVisibility(View.GONE);
                    } else {
                        binding.levelText.setVisibility(View.VISIBLE);
                        binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                        binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);

                        // The same membership-benefit test as in the free and paid branches
                        // further down: benefits not suspended, class not consumed, a positive
                        // membership ID, a membership benefit, class sessions null or positive,
                        // and getRemainingSessionCount above 0. Even when it passes, the badge
                        // only appears if a discount percentage is set.
                        if (!classData.isBenefitsSuspended() && !classData.isConsumed() && classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended() && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && getRemainingSessionCount() > 0) {
                            if (classData.getDiscountPercentage() != null)
                                binding.backIcon.setVisibility(View.VISIBLE);
                        } else
                            binding.backIcon.setVisibility(View.GONE);


                    }
                }


            });


            // The part-payment label appears only when part payment is allowed and the stored
            // label is not empty; otherwise the view is hidden.
            if (AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false) && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel", ""))) {
                binding.nameText.setVisibility(View.VISIBLE);
                binding.nameText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel", ""));
            } else {
                binding.nameText.setVisibility(View.GONE);
            }

            // Suspended or consumed benefits always show the full per-session price, with no
            // struck-through price and no badge.
            if (classData.isBenefitsSuspended() || classData.isConsumed()) {
                binding.notesText.setVisibility(View.GONE);

                binding.backIcon.setVisibility(View.GONE);
                binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(classData.getPricePerSession(), this));
                showEarnedPoints(classData.getPricePerSession());
                binding.listLayout.setVisibility(View.GONE);

                // A booking made for family and friends does not switch the footer to the green
                // Booked pill.
                if (classData.getAlreadyBooked() && !classData.getClassBookingForFamilyAndFriends()) {
                    binding.cardLayout.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.actionsLayout.setVisibility(View.VISIBLE);
                    binding.actionsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_booked));
                    binding.countText.setText("   Booked   ");
                    binding.countText.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }

            } else {
                if (classData.getAlreadyBooked() && !classData.getClassBookingForFamilyAndFriends()) {
                    binding.cardLayout.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.actionsLayout.setVisibility(View.VISIBLE);
                    binding.actionsLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_booked));
                    binding.countText.setText("   Booked   ");
                    binding.countText.setTextColor(ContextCompat.getColor(this, R.color.app_green));
                }

                // With a usable membership benefit, the original price is shown struck through and
                // the discounted price becomes the headline. The nested checks below may then
                // override that headline price.
                if (classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended()) {
                    binding.notesText.setPaintFlags(binding.notesText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.notesText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getPricePerSession(), this));
                    binding.notesText.setVisibility(View.VISIBLE);
                    binding.backIcon.setVisibility(View.VISIBLE);
                    binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage()), this));
                    showEarnedPoints(DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage()));
                    // The discount stays only while sessions remain; otherwise the view falls back
                    // to the full price with no strike-through and no badge.
                    if ((classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && getRemainingSessionCount() > 0) {
                        // BigDecimal.equals compares scale too, so only a zero written with one
                        // decimal place counts as no discount here; a zero of another scale takes
                        // the discounted branch.
                        if (classData.getDiscountPercentage() == null || classData.getDiscountPercentage().equals(new BigDecimal("0.0"))) {
                            binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(classData.getPricePerSession(), this));
                            showEarnedPoints(classData.getPricePerSession());
                        } else {

                            // A free class shows a zero price and earn points taken straight from
                            // the customer earn value, without calling showEarnedPoints.
                            if (classData.isFree()) {
                                binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal("0.00"), this));
                                binding.durationText.setText("Earn " + classData.getCustomerEarnedPoints() + " points");

                            } else {
                                binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage()), this));

                                showEarnedPoints(DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage()));
                            }

                        }
                    } else {
                        binding.notesText.setVisibility(View.GONE);
                        binding.backIcon.setVisibility(View.GONE);
                        binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(classData.getPricePerSession(), this));
                        showEarnedPoints(classData.getPricePerSession());

                    }

                } else {
                    binding.notesText.setVisibility(View.GONE);
                    binding.backIcon.setVisibility(View.GONE);
                    binding.tagOne.setText(DateTimeUtils.formatCurrencyPrecise(classData.getPricePerSession(), this));
                    showEarnedPoints(classData.getPricePerSession());
                }
            }

            // The footer's click goes to onClick, which only acts on the add-to-waitlist button
            // id.
            binding.footerLayout.setOnClickListener(this);

            if (classData.getClassLevel() != null && !classData.getClassLevel().isEmpty()) {
                binding.roomText.setText(classData.getClassLevel());
            } else {
                binding.roomText.setText("N/A");
            }

            if (classData.getBookingStartDateTime() != null && !classData.getBookingStartDateTime().isEmpty()) {
                binding.startTimeText.setText(classData.getBookingStartDateTime());
            } else {
                binding.startTimeText.setText("N/A");
            }

            // A cancellation policy of "0" is treated like a missing one and shown as N/A.
            if (classData.getCancellationPolicy() != null && !classData.getCancellationPolicy().isEmpty() && !classData.getCancellationPolicy().equals("0")) {
                binding.seatsText.setText(classData.getCancellationPolicy() + " before class");
            } else {
                binding.seatsText.setText("N/A");
            }

            if (classData.getHowToPrepare() != null && !classData.getHowToPrepare().isEmpty()) {
                binding.commentText.setText(classData.getHowToPrepare());
            } else {
                binding.commentText.setText("N/A");
            }

            if (classData.getOccurrenceDate() != null && !classData.getOccurrenceDate().isEmpty()) {
                binding.teacherText.setText(DateTimeUtils.formatDateMonthDayYear(classData.getOccurrenceDate()));
            } else {
                binding.teacherText.setText("N/A");
            }

            if (classData.getStartTime() != null && !classData.getStartTime().isEmpty()) {
                // Start and end times are each formatted with AM/PM and put into one string
                // resource; an end time is not checked separately.
                binding.ageText.setText(getString(R.string.start_end_time_format_placer, DateTimeUtils.formatTimeWithAmPm(classData.getStartTime(), this), DateTimeUtils.formatTimeWithAmPm(classData.getEndTime(), this)));
            } else {
                binding.ageText.setText("N/A");
            }

            binding.classNameText.setText(AppPreferences.getInstance(this).getString("branch_name", ""));

            // In the dark theme every header icon is tinted white and the part-payment label's
            // start drawable is filtered white.
            if (ZentadexApplication.isLoaded()) {
                ImageViewCompat.setImageTintList(binding.userIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.closeIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.shareIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.editIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.starIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.deleteIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                ImageViewCompat.setImageTintList(binding.mailIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));

                Drawable[] drawables = binding.nameText.getCompoundDrawables();
                binding.levelText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));

                // Start-side compound drawable
                Drawable mDrawable = drawables[0];
                if (mDrawable != null) {
                    // mutate gives this view its own drawable state, so the colour filter does not
                    // spread to other views sharing the same resource.
                    mDrawable = mDrawable.mutate();
                }
                if (mDrawable != null) {
                    mDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                }

                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
                binding.bannerLayout.setBackground(ContextCompat.getDrawable(this, R.color.card_grey));
                binding.collapsingToolbar.setBackgroundColor(Color.BLACK);

                binding.nameText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            } else {
                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
                binding.collapsingToolbar.setBackgroundColor(Color.WHITE);
            }


            if (!TextUtils.isEmpty(classData.getDescription())) {
                binding.emailText.setText(classData.getDescription());
            } else {
                binding.emailText.setVisibility(View.GONE);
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

            int placeHolder = R.drawable.place_holder_feature;

            if (ZentadexApplication.isLoaded())
                placeHolder = R.drawable.place_holder_feature_dark;

            // The image path is relative and is appended to the company base URL; an empty path
            // shows the placeholder for the current theme.
            if (!TextUtils.isEmpty(classData.getImagePath()))
                Picasso.get().load(DateTimeUtils.getCompanyUrl(this, true) + classData.getImagePath()).into(binding.logoImage);
            else
                binding.logoImage.setImageResource(placeHolder);
        }


        // A class flagged booked but not already booked is shown in the waitlisted state: the card
        // is hidden and the footer turns green with the added-to-waitlist text.
        if ((classData.isBooked() && !classData.getAlreadyBooked())) {
            binding.cardLayout.setVisibility(View.GONE);
            binding.middleDivider.setVisibility(View.GONE);
            binding.titleText.setText(getString(R.string.added_to_waitlist));
            binding.footerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.footerLayout.setAlpha(1f);
        }

        // Free classes show a "free" badge only when the membership benefit test passes. Either
        // branch then starts the booking countdown for an unbooked class, or hides the card and
        // footer for a booked one.
        if (classData.isFree()) {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));

            binding.footerLayout.setAlpha(1f);

            if (!classData.isBenefitsSuspended() && !classData.isConsumed() && classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended() && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && getRemainingSessionCount() > 0) {
                binding.listLayout.setVisibility(View.VISIBLE);
                binding.listLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));
                binding.subtitleText.setText(getString(R.string.free_string));
            } else
                binding.listLayout.setVisibility(View.GONE);

            if (!classData.isBooked()) {
                showBookingCountdown();
            } else {
                binding.cardLayout.setVisibility(View.GONE);
                binding.middleDivider.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.footerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.footerLayout.setAlpha(1f);

            }
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.footerLayout.setAlpha(1f);

            // For a paid class with a usable benefit and a set discount, a discount of exactly
            // 100.00, scale included, reads as free. Any other value shows a percentage.
            if (!classData.isBenefitsSuspended() && !classData.isConsumed() && classData.getCustomerMembershipID() != null && classData.getCustomerMembershipID() > 0 && classData.isMembershipBenefit() && !classData.isBenefitsSuspended() && (classData.getRemainingSession() == null || classData.getRemainingSession() > 0) && getRemainingSessionCount() > 0) {
                if (classData.getDiscountPercentage() != null) {
                    binding.listLayout.setVisibility(View.VISIBLE);
                    binding.listLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corners_green));


                    if (classData.getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                        binding.subtitleText.setText(getString(R.string.free_string));
                    } else {
                        // If the fractional part of the discount is at least 1, the full decimal
                        // is shown, otherwise only the integer part: 15.50 gives "15.50% Off" and
                        // 15.00 gives "15% Off". A value with no fractional part shows only the
                        // integer part.
                        String[] decimalParts = classData.getDiscountPercentage().toString().split("\\.");
                        // The fractional digits are parsed as a whole number, so 15.05 gives 5,
                        // which is at least 1, and the full "15.05% Off" is shown.
                        float discount = decimalParts.length > 1 ? Float.parseFloat(decimalParts[1]) : 0f;
                        if (discount >= 1f)
                            binding.subtitleText.setText(classData.getDiscountPercentage() + "% Off");
                        else
                            binding.subtitleText.setText(decimalParts[0] + "% Off");
                    }

                } else
                    binding.listLayout.setVisibility(View.GONE);
            } else
                binding.listLayout.setVisibility(View.GONE);


            if (!classData.isBooked()) {
                showBookingCountdown();
            } else {
                binding.cardLayout.setVisibility(View.GONE);
                binding.middleDivider.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.footerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_button_selector));
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.footerLayout.setAlpha(1f);

            }
        }


        // The multi-booking button shows only when the class allows multiple online bookings; its
        // divider appears only if the book button is also visible.
        if (classData.isAllowOnlineMultipleBooking()) {
            binding.actionButton.setVisibility(View.VISIBLE);

            if (binding.bookButton.getVisibility() == View.VISIBLE) {
                binding.bottomDivider.setVisibility(View.VISIBLE);
            }
        }

        binding.actionButton.setOnClickListener(this::openMultiBooking);
    }

    /**
     * Runs with the result of the waitlist request; only a true result opens the confirmation
     * screen, and false leaves the user on this screen.
     */
    private void showWaitListConfirmation(Boolean added) {

        if (added) {
            startActivity(new Intent(ClassWaitListDetailActivity.this, ActivityPaymentEnd.class).putExtra("mainHeading", "Added to Waitlist").putExtra("message", "You have been successfully added to the waitlist."));
        }
    }

    /**
     * Opens multi-booking for the parent class of this occurrence, marked as a class and not an
     * event.
     */
    private void openMultiBooking(View view) {
        Intent intent = new Intent(this, MultiBookingActivity.class);
        intent.putExtra("parentID", classData.getParentClassID());
        intent.putExtra("className", classData.getName());
        intent.putExtra("isEvent", false);
        startActivity(intent);
    }

    /**
     * The flags are set before checkout starts (isCvvRequired: the checkout sends this one class
     * request, ActivityCheckoutMain.submitBooking). With more than one selected slot, a logged-in
     * user goes straight to the payment gateway. Guests collect their personal details first.
     */
    private void goToCheckout(WaitListDetail waitListDetail) {
        // These are static fields on AppConstants, shared across screens instead of passed in the
        // Intent, so they are set before the next activity starts.
        AppConstants.isCartUpdated = true;
        AppConstants.isGuestCheckout = true;
        AppConstants.isCvvRequired = true;

        Intent intent;
        if (AppPreferences.getInstance(this).getBoolean("logedin", false)) {
            // Fewer than two selected slots, or none at all, goes to the main checkout screen.
            if (AppConstants.selectedSlots != null && AppConstants.selectedSlots.length > 1) {
                intent = new Intent(this, PaymentGatewayActivity.class);
            } else {
                intent = new Intent(this, ActivityCheckoutMain.class);
            }
        } else {
            intent = new Intent(this, CheckOutPersonInfoActivity.class);
        }
        // Every target gets the same two extras: the waitlist detail and the class start date.
        startActivity(intent.putExtra("waitListDetailObject", waitListDetail).putExtra("startDate", classData.getStartDate()));
    }


    /**
     * Picks an earn rate and works out the points shown for the given price. A zero price on a
     * free class uses the customer earn value as the point count itself. A non-zero price equal to
     * the per-session price, for a user with a membership, uses the member base rate. Any other
     * case uses the customer earn value. In the last two cases the points come from
     * calculateRoundedValue, using the amount spent, the rate, and the price plus its tax.
     */
    private void showEarnedPoints(BigDecimal pricePrice) {
        long percentage = 0;

        if (pricePrice.doubleValue() == 0 && classData.isFree()) {
            percentage = classData.getCustomerEarnedPoints();
            binding.durationText.setText("Earn " + percentage + " points");
            earnedPoints = percentage;
        } else if (pricePrice.equals(classData.getPricePerSession()) && pricePrice.doubleValue() != 0 && AppPreferences.getInstance(this).getBoolean("has_membership", false)) {
            // A missing member base rate leaves the text and earnedPoints as they were, and the
            // zero rate then hides the notes layout below.
            if (classData.getMemberBaseEarnPoints() == null)
                percentage = 0;
            else {
                percentage = classData.getMemberBaseEarnPoints();
                binding.durationText.setText("Earn " + DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), percentage, pricePrice.doubleValue() + DateTimeUtils.calculatePercentageDouble(pricePrice, classData.getTotalTaxPercentage())) + " points");
                earnedPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), percentage, pricePrice.doubleValue() + DateTimeUtils.calculatePercentageDouble(pricePrice, classData.getTotalTaxPercentage()));
            }

        } else {
            percentage = classData.getCustomerEarnedPoints();
            binding.durationText.setText("Earn " + DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), percentage, pricePrice.doubleValue() + DateTimeUtils.calculatePercentageDouble(pricePrice, classData.getTotalTaxPercentage())) + " points");
            earnedPoints = DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), percentage, pricePrice.doubleValue() + DateTimeUtils.calculatePercentageDouble(pricePrice, classData.getTotalTaxPercentage()));
        }

        // Any rate of zero or less hides the points row; a positive rate leaves its visibility
        // unchanged.
        if (percentage <= 0) {
            binding.notesLayout.setVisibility(View.GONE);
        }
    }

    private void startCountdown(long remainingSeconds) {
        // Ticks once a second and shows days, hours and minutes, dropping seconds. For 90,061,000
        // ms, 86,400,000 ms makes 1 day, 3,600,000 of the remaining 3,661,000 makes 1 hour, and
        // the last 61,000 makes 1 minute, so the text reads "1 Day, 1 Hrs & 1 Min". Under a day,
        // the day part is left out.
        countDownTimer = new CountDownTimer(remainingSeconds, 1000) {
            public void onTick(long millisUntilFinished) {
                if (countDownTimer != null) {
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    if (days > 0) {
                        binding.phoneText.setVisibility(View.VISIBLE);
                        binding.phoneText.setText(days + " Day, " + hours + " Hrs & " + minutes + " Min");
                    } else {
                        binding.phoneText.setVisibility(View.VISIBLE);
                        binding.phoneText.setText(hours + " Hrs & " + minutes + " Min");
                    }

                }
            }

            // When booking opens, the footer button is shown and the countdown card hidden, unless
            // the class was booked in the meantime.
            public void onFinish() {
                if (!classData.getAlreadyBooked()) {
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    binding.cardLayout.setVisibility(View.GONE);
                    binding.middleDivider.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // The membership ID falls back to the stored membership_id when the has_membership flag is
        // missing, because the flag defaults to true; that ID itself defaults to 0.
        if (v.getId() == R.id.btnClassAddCart) {
            WidgetWaitlistSetting setting = AppPreferences.getInstance(getApplicationContext()).getWaitlistSetting();

            WaitListDetail waitListDetail = new WaitListDetail();
            // membershipId
            waitListDetail.setCustomerMembershipID(AppPreferences.getInstance(this).getBoolean("has_membership", true) ? AppPreferences.getInstance(this).getInt("membership_id", 0) : 0);
            waitListDetail.setItemID(classData.getClassID());
            // Item type 1 marks a class, the same type countMembershipCartItems looks for in the
            // cart.
            waitListDetail.setItemTypeID(1);
            waitListDetail.setPrice(classData.getPricePerSession());
            waitListDetail.setRequestDate(classData.getOccurrenceDate());
            waitListDetail.setStartTime(classData.getStartTime());
            waitListDetail.setEndTime(classData.getEndTime());
            waitListDetail.setEndTime(classData.getEndTime());
            waitListDetail.setNotes("");

            // A logged-in user of the member, venues or client type joins the waitlist directly
            // unless the stored setting requires an online payment method, in which case checkout
            // runs first. Other logged-in customer types get no action. Guests always go to
            // checkout.
            if (AppPreferences.getInstance(this).getBoolean("logedin", false)) {
                if (AppPreferences.getInstance(this).getInt("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_MEMBER || AppPreferences.getInstance(this).getInt("customer_type_id", -1) == AppConstants.tabVenues || AppPreferences.getInstance(this).getInt("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_CLIENT) {
                    if (!setting.getIsClassWaitListRequirePaymentMethodOnline()) {
                        submitWaitList(waitListDetail);
                    } else goToCheckout(waitListDetail);
                }
            } else {
                goToCheckout(waitListDetail);
            }

        }
    }

    /**
     * Wraps the single detail in a WaitListModel with branch, customer, item and start date from
     * preferences and the class, and app source type 4. It then shows the progress dialog and
     * sends the request. The Boolean result reaches showWaitListConfirmation.
     */
    public void submitWaitList(WaitListDetail waitListDetail) {
        WaitListModel waitListModel = new WaitListModel();

        waitListModel.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
        waitListModel.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
        waitListModel.setItemID(waitListDetail.getItemID());
        waitListModel.setItemTypeID(waitListDetail.getItemTypeID());
        waitListModel.setAppSourceTypeID(4);
        waitListModel.setCustomerPaymentGatewayID(waitListDetail.getCustomerPaymentGatewayID());
        waitListModel.setStartDate(classData.getOccurrenceDate());

        waitListDetails = new ArrayList<>();
        waitListDetails.add(waitListDetail);

        waitListModel.setWaitListDetail(waitListDetails);

        // Logs the request body by serialising the model with Gson and parsing it back into a JSON
        // object.
        Log.e("waitListModel", ((JsonObject) JsonParser.parseString(new Gson().toJson(waitListModel))).toString());

        progressDialog.show();

        new CheckoutPaymentHelper(this, progressDialog, false).submitWaitList(waitListModel).subscribe(this::showWaitListConfirmation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the activity's exit transition, the fade set in onCreate, when finishing.
        supportFinishAfterTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dark mode is updated before isLoaded is read, and setTheme comes before setContentView
        // so the inflated layout uses the chosen theme.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded())
            setTheme(R.style.AppDarkTheme);

        Fade fade = new Fade();
        // The status and navigation bar backgrounds are left out of the fade, so only the content
        // fades in and out.
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_waitlist_class_detail);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);

        // bindClassDetails reads this object right away, so the launching Intent must carry a
        // ClassData under "ClassObject".
        classData = (ClassData) getIntent().getSerializableExtra("ClassObject");

        featureEnabled = new PointsCalculator().canUseRewards(getApplicationContext());

        bindClassDetails();

        DateTimeUtils.slideUpToPosition(binding.bannerLayout);
        binding.setActivity(this);
        binding.executePendingBindings();
        // Created last, so no waitlist request can be sent while onCreate is still running.
        progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick or finish callback reaches the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same path as the back button, including the exit
        // transition.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the base activity's attachLocaleContext on every resume, not only at creation.
        this.attachLocaleContext(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
