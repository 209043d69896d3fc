/*
 * Turns the ServiceBookingViewModel's selected service, chosen variant, add-ons, membership
 * benefit and persisted cart into prices, durations, button states and request models for the
 * booking summary. Many methods reach the variant through getSelectedVariant, which indexes the
 * service's package list with viewModel.selectedAddOnCount, so that index must point at a valid
 * entry first. Prices are computed from variant and resource prices, discounted for membership,
 * summed with add-ons and taxed. They are then written as formatted text into a SummaryBinding,
 * and getPriceLayOutModel, setBenefitedLayout and setRewardPointsForCart parse some of that text
 * back. Branch timings from SessionState decide whether a weekday is bookable and which of three
 * time-of-day tabs stay enabled. Several methods write into shared state: the view model's
 * resource lists, the variant's price and times, and the static AppConstants.isMapVisible flag.
 */
package com.zentadex.model.services.serviceSegment;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.zentadex.model.BranchTimings;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.serviceSegment.helper.PriceLayoutModel;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.model.services.serviceTimeSlots.ResourceGroupDetails;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import com.zentadex.model.services.serviceTimeSlots.ResourcesTimeSlot;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;
import com.zentadex.model.waitlistmodel.WaitListDetail;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.BottomSheetType;
import app.util.CartItemFactory;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;

import app.viewmodel.ServiceBookingViewModel;

import app.databinding.SummaryBinding;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class ServiceHelper {

        /**
         * Set from outside; updatePriceLayoutView shows legalText only when this is true, the
         * price is not hidden and the benefit is not free.
         */
        public boolean hasCustomPrice = false;
        /**
         * Taken from viewModel.selectedService once in the constructor; getVariantName reads names
         * through this reference while other methods read viewModel.selectedService on every call.
         */
        private ServiceList serviceObject;
        private Context mContext;

        private ServiceBookingViewModel viewModel;
        /**
         * Calculator used by setBenefitedLayout and setNonBenefitedLayout; setPriceLayOutModel and
         * setRewardPointsForCart receive a calculator as a parameter instead.
         */
        private PointsCalculator rewardProgramHelper = new PointsCalculator();
        /**
         * Starts true and is set to false by setDefaultView, which runs on every tab reset in
         * checkBranchTimeBrackets; no method here sets it back to true.
         */
        public boolean isTabClicked = true;

        /**
         * Keeps the service reference the view model holds at this moment, so a later replacement
         * of viewModel.selectedService is not seen through serviceObject.
         */
        public ServiceHelper(ServiceBookingViewModel viewModel, Context context) {
                this.viewModel = viewModel;
                this.mContext = context;
                serviceObject = viewModel.selectedService;
        }

        /**
         * Returns true when every entry in existingModels has the same EntityID as the stateModel
         * entry at the same index. An empty existingModels never enters the loop and returns true.
         * A stateModel shorter than existingModels gives false. EntityID is compared with
         * Objects.equals, which compares values whether or not the field is a primitive.
         */
        private boolean checkIfAllResourcesAreSame(List<ResourceGroupPostModel> existingModels, List<ResourceGroupPostModel> stateModel) {
                var result = true;
                for (int i = 0; i < existingModels.size(); i++) {
                        int index = i;
                        // This asks whether the stateModel entry at index i matches
                        // existingModels[i]. One resource with a different entity makes the
                        // result false.
                        result = index < stateModel.size() && Objects.equals(stateModel.get(index).EntityID, existingModels.get(index).EntityID);
                        if (!result)
                                break;
                }
                return result;
        }

        /**
         * Maps the weekday to the day IDs compared against branch timings: Sunday is 0 through
         * Friday 5, and the final else gives 6, which only Saturday reaches. A Wednesday yields 3,
         * the text checkRestrictedDaysOrBranch looks for in the variant's restricted days.
         */
        private int getDayId(CalendarDay selectedDate) {
                if (selectedDate.getDate().getDayOfWeek().name().equals("SUNDAY")) {
                        return 0;
                } else if (selectedDate.getDate().getDayOfWeek().name().equals("MONDAY")) {
                        return 1;
                } else if (selectedDate.getDate().getDayOfWeek().name().equals("TUESDAY")) {
                        return 2;
                } else if (selectedDate.getDate().getDayOfWeek().name().equals("WEDNESDAY")) {
                        return 3;
                } else if (selectedDate.getDate().getDayOfWeek().name().equals("THURSDAY")) {
                        return 4;
                } else if (selectedDate.getDate().getDayOfWeek().name().equals("FRIDAY")) {
                        return 5;
                } else
                        return 6;
        }

        /**
         * Inverse of getDayId for ids 0 to 5; any other value, negative or above 6 included,
         * returns SATURDAY.
         */
        private String getDayName(int id) {
                if (id == 0) {
                        return "SUNDAY";
                } else if (id == 1) {
                        return "MONDAY";
                } else if (id == 2) {
                        return "TUESDAY";
                } else if (id == 3) {
                        return "WEDNESDAY";
                } else if (id == 4) {
                        return "THURSDAY";
                } else if (id == 5) {
                        return "FRIDAY";
                } else

                        return "SATURDAY";
        }

        /**
         * Builds one post model per resource-group detail for every cart item of item type 2. A
         * new ScheduledServiceResourcePostModel instance is created for each resource-group
         * detail, so every entry keeps its own values. An empty cart, or one with no type-2
         * items, yields an empty list.
         */
        private List<ScheduledServiceResourcePostModel> getScheduleList() {

                List<ScheduledServiceResourcePostModel> list = new ArrayList<>();
                // The cart is read from AppPreferences on every call, so the result follows
                // whatever is persisted at that moment.
                List<ShoppingCartModel> cartItems = AppPreferences.getInstance(mContext).getCartItems()
                        .stream().filter(f -> f.getItemTypeID() == 2).collect(Collectors.toList());
                if (!cartItems.isEmpty()) {
                        for (ShoppingCartModel model : cartItems) {
                                for (ResourcesDetails detail : model.getResourcesTimeSlot()) {
                                        for (ResourceGroupDetails resourceGroupDetails : detail.getResourceGroupDetails()) {
                                                ScheduledServiceResourcePostModel scheduledServiceResourcePostModel = new ScheduledServiceResourcePostModel();
                                                scheduledServiceResourcePostModel.setDurationValue(detail.getDurationValue());
                                                scheduledServiceResourcePostModel.setDurationTypeID(detail.getDurationTypeID());
                                                // The service date goes from ISO to slash form, and
                                                // the padded segment date-times below are cut to
                                                // 24-hour times.
                                                scheduledServiceResourcePostModel.setServicePackageStartDate(DateTimeUtils.reformatDate(model.getServiceDate(), AppConstants.isoDateFormat, AppConstants.slashDateFormat));
                                                scheduledServiceResourcePostModel.setServicePackageStartTime(model.getServiceStartTime());
                                                scheduledServiceResourcePostModel.setServicePackageEndTime(model.getServiceEndTime());
                                                scheduledServiceResourcePostModel.setEntityID(resourceGroupDetails.getEntityID());
                                                scheduledServiceResourcePostModel.setResourceGroupTypeID(resourceGroupDetails.getResourceGroupTypeID());
                                                scheduledServiceResourcePostModel.setSegmentStartTime(DateTimeUtils.reformatDate(resourceGroupDetails.getSegmentStartTimewithPadding(), AppConstants.dateTimeIsoFormat, AppConstants.timeFormat24));
                                                scheduledServiceResourcePostModel.setSegmentEndTime(DateTimeUtils.reformatDate(resourceGroupDetails.getSegmentEndTimewithPadding(), AppConstants.dateTimeIsoFormat, AppConstants.timeFormat24));
                                                // Only groups whose type equals
                                                // AppConstants.bookingStepReview get an in-use
                                                // quantity of 1; all others send null.
                                                scheduledServiceResourcePostModel.setAssetInUseQty(resourceGroupDetails.getResourceGroupTypeID() == AppConstants.bookingStepReview ? 1 : null);
                                                list.add(scheduledServiceResourcePostModel);
                                        }
                                }
                        }
                }
                return list;
        }

        /**
         * Parses an HH:mm string into a Date holding that clock time on the epoch day, so results
         * compare by time of day alone. On a ParseException the current moment is returned
         * instead, which lies after every epoch-day bound and so lands in the last bucket of
         * compareTimeByTimeInterval.
         */
        private Date getTimeInHourFormat(String time) {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date date = Calendar.getInstance().getTime();
                try {
                        cal.setTime(sdf.parse(time));
                        date = sdf.parse(sdf.format(cal.getTime()));
                } catch (ParseException e) {
                        e.printStackTrace();
                }
                return date;
        }

        /**
         * Returns a value only for a logged-in user or an "is_other" user. Members (customer type
         * equal to CUSTOMER_TYPE_MEMBER) use the showMethodIfZero flag, and everyone else uses
         * showClientMethodIfZero. Guests always get false.
         */
        private boolean isMemberPaymentMethod() {
                if (AppPreferences.getInstance(mContext).getBoolean("logedin", false) || AppPreferences.getInstance(mContext).getBoolean("is_other", false))
                        return AppPreferences.getInstance(mContext).getIntOrDefault("customer_type_id", -1) == AppConstants.CUSTOMER_TYPE_MEMBER
                                ? AppPreferences.getInstance(mContext).getBoolean("showMethodIfZero", false)
                                : AppPreferences.getInstance(mContext).getBoolean("showClientMethodIfZero", false);

                return false;
        }

        /**
         * Selects the tab at index rewardTierNone and re-enables all three tab views at full
         * opacity, undoing earlier setClickableFalse calls. isTabClicked is cleared before
         * selectTab runs.
         */
        private void setDefaultView(TabLayout tabLayout) {
                isTabClicked = false;
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                tabLayout.selectTab(tabLayout.getTabAt(AppConstants.rewardTierNone));
                tabStrip.getChildAt(AppConstants.rewardTierNone).setEnabled(true);
                tabStrip.getChildAt(AppConstants.rewardTierNone).setAlpha(1f);
                tabStrip.getChildAt(AppConstants.rewardTierSilver).setEnabled(true);
                tabStrip.getChildAt(AppConstants.rewardTierSilver).setAlpha(1f);
                tabStrip.getChildAt(AppConstants.rewardTierGold).setEnabled(true);
                tabStrip.getChildAt(AppConstants.rewardTierGold).setAlpha(1f);
        }

        /**
         * Inclusive range test: a time equal to either bound passes, so 12:00 falls inside 00:00
         * to 12:00. When start is after end, every input gives false.
         */
        private boolean timeCheck(Date startTime, Date endTime, Date dateToCheck) {

                return (dateToCheck.equals(startTime) || dateToCheck.after(startTime)) && (dateToCheck.equals(endTime) || dateToCheck.before(endTime));

        }

        /**
         * Adds a waitlist entry for the selected variant and time bracket unless a matching one
         * exists, and returns true only when it added one. With no selected resource groups
         * nothing is added and the result is false.
         */
        public boolean addWaitListIfNotExist(String requestDate, BranchWorkTimeBrackets workTimeBracket, String itemID, String valid_duration_time) {

                if (viewModel.selectedResourceGroups != null && !viewModel.selectedResourceGroups.isEmpty()) {
                        // requestDate arrives as EEE, MMM dd, yyyy and is stored as MM/dd/yyyy,
                        // the same format pair compareStringDates expects when later entries are
                        // checked against this one. The item type is fixed at 2, and the
                        // membership id defaults to 0.
                        var waitlistDetail = new WaitListDetail(
                                AppPreferences.getInstance(mContext).getInt("membership_id", 0), Integer.valueOf(getSelectedVariant().getServicePackageID())
                                , 2
                                , DateTimeUtils.reformatDate(requestDate, "EEE, MMM dd, yyyy", "MM/dd/yyyy"),
                                workTimeBracket.getStartTime(),
                                workTimeBracket.getEndTime(),
                                itemID,
                                workTimeBracket.getBracketName(),
                                viewModel.selectedResourceGroups,
                                valid_duration_time
                        );

                        AtomicBoolean canAdd = new AtomicBoolean(false);

                        // An entry counts as a duplicate only when four things match: the same
                        // day, the same item ID, the bracket name ignoring case, and the same
                        // resource entities in the same order per checkIfAllResourcesAreSame.
                        if (viewModel.waitList.getValue() != null && !viewModel.waitList.getValue().isEmpty()
                                && viewModel.waitList.getValue().stream().anyMatch(f -> compareStringDates(f.getRequestDate(), requestDate)
                                && Objects.equals(f.getItemID(), waitlistDetail.getItemID())
                                && f.getBracketName().equalsIgnoreCase(waitlistDetail.getBracketName())
                                && checkIfAllResourcesAreSame(f.getResourceGroupDetails(), waitlistDetail.getResourceGroupDetails()))) {
                                return false;
                        }

                        viewModel.addToWaitList(waitlistDetail);
                        return true;
                } else {
                        return false;
                }
        }

        /**
         * Computes what is owed on a reschedule, where dueAmount is the new price plus add-ons
         * with tax. With nothing paid it is owed in full. Otherwise the paid amount net of credit
         * is added to dueAmount and the remaining amount subtracted. The boxed arguments are
         * unboxed, so a null throws NullPointerException.
         */
        public double calculateRescheduleDueAmount(Double totalPaidAmount, Double remainingAmount, Double price, Double usedCreditAmount) {
                var dueAmount = (price + getAddOnPriceWithTax().doubleValue());
                if (totalPaidAmount == 0) {
                        return dueAmount;
                } else {
                        var totalAmount = (totalPaidAmount - usedCreditAmount) + dueAmount + 0.0;
                        var due = totalAmount - remainingAmount;
                        // Caps the result at dueAmount. With price 50 and add-ons 10, dueAmount is
                        // 60. Paid 100, credit 20 and remaining 90 give a total of 140 and due 50,
                        // which is returned. Remaining 30 gives due 110, above 60, so 60 is
                        // returned. Remaining at or above the total yields zero or less.
                        if (remainingAmount < totalAmount && due > dueAmount) {
                                return dueAmount;
                        } else {
                                return due;
                        }
                }

        }


        /**
         * Formats the price after the membership discount, plus each add-on's pre-tax price. The
         * discount is price times percentage over 100; dividing a BigDecimal by 100 is always
         * exact, so no rounding mode is needed. 80 at 25% becomes 60, and add-ons of 10 and 5 make
         * 75.
         */
        public String checkBenefitedPrice(BigDecimal price) {
                if (viewModel.membershipBenefit.isBenefited())
                        price = price.subtract(price.multiply(getSelectedVariant().getDiscountPercentage()).divide(new BigDecimal(100)));
                if (!viewModel.selectedAddOns.isEmpty())
                        price = viewModel.selectedAddOns.stream().map(ServiceAddOnSaveModel::getAddOnPrice)
                                .reduce(price, BigDecimal::add);
                return DateTimeUtils.formatCurrencyPrecise(price, mContext);
        }

        /**
         * Same as checkBenefitedPrice except that each add-on contributes getAddOnTotalPrice; the
         * service price itself gets no tax here.
         */
        public String checkBenefitedPriceWithTax(BigDecimal price) {
                if (viewModel.membershipBenefit.isBenefited())
                        price = price.subtract(price.multiply(getSelectedVariant().getDiscountPercentage()).divide(new BigDecimal(100)));
                if (!viewModel.selectedAddOns.isEmpty()) {
                        price = viewModel.selectedAddOns.stream().map(ServiceAddOnSaveModel::getAddOnTotalPrice)
                                .reduce(price, BigDecimal::add);
                }
                return DateTimeUtils.formatCurrencyPrecise(price, mContext);
        }

        /**
         * Leaves enabled only the tabs whose time bucket the branch's opening hours touch on the
         * selected weekday. Only the first timing for that day is used, and with none the tabs
         * keep their current state.
         */
        public void checkBranchTimeBrackets(TabLayout tabLayout, CalendarDay selectedDate) {
                var data = SessionState.getInstance().getBranchTimings().stream().filter(f -> f.getDayID() == getDayId(selectedDate)).collect(Collectors.toList());
                if (data.isEmpty())
                        return;

                var branchTime = data.get(0);
                var startTimeInMiliseconds = getTimeInHourFormat(branchTime.getStartTime());
                var endTimeInMiliseconds = getTimeInHourFormat(branchTime.getEndTime());

                // Resetting first keeps tabs disabled for a previously chosen day from staying
                // disabled on this one.
                setDefaultView(tabLayout);


                // branch opens in the morning
                if (compareTimeByTimeInterval(startTimeInMiliseconds) == AppConstants.rewardTierNone) {
                        // Opening 09:00 and closing 15:00 gives morning then afternoon buckets, so
                        // only the evening tab is disabled; closing at 11:00 disables both later
                        // tabs.
                        if (compareTimeByTimeInterval(endTimeInMiliseconds) == AppConstants.rewardTierNone) {
                                setClickableFalse(tabLayout, AppConstants.rewardTierSilver, AppConstants.rewardTierGold);
                        } else if (compareTimeByTimeInterval(endTimeInMiliseconds) == AppConstants.rewardTierSilver) {
                                setClickableFalse(tabLayout, AppConstants.rewardTierGold);
                        }
                        // branch opens in the afternoon
                } else if (compareTimeByTimeInterval(startTimeInMiliseconds) == AppConstants.rewardTierSilver) {
                        // The selection moves to the tab of the bucket where the branch opens
                        // instead of keeping the morning default.
                        tabLayout.selectTab(tabLayout.getTabAt(AppConstants.rewardTierSilver));
                        if (compareTimeByTimeInterval(endTimeInMiliseconds) == AppConstants.rewardTierSilver) {
                                setClickableFalse(tabLayout, AppConstants.rewardTierNone, AppConstants.rewardTierGold);
                        } else if (compareTimeByTimeInterval(endTimeInMiliseconds) == AppConstants.rewardTierGold) {
                                setClickableFalse(tabLayout, AppConstants.rewardTierNone);
                        }
                        // branch opens in the evening
                } else if (compareTimeByTimeInterval(startTimeInMiliseconds) == AppConstants.rewardTierGold) {
                        tabLayout.selectTab(tabLayout.getTabAt(AppConstants.rewardTierGold));
                        if (compareTimeByTimeInterval(endTimeInMiliseconds) == AppConstants.rewardTierGold) {
                                setClickableFalse(tabLayout, AppConstants.rewardTierNone, AppConstants.rewardTierSilver);
                        } else if (compareTimeByTimeInterval(endTimeInMiliseconds) == AppConstants.rewardTierNone) {
                                // A closing time in the morning bucket, such as one after
                                // midnight, disables only the afternoon tab, leaving morning and
                                // the selected evening tab enabled.
                                setClickableFalse(tabLayout, AppConstants.rewardTierSilver);
                        }
                }

        }

        /**
         * Returns false only when the service has both membership dates and the selected
         * yyyy-MM-dd day lies between them. Missing dates, a parse error, a day before the start
         * or after the end all return true. The quoted 'Z' matches a literal character, so the
         * timestamps are read in the default time zone, and the selected day is taken at local
         * midnight.
         */
        public boolean checkFutureOrExpireMembership(String selectedDate, boolean needToShowMessage, CoordinatorLayout main) {
                boolean result = false;
                if (viewModel.selectedService.getMembershipStartDate() != null && viewModel.selectedService.getMembershipEndDate() != null) {
                        Date selectedMonth, expireDate, startDate;
                        try {
                                selectedMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(selectedDate);
                                startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).parse(viewModel.selectedService.getMembershipStartDate());
                                expireDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).parse(viewModel.selectedService.getMembershipEndDate());

                                // A start later than the selected day also sets
                                // viewModel.isWaitListed; the expiry branch leaves that flag
                                // alone. A membership starting later on the selected day itself
                                // counts as not yet started, because the day is compared at its
                                // midnight.
                                if (startDate.after(selectedMonth)) {
                                        viewModel.isWaitListed = true;
                                        if (needToShowMessage) {
                                                DialogHelper.showThemedSnackbarWithLines(main, "Membership is not starting until " + DateTimeUtils.reformatDate(viewModel.selectedService.getMembershipStartDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM d, yyyy") + ". All services booked before this date will be charged at full price."
                                                        , mContext);
                                        }
                                        result = true;
                                } else if (expireDate.before(selectedMonth)) {
                                        if (needToShowMessage) {
                                                DialogHelper.showThemedSnackbarWithLines(main, "Membership expires " + DateTimeUtils.reformatDate(viewModel.selectedService.getMembershipEndDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM d, yyyy") + ". All services booked after this date will be charged at full price.", mContext);
                                        }
                                        result = true;
                                } else {
                                        result = false;
                                }
                        } catch (ParseException e) {
                                e.printStackTrace();
                                result = true;
                        }
                } else {
                        result = true;
                }
                return result;
        }


        /**
         * Compares getServiceID with the given package id across every cart item regardless of
         * item type; a null or empty cart gives false.
         */
        public boolean checkIfAlreadyInCart(int servicePackageId) {
                List<ShoppingCartModel> cartItems = AppPreferences.getInstance(mContext).getCartItems();
                var area = (cartItems == null || cartItems.isEmpty()) ? false :  cartItems.stream().anyMatch(f -> f.getServiceID() == servicePackageId);
                return area;
        }

        /**
         * Returns whether the price is hidden, as decided by DateTimeUtils.shouldShowPrice from
         * the variant's hide flag and the benefit status, and sets the action button to match. It
         * also sets the static AppConstants.isMapVisible, which ends true only for a hidden price,
         * an authorized session and a non-empty last name.
         */
        public boolean checkIfHidePrice(SummaryBinding bind) {
                boolean hideStatus = DateTimeUtils.shouldShowPrice(mContext, getSelectedVariant().getShouldHidePriceOnline(), viewModel.membershipBenefit.isBenefited());
                if (hideStatus) {
                        bind.achievementText.setText("Call to Inquire");
                        bind.achievementLayout.setEnabled(false);
                        bind.achievementLayout.setAlpha(0.4f);
                        // With an authorized session and a last name the button is enabled and
                        // shows the first name, or the call-to-enquire string when that is empty.
                        // Otherwise it stays dimmed to 0.4, not clickable and disabled from the
                        // lines above.
                        if (SessionState.getInstance().isAuthorized() && !SessionState.getInstance().getLastName().isEmpty()) {
                                bind.achievementLayout.setEnabled(true);
                                bind.achievementLayout.setClickable(true);
                                bind.achievementLayout.setAlpha(1f);
                                if (!SessionState.getInstance().getFirstName().isEmpty())
                                        bind.achievementText.setText(SessionState.getInstance().getFirstName());
                                else
                                        bind.achievementText.setText(R.string.call_to_enquire);

                                AppConstants.isMapVisible = true;
                        } else {
                                AppConstants.isMapVisible = false;
                                bind.achievementLayout.setClickable(false);

                                bind.achievementLayout.setAlpha(0.4f);
                                bind.achievementText.setText(R.string.call_to_enquire);
                        }
                } else {
                        // A visible price resets the button to an enabled, clickable, fully opaque
                        // Next.
                        AppConstants.isMapVisible = false;
                        bind.achievementText.setText("Next");
                        bind.achievementLayout.setEnabled(true);
                        bind.achievementLayout.setClickable(true);
                        bind.achievementLayout.setAlpha(1f);
                }

                return hideStatus;
        }

        /**
         * Reads the enabled state left by setDefaultView or setClickableFalse; the tab views sit
         * inside the layout's first child.
         */
        public boolean checkIsEnabled(TabLayout tabLayout, int index) {
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                return tabStrip.getChildAt(index).isEnabled();
        }

        /**
         * Returns 0 for a bookable day, 1 when no branch timing exists for the weekday, and 2 when
         * timings exist but the variant's restricted days contain the weekday id as text. The
         * branch check comes first, so a restricted day without timings still gives 1.
         */
        public int checkRestrictedDaysOrBranch(CalendarDay selectedDate) {
                int status = 0;
                var hasTimings = SessionState.getInstance().getBranchTimings().stream().noneMatch(f -> f.getDayID() == getDayId(selectedDate));
                if (hasTimings) {
                        status = 1;
                } else {
                        if (getSelectedVariant().getRestrictedDays().contains(String.valueOf(getDayId(selectedDate))))
                                status = 2;
                }

                return status;
        }


        /**
         * Unchecks every variant of the selected service in place.
         */
        public void clearServiceObjectCheck() {
                viewModel.selectedService.getServicePackageList().stream().forEach(f -> f.setChecked(false));
        }

        /**
         * True only when date1 in MM/dd/yyyy and date2 in EEE, MMM dd, yyyy name the same day;
         * both parse to local midnight, so the test is per day. Both formatters use the default
         * locale, so date2's weekday and month names must be in it. A parse error or a null input
         * is logged and gives false.
         */
        public boolean compareStringDates(String date1, String date2) {
                boolean status = false;
                try {
                        Date date1New = new SimpleDateFormat("MM/dd/yyyy").parse(date1);
                        Date dsate2New = new SimpleDateFormat("EEE, MMM dd, yyyy").parse(date2);
                        int result = date1New.compareTo(dsate2New);
                        if (result == 0)
                                status = true;
                        else
                                status = false;
                } catch (Exception e) {
                        Log.d("TAG", "compareStringDates: " + e);
                        status = false;
                }
                return status;
        }

        /**
         * Sorts a time into three buckets, returned as tab indices: 00:00 to 12:00 gives
         * rewardTierNone, 12:01 to 17:00 gives rewardTierSilver, and anything later
         * rewardTierGold. 13:30 and 17:00 are Silver, 17:01 is Gold. Inputs must come from
         * getTimeInHourFormat(String) so they share the epoch day of these bounds.
         */
        public int compareTimeByTimeInterval(Date selectedTime) {

                //Define the time frame intervals, Morning , Afternoon and Evening
                Date morningTimeStartOfDay = getTimeInHourFormat("00:00");
                Date morningEndOfTime = getTimeInHourFormat("12:00");

                Date afternoonStartTime = getTimeInHourFormat("12:01");
                Date afternoonEndTime = getTimeInHourFormat("17:00");
                //Check the time falls under which time frame
                if (timeCheck(morningTimeStartOfDay, morningEndOfTime, selectedTime))
                        return AppConstants.rewardTierNone;
                else if (timeCheck(afternoonStartTime, afternoonEndTime, selectedTime))
                        return AppConstants.rewardTierSilver;
                else
                        return AppConstants.rewardTierGold;
        }

        /**
         * Sums only the add-ons' tax amounts; zero with none selected.
         */
        public BigDecimal getAddOnOnlyTaxPrice() {
                return viewModel.selectedAddOns.isEmpty()
                        ? BigDecimal.ZERO
                        : viewModel.selectedAddOns.stream()
                        .map(ServiceAddOnSaveModel::getTaxPrice)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        /**
         * Variant price after membership handling plus each add-on's pre-tax price; with no
         * add-ons it is just getCurrentVariantPrice.
         */
        public BigDecimal getAddOnPrice() {

                return viewModel.selectedAddOns.isEmpty()
                        ? getCurrentVariantPrice()
                        : viewModel.selectedAddOns.stream()
                        .map(ServiceAddOnSaveModel::getAddOnPrice)
                        .reduce(getCurrentVariantPrice(), BigDecimal::add);
        }

        /**
         * Sum of add-on pre-tax prices, zero with none selected; several layout methods subtract
         * it from a displayed total to get the service price alone.
         */
        public BigDecimal getAddOnPriceWithOutTax() {

                return viewModel.selectedAddOns.isEmpty()
                        ? new BigDecimal(0.0)
                        : viewModel.selectedAddOns.stream()
                        .map(ServiceAddOnSaveModel::getAddOnPrice)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        /**
         * Add-on prices plus their taxes: add-ons at 10 with tax 1 and 5 with tax 0.5 give 16.5.
         * The tax sum starts from the price total instead of zero, so the second reduce returns
         * the grand total.
         */
        public BigDecimal getAddOnPriceWithTax() {

                if (viewModel.selectedAddOns.isEmpty())
                        return new BigDecimal(0.0);
                else {
                        var preTaxTotal = viewModel.selectedAddOns.stream()
                                .map(ServiceAddOnSaveModel::getAddOnPrice)
                                .reduce(BigDecimal.ZERO, BigDecimal::add);

                        return viewModel.selectedAddOns.stream()
                                .map(ServiceAddOnSaveModel::getTaxPrice)
                                .reduce(preTaxTotal, BigDecimal::add);
                }
        }

        /**
         * Duration text with add-on time included. With no add-ons it returns getDuration, which
         * does its own hide check. Otherwise the variant's duration is converted to minutes by its
         * type and each add-on's minutes are added: 60 plus 15 and 30 gives 105, shown as
         * Duration: 1 hr 45 min.
         */
        public String getAddOnTimeInHourFormat() {
                if (viewModel.selectedService.getServicePackageList() == null || viewModel.selectedService.getServicePackageList().isEmpty())
                        return "";

                if (viewModel.selectedAddOns.isEmpty()) {
                        return getDuration();
                } else {

                        if (getSelectedVariant().getHideDurationOnline())
                                return "";

                        var selectedVariant = getSelectedVariant();

                        var initialTotalMinutes = DateTimeUtils.toMinutesByUnit(
                                selectedVariant.getDurationValue(),
                                selectedVariant.getDurationTypeID()
                        );

                        // Add the add-on minutes to the variant's duration
                        int totalMinutes = viewModel.selectedAddOns.stream()
                                .map(ServiceAddOnSaveModel::getAddOnTime)
                                .reduce(initialTotalMinutes, Integer::sum);

                        // Convert back to "hr min" format
                        int hours = totalMinutes / 60;
                        int minutes = totalMinutes % 60;

                        // A zero total prints Duration: 0 min, and an exact number of hours drops
                        // the minutes part.
                        if (hours == 0) {
                                return "Duration: " + minutes + " min";
                        } else if (minutes == 0) {
                                return "Duration: " + hours + " hr";
                        } else {
                                return "Duration: " + hours + " hr " + minutes + " min";
                        }
                }

        }

        /**
         * Returns the back-entry count for a screen name, where a non-empty add-on list adds one.
         * On the waitlist screen a recurring booking gives one less: 4 instead of 5 with add-ons,
         * 3 instead of 4 without. Unknown names give 0.
         */
        public int getBackEntryCount(String screen) {

                switch (screen) {
                        case "waitlistBrackets":

                                return viewModel.addOnList.getValue() != null && !viewModel.addOnList.getValue().isEmpty() ? 4 : 3;

                        case "timeSlot":
                                return viewModel.addOnList.getValue() != null && !viewModel.addOnList.getValue().isEmpty() ? 3 : 2;


                        case "waitlist":

                                if (viewModel.addOnList.getValue() != null && !viewModel.addOnList.getValue().isEmpty()) {
                                        return viewModel.isRecurring ? 4 : 5;
                                } else {
                                        return viewModel.isRecurring ? 3 : 4;
                                }

                        default:
                                return 0;
                }

        }

        /**
         * A free benefit is checked first and gives zero. A benefited variant gets price minus
         * price times percentage over 100, so 40 at 10% gives 36. The price read here may have
         * been replaced by getLowestPrice.
         */
        public BigDecimal getCurrentVariantPrice() {
                var data = getSelectedVariant();

                if (viewModel.membershipBenefit.isFree())
                        return new BigDecimal(0.0);
                else if (viewModel.membershipBenefit.isBenefited())
                        return data.getPrice().subtract(data.getPrice().multiply(data.getDiscountPercentage())
                                .divide(new BigDecimal(100)));
                else
                        return data.getPrice();
        }

        /**
         * Empty text when there is no service or variant list, or the variant hides its duration
         * online. The converted minutes are split into hours and remainder: 90 gives Duration: 1
         * hr 30 min, 45 gives Duration: 45 min, 120 gives Duration: 2 hr.
         */
        public String getDuration() {

                if (viewModel.selectedService == null || viewModel.selectedService.getServicePackageList() == null || viewModel.selectedService.getServicePackageList().isEmpty())
                        return "";

                if (getSelectedVariant().getHideDurationOnline())
                        return "";

                int totalMinutes = DateTimeUtils.toMinutesByUnit(
                        getSelectedVariant().getDurationValue(),
                        getSelectedVariant().getDurationTypeID()
                );

                int hours = totalMinutes / 60;
                int minutes = totalMinutes % 60;

                if (hours == 0) {
                        return "Duration: " + minutes + " min";
                } else if (minutes == 0) {
                        return "Duration: " + hours + " hr";
                } else {
                        return "Duration: " + hours + " hr " + minutes + " min";
                }

        }


        /**
         * Describes the service's duration range. Both bounds give min - max, such as 30 min - 1
         * hr 30 min, and a single bound gives only that one. A null or zero bound counts as
         * absent, so with neither bound the text is empty.
         */
        public String getDurationTime(ServiceList serviceList) {
                if (serviceList.getMinimumDurationValue() != null && serviceList.getMinimumDurationValue() != 0) {
                        if (serviceList.getMaximumDurationValue() != null && serviceList.getMaximumDurationValue() != 0) {
                                return getTimeInHourFormat(
                                        serviceList.getMinimumDurationValue(),
                                        serviceList.getMinimumDurationTypeId()
                                ) + " - " +
                                        getTimeInHourFormat(
                                                serviceList.getMaximumDurationValue(),
                                                serviceList.getMaximumDurationTypeID()
                                        );
                        } else {
                                return getTimeInHourFormat(
                                        serviceList.getMinimumDurationValue(),
                                        serviceList.getMinimumDurationTypeId()
                                );
                        }
                } else if (serviceList.getMaximumDurationValue() != null && serviceList.getMaximumDurationValue() != 0) {
                        return getTimeInHourFormat(
                                serviceList.getMaximumDurationValue(),
                                serviceList.getMaximumDurationTypeID()
                        );
                } else {
                        return "";
                }
        }


        /**
         * Defaults to staff; a value equal to AppConstants.bookingStepDone maps to facility and
         * one equal to bookingStepReview to asset.
         */
        public BottomSheetType getEnumType(int intValue) {
                BottomSheetType selectedValue = BottomSheetType.RESOURCE_TYPE_STAFF;
                if (intValue == AppConstants.bookingStepDone)
                        selectedValue = BottomSheetType.RESOURCE_TYPE_FACILITY;
                else if (intValue == AppConstants.bookingStepReview)
                        selectedValue = BottomSheetType.RESOURCE_TYPE_ASSET;

                return selectedValue;
        }

        /**
         * Finds the cheapest resource option across every group's types. It skips types titled
         * any, ignoring case, and keeps only those whose resource type id equals
         * AppConstants.bookingStepPay. Benefited callers compare original prices, others current
         * prices, and with no candidates the result is zero.
         */
        public String getLowestPrice(List<ResourceGroupModel> item, boolean isBenefited, boolean isWithTax) {
                var tempList = new ArrayList<ResourceModel>();
                item.stream().flatMap(f -> f.getResourceGroupTypeList().stream())
                        .forEach(f -> {
                                if (!f.getTitle().equalsIgnoreCase("any"))
                                        if (f.getResourceTypeId() == AppConstants.bookingStepPay)
                                                tempList.add(f);
                        });
                var data = tempList.stream().map(isBenefited ? f -> f.getOriginalPrice() : f -> f.getPrice()).min(Comparator.naturalOrder())
                        .orElse(BigDecimal.ZERO);
                // Writes the chosen price into the selected variant, so later
                // getCurrentVariantPrice and layout calls start from it.
                getSelectedVariant().setPrice(data);
                // Tax is added through getSelectedVariantWithTax only when isWithTax is set; the
                // price stored on the variant stays untaxed.
                return DateTimeUtils.formatCurrencyPrecise(isWithTax ? getSelectedVariantWithTax(data) : data, mContext);
        }

        /**
         * Builds the time-slot request for the selected variant, setting membership id, resource
         * groups and add-on ids only when present. The scheduled resources come from the persisted
         * cart through getScheduleList.
         */
        public TimeSlotPostModel getPostModel() {
                TimeSlotPostModel postModel = new TimeSlotPostModel();
                postModel.setServicePackageID(getSelectedVariant().getServicePackageID());
                if (viewModel.selectedService.getCustomerMembershipID() != null)
                        postModel.setCustomerMembershipID(viewModel.selectedService.getCustomerMembershipID());
                if (viewModel.resourceGroups != null && !viewModel.resourceGroups.isEmpty())
                        postModel.setResourceGroupsDetail(viewModel.resourceGroups);
                if (!viewModel.selectedAddOns.isEmpty())
                        postModel.setServiceAddonIDs(viewModel.buildAddOnIds());
                postModel.setScheduledServiceResourceDetail(getScheduleList());

                return postModel;
        }

        /**
         * Builds a PriceLayoutModel of the kind setPriceLayOutModel reads from
         * viewModel.priceLayout, using what the summary currently shows. Prices are parsed from
         * the view texts once the currency symbol is stripped, and empty texts leave zero. The
         * points text keeps only its digits, so Earn 120 points gives 120. The show-from flag is
         * true when legalText's visibility is 0, the value of View.VISIBLE.
         */
        public PriceLayoutModel getPriceLayOutModel(SummaryBinding bind) {
                BigDecimal originalPrice = new BigDecimal("0.0");
                BigDecimal price = new BigDecimal("0.0");
                String duration = "";
                int rewardPoints = 0;
                if (!bind.certifyingBodyText.getText().toString().isEmpty()) {
                        originalPrice = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.certifyingBodyText.getText().toString()));
                }
                if (!bind.priceText.getText().toString().isEmpty()) {
                        price = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.priceText.getText().toString()));
                }

                duration = getAddOnTimeInHourFormat();
                if (!bind.completionText.getText().toString().isEmpty()) {
                        rewardPoints = Integer.parseInt(bind.completionText.getText().toString().replaceAll("[^0-9]", ""));
                }


                return new PriceLayoutModel(originalPrice, price, duration, rewardPoints, bind.legalText.getVisibility() == 0);

        }

        /**
         * Treats price as service plus pre-tax add-ons. It removes the add-ons, applies the
         * variant's tax percentage through DateTimeUtils.calculatePercentage to the service part
         * only, then adds the add-ons back with their own tax.
         */
        public BigDecimal getPriceTaxWithAddOnsTax(BigDecimal price) {
                return (price.subtract(getAddOnPriceWithOutTax())).add(DateTimeUtils.calculatePercentage(getSelectedVariant().getTotalTaxPercentage(), price
                                .subtract(getAddOnPriceWithOutTax())))
                        .add(getAddOnPriceWithTax());
        }

        /**
         * Expects a price without add-ons: the variant's tax is applied to all of it, then add-ons
         * with their tax are added.
         */
        public BigDecimal getPriceWithAddOnsAndTax(BigDecimal price) {
                return price.add(DateTimeUtils.calculatePercentage(getSelectedVariant().getTotalTaxPercentage(), price))
                        .add(getAddOnPriceWithTax());
        }

        /**
         * priceText is parsed in every case, so it must hold a number once the currency symbol is
         * stripped, or the BigDecimal constructor throws NumberFormatException. A benefited
         * membership then takes the service-only price from certifyingBodyText; otherwise pre-tax
         * add-ons are subtracted from the displayed price.
         */
        public BigDecimal getPriceWithoutAddOns(SummaryBinding bind) {
                var price = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.priceText.getText().toString()));

                var modifiedAmount =
                        viewModel.membershipBenefit.isBenefited()
                                ? new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.certifyingBodyText.getText().toString()))
                                : price.subtract(getAddOnPriceWithOutTax());
                return modifiedAmount;
        }

        /**
         * Collects the resource groups shown online across all segments and rebuilds the matching
         * post models in the view model: selectedResourceGroups for waitlist use, resourceGroups
         * otherwise. Returns null when there are no segments; otherwise the target list is
         * replaced before filling, so earlier entries are dropped.
         */
        public List<ResourceGroupModel> getResourceList(ServiceSegmentFundamental model, boolean fromWaitlist) {
                if (model.getServicePackageBranchSegmentList() == null || model.getServicePackageBranchSegmentList().isEmpty())
                        return null;

                List<ResourceGroupModel> resourceList = new ArrayList<>();
                if (fromWaitlist)
                        viewModel.selectedResourceGroups = new ArrayList<>();
                else
                        viewModel.resourceGroups = new ArrayList<>();
                try {
                        // Marks the first type of every group as checked, hidden groups included.
                        // A group with an empty type list throws here, and the catch below leaves
                        // both lists empty.
                        model.getServicePackageBranchSegmentList().stream().flatMap(f -> f.getResourceGorupList().stream())
                                .forEach(f -> f.getResourceGroupTypeList().get(0).setIsChecked(true));

                        model.getServicePackageBranchSegmentList().stream().flatMap(f -> f.getResourceGorupList().stream())
                                .forEach(f -> {

                                        //Condition for checking Display on Online
                                        if (f.isDisplayOnline()) {
                                                // Each post model takes its entity, custom-price
                                                // flag, price, availability and title from the
                                                // group's first type, the one checked above.
                                                resourceList.add(f);


                                                ResourceGroupPostModel resourceGroupModel;
                                                if (fromWaitlist) {
                                                        resourceGroupModel = new ResourceGroupPostModel(f.getServicePackageBranchSegmentID(),
                                                                f.getServicePackageBranchResourceGroupID(),
                                                                f.getResourceGroupTypeID(),
                                                                f.getResourceGroupTypeList().get(0).getEntityId(),
                                                                f.getDisplayName(),
                                                                f.isDisplayOnline(),
                                                                f.getResourceGroupTypeList().get(0).getIsCustomPrice(),
                                                                f.getResourceGroupTypeList().get(0).getPrice(),
                                                                f.getResourceGroupTypeList().get(0).isAvailableCapacityOrQty(),
                                                                f.getResourceGroupTypeList().get(0).getTitle());

                                                        viewModel.selectedResourceGroups.add(resourceGroupModel);

                                                } else {
                                                        resourceGroupModel = new ResourceGroupPostModel(f.getServicePackageBranchSegmentID(),
                                                                f.getServicePackageBranchResourceGroupID(),
                                                                f.getResourceGroupTypeID(),
                                                                f.getResourceGroupTypeList().get(0).getEntityId(),
                                                                f.getDisplayName(),
                                                                f.isDisplayOnline(),
                                                                f.getResourceGroupTypeList().get(0).getIsCustomPrice(),
                                                                f.getResourceGroupTypeList().get(0).getPrice(),
                                                                f.getResourceGroupTypeList().get(0).isAvailableCapacityOrQty(),
                                                                f.getResourceGroupTypeList().get(0).getTitle());

                                                        viewModel.resourceGroups.add(resourceGroupModel);

                                                }

                                        }
                                });
                        // Sets originalPrice only for pay-type resources that have a price, then
                        // sets every type's price to zero for a free benefit or to the discounted
                        // price otherwise, so 40 at 10% becomes 36. The objects changed are the
                        // ones returned, and a further call on the same model discounts the
                        // already reduced prices.
                        if (viewModel.membershipBenefit.isBenefited()) {
                                // Apply the membership discount to the resource prices
                                resourceList.stream().flatMap(f -> f.getResourceGroupTypeList().stream()).forEach(
                                        f -> {
                                                if (f.getResourceTypeId() == AppConstants.bookingStepPay)
                                                        if (f.getPrice() != null)
                                                                f.setOriginalPrice(f.getPrice());
                                                f.setPrice(viewModel.membershipBenefit.isBenefited() ? viewModel.membershipBenefit.isFree() ? BigDecimal.ZERO : f.getPrice().subtract(f.getPrice().multiply(getSelectedVariant().getDiscountPercentage())
                                                        .divide(new BigDecimal(100))) : f.getPrice());
                                        }

                                );
                        }


                } catch (Exception e) {
                        // Any failure above is logged, and whatever was collected up to that point
                        // is returned.
                        Log.d("ERROR", e.getMessage());
                }


                return resourceList;
        }

        /**
         * Indexes the package list with viewModel.selectedAddOnCount; an index outside the list
         * throws IndexOutOfBoundsException and a null list throws NullPointerException.
         */
        public ServicePackageList getSelectedVariant() {
                return viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount);
        }

        /**
         * Adds the selected variant's total tax percentage to price through
         * DateTimeUtils.calculatePercentage, looking up the same entry getSelectedVariant returns.
         */
        public BigDecimal getSelectedVariantWithTax(BigDecimal price) {
                return price
                        .add(DateTimeUtils.calculatePercentage(viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount).getTotalTaxPercentage(), price));
        }

        /**
         * Same hours and minutes split as getDuration without the Duration prefix: 75 minutes
         * gives 1 hr 15 min.
         */
        public String getTimeInHourFormat(int duration, int durationTypeId) {
                int totalMinutes = DateTimeUtils.toMinutesByUnit(duration, durationTypeId);

                int hours = totalMinutes / 60;
                int minutes = totalMinutes % 60;

                if (hours == 0) {
                        return minutes + " min";
                } else if (minutes == 0) {
                        return hours + " hr";
                } else {
                        return hours + " hr " + minutes + " min";
                }

        }

        /**
         * With the duration hidden only the package name is returned. Otherwise a non-empty name
         * gets " - " and then the duration value and type name, so name N with 60 and type T reads
         * N - 60 T, and a missing name leaves 60 T. The guard checks viewModel.selectedService,
         * while the parts come from serviceObject.
         */
        public String getVariantName() {
                if (viewModel.selectedService == null || viewModel.selectedService.getServicePackageList() == null || viewModel.selectedService.getServicePackageList().isEmpty())
                        return "";

                if (serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getHideDurationOnline())
                        return serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getServicePackageName();
                else
                        return (serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getServicePackageName() == null || serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getServicePackageName().isEmpty()
                                ? ""
                                : serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getServicePackageName() + " - ")
                                + serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getDurationValue() + " " + serviceObject.getServicePackageList().get(viewModel.selectedAddOnCount).getDurationTypeName();

        }

        /**
         * A free membership benefit alone allows it. Otherwise, because && binds tighter than ||,
         * three things must hold: the price equals zero by compareTo, so 0 and 0.00 both match,
         * isMemberPaymentMethod is true, and the service has no form.
         */
        public boolean isExpressPaymentMethodAllowed(BigDecimal priceCheck) {
                return (viewModel.membershipBenefit.isBenefited() && viewModel.membershipBenefit.isFree()) ||
                        ((priceCheck.compareTo(new BigDecimal("0.00")) == 0) && isMemberPaymentMethod()) && !viewModel.selectedService.getHasForm();
        }


        /**
         * Fills the summary for a non-zero price and returns true; a zero price changes nothing
         * and returns false. The service-only price is the displayed price minus pre-tax add-ons.
         * It is shown as certifyingBodyText and, taxed and struck through, as completeByText.
         */
        public boolean setBenefitedLayout(SummaryBinding bind, boolean isZeroPrice) {
                if (!isZeroPrice) {
                        updatePriceLayoutView(bind);
                        bind.achievementText.setText("Add to Cart");
                        // Runs after updatePriceLayoutView, so hiding the struck price when
                        // add-ons exist overrides the visibility set there.
                        if (viewModel.selectedAddOns != null && !viewModel.selectedAddOns.isEmpty())
                                bind.completeByText.setVisibility(View.GONE);
                        bind.legalText.setVisibility(viewModel.priceLayout.isShouldShowFrom() ? View.VISIBLE : View.GONE);
                        var originalPrice = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.priceText.getText().toString())).subtract(getAddOnPriceWithOutTax());

                        var price2 = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.priceText.getText().toString()));
                        bind.certifyingBodyText.setText(DateTimeUtils.formatCurrencyPrecise(originalPrice, mContext));
                        var tax = getSelectedVariantWithTax(originalPrice);
                        bind.completeByText.setText(DateTimeUtils.formatCurrencyPrecise(tax, mContext));

                        bind.completeByText.setPaintFlags(bind.completeByText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // When benefited, the service price is discounted, or zero when free, and
                        // pre-tax add-ons are added back: 70 shown with 10 of add-ons gives 60,
                        // then 45 at 25%, then 55. Otherwise the displayed price is only
                        // reformatted.
                        bind.priceText.setText(viewModel.membershipBenefit.isBenefited() ? DateTimeUtils.formatCurrencyPrecise(viewModel.membershipBenefit.isFree() ? BigDecimal.ZERO : originalPrice

                                .subtract(originalPrice.multiply(viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount).getDiscountPercentage())
                                        .divide(new BigDecimal(100))).add(getAddOnPriceWithOutTax()), mContext)
                                : DateTimeUtils.formatCurrencyPrecise(price2, mContext));
                        // The taxed total follows the same path: the taxed service price is
                        // discounted and add-ons with tax are added, while a free benefit shows
                        // zero with no add-on charge. Without a benefit the displayed price is
                        // taxed as a whole.
                        bind.courseUpdatedText.setText(DateTimeUtils.formatCurrencyPrecise((viewModel.membershipBenefit.isBenefited() ? viewModel.membershipBenefit.isFree() ? BigDecimal.ZERO : (getSelectedVariantWithTax(originalPrice)

                                .subtract(getSelectedVariantWithTax(originalPrice)
                                        .multiply(viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount).getDiscountPercentage())
                                        .divide(new BigDecimal(100))))
                                .add(getAddOnPriceWithTax()) : getSelectedVariantWithTax(price2)), mContext));

                        // priceText is read again after being rewritten above, so points use the
                        // new displayed price. Free benefits tax the whole amount, others tax only
                        // the service part.
                        var price3 = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.priceText.getText().toString()));
                        var temHardCodeRewards = rewardProgramHelper.calculateServicePoints(AppPreferences.getInstance(mContext).getInt("customer_type_id", 0),
                                viewModel.membershipBenefit.isFree(),
                                viewModel
                                        .membershipBenefit.isBenefited(),
                                viewModel.membershipBenefit.isFree() ? getPriceWithAddOnsAndTax(price3) : getPriceTaxWithAddOnsTax(price3), viewModel.selectedService);

                        bind.completionText.setText("Earn " + temHardCodeRewards + " points");
                        // The points row shows only for positive points when the calculator allows
                        // rewards.
                        bind.liMain.setVisibility(temHardCodeRewards > 0 && rewardProgramHelper.canUseRewards(mContext) ? View.VISIBLE : View.GONE);
                        return true;
                } else {
                        return false;
                }
        }

        /**
         * Disables the tab view at index and dims it to 0.4; setDefaultView reverses both.
         */
        public void setClickableFalse(TabLayout tabLayout, int index) {
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                tabStrip.getChildAt(index).setEnabled(false);
                tabStrip.getChildAt(index).setAlpha(0.4f);
        }

        public void setClickableFalse(TabLayout tabLayout, int index1, int index2) {
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                tabStrip.getChildAt(index1).setEnabled(false);
                tabStrip.getChildAt(index2).setEnabled(false);
                tabStrip.getChildAt(index1).setAlpha(0.4f);
                tabStrip.getChildAt(index2).setAlpha(0.4f);
        }


        /**
         * The return value is the reverse of setBenefitedLayout's: a true beneitedZeroPrice fills
         * the summary and returns false, otherwise the views are untouched and true is returned.
         */
        public boolean setNonBenefitedLayout(SummaryBinding bind, boolean beneitedZeroPrice) {
                if (beneitedZeroPrice) {
                        updatePriceLayoutView(bind);
                        bind.achievementText.setText("Add to Cart");
                        bind.legalText.setVisibility(viewModel.priceLayout.isShouldShowFrom() ? View.VISIBLE : View.GONE);
                        // Starts from the price in certifyingBodyText and adds pre-tax add-ons;
                        // the total line taxes that whole sum at the variant's rate. Points
                        // instead use the service price taxed plus add-ons with their own tax,
                        // with the free flag passed as false.
                        var price = new BigDecimal(DateTimeUtils.removeCurrencySymbol(bind.certifyingBodyText.getText().toString()));
                        var priceWithAddOns = viewModel.selectedAddOns.stream().map(ServiceAddOnSaveModel::getAddOnPrice)
                                .reduce(price, BigDecimal::add);
                        bind.priceText.setText(DateTimeUtils.formatCurrencyPrecise(priceWithAddOns, mContext));
                        bind.courseUpdatedText.setText(DateTimeUtils.formatCurrencyPrecise(getSelectedVariantWithTax(priceWithAddOns), mContext));
                        var rewardPoints = rewardProgramHelper.calculateServicePoints(AppPreferences.getInstance(mContext).getInt("customer_type_id", 0),
                                false, viewModel.membershipBenefit.isBenefited(), getPriceWithAddOnsAndTax(price), viewModel.selectedService);
                        bind.completionText.setText("Earn " + rewardPoints + " points");
                        bind.liMain.setVisibility(rewardPoints > 0 && rewardProgramHelper.canUseRewards(mContext) ? View.VISIBLE : View.GONE);
                        return false;
                } else {
                        return true;
                }
        }


        /**
         * Writes viewModel.priceLayout back into the summary. The struck total is the saved
         * original price taxed plus add-ons with tax. The current total taxes the saved price
         * minus pre-tax add-ons, then adds add-ons with tax. The rewardProgramHelper parameter
         * shadows the field and is used only for canUseRewards.
         */
        public void setPriceLayOutModel(SummaryBinding bind, PointsCalculator rewardProgramHelper) {
                PriceLayoutModel model = viewModel.priceLayout;
                bind.certifyingBodyText.setText(DateTimeUtils.formatCurrencyPrecise(model.getOriginalPrice(), mContext));
                bind.completeByText.setText(DateTimeUtils.formatCurrencyPrecise(getSelectedVariantWithTax(model.getOriginalPrice()).add(getAddOnPriceWithTax()), mContext));
                bind.priceText.setText(DateTimeUtils.formatCurrencyPrecise(model.getPrice(), mContext));

                bind.courseUpdatedText.setText(DateTimeUtils.formatCurrencyPrecise(getSelectedVariantWithTax(model.getPrice().subtract(getAddOnPriceWithOutTax())).add(getAddOnPriceWithTax()), mContext));
                bind.completionText.setText("Earn " + model.getRewardPoints() + " points");
                bind.liMain.setVisibility(model.getRewardPoints() > 0 && rewardProgramHelper.canUseRewards(mContext) ? View.VISIBLE : View.GONE);
                bind.libraryName.setText(model.getDuration());
                bind.legalText.setVisibility(model.isShouldShowFrom() ? View.VISIBLE : View.GONE);

        }

        /**
         * Stores both point values on the cart item. Benefited points are parsed from
         * completionText, which must read exactly Earn N points or parseInt throws. Non-benefited
         * points are recalculated from viewModel.basePrice with service and add-on tax, passing
         * false for both the free and benefited flags.
         */
        public void setRewardPointsForCart(CartItemFactory cartItemFactory, PointsCalculator rewardProgramHelper, SummaryBinding bind) {
                if (viewModel.selectedService.getServicePackageList() == null || viewModel.selectedService.getServicePackageList().isEmpty())
                        return;

                cartItemFactory.setBenefitedPoints(Integer.parseInt(bind.completionText.getText().toString().replace("Earn ", "").replace(" points", "")));
                var nonBenefitedPriceTaxWithAddOns = getPriceTaxWithAddOnsTax(viewModel.basePrice);
                var nonBenefitedPoints = rewardProgramHelper.calculateServicePoints(AppPreferences.getInstance(mContext).getInt("customer_type_id", 0),
                        false, false, nonBenefitedPriceTaxWithAddOns
                        , viewModel.selectedService);

                cartItemFactory.setNonBenefitedPoints(nonBenefitedPoints);
        }

        /**
         * Stores the slot's start time, end time and start date-time on the selected variant
         * object, so later reads of that variant see them.
         */
        public void setTime(ResourcesTimeSlot selectedTimeSlot) {

                getSelectedVariant().setStartTime(selectedTimeSlot.getStartTime());
                getSelectedVariant().setEndTime(selectedTimeSlot.getEndTime());
                getSelectedVariant().setStartDate(selectedTimeSlot.getStartDateTime());
        }

        /**
         * The two price texts are hidden before the guard, so they stay hidden even when there is
         * no variant to show.
         */
        public void updatePriceLayoutView(SummaryBinding bind) {
                bind.certifyingBodyText.setVisibility(View.GONE);
                bind.priceText.setVisibility(View.GONE);
                ServiceList item = viewModel.selectedService;
                if (item == null || item.getServicePackageList() == null || item.getServicePackageList().isEmpty())
                        return;
                ServicePackageList tempVariant = getSelectedVariant();

                // checkIfHidePrice runs again on each line that uses it, reapplying the button
                // state every time; legalText appears only for a custom price that is visible and
                // not free.
                bind.legalText.setVisibility(hasCustomPrice && !checkIfHidePrice(bind) && !viewModel.membershipBenefit.isFree() ? View.VISIBLE : View.GONE);
                bind.completeByText.setPaintFlags(bind.completeByText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                bind.completeByText.setVisibility(!checkIfHidePrice(bind) && viewModel.membershipBenefit.isBenefited() ? View.VISIBLE : View.GONE);
                bind.courseUpdatedText.setVisibility(checkIfHidePrice(bind) ? View.GONE : View.VISIBLE);
                bind.libraryName.setVisibility(tempVariant.getHideDurationOnline() ? View.GONE : View.VISIBLE);
                bind.badgeprogressIndicatorRound.setVisibility(viewModel.membershipBenefit.isBenefited() && !checkIfHidePrice(bind) ? View.VISIBLE : View.GONE);
                bind.basicText.setText(viewModel.membershipBenefit.getDiscountText());
                bind.libraryName.setText(getDuration());
                // The part-payment badge is only shown and labelled here, never hidden, so it
                // keeps its earlier visibility when the setting is off or the label is empty.
                if (AppPreferences.getInstance(mContext).getBoolean("AllowPartPayment", false)) {
                        if (!TextUtils.isEmpty(AppPreferences.getInstance(mContext).getString("partPaymentLabel", ""))) {
                                bind.badgeName.setVisibility(View.VISIBLE);
                                bind.badgeName.setText(AppPreferences.getInstance(mContext).getString("partPaymentLabel", ""));
                        }
                }
        }
}
