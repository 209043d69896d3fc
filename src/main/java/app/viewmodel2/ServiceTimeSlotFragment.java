/*
 * Lets a user pick a day on a week or month calendar and a Morning, Afternoon or Evening slot for
 * the service variant held in the activity-scoped ServiceBookingViewModel. The same screen then
 * adds the booking to the cart, sends it to express checkout, or reschedules an existing booking.
 * Each date or tab change builds a TimeSlotPostModel and calls viewModel.loadFreeTimeSlots; the
 * answer comes back through the freeTimeSlots LiveData to onSlotsChanged, which fills a
 * four-column slot grid. Picking a slot runs onTimeSlotSelected, which picks one resource per
 * segment and resource group, may reprice the header and stores the segments in the view model.
 * Prices are read back by parsing the header TextViews, so the header must be filled before any of
 * them is parsed.
 */
package app.viewmodel2;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.activity.ActivityExpressCheckout;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.PaymentGatewayActivity;
import com.zentadex.activity.ServiceCartActivity;
import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.GenericModel;
import com.zentadex.model.StateData;
import com.zentadex.model.feature.WidgetRescheduleSetting;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.promocode.PromoReschedulePostModel;
import com.zentadex.model.promocode.ValidatePromoResponseModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.serviceSegment.ServiceHelper;
import com.zentadex.model.services.serviceSegment.TimeSlotPostModel;
import com.zentadex.model.services.serviceTimeSlots.GroupFetchCompareModel;
import com.zentadex.model.services.serviceTimeSlots.GroupFetchModel;
import com.zentadex.model.services.serviceTimeSlots.ResourceGroupDetails;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import com.zentadex.model.services.serviceTimeSlots.ResourcesFreeTimeSlotResponse;
import com.zentadex.model.services.serviceTimeSlots.ResourcesTimeSlot;
import com.zentadex.motivationgym.R;

import app.adapter.TimeSlotAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import app.databinding.CalendarBindingBase;
import remote.PaymentRequestClient;
import app.remote.ServiceRepository;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.CalendarDecorator;
import app.util.CartItemFactory;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;
import app.viewmodel.ServiceBookingViewModel;

import helper.ApiEndpoints;

import com.google.gson.Gson;

import org.threeten.bp.LocalDate;

import org.threeten.bp.DayOfWeek;

import java.math.BigDecimal;
import java.util.function.BinaryOperator;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Registered with every TimeSlotAdapter it creates as the listener, so a tap on a slot cell
 * arrives in onTimeSlotSelected.
 */
public class ServiceTimeSlotFragment extends Fragment implements TimeSlotAdapter.OnTimeSlotSelectedListener {

    /**
     * Tab position chosen by the user: 0 Morning, 1 Afternoon, 2 Evening, in the order the tabs
     * are added in setupCalendar.
     */
    private int selectedTabIndex = 0;
    /**
     * Kept across view recreation: onCreateView inflates and runs setup only while this is null,
     * and reuses the same view tree after that.
     */
    CalendarBindingBase binding;
    private GenericModel genericModel;
    private ServiceBookingViewModel viewModel;
    private boolean isMonthView = false;
    private int calendarHeight = 0;
    /**
     * One-based interval id sent as TimeIntervalTypeID in loadSlots; the tab listener derives it
     * from the tab position, and a date change resets it to the Morning value.
     */
    private int intervalType = AppConstants.rewardTierNone + 1;
    /**
     * Copied from viewModel.addOnsEnabled; when true, pay-type resource groups are compared by
     * price and the header price is rebuilt from the chosen resources.
     */
    private boolean useCustomPrice = false;
    /**
     * Gate checked by onNextClick and onExpressClick; cleared by loadSlots and kept equal to the
     * enabled state by setBookingEnabled.
     */
    private boolean timeSlotSelected = false;
    /**
     * Absolute charge or refund amount, rounded to two places in rescheduleBooking and shown in
     * the reschedule dialog.
     */
    private double chargeAmount = 0.0;
    private boolean isCancelBenefit = false;
    /**
     * Set only in onPromoValid; rescheduleBooking applies the promo discount only while it is
     * true.
     */
    private boolean promoApplied = false;
    ApiEndpoints membershipHelper;
    /**
     * True after a date change, so the server may answer for any interval and the matching tab is
     * then selected; false once the user taps a tab, limiting the search to that interval.
     */
    private boolean checkAllIntervals = true;
    private PointsCalculator loyaltyHelper;
    /**
     * isBenefited is the running value passed to the benefited and non-benefited header layouts;
     * wasBenefited holds the value from initViewModel so refreshPriceLayout can restore it.
     */
    private boolean isBenefited;
    private boolean wasBenefited;
    /**
     * Raised only around selectTab so the tab listener can tell a programmatic selection from a
     * user tap and skip the reload.
     */
    private boolean isProgrammaticTabChange = false;
    private WidgetWaitlistSetting waitListSetting;
    private CartItemFactory cartManager;
    private ArrayList<ResourcesTimeSlot> timeSlots;
    private TimeSlotAdapter slotAdapter;
    private WidgetRescheduleSetting rescheduleSetting;
    private TimeSlotPostModel postModel;
    /**
     * Selected day as text in the "MMM dd, yyyy" pattern; loadSlots, rescheduleBooking and
     * selectedCalendarDate all convert from that pattern, so any new value must use it too.
     */
    private String serviceDate;
    private Animation shakeAnimation;
    private ServiceHelper serviceHelper;
    /**
     * Holds the promo validation request; disposed in onDetach.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * price is the base price including add-ons without tax when benefited; originalPrice is the
     * non-benefited header price, refreshed after repricing.
     */
    private BigDecimal price;
    private BigDecimal originalPrice;
    private int customerType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs only on the first view creation; a later call returns the same inflated root
        // with its state intact.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_time_slot,
                    container, false);

            ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
            // The action bar can be absent, so the up arrow is enabled only when one exists.
            if (((AppCompatActivity) Objects.requireNonNull(requireActivity())).getSupportActionBar() != null)
                Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar())
                        .setDisplayHomeAsUpEnabled(true);

            binding.setScreen(this);
            setHasOptionsMenu(true);

            // Order matters: initViewModel creates viewModel and serviceHelper, which
            // setupCalendar reads, and setupRescheduleMode runs last so its hiding of the footer
            // and pay-now button overrides what setupCalendar showed.
            initViewModel();
            setupCalendar();
            setupRescheduleMode();
        }
        // Runs on every view creation because each new view has its own lifecycle owner, even when
        // setup above is skipped.
        observeSlots();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Recomputes the membership benefit for today before leaving, so the shared view model
        // does not keep the value derived for a day picked on this screen.
        viewModel.membershipBenefit.setBenefited(membershipHelper.getMembershipBenefit(genericModel, "ServicePackage").isBenefited() && !serviceHelper.checkFutureOrExpireMembership(CalendarDay.today().getDate().toString(), false, binding.rootLayout));

        AppConstants.isDebugLogging = false;
        // After dispose, the CompositeDisposable also disposes any Disposable added to it later.
        disposables.dispose();
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back only when the back stack depth equals the count serviceHelper
        // reports for "timeSlot"; otherwise the event just falls through to the default handling.
        if (item.getItemId() == android.R.id.home &&
                getActivity().getSupportFragmentManager().getBackStackEntryCount() == serviceHelper.getBackEntryCount("timeSlot")) {
            requireActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // -------------------------- Setup --------------------------

    private void initViewModel() {

        loyaltyHelper = new PointsCalculator();
        // Scoped to the activity, so the booking state is shared with other fragments of the same
        // activity, such as ServiceWaitlistFragment opened by openCart.
        viewModel = new ViewModelProvider(requireActivity())
                .get(ServiceBookingViewModel.class);
        serviceHelper = new ServiceHelper(viewModel, requireContext());
        membershipHelper = new ApiEndpoints(requireContext());

        genericModel = new GenericModel();
        // Wraps the variant at index selectedAddOnCount; the same wrapper drives the benefit
        // lookup here, on each date change and in onDetach.
        genericModel.setItem(viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount));
        // The benefit applies only when the membership covers "ServicePackage" and
        // checkFutureOrExpireMembership reports false for today; this call passes false and no
        // layout, unlike the later one at the end of this method.
        viewModel.membershipBenefit.setBenefited(membershipHelper.getMembershipBenefit(genericModel, "ServicePackage").isBenefited() && !serviceHelper.checkFutureOrExpireMembership(CalendarDay.today().getDate().toString(), false, null));

        isBenefited = viewModel.membershipBenefit.isBenefited();
        // Snapshot that refreshPriceLayout restores into isBenefited before the header helpers run
        // again.
        wasBenefited = isBenefited;

        waitListSetting = AppPreferences.getInstance(requireContext()).getWaitlistSetting();

        // Company and branch come from stored preferences, with 0 and an empty name when absent.
        cartManager = new CartItemFactory(
                requireContext(),
                AppPreferences.getInstance(requireContext()).getInt("company_id", 0),
                AppPreferences.getInstance(requireContext()).getInt("branch_id", 0),
                AppPreferences.getInstance(requireContext()).getString("branch_name", ""),
                0L, 0L, 0);

        customerType = AppPreferences.getInstance(requireContext()).getInt("customer_type_id", 0);

        // Called again with true and the root layout; its returned value is not used here.
        serviceHelper.checkFutureOrExpireMembership(CalendarDay.today().getDate().toString(), true, binding.rootLayout);

    }

    private void setupCalendar() {

        // Must run first: the next lines parse prices out of the header text that this fills.
        refreshPriceLayout();

        // Benefited: price text plus add-ons without tax, so a header of 40.00 with 10.00 in
        // add-ons gives 50.00; not benefited: the plain certifying-body price.
        price = viewModel.membershipBenefit.isBenefited() ?
                new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.priceText.getText().toString()))
                        .add(serviceHelper.getAddOnPriceWithOutTax())
                : new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()));
        originalPrice = new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()));
        // basePrice keeps add-ons while totalPrice removes them again, so the 50.00 example leaves
        // totalPrice at 40.00.
        viewModel.totalPrice = viewModel.basePrice = price;
        viewModel.totalPrice =
                viewModel.basePrice.subtract(serviceHelper.getAddOnPriceWithOutTax());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);

        // Tab order fixes the position mapping the listener below relies on.
        binding.tabs.addTab(binding.tabs.newTab().setText("Morning"));
        binding.tabs.addTab(binding.tabs.newTab().setText("Afternoon"));
        binding.tabs.addTab(binding.tabs.newTab().setText("Evening"));

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Programmatic selections from selectTab must not reload, or the answer that
                // selected the tab would trigger another request.
                if (!isProgrammaticTabChange) {
                    // A user tap narrows the search to one interval and disables booking until a
                    // slot in the new list is picked.
                    checkAllIntervals = false;
                    setBookingEnabled(false);
                    binding.eventList.setVisibility(View.VISIBLE);
                    binding.headerLayout.setVisibility(View.GONE);
                    selectedTabIndex = tab.getPosition();
                    // Position 0 maps to rewardTierNone + 1, position 1 to rewardTierSilver + 1
                    // and position 2 to rewardTierGold + 1.
                    intervalType = (selectedTabIndex == 0 ? AppConstants.rewardTierNone :
                            (selectedTabIndex == 1 ? AppConstants.rewardTierSilver : AppConstants.rewardTierGold)) + 1;

                    // isTabClicked is set true just after checkBranchTimeBrackets below, so any
                    // tab selection fired while it is false does not load slots.
                    if (serviceHelper.isTabClicked)
                        loadSlots();
                }
            }
        });
        serviceHelper.checkBranchTimeBrackets(binding.tabs, CalendarDay.today());
        serviceHelper.isTabClicked = true;

        // Paid waitlist bookings start on the request date of the waitlist item; otherwise today,
        // both in the "MMM dd, yyyy" pattern that selectedCalendarDate parses.
        serviceDate = viewModel.isPaid ?
                DateTimeUtils.reformatDate(viewModel.waitListItem.getRequestDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM dd, yyyy") :
                new SimpleDateFormat("MMM dd, yyyy").format(Calendar.getInstance().getTime());

        setTabArrow(R.drawable.ic_arrow_drop_down_black_24dp);
        binding.calendarView.state().edit().setFirstDayOfWeek(DayOfWeek.MONDAY).commit();
        binding.calendarView.setLeftArrow(0);
        binding.calendarView.setRightArrow(0);
        // selectedCalendarDate parses serviceDate, so it must be set first.
        binding.calendarView.setDateSelected(selectedCalendarDate(), true);
        binding.calendarView.setSelectedDate(selectedCalendarDate());
        // LocalDate.toString gives "yyyy-MM-dd", the form selectedTime keeps throughout.
        viewModel.selectedTime = selectedCalendarDate().getDate().toString();
        binding.calendarView.setTileHeight(70);
        binding.calendarView.addDecorator(new CalendarDecorator());
        // Booking opens today; when SessionState has a nonzero index it also closes that many days
        // ahead, so an index of 14 allows today through 14 days later.
        binding.calendarView.state().edit().setMinimumDate(CalendarDay.today()).commit();
        if (SessionState.getInstance().getSelectedIndex() != 0)
            binding.calendarView.state().edit()
                    .setMaximumDate(CalendarDay.today().getDate().plusDays(SessionState.getInstance().getSelectedIndex()))
                    .commit();

        calendarHeight = binding.calendarView.getLayoutParams().height;
        binding.calendarView.setDynamicHeightEnabled(true);

        // Add-ons decide whether pay-type resources are compared by price in onTimeSlotSelected.
        useCustomPrice = viewModel.addOnsEnabled;
        // Nothing can be booked until a slot is tapped.
        setBookingEnabled(false);

        binding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

                // Reselecting the day already held in serviceDate does nothing, so no repeat
                // request is made.
                if (!DateTimeUtils.areDatesEqualMonthFormat(serviceDate, date.getDate().toString())) {

                    // Stored back in the display pattern that loadSlots and rescheduleBooking
                    // expect.
                    serviceDate = DateTimeUtils.reformatDate(date.getDate().toString(), "yyyy-MM-dd", "MMM dd, yyyy");

                    viewModel.selectedTime = date.getDate().toString();

                    // Picking a day in month view folds the calendar back to one week.
                    if (isMonthView) {
                        isMonthView = false;
                        collapseCalendar();
                    }

                    // The benefit is recomputed for the picked day, since membership validity
                    // depends on the date.
                    viewModel.membershipBenefit.setBenefited(membershipHelper.getMembershipBenefit(genericModel, "ServicePackage").isBenefited() && !serviceHelper.checkFutureOrExpireMembership(date.getDate().toString(), true, binding.rootLayout));
                    refreshPriceLayout();
                    setBookingEnabled(false);
                    // Each layout helper takes the current value and returns the new one, which is
                    // why refreshPriceLayout resets it from wasBenefited first.
                    isBenefited = viewModel.membershipBenefit.isBenefited() ?
                            serviceHelper.setBenefitedLayout(binding.calendarHeader, isBenefited) :
                            serviceHelper.setNonBenefitedLayout(binding.calendarHeader, isBenefited);

                    // A closed or restricted day stops here; checkClosedDay has already shown its
                    // message and hidden the slot list.
                    if (checkClosedDay(date))
                        return;

                    // Express pay shows only when allowed for the parsed price, add-ons cost
                    // nothing with tax, and no reschedule is in progress.
                    binding.calendarHeader.btnPayNow.setVisibility(serviceHelper.isExpressPaymentMethodAllowed(
                            new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString())))
                            && serviceHelper.getAddOnPriceWithTax().compareTo(BigDecimal.ZERO) == 0
                            && !viewModel.isRescheduling ? View.VISIBLE : View.GONE);

                    // A new day searches all intervals from the first again, letting the server
                    // answer pick the tab.
                    serviceHelper.checkBranchTimeBrackets(binding.tabs, date);
                    serviceHelper.isTabClicked = true;
                    checkAllIntervals = true;
                    intervalType = AppConstants.rewardTierNone + 1;

                    loadSlots();
                }

            }
        });
        // Tapping the calendar title toggles between week and month view.
        binding.calendarView.setOnTitleClickListener(view -> toggleCalendar(view));

        showWaitListButton();
        // The footer opens the waitlist, the header action books or reschedules, and pay-now
        // starts express checkout.
        binding.footerCard.setOnClickListener(view -> openCart(view));
        binding.calendarHeader.achievementLayout.setOnClickListener(view -> onNextClick(view));
        binding.calendarHeader.btnPayNow.setOnClickListener(view -> onExpressClick(view));

        // Today's slots load at start only when today is not closed or restricted.
        if (!checkClosedDay(CalendarDay.today())) {
            loadSlots();
        }
    }

    private void refreshPriceLayout() {

        ServicePackageList selectedVariant = viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount);

        GenericModel model = new GenericModel();
        model.setItem(viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount));

        serviceHelper.updatePriceLayoutView(binding.calendarHeader);

        // The updated-price label is hidden when any add-on is selected.
        if (viewModel.selectedAddOns.size() > 0)
            binding.calendarHeader.courseUpdatedText.setVisibility(View.GONE);

        binding.calendarHeader.achievementText.setText("Add to Cart");

        // The rewards row is shown when rewards can be used here; onTimeSlotSelected may hide it
        // again when points are zero.
        if (loyaltyHelper.canUseRewards(requireContext()))
            binding.calendarHeader.liMain.setVisibility(View.VISIBLE);

        serviceHelper.setPriceLayOutModel(binding.calendarHeader, loyaltyHelper);

        // Restores the snapshot from initViewModel so the layout helpers start from the same value
        // after each refresh.
        isBenefited = wasBenefited;

        // Same pay-now rule as on date change, applied after the header is rebuilt.
        binding.calendarHeader.btnPayNow.setVisibility(
                serviceHelper.isExpressPaymentMethodAllowed(
                        new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString())))
                        && serviceHelper.getAddOnPriceWithTax().compareTo(BigDecimal.ZERO) == 0
                        && !viewModel.isRescheduling ? View.VISIBLE : View.GONE);
    }

    private void setupRescheduleMode() {
        // Called at setup and after every loadSlots, so the footer and pay-now button stay hidden
        // while rescheduling, and rescheduleSetting is loaded before rescheduleBooking and
        // showRescheduleDialog read it.
        if (viewModel.isRescheduling) {
            binding.calendarHeader.btnPayNow.setVisibility(View.GONE);
            binding.footerCard.setVisibility(View.GONE);
            binding.calendarHeader.btnPayNow.setVisibility(View.GONE);
            binding.calendarHeader.achievementText.setText("Reschedule");
            rescheduleSetting = AppPreferences.getInstance(requireContext()).getRescheduleSetting();
            shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_error);
        }
        // Paid waitlist bookings never show the waitlist footer.
        if (viewModel.isPaid)
            binding.footerCard.setVisibility(View.GONE);
    }

    private void openCart(View view) {

        // A fresh LiveData keeps the waitlist screen from seeing a value posted earlier;
        // serviceDate is handed over through the shared view model.
        viewModel.waitList = new MutableLiveData<>();
        viewModel.isRecurring = true;
        viewModel.serviceDate = serviceDate;

        // The cast requires the host activity to be a ServiceCartActivity.
        DateTimeUtils.replaceFragmentWithAnimation((ServiceCartActivity) requireActivity(),
                new ServiceWaitlistFragment());
    }

    // -------------------------- Slots --------------------------

    private void loadSlots() {
        // Clears the grid first so a stale slot cannot be tapped while the new request runs.
        resetSlotAdapter();
        timeSlotSelected = false;
        postModel = serviceHelper.getPostModel();
        // The display date is converted to the ISO UTC form the request carries.
        postModel.setServiceDate(DateTimeUtils.toIsoUtcDate(serviceDate));
        postModel.setTimeIntervalTypeID(intervalType);
        postModel.setWaitListAllow(false);
        // True asks the server for any interval with free slots; false limits it to intervalType.
        postModel.setCheckAvailableSlotsForAllIntervalTypes(checkAllIntervals);

        // bottomLayout works as the busy indicator; onSlotsChanged hides it when the result
        // arrives.
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // The result is posted to freeTimeSlots and handled in onSlotsChanged.
        viewModel.loadFreeTimeSlots(postModel);
        setupRescheduleMode();
    }

    private void onSlotsChanged(StateData<ResourcesFreeTimeSlotResponse> data) {

        // Hidden before the null check, so the indicator also goes away on the null reset below.
        binding.bottomLayout.setVisibility(View.GONE);

        // A null value is the reset posted at the end of this method, which returns at once.
        if (data == null) return;

        switch (data.getStatus()) {
            case SUCCESS:
                // When all intervals were searched, the interval the server answered for selects
                // its tab without a reload.
                if (checkAllIntervals)
                    selectTab(data.getData().getResult().TimeIntervalTypeID);
                binding.eventList.setVisibility(View.VISIBLE);
                binding.headerLayout.setVisibility(View.GONE);
                // A new list each time, so the adapter built in showSlotGrid never shares it with
                // an older one.
                timeSlots = new ArrayList<>();
                timeSlots.addAll(data.getData().getResult().getResourcesFreeTimeSlots());
                showSlotGrid();
                break;

            case ERROR:
                binding.eventList.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                // The message names the whole day when all intervals were searched, else the tab,
                // for example "...on this Evening,...".
                binding.monthLabel.setText("Sorry, there are no available slots on this " +
                        (checkAllIntervals ? "day" : intervalName()) +
                        ", but call to see if there are any last minute openings.");
                // With no slot in any interval the tabs are hidden entirely.
                if (checkAllIntervals)
                    hideNoSlots();

                break;
        }
        // Clearing the value stops a replay of an old answer when the LiveData is observed again
        // after view recreation.
        viewModel.freeTimeSlots.setValue(null);
    }

    private void observeSlots() {
        viewModel.freeTimeSlots.observe(getViewLifecycleOwner(),
                data -> onSlotsChanged(data));
    }

    private void resetSlotAdapter() {
        // Empty adapter used while loading or when a day is closed.
        slotAdapter = new TimeSlotAdapter(new ArrayList<>(),
                this, requireContext());
        binding.eventList.setAdapter(slotAdapter);
        binding.eventList.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.GONE);
    }

    private void showSlotGrid() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.eventList.setVisibility(View.VISIBLE);

        // Slots are shown four per row.
        binding.eventList.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        slotAdapter = new TimeSlotAdapter(timeSlots, this, requireContext());
        binding.eventList.setAdapter(slotAdapter);
    }

    private void showWaitListButton() {

        // The waitlist footer shows only when the waitlist is on, available online, enabled for
        // the service and not full.
        if (waitListSetting.getIsServiceWaitList() &&
                waitListSetting.getIsServiceWaitListOnline() &&
                viewModel.selectedService.isEnableWaitList() &&
                !viewModel.selectedService.isWaitListCapacityReached())
            binding.footerCard.setVisibility(View.VISIBLE);
    }

    // -------------------------- Selection --------------------------

    @Override
    public void onTimeSlotSelected(ResourcesTimeSlot x, int position) {
        // Its start and end times feed the promo check and the reschedule model.
        viewModel.selectedTimeSlot = x;
        // emptyLabel is cleared here and later filled by logGroups with the chosen segment and
        // entity pairs.
        binding.emptyLabel.setText("");
        binding.calendarHeader.legalText.setVisibility(View.GONE);
        timeSlotSelected = true;
        setBookingEnabled(true);

        List<ResourceGroupDetails> commonGroups = new ArrayList<>(),
                repetitiveResource = new ArrayList<>();
        // Rebuilt for each tap and filled with the slot segments at the end.
        viewModel.resourcesDetails = new ArrayList<>();

        serviceHelper.setTime(x);
        // Read before any repricing; the custom-price path below reads it again after the header
        // changes.
        viewModel.addOnTotal = new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()));

        List<ResourceGroupDetails> priorityResource = new ArrayList<>();
        AtomicReference<ResourceGroupDetails> priorityValue = new AtomicReference<>(
                new ResourceGroupDetails());

        // Flattens the resource groups of all segments into one working list.
        x.getSegments().stream()
                .flatMap(ServiceTimeSlotFragment::segmentStream)
                .forEach(commonGroups::add);

        // Maps group id to how many segments contain it, counting a group at most once per
        // segment: group 7 listed twice in one segment and once in another gives 2.
        HashMap<Integer, Integer> times = new HashMap<>();
        x.getSegments().stream()
                .forEach(r -> collectSegmentGroups(times, r));
        // Every group entry gets the segment count of its id as occurrences.
        commonGroups.stream()
                .forEach(g -> setGroupOccurrences(times, g));

        // Only slots with several segments can share one resource across segments.
        if (x.getSegments().size() > 1) {
            // Groups entries by group id, type and entity; isRepeatedGroup keeps the same entity
            // found once in each segment that has the group, so entity 5 listed once in both of 2
            // segments (size 2, occurrences 2) qualifies.
            Map<GroupFetchCompareModel, List<ResourceGroupDetails>> commonGroup =
                    commonGroups.stream().collect(Collectors.groupingBy(
                            g -> toCompareModel(g)));
            repetitiveResource = commonGroup.values().stream()
                    .filter(group -> isRepeatedGroup(group))
                    .flatMap(List::stream)
                    .collect(Collectors.toList());

            // Groups shared by every segment are taken once, cheapest first
            Comparator<ResourceGroupDetails> comparator =
                    Comparator.comparing(
                            ResourceGroupDetails::getPrice).thenComparing(
                            ResourceGroupDetails::getAvailableCapacityOrQty);
            // Walking in price-then-capacity order keeps the first entry per group id, type and
            // segment.
            for (ResourceGroupDetails group : repetitiveResource.stream().sorted(
                            comparator).collect(Collectors.toList()))
                if (priorityResource.stream()
                        .noneMatch(extractingGroup -> isSameGroup(group, extractingGroup)))
                    priorityResource.add(group);
        }

        // Every entry with a prioritised group id leaves commonGroups, so the per-group step below
        // does not pick again for those groups.
        if (!priorityResource.isEmpty())
            priorityResource.stream().forEach(g -> removeGroupsMatching(commonGroups, g));

        // Map key for merging: price for pay-type groups when useCustomPrice is on, else available
        // capacity or quantity.
        Function<ResourceGroupDetails, Number> selectValue = g ->
                g.getResourceGroupTypeID() == AppConstants.bookingStepPay && useCustomPrice ?
                        g.getPrice() : g.getAvailableCapacityOrQty();

        Function<ResourceGroupDetails, ResourceGroupDetails> selectGroup = g -> g;

        // Merge rule for equal keys: keeps the entry with the lower price or capacity, and keeps
        // the first one on a tie.
        BinaryOperator<ResourceGroupDetails> selectBetter =
                (t, c) -> (t.getResourceGroupTypeID() == AppConstants.bookingStepPay && useCustomPrice ?
                        (t.getPrice()).compareTo(c.getPrice()) > 0 :
                        new BigDecimal(t.getAvailableCapacityOrQty())
                                .compareTo(new BigDecimal(c.getAvailableCapacityOrQty())) > 0) ? c : t;

        // Chooses the lowest by price when the first entry is pay-type, regardless of
        // useCustomPrice, else by capacity.
        Comparator<ResourceGroupDetails> priorityLowest =
                (g1, g2) -> g1.getResourceGroupTypeID() == AppConstants.bookingStepPay ?
                        (g1).getPrice().compareTo(g2.getPrice())
                        : new BigDecimal(g1.getAvailableCapacityOrQty())
                        .compareTo(new BigDecimal(g2.getAvailableCapacityOrQty()));

        // For each resource group keep the single lowest-priced or least-available resource
        Consumer<List<ResourceGroupDetails>> setPriorityResource = e -> {
            List<ResourceGroupDetails> paidResources = e.stream().filter(
                    l -> l.getResourceGroupTypeID() == AppConstants.bookingStepPay)
                    .collect(Collectors.toList());

            // One entry survives per distinct key value, using the merge rule above.
            Map uniqueResources = e.stream().collect(Collectors.toMap(selectValue,
                    selectGroup, selectBetter));

            // groupingBy never makes an empty bucket, so min always finds an entry here.
            priorityValue.set((ResourceGroupDetails) ((List) uniqueResources.values().stream()
                    .collect(Collectors.toList()))
                    .stream().min(priorityLowest).get());

            // Without custom pricing a pay-type pick is replaced by the first pay-type entry in
            // the original order.
            if (priorityValue.get().getResourceGroupTypeID() == AppConstants.bookingStepPay
                    && !useCustomPrice)
                priorityValue.set(paidResources.get(0));

            priorityResource.add(priorityValue.get());
        };

        // Buckets by segment, group id and type, so each segment-group pair adds exactly one
        // resource to priorityResource.
        commonGroups.stream().collect(Collectors.groupingBy(
                        g -> toGroupFetchModel(g)))
                .values()
                .forEach(setPriorityResource);

        if (useCustomPrice) {
            // The new price is the highest price among the picks, with a null price counted as
            // zero: picks at 20.00 and 35.00 give 35.00.
            BigDecimal addOnsTotal = priorityResource.stream()
                    .map(ServiceTimeSlotFragment::priceOrZero)
                    .max(Comparator.naturalOrder())
                    .orElse(BigDecimal.ZERO);
            // Benefited prices go in the price label and the base price adds add-ons without tax;
            // otherwise only the certifying-body label is rewritten and parsed.
            if (viewModel.membershipBenefit.isBenefited()) {
                binding.calendarHeader.priceText.setText(DateTimeUtils.formatCurrency(addOnsTotal,
                        requireContext()));

                binding.calendarHeader.courseUpdatedText.setText(DateTimeUtils
                        .formatCurrency(serviceHelper.getSelectedVariantWithTax(addOnsTotal),
                                requireContext()));

                binding.calendarHeader.certifyingBodyText.setText(
                        serviceHelper.checkBenefitedPrice(addOnsTotal));

                binding.calendarHeader.completeByText.setText(
                        serviceHelper.checkBenefitedPriceWithTax(
                                serviceHelper.getSelectedVariantWithTax(addOnsTotal)));

                price = new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.priceText.getText().toString()))
                        .add(serviceHelper.getAddOnPriceWithOutTax());

            } else {
                binding.calendarHeader.certifyingBodyText.setText(
                        serviceHelper.checkBenefitedPrice(addOnsTotal));

                binding.calendarHeader.completeByText.setText(
                        serviceHelper.checkBenefitedPriceWithTax(
                                serviceHelper.getSelectedVariantWithTax(addOnsTotal)));

                price = new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()));
            }

            // Parsed after the labels were rewritten, so points use the new price.
            BigDecimal currentPrice = new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()));

            // The free flag is passed only when add-ons are selected and cost nothing with tax;
            // otherwise false.
            long points = loyaltyHelper.calculateServicePoints(
                    AppPreferences.getInstance(requireContext()).getInt("customer_type_id", 0),
                    viewModel.selectedAddOns.size() != 0 && serviceHelper.getAddOnPriceWithTax().equals(BigDecimal.ZERO) ? viewModel.membershipBenefit.isFree() : false,
                    viewModel.membershipBenefit.isBenefited(),
                    serviceHelper.getPriceTaxWithAddOnsTax(currentPrice),
                    viewModel.selectedService);

            binding.calendarHeader.completionText.setText("Earn " + points + " points");

            // The points row shows only for a positive total when rewards can be used.
            binding.calendarHeader.liMain.setVisibility(points > 0 && loyaltyHelper.canUseRewards(requireContext()) ?
                    View.VISIBLE : View.GONE);

            originalPrice = new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()));

            // Same derivation as in setupCalendar: basePrice keeps add-ons and totalPrice removes
            // them.
            viewModel.totalPrice = viewModel.basePrice = price;
            viewModel.totalPrice =
                    viewModel.basePrice.subtract(serviceHelper.getAddOnPriceWithOutTax());
            viewModel.addOnTotal = new BigDecimal(DateTimeUtils.removeCurrencySymbol(
                    binding.calendarHeader.certifyingBodyText.getText().toString()));
        }

        priorityResource.forEach(ResourceGroupDetails::setQty);

        // Picks grouped by segment id so each segment below gets only its own resources.
        Map<Integer, List<ResourceGroupDetails>> uniqueResources = priorityResource.stream()
                .collect(Collectors.groupingBy(e -> e.getServicePackageBranchSegmentID()));

        // Runs once per segment. Each segment takes the picked list keyed by its own id, or an
        // empty list when nothing was picked for it.
        for (int r = 0; r < x.getSegments().size(); r++)
            x.getSegments().get(r)
                    .setResourceGroupDetails(uniqueResources.getOrDefault(
                            x.getSegments().get(r)
                                    .getServicePackageBranchSegmentID(), new ArrayList<>()));

        // Appends each chosen segment and entity pair to emptyLabel.
        x.getSegments().stream().map(ResourcesDetails::getResourceGroupDetails)
                .forEach(o -> logGroups(o));

        // These segments, now holding the picks, are what rescheduleBooking sends as segments.
        viewModel.resourcesDetails.addAll(x.getSegments());

        serviceHelper.setRewardPointsForCart(cartManager, loyaltyHelper, binding.calendarHeader);

        // Recomputed after repricing, since the parsed price may now allow or forbid express pay.
        binding.calendarHeader.btnPayNow.setVisibility(serviceHelper.isExpressPaymentMethodAllowed(
                new BigDecimal(DateTimeUtils.removeCurrencySymbol(binding.calendarHeader.certifyingBodyText.getText().toString()))) &&
                serviceHelper.getAddOnPriceWithTax().compareTo(BigDecimal.ZERO) == 0 &&
                !viewModel.isRescheduling
                ? View.VISIBLE : View.GONE);
    }

    // -------------------------- Booking --------------------------

    private void onNextClick(View v) {
        // Neither reschedule nor cart runs without a picked slot.
        if (this.timeSlotSelected) {
            if (viewModel.isRescheduling) {
                // The promo is checked again before rescheduling only when the booking has a promo
                // whose type is not PROMO_CODE.
                if (viewModel.rescheduleClass.getPromoCodeID() > 0 && viewModel.rescheduleClass.getPromoCodeTypeID() != AppConstants.PROMO_CODE) {

                    // Shared by both handlers so only the first callback to arrive acts.
                    AtomicBoolean called = new AtomicBoolean(false);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    PaymentRequestClient api = new PaymentRequestClient(requireActivity(), DialogHelper.createProgressDialog(requireContext(), "Please wait"));

                    // Asks the server whether the promo still applies to the variant, new date and
                    // new slot times.
                    Disposable apiRequest = api.validatePromo(new PromoReschedulePostModel(serviceHelper.getSelectedVariant().getServicePackageID(),
                                    2, DateTimeUtils.toIsoUtcDate(serviceDate),
                                    viewModel.selectedTimeSlot.getStartTime(), viewModel.selectedTimeSlot.getEndTime(),
                                    viewModel.rescheduleClass.getPromoCodeID(), viewModel.rescheduleClass.getPromoCodeTypeID()))
                            .subscribe(response -> onPromoValid(called, response), throwable -> onPromoError(called, throwable));

                    // Held so onDetach can dispose the request if the screen goes away first.
                    disposables.add(apiRequest);

                } else {
                    // Without a promo to check, the reschedule is priced at once.
                    rescheduleBooking();
                    binding.bottomLayout.setVisibility(View.GONE);
                }
            } else {
                // Cart path: isAllDay is false here and true on express checkout; the button is
                // made unclickable so the item is not added twice before the activity finishes.
                viewModel.isAllDay = false;
                binding.calendarHeader.achievementLayout.setClickable(false);
                cartManager.addServiceToCart(viewModel);
                MainActivity.cartAddedPending = true;
                AppConstants.isBiometricEnabled = true;
                DialogHelper.showGreenSnackbar(binding.rootLayout, "Added To Cart", requireContext());
                requireActivity().finish();
            }
        } else {
            // Shown for both paths when no slot is picked.
            Toast.makeText(requireContext(), "Please Select Time Slot", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPromoError(AtomicBoolean called, Throwable error) {
        // Any failure means the user is asked whether to continue without the promo.
        if (called.get()) return;
        binding.bottomLayout.setVisibility(View.GONE);
        called.set(true);
        showPromoAlert();
    }

    private void onPromoValid(AtomicBoolean called, ValidatePromoResponseModel response) {
        if (called.get()) return;
        // The promo counts only when the server accepts it and no membership benefit applies;
        // otherwise the user is asked to go on without it.
        promoApplied = response.isResult() && !viewModel.membershipBenefit.isBenefited();
        binding.bottomLayout.setVisibility(View.GONE);
        called.set(true);
        if (!promoApplied)
            showPromoAlert();
        else
            rescheduleBooking();
    }

    @SuppressLint("CheckResult")
    private void rescheduleBooking() {
        RescheduleClassModel model = viewModel.rescheduleClass;
        ServicePackageList selectedVariant = serviceHelper.getSelectedVariant();
        double rescheduleDue = 0.0;
        double finalTotal = 0.0;
        // addOnTotal minus add-ons without tax leaves the variant price alone.
        BigDecimal price = viewModel.addOnTotal.subtract(serviceHelper.getAddOnPriceWithOutTax());
        BigDecimal tax = DateTimeUtils.calculatePercentage(
                serviceHelper.getSelectedVariant().getTotalTaxPercentage(),
                price
        ).add(serviceHelper.getAddOnOnlyTaxPrice());
        // Effective tax rate over variant plus add-ons: price 40, add-ons 10 and tax 5 give 5 / 50
        // = 0.1, kept to seven significant digits; a zero tax skips the division.
        BigDecimal taxPercentage = tax.compareTo(BigDecimal.ZERO) > 0
                ? tax.divide(price.add(serviceHelper.getAddOnPriceWithOutTax()), MathContext.DECIMAL32)
                : BigDecimal.ZERO;
        BigDecimal priceAfterDiscount = price.add(serviceHelper.getAddOnPriceWithOutTax());

        if (promoApplied) {
            // The percent type applies the value through applyDiscount. Any other type subtracts a fixed
            // amount and stops at zero, so 30 off 25 gives 0.
            if (viewModel.rescheduleClass.getPromoGetDiscountTypeID() ==
                    AppConstants.DISCOUNT_TYPE_PERCENT) {
                priceAfterDiscount = DateTimeUtils.applyDiscount(priceAfterDiscount,
                        viewModel.rescheduleClass.getPromoGetDiscountValue());
            } else {
                if (viewModel.rescheduleClass.getPromoGetDiscountValue().compareTo(priceAfterDiscount) > 0)
                    priceAfterDiscount = BigDecimal.ZERO;
                else
                    priceAfterDiscount = priceAfterDiscount.subtract(viewModel.rescheduleClass.getPromoGetDiscountValue());
            }
        }

        model.setIsEarlyCancellationSelected(null);
        isCancelBenefit = viewModel.isWaitListed;
        model.setCustomerMembershipID(null);
        model.setEndTime(null);
        model.setItemID(viewModel.rescheduleIndex);
        // The stored item price becomes the previous discounted price.
        model.setItemPrice(model.getItemDiscountPrice());
        chargeAmount = 0.0;
        model.setServiceResheduleBenefit(model.getServiceResheduleBenefit());
        model.setActivityType("Reschedule");

        // Free variant, no add-on cost and not waitlisted: the due amount is minus the smaller of
        // amount paid and discounted price, so paid 30 against 25 gives -25, a refund.
        if (serviceHelper.getAddOnPriceWithTax().compareTo(BigDecimal.ZERO) == 0 &&
                !isCancelBenefit &&
                selectedVariant.isFree() &&
                (!selectedVariant.getConsumed() || selectedVariant.getServicePackageID() == model.getItemID())) {
            rescheduleDue = 0.0 - (model.getAmountPaid() < model.getItemDiscountPrice()
                    ? model.getAmountPaid() : model.getItemDiscountPrice());

        } else if (serviceHelper.getAddOnPriceWithTax().compareTo(BigDecimal.ZERO) > 0 &&
                !isCancelBenefit &&
                selectedVariant.getDiscountPercentage() != null &&
                selectedVariant.getDiscountPercentage().compareTo(BigDecimal.ZERO) > 0 &&
                !selectedVariant.getBenefitsSuspended() &&
                (!selectedVariant.getConsumed() || selectedVariant.getServicePackageID() == model.getItemID())) {

            // Discounted variant with add-ons: the tax rate is applied to the discounted price, so
            // 45 at 0.1 gives a final total of 49.5 before calculateRescheduleDueAmount compares
            // it with what was paid.
            double taxValue = taxPercentage.multiply(priceAfterDiscount).doubleValue();
            finalTotal = priceAfterDiscount.doubleValue() + taxValue;
            rescheduleDue = serviceHelper.calculateRescheduleDueAmount(model.getTotalDue(), model.getAmountPaid(), finalTotal, model.getItemDiscountPrice());

        } else {
            double taxValue = taxPercentage.multiply(priceAfterDiscount).doubleValue();
            finalTotal = priceAfterDiscount.doubleValue() + taxValue;
            // Same as the branch above, except the due amount is rounded half-up to two places.
            rescheduleDue = BigDecimal.valueOf(serviceHelper.calculateRescheduleDueAmount(
                            model.getTotalDue(),
                            model.getAmountPaid(),
                            finalTotal,
                            model.getItemDiscountPrice()))
                    .setScale(2, RoundingMode.HALF_UP)
                    .doubleValue();

        }

        // A per-item sale discount only lowers a positive due amount: 10 percent of a 49.5 total
        // takes 4.95 off.
        if (rescheduleDue > 0 && model.getSaleDiscountPerItemPercentage() != null && model.getSaleDiscountPerItemPercentage() > 0) {
            double discountAmount = (finalTotal * model.getSaleDiscountPerItemPercentage()) / 100.0;
            model.setItemDiscountAmount(discountAmount);
            rescheduleDue -= discountAmount;
        }

        model.setChargesAmount(DateTimeUtils.roundToTwoDecimals(new BigDecimal(rescheduleDue)));

        // Above zero is a charge and -1 or below a refund; anything from -1 up to 0, such as
        // -0.50, counts as no change and is set to 0.
        if (model.getChargesAmount() > 0) {
            model.setActionType("charge");
            model.setChargeNow(true);
        } else if (model.getChargesAmount() <= -1) {
            model.setActionType("refund");
            model.setRefundNow(true);
            model.setChargeNow(false);
        } else {
            model.setActionType("Nochange");
            model.setRefundNow(false);
            model.setChargeNow(false);
            model.setChargesAmount(0.0);
        }

        // Refunds are stored as positive amounts; actionType keeps the direction.
        if (model.getChargesAmount() < 0)
            model.setChargesAmount(model.getChargesAmount() * -1);

        chargeAmount = DateTimeUtils.roundToTwoDecimals(new BigDecimal(model.getChargesAmount()));
        model.setItemTypeID(model.getItemTypeID());
        model.setSaleID(model.getSaleID());
        model.setSaleDetailID(model.getSaleDetailID());
        model.setCustomerBookingID(model.getCustomerBookingID());
        // A membership id is sent only when has_membership holds (true when unset) and the benefit
        // applies; otherwise 0.
        model.setCustomerMembershipID(
                AppPreferences.getInstance(requireContext())
                        .getBoolean("has_membership", true) &&
                        viewModel.membershipBenefit.isBenefited()
                        ?
                        AppPreferences.getInstance(requireContext())
                                .getInteger("membership_id", 0)
                        : 0);
        model.setPaymentGatewayID(1);
        model.setSaleTypeID(model.getSaleTypeID());
        model.setCancellationRescheduleText("Reschedule");
        model.setAppSourceTypeID(4);
        model.setNotes(viewModel.remarks);
        model.setNewItemID(selectedVariant.getServicePackageID());
        // The new start date is sent with the weekday added in front.
        model.setNewStartDate(DateTimeUtils.reformatDate(serviceDate,
                "MMM dd, yyyy", "EE, MMM dd, yyyy"));
        model.setNewStartTime(viewModel.selectedTimeSlot.getStartTime());
        model.setNewEndTime(viewModel.selectedTimeSlot.getEndTime());
        model.setCustomerID(AppPreferences.getInstance(requireContext()).getInt("member_id", 0));
        model.setServiceAddOnIds(viewModel.buildAddOnIds());
        model.setSegments(viewModel.resourcesDetails);

        // The charge path in confirmReschedule starts checkout with an intent that carries no
        // extras, so the model is left in this static field.
        AppConstants.rescheduleModel = model;

        new Gson().toJson(model);

        // Under reschedule rule 2 a move that would refund money is refused with a toast instead
        // of the dialog.
        if (rescheduleSetting.getServiceRescheduleRule() == 2 &&
                model.getActionType().equalsIgnoreCase("refund")) {
            Toast.makeText(requireContext(),
                    "To reschedule, the new " + AppConstants.navServices
                            + " must be of same or greater price.", Toast.LENGTH_SHORT).show();
        } else {
            showRescheduleDialog(model);
        }
    }

    /**
     * Builds a non-cancelable bottom sheet stating the amount paid and the charge or refund due,
     * or that nothing changes; confirm runs confirmReschedule, cancel also re-enables booking, and
     * the close icon only dismisses.
     */
    @SuppressLint("CheckResult")
    private void showRescheduleDialog(RescheduleClassModel model) {

        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        sheetDialog.setContentView(R.layout.bottom_sheet_cancellation);
        sheetDialog.setCancelable(false);

        ImageView icClose = sheetDialog.findViewById(R.id.icClose);
        TextView messageLabel = sheetDialog.findViewById(R.id.cancellationMessageTxt);
        TextView stringText = sheetDialog.findViewById(R.id.cancellationTextLabel);
        TextView title = sheetDialog.findViewById(R.id.title_textview);
        Button btnConfirm = sheetDialog.findViewById(R.id.btnConfirm);
        Button btnCancel = sheetDialog.findViewById(R.id.btnCancel);

        title.setText("Reschedule Booking");
        stringText.setText(rescheduleSetting.getServiceRescheduleDisplayText());

        String accessibleString = model.getActionType().equalsIgnoreCase("charge") ?
                "Total paid for this booking " +
                        DateTimeUtils.formatCurrency(new BigDecimal(model.getAmountPaid()), requireContext()) +
                        " The amount of " + DateTimeUtils.formatCurrency(new BigDecimal(chargeAmount), requireContext()) +
                        " is due to be Charged. Click confirm to continue."
                : "";

        // Refund text adds an automatic-refund note when isCancellationLateRefundColumn is true.
        if (model.getActionType().equalsIgnoreCase("refund"))
            accessibleString = "Total paid for the original booking is " +
                    DateTimeUtils.formatCurrency(new BigDecimal(model.getAmountPaid()), requireContext()) + ". The amount of " +
                    DateTimeUtils.formatCurrency(new BigDecimal(chargeAmount), requireContext()) + " is due to be Refunded." +
                    (model.isCancellationLateRefundColumn() ? "A refund will be processed automatically for you." : "") + "Click confirm to continue.";

        // Comparison ignores case, matching the "Nochange" value set in rescheduleBooking.
        messageLabel.setText(model.getActionType().equalsIgnoreCase("nochange")
                ? "No payment is due to be paid or refunded. Click confirm to reschedule." : accessibleString);

        btnConfirm.setOnClickListener(e -> confirmReschedule(model, sheetDialog, e));

        btnCancel.setOnClickListener(e -> cancelDialog(sheetDialog, e));

        icClose.setOnClickListener(e -> dismissDialog(sheetDialog, e));

        sheetDialog.show();

    }

    private static void dismissDialog(BottomSheetDialog sheetDialog, View e) {
        sheetDialog.dismiss();
    }

    private void cancelDialog(BottomSheetDialog sheetDialog, View view) {
        sheetDialog.dismiss();
        setBookingEnabled(true);
    }

    /**
     * A charge opens checkout, choosing PaymentGatewayActivity when more than one slot is stored
     * in AppConstants.selectedSlots; a refund or no change sends the model with one payment mode
     * for chargesAmount straight to the repository.
     */
    private void confirmReschedule(RescheduleClassModel model, BottomSheetDialog sheetDialog, View ignored) {
        try {
            if (model.getActionType().equalsIgnoreCase("charge")) {
                Intent intent = new Intent(requireActivity(),
                        AppConstants.selectedSlots != null &&
                                AppConstants.selectedSlots.length > 1 ?
                                PaymentGatewayActivity.class : ActivityCheckoutMain.class);
                startActivity(intent);
                AppConstants.isWaitlistOpen = true;
            } else {

                NewPaymentMode payMode = new NewPaymentMode(1, 2, 0,
                        model.getChargesAmount(), 0, model.getChargesAmount());

                ArrayList<NewPaymentMode> modes = new ArrayList<>();
                modes.add(payMode);

                model.setPaymentModes(modes);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                sheetDialog.dismiss();

                // The outcome arrives in onRescheduleSuccess or onRescheduleError, both of which
                // hide the busy indicator.
                new ServiceRepository(requireContext()).rescheduleClass(model)
                        .subscribe(this::onRescheduleSuccess, this::onRescheduleError);
            }
        } catch (Exception e) {
            // Any exception only hides the busy indicator and prints the stack trace.
            binding.bottomLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void onRescheduleSuccess(CartCompletionModel response) {

        if (response != null) {

            binding.bottomLayout.setVisibility(View.GONE);
            // A positive message code is success and closes the activity; otherwise the server
            // text is shown and booking is enabled again.
            if (response.getMessageCode() > 0) {
                AppConstants.isAnalyticsEnabled = true;
                DialogHelper.showToast(requireContext(), "Booking reschedule successfully.");
                requireActivity().finish();
            } else {
                setBookingEnabled(true);
                DialogHelper.showToast(requireContext(), response.getMessageText());
                binding.bottomLayout.setVisibility(View.GONE);
            }

        }
        binding.bottomLayout.setVisibility(View.GONE);
    }

    private void onRescheduleError(Throwable throwable) {
        // A failed request only hides the busy indicator; no message is shown.
        binding.bottomLayout.setVisibility(View.GONE);
    }

    private void onExpressClick(View v) {
        if (this.timeSlotSelected) {
            // Express path marks isAllDay true before adding to the cart, then opens express
            // checkout with the variant id as "itemId".
            viewModel.isAllDay = true;
            cartManager.addServiceToCart(viewModel);
            startActivity(new Intent(requireActivity(), ActivityExpressCheckout.class)
                    .putExtra("itemId",
                            serviceHelper.getSelectedVariant().getServicePackageID()));
        } else {
            Toast.makeText(requireContext(), "Please Select Time Slot", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reuses the cancellation sheet to ask whether to reschedule without the promo; Continue calls
     * rescheduleBooking, which applies the discount only while promoApplied is true.
     */
    private void showPromoAlert() {

        try {

            BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
            sheetDialog.setContentView(R.layout.bottom_sheet_cancellation);
            sheetDialog.setCancelable(false);

            ImageView icClose = sheetDialog.findViewById(R.id.icClose);
            TextView stringText = sheetDialog.findViewById(R.id.cancellationTextLabel);
            TextView messageLabel = sheetDialog.findViewById(R.id.cancellationMessageTxt);
            TextView title = sheetDialog.findViewById(R.id.title_textview);
            Button btnConfirm = sheetDialog.findViewById(R.id.btnConfirm);
            Button btnCancel = sheetDialog.findViewById(R.id.btnCancel);

            btnConfirm.setText("Continue");
            title.setText("Promo Code Alert");
            stringText.setText("The promo code could not be re-applied. it is either invalid or not applicable after reschedule. Click continue to proceed without applying this promo code.");
            stringText.setVisibility(View.VISIBLE);
            messageLabel.setVisibility(View.GONE);
            btnConfirm.setOnClickListener(e -> onPromoAlertContinue(sheetDialog, e));
            btnCancel.setOnClickListener(e -> closeDialog(sheetDialog, e));
            icClose.setOnClickListener(e -> closeDialogIcon(sheetDialog, e));

            sheetDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void closeDialog(BottomSheetDialog sheetDialog, View e) {
        sheetDialog.dismiss();
    }

    private static void closeDialogIcon(BottomSheetDialog sheetDialog, View e) {
        sheetDialog.dismiss();
    }

    /**
     * The sheet is dismissed before pricing so the reschedule dialog does not stack on it.
     */
    private void onPromoAlertContinue(BottomSheetDialog sheetDialog, View e) {
        try {
            sheetDialog.dismiss();
            rescheduleBooking();
        } catch (Exception ex) {
            ex.printStackTrace();
            sheetDialog.dismiss();
        }
    }

    private String intervalName() {
        // 1 is Morning, 2 Afternoon, and any other value Evening.
        return intervalType == 1 ? "Morning"
                : intervalType == 2 ? "Afternoon" : "Evening";
    }

    // -------------------------- Calendar --------------------------

    private void toggleCalendar(View v) {
        // Each title tap flips between month and week view.
        isMonthView = !isMonthView;
        if (isMonthView) {
            expandCalendar();
        } else {
            collapseCalendar();
        }
    }

    private void selectTab(int x) {
        // x is the one-based interval id, so id 2 selects position 1, Afternoon; nothing happens
        // unless all three tabs are present.
        if (binding.tabs.getTabCount() > 2) {
            // TabLayout calls its listeners during selectTab, so the flag is set only around that
            // call.
            isProgrammaticTabChange = true;
            binding.tabs.selectTab(binding.tabs.getTabAt(x - 1));
            isProgrammaticTabChange = false;
        }
    }

    private void expandCalendar() {

        // Needs calendarCard to have a LayoutTransition, since ViewGroup.getLayoutTransition
        // returns null when none is set.
        binding.calendarCard.getLayoutTransition().setDuration(500);
        binding.calendarCard.getLayoutTransition().enableTransitionType(
                LayoutTransition.CHANGING);
        // Month mode shows the whole month and the title arrow points up.
        binding.calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        setTabArrow(R.drawable.ic_arrow_drop_up_white_24dp);

    }

    private void collapseCalendar() {

        binding.calendarCard.getLayoutTransition().setDuration(500);
        binding.calendarCard.getLayoutTransition().enableTransitionType(
                LayoutTransition.CHANGING);
        // Week mode shows one row and the title arrow points down.
        binding.calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        setTabArrow(R.drawable.ic_arrow_drop_down_black_24dp);

    }

    private void hideNoSlots() {
        binding.tabs.setVisibility(View.GONE);
    }

    /**
     * Returns true when the day cannot be booked: 0 from checkRestrictedDaysOrBranch means open, 1
     * closed, and any other value no slots, each with its own icon and message.
     */
    private boolean checkClosedDay(CalendarDay date) {

        // The grid is emptied first so a slot from the previous day cannot be tapped.
        resetSlotAdapter();

        int checkVal = serviceHelper.checkRestrictedDaysOrBranch(date);

        binding.tabs.setVisibility(View.GONE);
        binding.eventList.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);

        if (checkVal == 0) {

            binding.tabs.setVisibility(View.VISIBLE);
            binding.eventList.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.prevIcon.setImageDrawable(requireActivity().getResources()
                    .getDrawable(R.drawable.ic_no_slot));
            return false;
        }

        binding.prevIcon.setImageDrawable(requireActivity().getResources()
                .getDrawable(
                        checkVal == 1 ? R.drawable.ic_closed
                                : R.drawable.ic_no_slot));
        binding.monthLabel.setText(checkVal == 1 ?
                "Sorry, we are closed on this day."
                : "Sorry, there are no available slots on this day.");

        return true;
    }

    /**
     * Also sets timeSlotSelected, so disabling forgets the pick and enabling (after a cancelled
     * dialog or failed reschedule) treats the current slot as picked.
     */
    private void setBookingEnabled(boolean enabled) {

        if (enabled) {
            binding.calendarHeader.achievementLayout.setEnabled(true);
            binding.calendarHeader.btnPayNow.setEnabled(true);
            binding.calendarHeader.achievementLayout.setAlpha(1.0f);
            binding.calendarHeader.btnPayNow.setAlpha(1.0f);
        } else {
            binding.calendarHeader.achievementLayout.setEnabled(false);
            binding.calendarHeader.btnPayNow.setEnabled(false);
            binding.calendarHeader.achievementLayout.setAlpha(0.4f);
            binding.calendarHeader.btnPayNow.setAlpha(0.4f);
        }

        timeSlotSelected = enabled;
    }

    // -------------------------- Helpers --------------------------

    private CalendarDay selectedCalendarDate() {
        // Only paid bookings parse serviceDate; if parsing fails the calendar falls back to today.
        if (viewModel.isPaid) {
            try {
                Date selectedData = new SimpleDateFormat("MMM dd, yyyy",
                        Locale.getDefault()).parse(serviceDate);
                Calendar c = Calendar.getInstance();
                c.setTime(selectedData);
                // Calendar.MONTH counts from 0, hence the +1 for LocalDate.
                LocalDate date = LocalDate.of(
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH));
                return CalendarDay.from(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return CalendarDay.today();
    }

    private void setTabArrow(int arrowDrawableRes) {
        // Expects the calendar view's first child to be a LinearLayout whose second child is the
        // title TextView; the casts throw otherwise.
        TextView tabLabel = (TextView) ((LinearLayout) binding.calendarView.getChildAt(0)).getChildAt(
                1);
        tabLabel.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        tabLabel.setGravity(Gravity.CENTER);
        // The arrow is drawn at the end of the title.
        tabLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowDrawableRes, 0);
    }

    private static Stream<ResourceGroupDetails> segmentStream(ResourcesDetails r) {
        // Flattens one segment into its group entries for flatMap.
        return r.getResourceGroupDetails().stream();
    }

    private static void addGroupOnce(ArrayList<Integer> seenGroupIds, HashMap<Integer, Integer> countsByGroupId, ResourceGroupDetails group) {
        // seenGroupIds is per segment, so a group id listed twice in one segment raises its count
        // only once.
        if (!seenGroupIds.contains(group.getServicePackageBranchResourceGroupID())) {
            seenGroupIds.add(group.getServicePackageBranchResourceGroupID());
            if (countsByGroupId.containsKey(group.getServicePackageBranchResourceGroupID()))
                countsByGroupId.put(group.getServicePackageBranchResourceGroupID(),
                        countsByGroupId.get(group.getServicePackageBranchResourceGroupID()) + 1);
            else
                countsByGroupId.put(group.getServicePackageBranchResourceGroupID(), 1);
        }
    }

    private static void collectSegmentGroups(HashMap<Integer, Integer> countsByGroupId, ResourcesDetails resources) {
        // A fresh seen list for each segment keeps the count to one per segment.
        ArrayList<Integer> seenGroupIds = new ArrayList<>();
        resources.getResourceGroupDetails().stream()
                .forEach(e -> addGroupOnce(seenGroupIds, countsByGroupId, e));
    }

    private static void setGroupOccurrences(HashMap<Integer, Integer> countsByGroupId, ResourceGroupDetails group) {
        // Copies the segment count of the group's id into its occurrences field.
        for (Map.Entry<Integer, Integer> entry : countsByGroupId.entrySet())
            if (group.getServicePackageBranchResourceGroupID() == entry.getKey())
                group.setOccurences(entry.getValue());
    }

    private static GroupFetchCompareModel toCompareModel(ResourceGroupDetails group) {
        // Key for groupingBy, which merges keys through GroupFetchCompareModel equals and
        // hashCode.
        return new GroupFetchCompareModel(
                group.getServicePackageBranchResourceGroupID(),
                group.getResourceGroupTypeID(),
                group.getEntityID());
    }

    private static boolean isRepeatedGroup(List<ResourceGroupDetails> group) {
        // A single entry never counts as repeated; the entry count must equal the segment count
        // stored on the first entry.
        return group.size() > 1 && group.size() == group.get(0).getOccurences();
    }

    private static boolean isSameGroup(ResourceGroupDetails t, ResourceGroupDetails u) {
        // Same group id, type and segment counts as one choice when building priorityResource.
        return u.getServicePackageBranchResourceGroupID() == t.getServicePackageBranchResourceGroupID() &&
                u.getResourceGroupTypeID() == t.getResourceGroupTypeID() &&
                u.getServicePackageBranchSegmentID() == t.getServicePackageBranchSegmentID();
    }

    private static boolean isSameResourceGroup(ResourceGroupDetails t, ResourceGroupDetails u) {
        // Matches by group id alone, across all segments and entities.
        return u.getServicePackageBranchResourceGroupID() == t.getServicePackageBranchResourceGroupID();
    }

    private static void removeGroupsMatching(List<ResourceGroupDetails> groups, ResourceGroupDetails group) {
        // Removes every entry sharing the group id.
        groups.removeIf(e -> isSameResourceGroup(group, e));
    }

    private static GroupFetchModel toGroupFetchModel(ResourceGroupDetails u) {
        // Bucket key: segment, group id and type.
        return new GroupFetchModel(
                u.getServicePackageBranchSegmentID(),
                u.getServicePackageBranchResourceGroupID(),
                u.getResourceGroupTypeID());
    }

    private static BigDecimal priceOrZero(ResourceGroupDetails t) {
        // A missing price counts as zero when finding the highest price.
        return t.getPrice() != null ? t.getPrice() : BigDecimal.ZERO;
    }

    private void appendSegmentLog(ResourceGroupDetails e) {
        // Appends "[segment : entity] , " to emptyLabel for each chosen resource.
        binding.emptyLabel.append("[" + e.getServicePackageBranchSegmentID() +
                " : " + e.getEntityID() + "] , ");
    }

    private void logGroups(List<ResourceGroupDetails> groups) {
        // Called once per segment with that segment's chosen groups.
        groups.stream()
                .forEach(e -> appendSegmentLog(e));
    }
    
}
