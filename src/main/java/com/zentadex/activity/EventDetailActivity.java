/*
 * Shows one class or event, passed as a serialized ClassData extra, and lets the user pick how
 * many people attend and how many of them use a membership benefit before adding that many
 * bookings to the cart. onCreate builds the helpers in a fixed order: the benefit loader and
 * booking rules, then the cart factory, then the toolbar, then loadIntentData, which computes the
 * benefit, reward and space figures and binds every view. The counter buttons change attendeeCount
 * and membershipBenefitsAmount, which updatePointsText and onBookClick read. Classes with status 4
 * show a countdown until booking opens and are rebound when it ends. Going back returns the
 * possibly updated ClassData as "DATA", with RESULT_OK only after a booking.
 */
package com.zentadex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.ClassData;
import com.zentadex.model.ClassStatusModel;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.motivationgym.R;

import app.databinding.ClassDetailBinding;
import app.util.AppBarOffsetListener;
import app.util.AppPreferences;
import app.util.CartItemFactory;
import app.util.ClassBookingHelper;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;
import helper.ApiEndpoints;

import java.math.BigDecimal;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Activity that displays the details of events.
 */



public class EventDetailActivity extends BaseActivity {


    /**
     * Deserialized from the "ClassObject" extra. It is changed in place by onBookClick and by the
     * countdown's onFinish, then returned to the caller in onBackPressed.
     */
    private ClassData classData;

    /**
     * Set only by onBookClick; onBackPressed uses it to choose between RESULT_OK and
     * RESULT_CANCELED.
     */
    private boolean booked;


    private ClassDetailBinding binding;
    private CountDownTimer countDownTimer;

    private MembershipBenefitModel membershipBenefit;
    /**
     * availableSpaces comes from calculateAvailableSpaces and caps attendeeCount.
     * maxMembershipBenefits comes from bookingRules.availableBenefits and caps
     * membershipBenefitsAmount.
     */
    private int customerTypeId, availableSpaces, maxMembershipBenefits;

    private int waitListDetailId;
    /**
     * enquireEnabled, when true, makes the book button open the call-to-enquire sheet instead of
     * adding to the cart. hasStatus is set by updateStatus and makes updateBookingButtons hide the
     * action area.
     */
    boolean enquireEnabled = false, hasStatus = false;

    /**
     * Swapped for dark variants in setupToolbar. setupToolbar runs before loadIntentData, so
     * bindClassDetails already sees the dark placeholder.
     */
    private int appBarColor = R.color.colorPrimary;

    private boolean rewardsEnabled;
    private int placeholderDrawable = R.drawable.ic_place_holder;

    /**
     * attendeeCount starts at 1 and never drops below it. membershipBenefitsAmount is reset in
     * loadIntentData and is kept at or below attendeeCount by the counter handlers.
     */
    private int attendeeCount = 1, membershipBenefitsAmount = 1;

    private PointsCalculator transitionHelper;
    private ClassBookingHelper bookingRules;
    private CartItemFactory cartManager;
    private ApiEndpoints membershipBenefitLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);

        // The dark theme is applied before setContentView so the layout inflates with it.
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }


        // Bind to activity layout using DataBindingUtil
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_detail);


        // Initialize core components for class booking flow
        bookingRules = new ClassBookingHelper(getApplicationContext());
        membershipBenefitLoader = new ApiEndpoints(getApplicationContext());

        // Order matters: waitListDetailId is read before initCartManager builds the cart factory.
        // setupToolbar creates transitionHelper, which
        // loadIntentData uses.
        waitListDetailId = getIntent().getIntExtra("WaitListDetailID", 0);
        initCartManager();
        setupToolbar();
        loadIntentData();

        attachLocaleContext(this);
        getBaseHelper().setStage(3);
    }

    /**
     * The collapse listener reads classData and membershipBenefit, which are assigned later in
     * loadIntentData. The state with ordinal 1 puts the class name in the toolbar with a solid bar
     * colour; every other state restores the transparent bar and the large heading.
     */
    private void setupCollapseListener() {

        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState newState) {

                if (newState.ordinal() == 1) {
                    binding.collapsingToolbar.setTitle(classData.getName());
                    binding.headingText.setVisibility(View.GONE);
                    binding.appBar.setBackgroundColor(ContextCompat.getColor(EventDetailActivity.this, appBarColor));
                    binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(EventDetailActivity.this, appBarColor));
                    binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);

                    binding.logoImage.setVisibility(View.GONE);

                } else {
                    binding.collapsingToolbar.setTitle(" ");
                    // "#00000000" has zero alpha, so the bar and scrim are fully transparent.
                    binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                    binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                    binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);
                    binding.headingText.setVisibility(View.VISIBLE);
                    if (membershipBenefit.isBenefited()) {
                        binding.logoImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }

    /**
     * Runs only for a benefited class that has benefits left. It shows the full total struck
     * through next to the discounted per-session price. A null tax percentage counts as zero for
     * the points price, and a zero or negative one leaves the shown price untaxed.
     */
    private void updatePriceDisplay() {

        if (!membershipBenefit.isBenefited() || maxMembershipBenefits == 0) {
            return;
        }

        binding.reviewLayout.setVisibility(View.VISIBLE);
        binding.logoImage.setVisibility(View.VISIBLE);
        binding.descriptionText.setVisibility(View.VISIBLE);

        binding.durationText.setText(membershipBenefit.getDiscountText());
        binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.descriptionText.setText(
                DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this)
        );


        BigDecimal priceWithoutTax = DateTimeUtils.applyDiscount(classData.getPricePerSession(), classData.getDiscountPercentage());
        BigDecimal priceWithTax = priceWithoutTax.add(BigDecimal.valueOf(DateTimeUtils.calculatePercentageDouble(priceWithoutTax,
                classData.getTotalTaxPercentage() == null ? BigDecimal.ZERO : classData.getTotalTaxPercentage())));

        // The benefited points per booking are based on the discounted price including tax;
        // updatePointsText multiplies them out through the cart factory.
        cartManager.setBenefitedPoints(transitionHelper.calculateClassPoints(
                customerTypeId, membershipBenefit.isFree(), membershipBenefit.isBenefited(), priceWithTax,
                classData));

        // When a positive tax percentage exists, the shown price is the pre-tax price plus the tax
        // on it; otherwise the pre-tax price is shown as is.
        binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(
                (classData.getTotalTaxPercentage() != null && classData.getTotalTaxPercentage().compareTo(BigDecimal.ZERO) > 0) ? priceWithoutTax.add(DateTimeUtils.calculatePercentage(classData.getTotalTaxPercentage(), priceWithoutTax)) : priceWithoutTax, this
        ));

        updatePointsText();
    }

    /**
     * The part-payment label shows only when the preference allows it and the label text is
     * non-empty.
     */
    private void showPartPayment() {

        if (AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false) && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel", ""))) {
            binding.teacherTitleText.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.teacherTitleText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel", ""));
        }
    }

    /**
     * Filled in by calculateAvailableSpaces and shown only when the free-spaces preference is on.
     */
    String spacesLeftText = "";

    /**
     * Examples: attendeeMax 0 means no cap, so spaces are 1000 for family-and-friends classes and
     * 1 otherwise, shown as "Available". attendeeMax 10 with 5 spaces left and 2 already in the
     * cart gives 3, shown as "3 Left". With 2 left and 2 in the cart the result is 0, the two
     * selector cards are hidden, and "0 Left" is shown.
     */
    private void calculateAvailableSpaces() {

        if (classData.getAttendeeMax() == 0) {
            availableSpaces = classData.getClassBookingForFamilyAndFriends() ? 1000 : 1;
        } else if ((classData.getClassCurrentSpacesLeft() - membershipBenefit.getCartItemCount()) > 0 && classData.getAttendeeMax() > 0) {
            availableSpaces = classData.getClassCurrentSpacesLeft() - membershipBenefit.getCartItemCount();
        } else {
            availableSpaces = 0;
            binding.infoCard.setVisibility(View.GONE);
            binding.teacherCard.setVisibility(View.GONE);
        }

        spacesLeftText = availableSpaces > 0 && classData.getAttendeeMax() != 0 ? (availableSpaces + " Left") : (classData.getAttendeeMax() == 0 ? "Available" : "0 Left");
    }

    /**
     * Does nothing when the price should be shown. When the price is hidden and a booking status
     * is present, the action area is hidden. Otherwise the buttons and counters are turned off and
     * the main button becomes an enquiry button. It must run after updateStatus so that hasStatus
     * is set.
     */
    private void updateBookingButtons() {

        if (!DateTimeUtils.shouldShowPrice(getApplicationContext(),
                classData.getShouldHidePriceOnline(), classData.getMembershipBenefit() && !classData.isConsumed())) {
            return;
        }

        if (hasStatus) {
            binding.actionLayout.setVisibility(View.GONE);
            binding.teacherTitleText.setVisibility(View.GONE);
            return;
        }


        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.secondaryButton.setVisibility(View.GONE);
        binding.primaryButton.setVisibility(View.GONE);
        binding.sectionDivider.setVisibility(View.GONE);
        binding.teacherTitleText.setVisibility(View.GONE);

        binding.favoriteIcon.setEnabled(false);
        binding.backIcon.setEnabled(false);
        binding.cartIcon.setEnabled(false);
        binding.shareIcon.setEnabled(false);
        binding.descriptionText.setVisibility(View.GONE);
        binding.dateText.setVisibility(View.GONE);


        // Without enquiry support or a contact, the button stays disabled and dimmed, and
        // enquireEnabled stays false.
        if (!SessionState.getInstance().isEnquiryEnabled() || SessionState.getInstance().getEnquiryContact().isEmpty()) {
            enquireEnabled = false;
            binding.detailLayout.setEnabled(false);
            binding.titleText.setText(R.string.call_to_enquire);
            binding.detailLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
            return;
        }


        binding.detailLayout.setEnabled(true);
        binding.detailLayout.setClickable(true);
        binding.detailLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        if (!SessionState.getInstance().getEnquiryButtonText().isEmpty()) {
            binding.titleText.setText(SessionState.getInstance().getEnquiryButtonText());
        } else {
            binding.titleText.setText(R.string.call_to_enquire);
        }

        enquireEnabled = true;
    }

    /**
     * The benefit is loaded before any figure that uses it. rewardsEnabled needs the
     * transitionHelper built in setupToolbar. updateBookingButtons runs last because it depends on
     * the hasStatus value set during bindClassDetails.
     */
    private void loadIntentData() {

        classData = (ClassData) getIntent().getSerializableExtra("ClassObject");
        waitListDetailId = getIntent().getIntExtra("WaitListDetailID", 0); // Waitlist context if available

        GenericModel<ClassData> itemModel = new GenericModel<>();
        itemModel.setItem(classData);
        membershipBenefit = membershipBenefitLoader.getMembershipBenefit(itemModel, "Class");

        customerTypeId = AppPreferences.getInstance(getApplicationContext()).getInt("customer_type_id", 0);
        rewardsEnabled = transitionHelper.canUseRewards(getApplicationContext());

        maxMembershipBenefits = bookingRules.availableBenefits(classData);
        // A class with, for example, 3 available benefits starts with one benefit selected; with 0
        // the count starts at 0, so every attendee is priced without a benefit.
        membershipBenefitsAmount = maxMembershipBenefits > 0 ? 1 : 0;


        bindClickListeners();
        bindClassDetails();
        updateBookingButtons();
    }

    private void initCartManager() {
        int companyId = AppPreferences.getInstance(getApplicationContext()).getInt("company_id", 0);
        int branchId = AppPreferences.getInstance(getApplicationContext()).getInt("branch_id", 0);
        String branchName = AppPreferences.getInstance(getApplicationContext()).getString("branch_name", "");
        // The cart factory carries the waitlist id into every booking item it builds.
        cartManager = new CartItemFactory(getApplicationContext(), companyId, branchId, branchName, 0, 0, waitListDetailId);

    }

    private void bindClickListeners() {
        DateTimeUtils.slideUpToPosition(binding.classInfoLayout);
        binding.headingText.setText(classData.getName());

        // Multi-booking and express-checkout buttons each check the other's visibility, so the
        // divider appears whichever button becomes visible second.
        if (classData.isAllowOnlineMultipleBooking()) {
            binding.primaryButton.setVisibility(View.VISIBLE);
            if (binding.secondaryButton.getVisibility() == View.VISIBLE) {
                binding.sectionDivider.setVisibility(View.VISIBLE);
            }
        }

        // Booking detail click listeners
        binding.favoriteIcon.setOnClickListener(this::onAddAttendee);
        binding.backIcon.setOnClickListener(this::onRemoveAttendee);
        binding.cartIcon.setOnClickListener(this::onAddBenefit);
        binding.shareIcon.setOnClickListener(this::onRemoveBenefit);


        binding.detailLayout.setOnClickListener(this::onBookClick);
        binding.secondaryButton.setOnClickListener(this::onExpressCheckoutClick);
        binding.primaryButton.setOnClickListener(this::onMultiBookingClick);


    }

    /**
     * Stops at availableSpaces: with 3 spaces and 3 attendees, a further tap only shows the toast.
     */
    private void onAddAttendee(View view) {

        if (attendeeCount == availableSpaces) {
            DialogHelper.showToast(getApplicationContext(),
                    "People attending limit reached.");
            return;
        }
        attendeeCount++;
        binding.timeText.setText(attendeeCount + "");
        updatePointsText();
    }

    /**
     * If benefits equal attendees, both drop together; for example 3 and 3 become 2 and 2. That
     * keeps benefits from exceeding attendees. At 1 and 1, neither changes.
     */
    private void onRemoveAttendee(View view) {


        if (membershipBenefitsAmount == attendeeCount && membershipBenefitsAmount > 1) {
            membershipBenefitsAmount--;
            binding.locationText.setText(membershipBenefitsAmount + "");
        }
        if (attendeeCount > 1) {
            attendeeCount--;
            updatePointsText();
        }

        binding.timeText.setText(attendeeCount + "");
    }

    /**
     * Capped by both the class's benefit limit and the attendee count. With a limit of 2, 4
     * attendees and 2 benefits, the toast reads "You can not add benefits more than 2".
     */
    private void onAddBenefit(View view) {

        if (membershipBenefitsAmount == maxMembershipBenefits || membershipBenefitsAmount == attendeeCount) {
            DialogHelper.showToast(getApplicationContext(),
                    "You can not add benefits more than "+membershipBenefitsAmount);
            return;
        }
        membershipBenefitsAmount++;
        binding.locationText.setText(membershipBenefitsAmount + "");
        updatePointsText();

    }

    /**
     * The benefit count never goes below zero; the label is refreshed even when nothing changed.
     */
    private void onRemoveBenefit(View view) {

        if (membershipBenefitsAmount > 0) {
            membershipBenefitsAmount--;
            updatePointsText();
        }

        binding.locationText.setText(membershipBenefitsAmount + "");

    }

    /**
     * Enquiry mode takes precedence over booking. The booking rules may refuse the attendee count
     * and supply the message to show.
     */
    private void onBookClick(View view) {
        if (enquireEnabled) {
            DialogHelper.showCallToInquireSheet(this);
            return;
        }


        Pair<Boolean, String> canAddClasses = bookingRules.canAddClasses(attendeeCount);


        if (!canAddClasses.first) {
            DialogHelper.showToast(getApplicationContext(),
                    canAddClasses.second);
            return;
        }

        // The button is made unclickable before adding, so a second tap cannot add the bookings
        // again.
        binding.detailLayout.setClickable(false);

        cartManager.addMultipleClassBookings(attendeeCount, membershipBenefitsAmount, classData);
        classData.setPeopleAttendingAmount(attendeeCount);
        classData.setMembershipBenefitsAmount(membershipBenefitsAmount);
        // Free spaces are reduced locally so the caller sees the new count in the returned
        // ClassData.
        classData.setSpacesLeftFree(classData.getSpacesLeftFree() - attendeeCount);
        booked = true;

        classData.setBooked(true);
        // Going back is what delivers RESULT_OK and the updated class to the caller.
        onBackPressed();
    }

    private void onExpressCheckoutClick(View view) {
        // The express cart item is the discounted class item, set before the checkout screen
        // opens.
        cartManager.setExpressCartItem(
                cartManager.buildDiscountedClassItem(classData));
        startActivity(new Intent(this, ActivityExpressCheckout.class)
                .putExtra("itemId", classData.getClassID())
                .putExtra("isFromClassProduct", true));
    }

    private void onMultiBookingClick(View view) {
        Intent intent = new Intent(this, MultiBookingActivity.class);
        intent.putExtra("parentID", classData.getParentClassID());
        intent.putExtra("className", classData.getName());
        intent.putExtra("isEvent", true);
        startActivity(intent);
    }


    /**
     * Called from loadIntentData and again when the booking countdown ends. It first computes
     * spaces, which updateStatus later uses.
     */
    private void bindClassDetails() {

        calculateAvailableSpaces();
        showPartPayment();

        Picasso.get()
                .load(DateTimeUtils.getCompanyUrl(getApplicationContext(), true) + classData.getImagePath())
                .placeholder(placeholderDrawable) .error(placeholderDrawable)
                .into(binding.coverImage);

        binding.collapsingToolbar.setTitle(" ");


        // Set to the full total here; updatePriceDisplay overwrites it with the discounted price
        // for benefited classes.
        binding.dateText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), this));
        binding.valueText.setText(classData.getClassLevel());
        binding.noteText.setText(classData.getCancellationPolicy());
        binding.subtitleText.setText(classData.getBookingStartDateTime());
        binding.buttonText.setText(classData.getHowToPrepare());
        binding.labelText.setText(DateTimeUtils.formatDateMonthDayYear(classData.getOccurrenceDate()));
        binding.footnoteText.setText(getString(R.string.start_end_time_format_placer, DateTimeUtils.formatTimeWithAmPm(classData.getStartTime(), this),
                DateTimeUtils.formatTimeWithAmPm(classData.getEndTime(), this)));


        // Show chip only if description is available
        if (!TextUtils.isEmpty(classData.getDescription())) {
            binding.chipText.setText(classData.getDescription());
            binding.chipText.setVisibility(View.VISIBLE);
            binding.teacherNameText.setVisibility(View.VISIBLE);
        } else {
            binding.chipText.setVisibility(View.GONE);
            binding.teacherNameText.setVisibility(View.GONE);
        }

        binding.linkText.setText(classData.getFacilityName());
        binding.tabText.setText(classData.getTrainer());
        binding.successText.setText(AppPreferences.getInstance(this).getString("branch_name", ""));


        // updatePriceDisplay sets the benefited points. The rewards block below then sets the
        // non-benefited points, based on the full total without benefit, and refreshes the label
        // so both parts are counted.
        updatePriceDisplay();

        // Display points only when member rewards are enabled
        if (rewardsEnabled) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            cartManager.setNonBenefitedPoints(transitionHelper.calculateClassPoints(
                    customerTypeId, false, false, classData.getTotalPrice(),
                    classData));
            updatePointsText();
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }


        // The same label logic as showPartPayment, except the label is not shown for a status-4
        // class.
        if (AppPreferences.getInstance(this).getBoolean("AllowPartPayment", false) && classData.getStatus() != 4 && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel", ""))) {
            binding.teacherTitleText.setVisibility(View.VISIBLE);
            binding.teacherTitleText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel", ""));
        }


        if (classData.getClassBookingForFamilyAndFriends()) {
            binding.infoCard.setVisibility(View.VISIBLE);
            // The benefit selector card appears only when some benefit can be used.
            if (maxMembershipBenefits > 0) {
                binding.teacherCard.setVisibility(View.VISIBLE);
            }
        }

        if (AppPreferences.getInstance(getApplicationContext()).getBoolean("ClassShowFreeSpacesOnWidgetAndApp", false)) {
            binding.captionTwoText.setText(spacesLeftText);
            binding.reviewsLayout.setVisibility(View.VISIBLE);
        }

        // Handle limited-time class countdown
        updateStatus();
    }


    /**
     * Status 4 hides the class info and counts down to the booking start. Any other status takes
     * its button text, colours and clickability from the status model built with the current
     * available spaces.
     */
    private void updateStatus() {
        if (classData.getStatus() == 4) {
            binding.imageLayout.setVisibility(View.VISIBLE);
            binding.classInfoLayout.setVisibility(View.GONE);
            startCountdown(DateTimeUtils.getMillisFromNow(classData.getBookingStartDateTime(), this));
            return;
        }


        ClassStatusModel statusModel = bookingRules.buildClassStatus(classData, availableSpaces);

        binding.detailLayout.setClickable(statusModel.isClickable());
        binding.detailLayout.setEnabled(statusModel.isClickable());
        hasStatus = statusModel.isHasStatus();

        binding.titleText.setText(statusModel.getStatusText());
        binding.titleText.setTextColor(ContextCompat.getColor(getApplicationContext(), statusModel.getTextColor()));
        binding.titleText.setCompoundDrawablePadding(10);

        binding.detailLayout.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), statusModel.getBgColor()));
        binding.titleText.setTextColor(ContextCompat.getColor(getApplicationContext(), statusModel.getTextColor()));

        // The express button needs membership use, a free benefit or a zero price, a clickable
        // status and no form. Objects.equals on BigDecimal compares scale too, so only a price
        // equal to ZERO with the same scale counts here.
        boolean showSecondary = bookingRules.canUseMembership()
                && (membershipBenefit.isFree() || Objects.equals(classData.getPricePerSession(), BigDecimal.ZERO))
                && statusModel.isClickable() && !classData.getHasForm();

        if (!showSecondary) {
            return;
        }
        binding.secondaryButton.setVisibility(View.VISIBLE);
        if (binding.primaryButton.getVisibility() == View.VISIBLE) {
            binding.sectionDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recalculates points for the selected booking configuration.
     */
    private void updatePointsText() {
        // Nothing is written when rewards are off, which leaves the points row hidden.
        if (!rewardsEnabled) {
            return;
        }
        BigDecimal pointsAmount;
        // Example: 3 attendees with 1 benefit add the non-benefited amount for 2 to the benefited
        // amount for 1.
        if (attendeeCount == membershipBenefitsAmount) {
            pointsAmount = cartManager.toBenefitedAmount(attendeeCount);
        } else {
            pointsAmount = cartManager.toNonBenefitedAmount(attendeeCount - membershipBenefitsAmount)
                    .add(cartManager.toBenefitedAmount(membershipBenefitsAmount));
        }
        // intValue drops any fraction; only totals above 1 get the plural "Points", so 0 and 1
        // both read "Point".
        int rewardPoints = pointsAmount.intValue();
        binding.priceText.setText(rewardPoints > 1
                ? "Earn " + rewardPoints + " Points"
                : "Earn " + rewardPoints + " Point");
    }


    /**
     * Creates transitionHelper, which loadIntentData needs, and registers the collapse listener.
     * The fade excludes the status and navigation bar backgrounds. In dark mode it switches the
     * app bar colour, placeholder and title style.
     */
    private void setupToolbar() {

        setupCollapseListener();

        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
        binding.collapsingToolbar.setBackgroundColor(Color.WHITE);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);


        Fade fade = new Fade();
        transitionHelper = new PointsCalculator();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
            appBarColor = R.color.appBarBg;
            placeholderDrawable = R.drawable.ic_place_holder_dark;

            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
            binding.collapsingToolbar.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Ticks every second until booking opens. Each tick ignores calls after cancelCountdown has
     * cleared the field.
     */
    private void startCountdown(long millisFromNow) {
        countDownTimer = new CountDownTimer(millisFromNow, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countDownTimer == null) {
                    return;
                }

                // Splits the remaining time into whole days, hours and minutes, dropping seconds.
                // For example, 90,061,000 ms is 1 day with 3,661,000 left, which is 1 hour with
                // 61,000 left, giving "1 Day, 1 Hrs & 1 Min".
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);

                if (days > 0) {
                    binding.badgeText.setVisibility(View.VISIBLE);
                    binding.badgeText.setText(days + " Day, " + hours + " Hrs & "
                            + minutes + " Min");
                } else {
                    binding.badgeText.setVisibility(View.VISIBLE);
                    binding.badgeText.setText(hours + " Hrs & " + minutes + " Min");
                }
            }

            @Override
            public void onFinish() {
                // Changing the status away from 4 makes the rebind below take the normal status
                // path instead of starting another countdown.
                classData.setStatus(1);
                binding.imageLayout.setVisibility(View.GONE);
                binding.classInfoLayout.setVisibility(View.VISIBLE);
                bindClassDetails();
            }
        };
        countDownTimer.start();
    }

    /**
     * Clearing the field lets onResume start a fresh timer later.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The class goes back as "DATA" in both cases. Only a booking sets RESULT_OK and flags
     * MainActivity that the cart changed.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        if (booked) {
            intent.putExtra("DATA", classData);
            setResult(Activity.RESULT_OK, intent);
            MainActivity.cartAddedPending = true;
        } else {
            intent.putExtra("DATA", classData);
            setResult(Activity.RESULT_CANCELED, intent);
        }
        supportFinishAfterTransition();
        super.onBackPressed();
        cancelCountdown();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachLocaleContext(this);
        // The remaining time is recomputed from the booking start, so time spent stopped is
        // accounted for.
        if (countDownTimer == null && classData != null && classData.getStatus() == 4) {
            startCountdown(DateTimeUtils.getMillisFromNow(classData.getBookingStartDateTime(), this));
        }
    }

    /**
     * The timer is stopped whenever the screen leaves view; onResume restarts it on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        cancelCountdown();
    }
}
