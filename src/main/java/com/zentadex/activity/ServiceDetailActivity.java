/*
 * Shows one service's detail screen from a ServiceList passed in the launching Intent under
 * "ServiceObject", and lets the user move on to the add-to-cart screen for it. onCreate sets the
 * theme, fade transitions and toolbar, reads the service and whether rewards can be used, then
 * calls populateViews. populateViews fills the price, points estimate, description and image, and
 * installs an app bar listener that restyles the toolbar as it collapses or expands. Tapping the
 * header runs onClick, which checks stored cart items against the service's packages and, if none
 * match and the service is not booked, forwards the service's fields and package list to
 * ServiceAddToCartActivity. When the extra is missing, populateViews fills nothing and attaches no
 * click listener.
 */
package com.zentadex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.motivationgym.R;

import app.databinding.ServiceDetailBinding5;
import app.util.AppBarOffsetListener;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate by setContentView, then used by populateViews, the app bar listener and
     * the snackbar in onClick.
     */
    ServiceDetailBinding5 binding;
    /**
     * Null when the Intent has no "ServiceObject" extra, in which case populateViews skips every
     * step.
     */
    private ServiceList service;
    /**
     * Overwritten in onCreate from canUseRewards before populateViews reads it. The banner is
     * still hidden afterwards if the computed points are zero or less.
     */
    private boolean showTopBanner = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen here, before setContentView, so the inflated layout picks up the
        // dark theme.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }

        // Status and navigation bar backgrounds are excluded so those bars stay put while the
        // content fades on enter and exit.
        Fade fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(fade);
        getWindow().setExitTransition(fade);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_detail);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);

        // The cast yields null if the extra is absent, which populateViews checks for.
        service = (ServiceList) getIntent().getSerializableExtra("ServiceObject");

        // Must run before populateViews, which reads showTopBanner to show or hide contentLayout.
        showTopBanner = new PointsCalculator().canUseRewards(getApplicationContext());

        populateViews();

        DateTimeUtils.slideUpToPosition(binding.footerLayout);

        // Exposes this activity to the layout's binding expressions. executePendingBindings below
        // applies them immediately instead of on the next frame.
        binding.setActivity(this);
        attachLocaleContext(this);
        getBaseHelper().setStage(3);

        binding.executePendingBindings();
    }

    private void populateViews() {
        if (service != null) {
            // A single space keeps the expanded header free of a title. The real name is set only
            // in the COLLAPSED case of the listener below.
            binding.collapsingToolbar.setTitle(" ");
            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
            // Holds a colour resource id, not a colour. It is resolved with ContextCompat.getColor
            // when the bar collapses.
            int color = R.color.colorPrimary;

            if (ZentadexApplication.isLoaded()) {
                color = R.color.appBarBg;
            }

            if (showTopBanner) {
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
            // color is reassigned above, so it is not effectively final. This final copy is what
            // the anonymous listener captures.
            final int colorSnapshot = color;
            // Swap toolbar styling and title as the app bar collapses or expands
            binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                    // Each state change rewrites the title, price visibility, bar colours, back
                    // icon and share icon, so the final look depends only on the latest state.
                    switch (state) {
                        case EXPANDED:
                            binding.collapsingToolbar.setTitle(" ");
                            binding.priceText.setVisibility(View.VISIBLE);
                            binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                            binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                            binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);
                            // The share icon appears only when the membership benefit is usable:
                            // not suspended, not consumed, a positive membership id, and remaining
                            // sessions unknown or above zero. It also needs a discount. If the
                            // benefit is usable but the discount is null, the icon keeps its
                            // previous visibility.
                            if(!service.getBenefitsSuspended() && !service.getConsumed()
                                    && service.getCustomerMembershipID() != null && service.getCustomerMembershipID() > 0
                                    && service.getMembershipBenefit() && !service.getBenefitsSuspended() &&
                                    (service.getRemainingSession() == null || service.getRemainingSession() > 0)) {
                                if(service.getDiscountPercentage() != null) {
                                    binding.shareIcon.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.shareIcon.setVisibility(View.GONE);
                            }
                            break;
                        case COLLAPSED:
                            // Collapsed, the bar is filled with the theme colour chosen earlier,
                            // price and share are hidden, and the service name becomes the toolbar
                            // title.
                            binding.appBar.setBackgroundColor(ContextCompat.getColor(ServiceDetailActivity.this, colorSnapshot));
                            binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(ServiceDetailActivity.this, colorSnapshot));
                            binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);
                            binding.shareIcon.setVisibility(View.GONE);
                            binding.priceText.setVisibility(View.GONE);
                            binding.collapsingToolbar.setTitle(service.getName());
                            break;
                        // Intermediate states are treated exactly like EXPANDED.
                        default:
                            binding.collapsingToolbar.setTitle(" ");
                            binding.priceText.setVisibility(View.VISIBLE);
                            binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                            binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                            binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);

                            if(!service.getBenefitsSuspended() && !service.getConsumed()
                                    && service.getCustomerMembershipID() != null && service.getCustomerMembershipID() > 0
                                    && service.getMembershipBenefit() && !service.getBenefitsSuspended() &&
                                    (service.getRemainingSession() == null || service.getRemainingSession() > 0)) {
                                if(service.getDiscountPercentage() != null) {
                                    binding.shareIcon.setVisibility(View.VISIBLE);
                                }
                            } else {
                                binding.shareIcon.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });

            // The label is shown only when part payment is allowed and a non-empty label is
            // stored. An empty label hides the view even with part payment on.
            if (AppPreferences.getInstance(ServiceDetailActivity.this).getBoolean("AllowPartPayment", false)
                    && !TextUtils.isEmpty(AppPreferences.getInstance(ServiceDetailActivity.this).getString("partPaymentLabel", ""))) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(AppPreferences.getInstance(ServiceDetailActivity.this).getString("partPaymentLabel", ""));
            } else {
                binding.titleText.setVisibility(View.GONE);
            }

            if (ZentadexApplication.isLoaded()) {
                // Index 0 of getCompoundDrawables is the left drawable. mutate gives this view its
                // own drawable state, so the white SRC_IN tint does not spread to other users of
                // the same drawable.
                Drawable startDrawable = binding.titleText.getCompoundDrawables()[0];
                if (startDrawable != null) {
                    startDrawable = startDrawable.mutate();
                }

                if (startDrawable != null) {
                    startDrawable.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));
                }

                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
                binding.footerLayout.setBackground(ContextCompat.getDrawable(this, R.color.card_grey));
                binding.collapsingToolbar.setBackgroundColor(Color.BLACK);
                binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.darkModeTextColor));
            } else {
                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBarLight);
                binding.collapsingToolbar.setBackgroundColor(Color.WHITE);
            }

            // The shown price is the minimum package price. The lines below hide it, along with
            // capacityText, when the service hides prices online.
            binding.descriptionText.setText(DateTimeUtils
                    .formatCurrencyPrecise(service.getMinimumServicePackagePrice(), this));

            if (service.getShouldHidePriceOnline()) {
                binding.capacityText.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
            }

            // The subtotal starts at the minimum price and adds what calculatePercentageDouble
            // returns for the tax percentage, with a null percentage treated as 0.
            double totalSubtotal = service.getMinimumServicePackagePrice().doubleValue();
            long earnPoints;

            // A free service with price 0 shows its customer earned points directly. A zero-priced
            // service that is not free goes through the else branch with a subtotal built on 0. A
            // free service with a non-zero price uses the member base points as the rate.
            if (service.getMinimumServicePackagePrice().doubleValue() == 0.0 && service.getFree()) {
                earnPoints = service.getCustomerEarnedPoints();
                binding.subtitleText.setText(new StringBuilder().append("Earn ").append(earnPoints).append(" points").toString());
            } else {
                // Points are earned on the price including tax
                totalSubtotal += DateTimeUtils.calculatePercentageDouble(
                        service.getMinimumServicePackagePrice(),
                        service.getTotalTaxPercentage() == null ? new BigDecimal(0) : service.getTotalTaxPercentage());
                earnPoints = DateTimeUtils.calculateRoundedValue(service.getAmountSpent().doubleValue(),
                        service.getFree() ? service.getMemberBaseEarnPoints() : service.getCustomerEarnedPoints(),
                        totalSubtotal);
                binding.subtitleText.setText(new StringBuilder().append("Earn ")
                        .append(earnPoints)
                        .append(" points").toString());
            }

            // This hides the banner even when showTopBanner made it visible.
            if (earnPoints <= 0) {
                binding.contentLayout.setVisibility(View.GONE);
            }

            // The initial share icon state uses a looser test than the listener. It ignores the
            // membership id, benefit flag and remaining sessions; the listener applies those once
            // the app bar reports a state.
            if (!service.getBenefitsSuspended() && !service.getConsumed()
                    && service.getDiscountPercentage() != null) {
                binding.shareIcon.setVisibility(View.VISIBLE);
            } else {
                binding.shareIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(service.getDescription())) {
                binding.durationText.setText(service.getDescription());
            } else {
                binding.durationText.setVisibility(View.GONE);
            }

            // The placeholder is used only when there is no image path. A path is appended to the
            // company base URL and loaded by Picasso.
            int placeHolder = ZentadexApplication.isLoaded() ?
                    R.drawable.place_holder_feature_dark :
                    R.drawable.place_holder_feature;

            if (!TextUtils.isEmpty(service.getImagePath())) {
                Picasso.get()
                        .load(DateTimeUtils.getCompanyUrl(this, true) + service.getImagePath())
                        .into(binding.backIcon);
            } else {
                binding.backIcon.setImageResource(placeHolder);
            }

            // The cart flow in onClick is reachable only through this listener, so it never runs
            // with a null service.
            binding.headerLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing through supportFinishAfterTransition lets the Fade exit transition set in
        // onCreate play.
        supportFinishAfterTransition();
    }

    @Override
    public void onClick(View v) {
        try {
            // Only cart items with type id 2 are compared against this service's package ids. The
            // first match shows a toast and returns before any screen is opened.
            for (ShoppingCartModel item : AppPreferences.getInstance(getApplicationContext()).getCartItems()) {
                // The per-item try/catch lets the scan continue past an item that throws, for
                // example when the package list is null.
                try {
                    if (item.getItemTypeID() == 2) {
                        for (ServicePackageList package1 : service.getServicePackageList()) {
                            if (item.getItemID() == package1.getServicePackageID()) {
                                DialogHelper.showToast(getApplicationContext(), "Already added to cart");
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A booked service only shows a snackbar. An empty package list does nothing at all.
            if (!service.isBooked()) {
                if (service.getServicePackageList().size() > 0) {
                    List<ServicePackageList> mainList = service.getServicePackageList();
                    Intent intent = new Intent(ServiceDetailActivity.this, ServiceAddToCartActivity.class);
                    // The first package's id is passed as the starting package, while the whole
                    // list travels under "list".
                    intent.putExtra("packageID", service.getServicePackageList().get(0).getServicePackageID());
                    intent.putExtra("serviceCategoryID", service.getServiceCategoryID());
                    intent.putExtra("serviceID", service.getServiceID());
                    intent.putExtra("serviceName", service.getName());
                    intent.putExtra("serviceImgaePath", service.getImagePath());
                    intent.putExtra("serviceDescription", service.getDescription());
                    intent.putExtra("customerMembershipID", service.getCustomerMembershipID());
                    intent.putExtra("isMembershipBenefit", service.getMembershipBenefit());
                    intent.putExtra("isBenefitsSuspended", service.getBenefitsSuspended());
                    intent.putExtra("globalRemainingSession", service.getGlobalRemainingSession());
                    intent.putExtra("isServiceBenefitConsumed", service.getConsumed());
                    intent.putExtra("enableServiceWaitList", service.isEnableWaitList());
                    intent.putExtra("membershipStartDate", service.getMembershipStartDate());
                    intent.putExtra("membershipEndDate", service.getMembershipEndDate());
                    intent.putExtra("isFree", service.getFree());
                    intent.putExtra("hasForm", service.getHasForm());
                    intent.putExtra("amountSpent", service.getAmountSpent().doubleValue());
                    intent.putExtra("customerEarnPoints", service.getCustomerEarnedPoints());
                    intent.putExtra("baseEarnPoints", service.getMemberBaseEarnPoints());
                    intent.putExtra("list", (Serializable) mainList);
                    startActivity(intent);
                }
            } else {
                DialogHelper.showThemedSnackbarWithLines(binding.rootLayout, "Already added to cart", ServiceDetailActivity.this);
            }
        } catch (Exception e) {
            DialogHelper.showToast(getApplicationContext(), "Something went wrong. Please try again later.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it finishes with the same
        // transition as the system back action.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locale is reapplied on every resume, not only at creation, so returning to this
        // screen reapplies the current language setting.
        attachLocaleContext(this);
    }
}
