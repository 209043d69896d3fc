/*
 * Books one service appointment. The screen loads staff members with their free time slots for a
 * service package on a date and shows the price the customer pays after membership benefits and
 * discounts. It then either adds a cart item to the regular or express cart, or, in reschedule
 * mode, works out a charge or refund and sends a reschedule request. onCreate reads the intent
 * extras and calls loadPackages; its success handler fills slotsByStaff and staffList, calls
 * setupSlotList, and then redraws the price. Duration, service and date choices each redraw the
 * price and call loadPackages again. Fields such as packageList, selectedPackageIndex,
 * selectedPackage, selectedStaff and selectedSlot are shared by the price, cart and reschedule
 * code, so packageList and selectedPackage must be set before any price method runs.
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
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.adapter.StaffAdapter;
import app.adapter.TimeSlotAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ServiceAddToCartBinding;
import app.remote.ServiceRepository;
import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.SessionState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.feature.WidgetRescheduleSetting;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.PackageModel;
import com.zentadex.model.services.PackageResultModel;
import com.zentadex.model.services.PackageTimeSlots;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.StaffModel;
import com.zentadex.model.services.serviceTimeSlots.ResourcesTimeSlot;
import com.zentadex.motivationgym.R;
import com.zentadex.utils.GridAutoFitLayoutManager;

import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetListener;
import helper.DurationSheetMapper;
import helper.ServiceSheetMapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Handles its own button taps (add to cart and express checkout) through onClick, and receives the
 * duration and service choices made in bottom sheets through onItemSelected.
 */
public class ServiceAddToCartActivity extends BaseActivity implements View.OnClickListener, BottomSheetListener {

    ServiceAddToCartBinding binding;
    private PackageModel packageModel;
    /**
     * Keys are the zero-based staff positions in response order, because loadPackages calls put(i,
     * ...). The LinkedHashMap keeps insertion order, so the n-th key lines up with the n-th entry
     * of staffList and with the staff adapter position.
     */
    private LinkedHashMap<Integer, List<PackageTimeSlots>> slotsByStaff=new LinkedHashMap<Integer, List<PackageTimeSlots>>();
    /**
     * Slots of the staff member shown in the grid. The slot click handler indexes into this list
     * with the adapter position, so it must always hold the same entries, in the same order, as
     * the adapter.
     */
    private List<PackageTimeSlots> slots=new ArrayList<>();
    private List<StaffModel> staffList=new ArrayList<>();
    private List<ServicePackageList> packages=new ArrayList<>();
    /**
     * Filled only in reschedule mode, by loadServices. The service bottom sheet is built from it,
     * and onItemSelected reads its package lists.
     */
    private ArrayList<ServiceList> serviceList;
    /**
     * Remaining benefit sessions for the service. validateAndAddToCart compares it with the number
     * of service items already in the cart before allowing another one.
     */
    private Integer globalRemainingSession;
    private TimeSlotAdapter serviceAdapter;
    private Integer membershipLimit;
    private String serviceName,serviceDescription;
    String emptyMessage;
    private String imagePath;
    /**
     * staffPosition is the tapped staff position that clearSlotsRunnable uses to pick the key from
     * slotsByStaff.
     */
    private int staffCount, staffPosition=0;
    /**
     * In reschedule mode, this holds the item ID of the booking being moved; selectService uses it
     * to preselect the matching service.
     */
    private int itemId;
    private double amountSpent;
    /**
     * Size of the reschedule charge or refund, rounded and always stored as a positive number, for
     * the confirmation message. The sign is carried by the request's action type instead.
     */
    private double chargeAmount = 0.0;
    /**
     * selectedPackageIndex indexes packageList. waitListDetailId is copied onto the cart item, and
     * it is reset to 0 whenever a service is picked from the list.
     */
    int selectedPackageIndex=0,waitListDetailId;
    /**
     * rescheduleServiceId is the package that refreshPackageView preselects, and it also becomes
     * the ItemID of the reschedule request.
     */
    private int customerMembershipId,serviceId,rescheduleServiceId;
    int packageId;
    /**
     * Membership window parsed from the ISO texts, plus the day being booked. selectedDate starts
     * as the current time and becomes midnight of the day chosen in the date picker.
     */
    Date membershipEndDate=null,membershipStartDate=null,selectedDate=null;
    boolean reschedule;
    /**
     * Set by the slot-load handler when selectedDate falls outside the membership window.
     * submitReschedule then prices the new booking at full price.
     */
    private boolean membershipNotStarted=false;
    /**
     * displayDateFormat is the format of the text in tvDate. shortDateFormat is the intermediate
     * form that the code converts that text to before passing it to toIsoDate or toDirectDate.
     */
    private String displayDateFormat="EEE, MMM dd, yyyy",shortDateFormat="MMM dd, yyyy";
    private boolean membershipBenefit;
    private boolean timeSlotsLoaded,serviceBenefitConsumed,fromWaitList,isFree,hasForm;
    private boolean benefitsSuspended;
    private StaffAdapter staffAdapter;
    private PackageTimeSlots selectedSlot;
    private String membershipEndDateText,membershipStartDateText;
    /**
     * priceStruckThrough is true when the price view shows the original price struck out next to a
     * reduced one. buildCartItem combines it with the visibility of tvOriginalPrice to mark the
     * item as discounted.
     */
    private boolean priceStruckThrough,pendingLoad;
    private StaffModel selectedStaff;
    /**
     * When non-null, the membership limit check in validateAndAddToCart lets the item through.
     */
    private BigDecimal benefitAmount;
    /**
     * rescheduleModel is the booking being moved, read from the intent. rescheduleRequest is the
     * outgoing request; it is created once in onCreate and refilled on every attempt.
     */
    private RescheduleClassModel rescheduleModel;
    private Animation shakeAnimation;
    private WidgetRescheduleSetting rescheduleSetting;
    /**
     * Passed to each new StaffAdapter in setupSlotList, so staff taps reach onStaffSelected.
     */
    private StaffAdapter.OnStaffClickListener staffSelectListener;
    private ProgressDialog progressDialog;
    private boolean waitListEnabled;
    /**
     * Defaults to true, but onCreate replaces it with the rewards check before any price is drawn.
     * formatEarnPoints only reveals the points row while it is true.
     */
    private boolean pointsEnabled =true;
    private int earnPointsBase=0;
    /**
     * Points rates passed to calculateRoundedValue: baseEarnPoints when the service is marked
     * free, customerEarnPoints otherwise.
     */
    private int customerEarnPoints,baseEarnPoints;
    private WidgetWaitlistSetting waitlistSetting;
    RescheduleClassModel rescheduleRequest;
    /**
     * True only while prices are hidden and the session is authorized with a non-empty last name.
     * A tap on the add button then opens the enquiry sheet instead of booking.
     */
    boolean callToEnquire=false;

    private void onWaitlistClicked(View view) {
        openWaitlist();
    }

    /**
     * Clears selectedSlot so that a slot belonging to the previously selected staff member cannot
     * be booked. selectedStaffIndex still holds the old position when the scroll direction is
     * chosen: moving from 1 to 3 scrolls to 4, and moving from 3 to 1 scrolls to 0, so that the
     * neighbour in the direction of travel comes into view.
     */
    private void onStaffSelected(StaffModel staff, int position) {
        staffPosition=position;
        selectedSlot=null;
        selectedStaff=staffAdapter.getStaff(position);
        if(selectedStaffIndex<position) {
            if(position<staffList.size())
                binding.rvStaff.smoothScrollToPosition(position+1);
        }
        else if(position>0)
            binding.rvStaff.smoothScrollToPosition(position-1);
        // The slot grid is only reloaded when the selection actually changes. The reload waits 200
        // ms before showing the spinner, and showSlotLoading waits a further second before
        // swapping the slots.
        if(selectedStaffIndex!=position)
        {
            Handler mHandler = new Handler();
            mHandler.postDelayed(()->showSlotLoading(mHandler),200L);
        }
        // Updated last, because the scroll direction and the reload check above need the previous
        // value.
        selectedStaffIndex=position;
    }

    /**
     * Reuses the caller's Handler, so the swap runs about 1.2 seconds after the tap.
     */
    private void showSlotLoading(Handler mHandler) {
        binding.slotsProgress.setVisibility(View.VISIBLE);
        mHandler.postDelayed(clearSlotsRunnable,1000L);
    }

    /**
     * Runs on the main thread through the Handler. It reads slotsByStaff at run time, so it always
     * sees the map from the most recent slot load, even if that map was replaced after the tap.
     */
    Runnable clearSlotsRunnable =new Runnable() {
        @Override
        public void run() {
            timeSlotsLoaded=true;
            Set<Integer> keys=slotsByStaff.keySet() ;
            List<Integer> keyList=new ArrayList<>(keys);
            // Keys are inserted as 0..n-1 in order, so the key at staffPosition equals
            // staffPosition itself.
            Integer selectedKey=(Integer) keyList.get(staffPosition);
            if(serviceAdapter!=null && selectedKey!=null && slotsByStaff.get(selectedKey)!=null)
            {
                // The slot list is refilled with this staff member's slots and the selection reset
                // to the first item, so no slot from the previous staff member stays selected.
                serviceAdapter.slots.clear();
                // The field is reassigned rather than copied, so the slot click handler created in
                // setupSlotList reads from this staff member's list from now on.
                slots = slotsByStaff.get(selectedKey);
                serviceAdapter.slots.addAll(toGridSlots(slots));
                serviceAdapter.selectedPosition=0;
                serviceAdapter.notifyDataSetChanged();
            }
            binding.slotsProgress.setVisibility(View.GONE);
        }
    };

    private void onDurationClicked(View view) {
        showDurationSheet();
    }

    private void onDateClicked(View view) {
        showDatePicker();
    }

    public void onClickDate(View view) {
        showDatePicker();
    }

    /**
     * Calendar.set does not touch the milliseconds, so the calendar is first reset to the epoch.
     * This makes selectedDate exactly midnight of the picked day, which the membership window
     * checks compare against. The month comes from the DatePicker zero-based, which matches
     * Calendar.set.
     */
    private void onDatePicked(SimpleDateFormat format, DatePicker datePicker, int year, int month, int day)
    {
        Calendar calInstance = Calendar.getInstance();
        calInstance.setTimeInMillis(0);
        calInstance.set(year, month, day, 0, 0, 0);
        selectedDate = calInstance.getTime();
        String date = format.format(calInstance.getTime());
        binding.tvDate.setText(date);
        if (DateTimeUtils.isNetworkAvailable(this)) {
            progressDialog.show();
            emptyMessage = getString(R.string.no_results);
            // The request date is derived from the text just written to tvDate, converted from the
            // display form to the short form and then to ISO. The picker's own numbers are not
            // passed on directly.
            loadPackages(DateTimeUtils.toIsoDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat)), true);
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
    }

    private void onServiceTypeClicked(View view) {
        showServiceSheet();
    }

    /**
     * The raw list is cast unchecked, so the repository must return ServiceList elements.
     */
    private void onServicesLoaded(List list) {
        serviceList = new ArrayList<>();
        serviceList = (ArrayList<ServiceList>) list;
        selectService((ArrayList<ServiceList>) list);
    }

    /**
     * Linear search for the service whose ID equals itemId. If none matches, the first service is
     * used, so the list must not be empty.
     */
    private void selectService(List<ServiceList> list) {
        int selectedIndex=0;
        for(int svc=0;svc<list.size();svc++)
        {
            if(itemId==list.get(svc).getServiceID()) {
                selectedIndex = svc;
                break;
            }
        }
        binding.tvServiceName.setText(serviceList.get(selectedIndex).getName());
        selectServiceAt(selectedIndex);
        // The service chooser is only made clickable once serviceList has been filled.
        binding.layoutService.setOnClickListener(view -> onServiceTypeClicked(view));
    }

    /**
     * Copies the chosen service into the same fields that onCreate fills from the intent extras.
     * packageId starts as the first package of the service, but refreshPackageView replaces it
     * with the package matching rescheduleServiceId when one exists.
     */
    private void selectServiceAt(int position) {
        ServiceList service = serviceList.get(position);
        packageId = ((ServicePackageList) service.getServicePackageList().get(0)).getServicePackageID();
        serviceName = service.getName();
        serviceId = service.getServiceID();
        waitListDetailId = 0;
        imagePath = service.getImagePath();
        membershipStartDateText = service.getMembershipStartDate();
        membershipEndDateText = service.getMembershipEndDate();
        serviceDescription = service.getDescription();
        membershipBenefit = service.getMembershipBenefit();
        customerMembershipId = service.getCustomerMembershipID();
        globalRemainingSession = service.getGlobalRemainingSession();
        serviceBenefitConsumed = service.getConsumed();
        // A parse failure is only printed, and both dates then keep their earlier values.
        try {
            if (membershipStartDateText != null) {
                membershipStartDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(membershipStartDateText);
            }
            if (membershipEndDateText != null) {
                membershipEndDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(membershipEndDateText);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fromWaitList = false;
        benefitsSuspended = service.getBenefitsSuspended();
        // Waitlist is switched off for services chosen from this list, so refreshPackageView hides
        // the waitlist button.
        waitListEnabled = false;
        hasForm = service.getHasForm();
        packages = service.getServicePackageList();
        refreshPackageView();
        // The slots are reloaded for the date already in tvDate. The dialog shown by
        // setupRescheduleMode is dismissed when that load finishes.
        emptyMessage = "No Result for specific Service";
        loadPackages(DateTimeUtils.toIsoDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat)), true);
    }

    /**
     * Loads the shake animation and shows the value rule note when the service reschedule rule
     * equals 2. It then shows the progress dialog and starts loadServices, whose chain ends in
     * loadPackages, which dismisses the dialog.
     */
    private void setupRescheduleMode() {
        binding.btnAddToCart.setText("Reschedule");
        binding.layoutService.setVisibility(View.VISIBLE);
        rescheduleSetting = AppPreferences.getInstance(getApplicationContext()).getRescheduleSetting();
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_error);
        if (rescheduleSetting.getServiceRescheduleRule() == 2) {
            binding.layoutRescheduleRule.setVisibility(View.VISIBLE);
            binding.tvRescheduleRule.setText("To reschedule, the new service must be of same or greater value.");
        }
        progressDialog.show();
        loadServices();
    }

    @SuppressLint("CheckResult")
    private void loadServices() {
        // Uses the stored membership ID, 0 when none is stored. The result goes to
        // onServicesLoaded, which selects a service and loads its slots.
        new ServiceRepository(getApplicationContext()).fetchServices(AppPreferences.getInstance(getApplicationContext()).getInt("membership_id", 0))
                .subscribe(list -> onServicesLoaded(list));
    }

    private static void dismissDialog(BottomSheetDialog dialog, View view) { dialog.dismiss(); }

    /**
     * The add button was disabled in onClick before submitReschedule ran, so cancelling the sheet
     * has to enable it again.
     */
    private void onCancelDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        binding.btnAddToCart.setEnabled(true);
        binding.btnAddToCart.setClickable(true);
    }

    /**
     * Builds a non-cancelable confirmation sheet, so it can only close through the confirm, cancel
     * or close controls. The message is picked by matching the action type without regard to case,
     * with later matches overriding earlier ones. The "Nochange" value set by submitReschedule
     * therefore matches "nochange". The charge text shows the amount paid on the original booking
     * from the rescheduleModel field, and the amount due from the positive chargeAmount field.
     */
    @SuppressLint("CheckResult")
    private void showRescheduleConfirmation(RescheduleClassModel rescheduleModel)
    {
        BottomSheetDialog dialog=new BottomSheetDialog(this, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.bottom_sheet_cancellation);
        dialog.setCancelable(false);
        ImageView close=dialog.findViewById(R.id.icClose);
        TextView cancellationMessageTxt=dialog.findViewById(R.id.cancellationMessageTxt);
        TextView cancellationTextLabel=dialog.findViewById(R.id.cancellationTextLabel);
        TextView title_textview=dialog.findViewById(R.id.title_textview);
        Button btnConfirm=dialog.findViewById(R.id.btnConfirm);
        Button btnCancel=dialog.findViewById(R.id.btnCancel);
        title_textview.setText("Reschedule Booking");
        cancellationTextLabel.setText(rescheduleSetting.getServiceRescheduleDisplayText());
        String message=rescheduleModel.getActionType().equalsIgnoreCase("charge")?"Total paid for this booking " + DateTimeUtils.formatCurrency(new BigDecimal(this.rescheduleModel.getAmountPaid().doubleValue()), getApplicationContext()) + " The amount of " + chargeAmount + " is due to be Charged. Click confirm to continue." : "";
        message=rescheduleModel.getActionType().equalsIgnoreCase("refund")?"The amount of " + chargeAmount + " is due to be Refunded.A refund will be processed automatically for you. An updated invoice can be viewed in your purchase history. Click confirm to continue.":message;
        message=rescheduleModel.getActionType().equalsIgnoreCase("nochange")?"No payment is due to be paid or refunded. Click confirm to reschedule.":message;
        cancellationMessageTxt.setText(message);
        btnConfirm.setOnClickListener(view -> onRescheduleConfirmed(rescheduleModel, view));
        btnCancel.setOnClickListener(view -> onCancelDialog(dialog, view));
        close.setOnClickListener(view -> onCancelDialog(dialog, view));
        dialog.show();
    }

    /**
     * Refunds and no-change requests are sent straight to the API with a single payment mode
     * carrying the charges amount. The sheet is not dismissed here: success finishes the screen,
     * and failure shows the server message. An exception is only printed, and the sheet stays
     * open.
     */
    private void onRescheduleConfirmed(RescheduleClassModel rescheduleModel,View view) {
        try {
            if (rescheduleModel.getActionType().equalsIgnoreCase("charge")) {
                // A charge does not call the API here. More than one selected slot goes to the
                // gateway screen, and otherwise to the checkout screen, which pick up the request
                // stored in AppConstants.
                startActivity(AppConstants.selectedSlots!=null && AppConstants.selectedSlots.length>1? new Intent(this, PaymentGatewayActivity.class):new Intent(this, ActivityCheckoutMain.class));
                AppConstants.isWaitlistOpen=true;
                return;
            }
            NewPaymentMode paymentModeModel = new NewPaymentMode(1, 2, 0, rescheduleModel.getChargesAmount(), 0, rescheduleModel.getChargesAmount());
            ArrayList<NewPaymentMode> list = new ArrayList<>();
            list.add(paymentModeModel);
            rescheduleModel.setPaymentModes(list);
            progressDialog.show();
            new ServiceRepository(getApplicationContext()).rescheduleClass(rescheduleModel).subscribe(response -> onRescheduleResult(response));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * A message code above 0 counts as success and closes the screen. Any other code enables the
     * add button again and shows the server's message text.
     */
    private void onRescheduleResult(CartCompletionModel model) {
        progressDialog.dismiss();
        if (model.getMessageCode() > 0) {
            DialogHelper.showToast(getApplicationContext(), "Booking reschedule successfully.");
            finish();
        } else {
            binding.btnAddToCart.setClickable(true);
            binding.btnAddToCart.setEnabled(true);
            DialogHelper.showToast(getApplicationContext(),model.getMessageText());
        }
    }

    /**
     * Prices the new booking against the original one and fills rescheduleRequest before asking
     * for confirmation. The request object lives for the whole screen, so fields set by an earlier
     * attempt are cleared or overwritten first.
     */
    @SuppressLint("CheckResult")
    private void submitReschedule()
    {
        if (selectedSlot == null) {
            showErrorAndEnable("Please select a time slot");
            return;
        }
        rescheduleRequest.setIsEarlyCancellationSelected(null);
        rescheduleRequest.setCustomerMembershipID(null);
        rescheduleRequest.setEndTime(null);
        rescheduleRequest.setItemID(rescheduleServiceId);
        rescheduleRequest.setItemPrice(rescheduleModel.getItemDiscountPrice());
        // The field is reset here, while the local variable of the same name holds the signed
        // amount until the rounding step.
        this.chargeAmount = 0;
        double chargeAmount=0;
        double scheduledPrice=0;
        rescheduleRequest.setServiceResheduleBenefit(rescheduleModel.getServiceResheduleBenefit());
        rescheduleRequest.setActivityType("Reschedule");
        // The new booking costs money when the membership does not cover the chosen date, when the
        // package is not free, or when the benefit is used up on a package other than the one
        // being moved. Otherwise the move is free, and the else branch refunds what was paid.
        if(membershipNotStarted || !selectedPackage.isFree() || (selectedPackage.getConsumed() && selectedPackage.getServicePackageID()!=rescheduleModel.getItemID()))
        {
            // A positive discount counts only when the membership covers the date, benefits are
            // not suspended, and the benefit is unused or belongs to this same package. Otherwise
            // the new price is the list price plus its tax.
            if (!membershipNotStarted && selectedPackage.getDiscountPercentage()!=null && selectedPackage.getDiscountPercentage().intValue() > 0 && !selectedPackage.getBenefitsSuspended() && (!selectedPackage.getConsumed() || selectedPackage.getServicePackageID()==rescheduleModel.getItemID())) {
                scheduledPrice = selectedPackage.getDiscountPrice().doubleValue();
                chargeAmount = computeReschedulePrice(rescheduleModel.getTotalDue(), rescheduleModel.getAmountPaid(), selectedPackage.getDiscountPrice().doubleValue(), rescheduleModel.getItemDiscountPrice());
            } else {
                scheduledPrice = selectedPackage.getPrice().doubleValue() + DateTimeUtils.getPercentageAmount(selectedPackage.getTotalTaxPercentage(),selectedPackage.getPrice()).doubleValue();
                chargeAmount = computeReschedulePrice(rescheduleModel.getTotalDue(), rescheduleModel.getAmountPaid(), selectedPackage.getPrice().doubleValue() + DateTimeUtils.getPercentageAmount(selectedPackage.getTotalTaxPercentage(),selectedPackage.getPrice()).doubleValue(), rescheduleModel.getItemDiscountPrice());
            }
        }
        else {
            // The refund is the smaller of the amount paid and the old item price, made negative:
            // with 30 paid on an item priced 25, the charge becomes -25.
            chargeAmount = 0 - (rescheduleModel.getAmountPaid()<rescheduleModel.getItemDiscountPrice()?rescheduleModel.getAmountPaid():rescheduleModel.getItemDiscountPrice());
        }
        // The sale's per-item discount only reduces positive charges. For example, with a new
        // price of 50 and 10 percent, the discount is 5, and a charge of 20 becomes 15.
        if(chargeAmount>0 && rescheduleModel.getSaleDiscountPerItemPercentage()!=null && rescheduleModel.getSaleDiscountPerItemPercentage()>0)
        {
            double discount=(scheduledPrice*rescheduleModel.getSaleDiscountPerItemPercentage())/100;
            rescheduleRequest.setItemDiscountAmount(discount);
            chargeAmount=chargeAmount-discount;
        }
        rescheduleRequest.setChargesAmount(DateTimeUtils.roundToTwoDecimals(new BigDecimal(chargeAmount)));
        // A rounded amount above 0 is a charge, and an amount of -1 or lower is a refund. Anything
        // in between, such as -0.50, becomes no change with a zero amount.
        if (rescheduleRequest.getChargesAmount() > 0) {
            rescheduleRequest.setActionType("charge");
            rescheduleRequest.setChargeNow(true);
        } else if (rescheduleRequest.getChargesAmount() <= -1) {
            rescheduleRequest.setActionType("refund");
            rescheduleRequest.setRefundNow(true);
            rescheduleRequest.setChargeNow(false);
        } else {
            rescheduleRequest.setActionType("Nochange");
            rescheduleRequest.setRefundNow(false);
            rescheduleRequest.setChargeNow(false);
            rescheduleRequest.setChargesAmount(0.0);
        }
        // The amount is stored as a positive number; whether it is charged or refunded is given by
        // the action type set above.
        if(rescheduleRequest.getChargesAmount()<0)
            rescheduleRequest.setChargesAmount(rescheduleRequest.getChargesAmount()*-1);
        this.chargeAmount = DateTimeUtils.roundToTwoDecimals(new BigDecimal(rescheduleRequest.getChargesAmount()));
        rescheduleRequest.setItemTypeID(rescheduleModel.getItemTypeID());
        rescheduleRequest.setSaleID(rescheduleModel.getSaleID());
        rescheduleRequest.setSaleDetailID(rescheduleModel.getSaleDetailID());
        rescheduleRequest.setCustomerBookingID(rescheduleModel.getCustomerBookingID());
        // The membership is linked only when the has_membership preference (default true) is set,
        // the package benefit is unused, and the struck original price is on screen. Otherwise 0
        // is sent.
        rescheduleRequest.setCustomerMembershipID(AppPreferences.getInstance(this).getBoolean("has_membership", true) && !selectedPackage.getConsumed() && binding.tvOriginalPrice.getVisibility() == View.VISIBLE ? AppPreferences.getInstance(this).getInt("membership_id", 0) :0);
        rescheduleRequest.setPaymentGatewayID(1);
        rescheduleRequest.setSaleTypeID(rescheduleModel.getSaleTypeID());
        rescheduleRequest.setCancellationRescheduleText("Reschedule");
        rescheduleRequest.setAppSourceTypeID(4);
        rescheduleRequest.setNewItemID(packageId);
        // The new start date is reformatted from the tvDate text into the "EE, MMM dd, yyyy" form.
        rescheduleRequest.setNewStartDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, "EE, MMM dd, yyyy"));
        rescheduleRequest.setNewStartTime(selectedSlot.getStartTime());
        rescheduleRequest.setNewEndTime(selectedSlot.getEndTime());
        rescheduleRequest.setCustomerID(AppPreferences.getInstance(this).getInt("member_id", 0));
        // A staff ID is sent only for a real staff member with a positive ID; otherwise any
        // earlier value stays in the request.
        if (selectedStaff != null && selectedStaff.getStaffID() > 0) {
            rescheduleRequest.setStaffId(selectedStaff.getStaffID());
        }
        AppConstants.rescheduleModel=rescheduleRequest;
        new Gson().toJson(rescheduleRequest);
        showRescheduleConfirmation(rescheduleRequest);
    }

    /**
     * With nothing due on the old sale (totalDue 0), the new price is charged in full. Otherwise
     * the old item price is replaced by the new one inside the sale total, and what was already
     * paid is subtracted. Example: totalDue 100, old price 40, new price 60 and paid 100 give 120
     * - 100 = 20. With paid 50 the charge would be 70, so it is cut to 60. With a new price of 20,
     * the result is -20, which is a refund. totalDue must not be null, as it is unboxed for the
     * comparison.
     */
    private double computeReschedulePrice(Double totalDue,Double amountPaid,Double scheduledPrice,Double scheduledDiscount)
    {
        Double updatedCharges=0d;
        if(totalDue==0)
            return scheduledPrice;
        else
            updatedCharges=(totalDue-scheduledDiscount)+scheduledPrice;
        Double chargeAmount=updatedCharges-amountPaid;
        // the charge for the new booking never exceeds its own price
        if(amountPaid<updatedCharges && chargeAmount>scheduledPrice)
            chargeAmount=scheduledPrice;
        return chargeAmount;
    }

    /**
     * Rebuilds packageList from packages, selects the package matching rescheduleServiceId (or the
     * first), and draws the price area. The branches differ in strike-through, discount label,
     * express button and layout gravity. The final block then overrides all of them when prices
     * are hidden. The duration text, packageId and selectedPackage are set here, and
     * formatEarnPoints and the cart code rely on them.
     */
    private void refreshPackageView() {
        packageList=new ArrayList<>(packages);
        ArrayList<String> list=new ArrayList<>();
        int selectedIndex=0;
        for(int pk=0;pk<packageList.size();pk++)
        {
            if(rescheduleServiceId==packageList.get(pk).getServicePackageID())
            {
                selectedIndex=pk;
                break;
            }
        }
        binding.tvDuration.setText(packageList.get(selectedIndex).getDurationValue() + " " + packageList.get(selectedIndex).getDurationTypeName());
        selectedPackageIndex = selectedIndex;
        packageId = packageList.get(selectedPackageIndex).getServicePackageID();
        selectedPackage = packageList.get(selectedPackageIndex);
        ArrayAdapter<String> durationAdapter = ZentadexApplication.isLoaded()? new ArrayAdapter<>(this, R.layout.spinner_item2_dark, list):new ArrayAdapter<>(this, R.layout.spinner_item2, list);
        durationAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        binding.tvPackagePrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
        // Full price, without strike-through, when either benefit flag is suspended, the benefit
        // is consumed, or the package has no sessions left.
        if (packageList.get(selectedPackageIndex).getBenefitsSuspended() == true || benefitsSuspended==true || serviceBenefitConsumed || (packageList.get(selectedPackageIndex).getRemainingSession()!=null && packageList.get(selectedPackageIndex).getRemainingSession().intValue()<=0))
        {
            priceStruckThrough=false;
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
        }
        else if (packageList.get(selectedPackageIndex).getRemainingSession()!=null && packageList.get(selectedPackageIndex).getRemainingSession().intValue()>0 && packageList.get(selectedPackageIndex).getRemainingSession().intValue() <= membershipUsedCount)
        {
            // sessions left on the membership are already used by items in the cart
            binding.dividerView.setVisibility(View.GONE);
            // BigDecimal.equals also compares scale, so only a price that equals zero with scale 0
            // keeps the express button; every other price hides it.
            if (!packageList.get(selectedPackageIndex).getPrice().equals(new BigDecimal(0.0)))
                binding.expressCheckoutButton.setVisibility(View.GONE);
            binding.layoutPrice.setGravity(Gravity.CENTER);
            priceStruckThrough=false;
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
        }
        else if (packageList.get(selectedPackageIndex).isFree())
        {
            binding.expressCheckoutButton.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.VISIBLE);
            binding.layoutPrice.setGravity(Gravity.START);

            if (customerMembershipId > 0 && packageList.get(selectedPackageIndex).isMembershipBenefit() && !packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended)
            {
                if(packageList.get(selectedPackageIndex).getRemainingSession() != null && packageList.get(selectedPackageIndex).getRemainingSession().intValue() <= 0) {
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.GONE);
                    binding.layoutPrice.setGravity(Gravity.CENTER);
                    priceStruckThrough=false;
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                }
                else {
                    if(packageList.get(selectedPackageIndex).getDiscountPercentage()!=null)
                    {
                        // equals is scale-sensitive here as well: only a percentage that is
                        // exactly 0.0 with one decimal place counts as no discount.
                        if(packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("0.0")))
                        {
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.dividerView.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.CENTER);
                            priceStruckThrough=false;
                            binding.tvOriginalPrice.setVisibility(View.GONE);
                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                        }
                        else {
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.dividerView.setVisibility(View.VISIBLE);
                            binding.layoutPrice.setGravity(Gravity.START);
                            priceStruckThrough = true;
                            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                            if (packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                                binding.tvPrice.setText(("0.00"));
                                binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                                binding.tvDiscount.setText(getString(R.string.free_string));
                            } else {
                                // Builds the discount label from the decimal text of the
                                // percentage. For 12.50 the parts are "12" and "50"; since 50 is
                                // at least 1, the label is "12.50% Off". For 15.00 the fraction
                                // parses to 0, so the label is "15% Off".
                                String[] discount = packageList.get(selectedPackageIndex).getDiscountPercentage().toString().split("\\.");
                                if (discount.length > 1 && Float.parseFloat(discount[1]) >= 1)
                                    binding.tvDiscount.setText(packageList.get(selectedPackageIndex).getDiscountPercentage() + "% Off");
                                else
                                    binding.tvDiscount.setText(discount[0] + "% Off");
                                binding.tvPrice.setText((DateTimeUtils.formatCurrency(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage()), this)));
                                binding.tvEarnPoints.setText(formatEarnPoints(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage())));

                            }
                            // The struck original price is only shown when prices are not hidden
                            // for this package.
                            if (!shouldHidePrice())
                                binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                        }

                    }
                    else {
                        binding.expressCheckoutButton.setVisibility(View.GONE);
                        binding.dividerView.setVisibility(View.GONE);
                        binding.layoutPrice.setGravity(Gravity.CENTER);
                        priceStruckThrough=false;
                        binding.tvOriginalPrice.setVisibility(View.GONE);
                        binding.tvOriginalPrice.setText("");
                        binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                        binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                    }

                }
            }
            else {
                if(packageList.get(selectedPackageIndex).getDiscountPercentage()!=null) {
                    if(packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("0.0")))
                    {
                        binding.expressCheckoutButton.setVisibility(View.GONE);
                        binding.dividerView.setVisibility(View.GONE);
                        binding.layoutPrice.setGravity(Gravity.CENTER);
                        priceStruckThrough=false;
                        binding.tvOriginalPrice.setVisibility(View.GONE);
                        binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                        binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                    }
                    else{
                        // Outside the benefit check, a discount is shown only when the service
                        // itself is a membership benefit for this customer and no benefit
                        // suspension applies.
                        if (customerMembershipId > 0 && membershipBenefit && !packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended) {
                            binding.dividerView.setVisibility(View.VISIBLE);
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.LEFT);
                            priceStruckThrough=true;
                            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                            if(packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("100.00")))
                            {
                                binding.tvPrice.setText(("0.00"));
                                binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                                binding.tvDiscount.setText(getString(R.string.free_string));
                            }
                            else if(packageList.get(selectedPackageIndex).getDiscountPercentage()!=null){
                                String[] discount = packageList.get(selectedPackageIndex).getDiscountPercentage().toString().split("\\.");
                                if (discount.length > 1 && Float.parseFloat(discount[1]) >= 1)
                                    binding.tvDiscount.setText(packageList.get(selectedPackageIndex).getDiscountPercentage() + "% Off");
                                else
                                    binding.tvDiscount.setText(discount[0] + "% Off");
                                binding.tvPrice.setText((DateTimeUtils.formatCurrency(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage()), this)));
                                binding.tvEarnPoints.setText(formatEarnPoints(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage())));
                            }
                            if (!shouldHidePrice())
                                binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                        }
                        else {
                            binding.dividerView.setVisibility(View.GONE);
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.CENTER);
                            priceStruckThrough=false;
                            binding.tvOriginalPrice.setVisibility(View.GONE);
                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                        }
                    }

                }
                else {
                    binding.dividerView.setVisibility(View.GONE);
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.layoutPrice.setGravity(Gravity.CENTER);
                    priceStruckThrough=false;
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                    binding.tvOriginalPrice.setText("");
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                }
            }
        } else {
            // Paid packages that are an active membership benefit show as free, unless a discount
            // other than 100 percent is set or no sessions remain.
            if(customerMembershipId > 0 && packageList.get(selectedPackageIndex).isMembershipBenefit() && !packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended) {

                if (packageList.get(selectedPackageIndex).isFree()) {
                    // In this branch isFree is false, so the express button block never runs here.
                    if(canShowAddButton(packageList, packageList.get(selectedPackageIndex).getPrice(), selectedPackageIndex)) {
                        binding.expressCheckoutButton.setEnabled(true);
                        binding.expressCheckoutButton.setClickable(true);
                        binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                    }
                    else
                        binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setGravity(Gravity.START);

                }
                // With no discount percentage, the benefit covers the whole price, so "0.00" and
                // the free label are shown next to the struck list price.
                if ((packageList.get(selectedPackageIndex).getRemainingSession() == null || packageList.get(selectedPackageIndex).getRemainingSession().intValue() > 0) && packageList.get(selectedPackageIndex).getDiscountPercentage()==null)
                {
                    priceStruckThrough=true;
                    binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                    binding.tvPrice.setText(("0.00"));
                    binding.tvDiscount.setText(getString(R.string.free_string));
                    binding.tvOriginalPrice.setVisibility(View.VISIBLE);

                }
                else if((packageList.get(selectedPackageIndex).getRemainingSession() == null || packageList.get(selectedPackageIndex).getRemainingSession().intValue() > 0) && packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("100.00")))
                {
                    priceStruckThrough=true;
                    binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvPrice.setText(("0.00"));
                    binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                    binding.tvDiscount.setText(getString(R.string.free_string));
                    binding.tvOriginalPrice.setVisibility(View.VISIBLE);

                }
                else {
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.GONE);
                    binding.layoutPrice.setGravity(Gravity.CENTER);
                    priceStruckThrough=false;
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                }
            }
            else {
                // Without a usable benefit, the express button depends only on canShowAddButton: a
                // zero price, zero-amount payment allowed, and no form.
                if(canShowAddButton(packageList, packageList.get(selectedPackageIndex).getPrice(), selectedPackageIndex)) {
                    binding.expressCheckoutButton.setEnabled(true);
                    binding.expressCheckoutButton.setClickable(true);
                    binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                }
                else
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);
                binding.layoutPrice.setGravity(Gravity.CENTER);
                priceStruckThrough=false;
                binding.tvOriginalPrice.setVisibility(View.GONE);
                binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
            }
        }
        // Hidden prices override everything above: price, struck price, express button, waitlist
        // note and waitlist button all go. An authorized session with a last name turns the add
        // button into an enquiry button, labelled with getFirstName when that is non-empty.
        if(shouldHidePrice()) {
            binding.expressCheckoutButton.setVisibility(View.GONE);
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.waitlistText.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
            binding.btnWaitlist.setVisibility(View.GONE);
            if(SessionState.getInstance().isAuthorized() && !SessionState.getInstance().getLastName().isEmpty()) {
                binding.btnAddToCart.setEnabled(true);
                binding.btnAddToCart.setClickable(true);
                binding.btnAddToCart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (!SessionState.getInstance().getFirstName().isEmpty())
                    binding.btnAddToCart.setText(SessionState.getInstance().getFirstName());
                else
                    binding.btnAddToCart.setText(R.string.call_to_enquire);
                callToEnquire=true;
            }
            else {
                callToEnquire=false;
                binding.btnAddToCart.setClickable(false);
                binding.btnAddToCart.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
                binding.btnAddToCart.setText(getString(R.string.call_to_enquire));
            }
        }
        else
        {
            // This path makes tvOriginalPrice visible in every case, including branches that hid
            // it above. buildCartItem later reads that visibility.
            binding.btnAddToCart.setText(reschedule?"Reschedule":"Add to Cart");
            binding.btnAddToCart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            binding.layoutDuration.setClickable(true);
            binding.layoutDuration.setEnabled(true);
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            // waitlistSetting must already be loaded, which onCreate does before its first call
            // here. The button appears only when both waitlist settings and waitListEnabled are
            // true.
            if(waitlistSetting.getIsServiceWaitList() && waitlistSetting.getIsServiceWaitListOnline() && waitListEnabled)
                binding.btnWaitlist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns DateTimeUtils.shouldShowPrice unchanged, so its meaning rests on that helper. It
     * passes the package's hide-price-online flag and whether a benefit or a positive discount
     * applies. It returns false before any package list exists.
     */
    private boolean shouldHidePrice()
    {
        if (packageList == null) return false;
        return DateTimeUtils.shouldShowPrice(getApplicationContext(), packageList.get(selectedPackageIndex).getShouldHidePriceOnline(), packageList.get(selectedPackageIndex).isMembershipBenefit() || (!packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended && !serviceBenefitConsumed && packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && packageList.get(selectedPackageIndex).getDiscountPercentage().intValue()>0));
    }
    /**
     * Never true in reschedule mode or when the service has a form. Otherwise it is true for a
     * usable 100 percent membership discount, or for a zero price when zero-amount payment is
     * allowed. compareTo ignores scale, so 0 and 0.00 both count as zero here.
     */
    private boolean canShowAddButton(ArrayList<ServicePackageList> packageList,BigDecimal discountedPrice,int selectedPackageIndex)
    {
        if(reschedule)
            return false;
        boolean canShowAddButton=((packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && membershipBenefit && packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("100.00")) && !serviceBenefitConsumed && !benefitsSuspended) || (discountedPrice.compareTo(new BigDecimal("0.00")) == 0 && isZeroAmountMethodAllowed() && !hasForm));
        return hasForm? false: canShowAddButton;
    }
    /**
     * Reads the stored customer type. Members use the showMethodIfZero flag and clients use
     * showClientMethodIfZero; any other type, including a missing one (-1), gets false.
     */
    private boolean isZeroAmountMethodAllowed() {
        if(AppPreferences.getInstance(this).getInt("customer_type_id",-1)==AppConstants.CUSTOMER_TYPE_MEMBER)
        {
            if(AppPreferences.getInstance(this).getBoolean("showMethodIfZero",false))
                return true;
        }else if(AppPreferences.getInstance(this).getInt("customer_type_id",-1)==AppConstants.CUSTOMER_TYPE_CLIENT)
        {
            return AppPreferences.getInstance(this).getBoolean("showClientMethodIfZero",false);
        }
        return false;
    }
    /**
     * Switches to the package at the given position in packageList, redraws the price, and reloads
     * slots for the date shown. selectedPackage is updated even when offline, but the index and
     * packageId only change when a network is available. Unlike refreshPackageView, this does not
     * compare remaining sessions with the items already in the cart.
     */
    private void selectDuration(int selectedPosition) {
        selectedPackage=packageList.get(selectedPosition);
        if (DateTimeUtils.isNetworkAvailable(this)) {
            selectedPackageIndex = selectedPosition;
            packageId = packageList.get(selectedPosition).getServicePackageID();
            binding.tvPackagePrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
            if (packageList.get(selectedPackageIndex).getBenefitsSuspended() == true || benefitsSuspended==true || serviceBenefitConsumed) {
                binding.expressCheckoutButton.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);
                binding.layoutPrice.setGravity(Gravity.CENTER);
                priceStruckThrough=false;
                binding.tvOriginalPrice.setVisibility(View.GONE);
                binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
            }
            else if (!packageList.get(selectedPackageIndex).isFree()) {
                // A paid package with a usable membership benefit shows its discount when one is
                // set and sessions remain; otherwise it shows the list price.
                if (customerMembershipId > 0 && membershipBenefit && !packageList.get(selectedPosition).getBenefitsSuspended() && !benefitsSuspended) {
                    if (packageList.get(selectedPosition).getRemainingSession() != null && packageList.get(selectedPosition).getRemainingSession().intValue() <= 0) {
                        binding.expressCheckoutButton.setVisibility(View.GONE);
                        binding.dividerView.setVisibility(View.GONE);
                        binding.layoutPrice.setGravity(Gravity.CENTER);
                        priceStruckThrough=false;
                        binding.tvOriginalPrice.setVisibility(View.GONE);
                        binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                        binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                    }
                    else {
                        if(packageList.get(selectedPosition).getDiscountPercentage()==null) {
                            binding.dividerView.setVisibility(View.GONE);
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.CENTER);
                            priceStruckThrough=false;
                            binding.tvOriginalPrice.setVisibility(View.GONE);
                            binding.tvOriginalPrice.setText("");
                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                        }
                        else

                        if(packageList.get(selectedPosition).getDiscountPercentage().equals(new BigDecimal("0.0")))
                        {
                            binding.dividerView.setVisibility(View.GONE);
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.CENTER);
                            priceStruckThrough=false;
                            binding.tvOriginalPrice.setVisibility(View.GONE);
                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                        }
                        else{
                            binding.dividerView.setVisibility(View.VISIBLE);
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.CENTER);
                            priceStruckThrough=true;
                            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                            // Any percentage other than 100.00 gets a numeric "% Off" label, built
                            // the same way as in refreshPackageView, and the layout is
                            // left-aligned.
                            if (!packageList.get(selectedPosition).getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                                String[] discount = packageList.get(selectedPosition).getDiscountPercentage().toString().split("\\.");
                                if (discount.length > 1 && Float.parseFloat(discount[1]) >= 1) {
                                    binding.tvDiscount.setText(packageList.get(selectedPosition).getDiscountPercentage() + "% Off");
                                }
                                else {
                                    binding.tvDiscount.setText(discount[0] + "% Off");
                                }
                                binding.layoutPrice.setGravity(Gravity.START);
                                binding.tvPrice.setText((DateTimeUtils.formatCurrency(DateTimeUtils.applyDiscount(packageList.get(selectedPosition).getPrice(), packageList.get(selectedPosition).getDiscountPercentage()), this)));
                                binding.tvEarnPoints.setText(formatEarnPoints(DateTimeUtils.applyDiscount(packageList.get(selectedPosition).getPrice(), packageList.get(selectedPosition).getDiscountPercentage())));
                            } else {
                                binding.tvPrice.setText(("0.00"));
                                binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                                binding.tvDiscount.setText(getString(R.string.free_string));
                            }
                            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    binding.dividerView.setVisibility(View.GONE);
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.layoutPrice.setGravity(Gravity.CENTER);
                    priceStruckThrough=false;
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                }
            } else {
                // A free package with a usable benefit and sessions left shows "0.00" when there
                // is no discount or a 100 percent discount, and the list price for any other
                // discount.
                if (customerMembershipId > 0 && membershipBenefit && !packageList.get(selectedPosition).getBenefitsSuspended() && !benefitsSuspended) {
                    if(packageList.get(selectedPosition).getRemainingSession() != null && packageList.get(selectedPosition).getRemainingSession().intValue() <= 0)
                    {
                        binding.expressCheckoutButton.setVisibility(View.GONE);
                        binding.dividerView.setVisibility(View.GONE);
                        binding.layoutPrice.setGravity(Gravity.CENTER);
                        priceStruckThrough=false;
                        binding.tvOriginalPrice.setVisibility(View.GONE);
                        binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                        binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                    }
                    else {
                        if(packageList.get(selectedPosition).getDiscountPercentage()==null) {
                            priceStruckThrough=true;
                            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                            binding.tvPrice.setText(("0.00"));
                            binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                            binding.tvDiscount.setText(getString(R.string.free_string));
                            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                        }
                        else if(packageList.get(selectedPosition).getDiscountPercentage().equals(new BigDecimal("100.00")))
                        {
                            priceStruckThrough=true;
                            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                            binding.tvPrice.setText(("0.00"));
                            binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                            binding.tvDiscount.setText(getString(R.string.free_string));
                            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                        }
                        else {
                            binding.dividerView.setVisibility(View.GONE);
                            binding.expressCheckoutButton.setVisibility(View.GONE);
                            binding.layoutPrice.setGravity(Gravity.CENTER);
                            priceStruckThrough=false;
                            binding.tvOriginalPrice.setVisibility(View.GONE);
                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                        }
                    }
                }
                else {
                    binding.dividerView.setVisibility(View.GONE);
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.layoutPrice.setGravity(Gravity.CENTER);
                    priceStruckThrough=false;
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPosition).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPosition).getPrice()));
                }
            }
            // Snackbar text used by loadPackages when the new package returns no staff.
            emptyMessage="No result found.";
            if (!binding.tvDate.getText().toString().isEmpty()) {
                // An unparseable date in tvDate stops the reload and marks the field with an
                // error. An empty field falls back to today's date and a new progress dialog.
                if (DateTimeUtils.isValidDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat))) {
                    if (progressDialog == null)
                        progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
                    progressDialog.show();
                    loadPackages(DateTimeUtils.toIsoDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat)), true);
                }
                else
                    binding.tvDate.setError("Please enter a valid date");
            } else {
                progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
                progressDialog.show();
                loadPackages(DateTimeUtils.getTodayDate(this), true);
            }
        } else {
            DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
        }
        // Repeats the price hiding from refreshPackageView, because the branches above may have
        // shown views again.
        if(shouldHidePrice()) {
            binding.btnWaitlist.setVisibility(View.GONE);
            binding.expressCheckoutButton.setVisibility(View.GONE);
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.waitlistText.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
            binding.btnWaitlist.setVisibility(View.GONE);
            if(SessionState.getInstance().isAuthorized() && !SessionState.getInstance().getLastName().isEmpty()) {
                binding.btnAddToCart.setEnabled(true);
                binding.btnAddToCart.setClickable(true);
                binding.btnAddToCart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (!SessionState.getInstance().getFirstName().isEmpty())
                    binding.btnAddToCart.setText(SessionState.getInstance().getFirstName());
                else
                    binding.btnAddToCart.setText(R.string.call_to_enquire);
                callToEnquire=true;
            }
            else {
                callToEnquire=false;
                binding.btnAddToCart.setClickable(false);
                binding.btnAddToCart.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOpac));
                binding.btnAddToCart.setText(getString(R.string.call_to_enquire));
            }
        }
        else
        {
            // Only clickable is restored here. loadPackages has just disabled the button, and
            // setupSlotList enables it again when staff are found.
            binding.btnAddToCart.setClickable(true);
            binding.btnAddToCart.setText(reschedule?"Reschedule":"Add to Cart");
            binding.btnAddToCart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            binding.tvPrice.setVisibility(View.VISIBLE);
            if(waitlistSetting.getIsServiceWaitList() && waitlistSetting.getIsServiceWaitListOnline() && waitListEnabled)
                binding.btnWaitlist.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Null until refreshPackageView or a service sheet choice assigns it; shouldHidePrice is the
     * only reader here that checks for null.
     */
    ArrayList<ServicePackageList> packageList;

    /**
     * The call order matters. The dark theme is set before the layout is inflated. setupPager
     * counts cart usage before any price is drawn. waitlistSetting is loaded before
     * refreshPackageView reads it. The slot request is started before refreshPackageView sets
     * packageList, and the response is delivered through the main-thread scheduler after onCreate
     * returns, by which time packageList is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded())
            setTheme(R.style.AppDarkTheme);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_add_cart);
        progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        binding.setActivity(this);
        binding.executePendingBindings();
        // Replaces the true default before anything calls formatEarnPoints, which only reveals the
        // points row while this is on.
        pointsEnabled = new PointsCalculator().canUseRewards(getApplicationContext());
        if(pointsEnabled)
            binding.layoutEarnPoints.setVisibility(View.VISIBLE);
        else
            binding.layoutEarnPoints.setVisibility(View.GONE);
        if(AppPreferences.getInstance(this).getBoolean("AllowPartPayment",false) && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel","")))
        {
            binding.waitlistText.setVisibility(View.VISIBLE);
            binding.waitlistText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel",""));
        }else binding.waitlistText.setVisibility(View.GONE);

        // Defaults the booking day to now; the date picker or the reschedule start date replace
        // it.
        selectedDate= Calendar.getInstance().getTime();
        Bundle serviceDetails = getIntent().getExtras();
        if (serviceDetails != null) {
            reschedule = serviceDetails.getBoolean("isReschedule");
            packageId = serviceDetails.getInt("packageID");
            serviceName = serviceDetails.getString("serviceName");
            expressCheckout = serviceDetails.getBoolean("isExpressCheckout");
            serviceId = serviceDetails.getInt("serviceID");
            waitListDetailId = serviceDetails.getInt("waitListDetailId", 0);
            imagePath = serviceDetails.getString("serviceImgaePath");
            membershipStartDateText = serviceDetails.getString("membershipStartDate");
            membershipEndDateText = serviceDetails.getString("membershipEndDate");
            serviceDescription = serviceDetails.getString("serviceDescription");
            membershipBenefit = serviceDetails.getBoolean("isMembershipBenefit");
            customerMembershipId = serviceDetails.getInt("customerMembershipID");
            // Bundle.getInt returns 0 for a missing key, so this is never null when the extras
            // exist.
            globalRemainingSession = serviceDetails.getInt("globalRemainingSession");
            serviceBenefitConsumed = serviceDetails.getBoolean("isServiceBenefitConsumed");
            fromWaitList = serviceDetails.getBoolean("isFromWaitList", false);
            benefitsSuspended = serviceDetails.getBoolean("isBenefitsSuspended");
            waitListEnabled=serviceDetails.getBoolean("enableServiceWaitList");
            isFree = serviceDetails.getBoolean("isFree");
            hasForm=serviceDetails.getBoolean("hasForm");
            amountSpent=serviceDetails.getDouble("amountSpent");
            customerEarnPoints=serviceDetails.getInt("customerEarnPoints");
            baseEarnPoints=serviceDetails.getInt("baseEarnPoints");
            // The unchecked cast needs the sender to put a serializable List of ServicePackageList
            // under "list".
            packages = (List<ServicePackageList>) serviceDetails.getSerializable("list");
            rescheduleServiceId=serviceDetails.getInt("rescheduleServiceId");
            rescheduleModel = serviceDetails.getParcelable("rescheduleModel");
            rescheduleRequest=new RescheduleClassModel();
            pendingLoad=false;
        }
        // Must run after customerMembershipId is read, because it counts the cart items tied to
        // that membership.
        setupPager();
        try {
            if (membershipEndDateText != null) {
                SimpleDateFormat membershipEndDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                membershipEndDate = membershipEndDateFormat.parse(membershipEndDateText);
            }
            if(membershipStartDateText!=null) {
                SimpleDateFormat membershipStartDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                membershipStartDate = membershipStartDateFormat.parse(membershipStartDateText);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        waitlistSetting=AppPreferences.getInstance(getApplicationContext()).getWaitlistSetting();
        // Free services earn at the base rate; all others earn at the customer's own rate.
        earnPointsBase=isFree?baseEarnPoints:customerEarnPoints;
        binding.layoutPrice.setGravity(Gravity.CENTER);
        binding.toolbar.setTitle("Book an Appointment");
        // Reschedule mode shows the original booking's date and loads the service list, instead of
        // loading the package passed in the intent.
        if (reschedule) {
            itemId=rescheduleModel.getItemID();
            setupRescheduleMode();
            binding.toolbar.setTitle("Reschedule");
            binding.tvDate.setText(DateTimeUtils.getTodayDate(this));
            binding.tvDate.setText(DateTimeUtils.reformatDate(rescheduleModel.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", displayDateFormat));
            // Locale.US matches the English day and month names in the display format, so parsing
            // does not depend on the device language.
            SimpleDateFormat newFormat = new SimpleDateFormat(displayDateFormat, Locale.US);

            try {
                selectedDate=newFormat.parse(DateTimeUtils.reformatDate(rescheduleModel.getStartDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", displayDateFormat));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            binding.tvDate.setText(DateTimeUtils.getTodayDate(this));
            binding.tvDate.setText(DateTimeUtils.reformatDate(DateTimeUtils.getTodayDate(this), shortDateFormat, displayDateFormat));
            if (DateTimeUtils.isNetworkAvailable(this)) {
                emptyMessage=getString(R.string.no_results);
                progressDialog = DialogHelper.createProgressDialog(this,"Please wait");
                progressDialog.show();
                // The slot request uses the packageID extra. refreshPackageView, called next, may
                // change packageId, but only after this request has been sent.
                loadPackages(DateTimeUtils.getTodayDate(this), true);
                refreshPackageView();
            } else {
                DialogHelper.showOkAlert(this, "", getString(R.string.no_internet_connection));
            }
        }
        // A second pass over the part-payment label, which here also reveals the staff section.
        if(AppPreferences.getInstance(this).getBoolean("AllowPartPayment",false) && !TextUtils.isEmpty(AppPreferences.getInstance(this).getString("partPaymentLabel","")))
        {
            binding.waitlistText.setVisibility(View.VISIBLE);
            binding.staffLayout.setVisibility(View.VISIBLE);
            binding.waitlistText.setText(AppPreferences.getInstance(this).getString("partPaymentLabel",""));
        }else binding.waitlistText.setVisibility(View.GONE);
        if(ZentadexApplication.isLoaded())
        {
            // mutate gives this view its own drawable state, so the white tint does not change the
            // same icon used elsewhere.
            Drawable drawable=binding.waitlistText.getCompoundDrawables()[0]!=null?binding.waitlistText.getCompoundDrawables()[0].mutate():null;
            if(drawable!=null)
                drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            binding.waitlistText.setTextColor(ContextCompat.getColor(this,R.color.darkModeTextColor));
        }
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.btnWaitlist.setOnClickListener(view -> onWaitlistClicked(view));
        binding.btnAddToCart.setOnClickListener(this);
        binding.expressCheckoutButton.setOnClickListener(this);
        // Created before any slot load can finish, so each StaffAdapter built in setupSlotList
        // receives it.
        staffSelectListener = (staff,position) ->onStaffSelected(staff,position);
        binding.layoutDuration.setOnClickListener(view -> onDurationClicked(view));
        binding.layoutDate.setOnClickListener(view -> onDateClicked(view));
        if(ZentadexApplication.isLoaded())
        {
            ImageViewCompat.setImageTintList(binding.dateDropDown, ColorStateList.valueOf(ContextCompat.getColor(this,R.color.white)));
            binding.serviceDropDown.setBackground(ContextCompat.getDrawable(this,R.drawable.round_drop_down_night));
            binding.layoutDuration.setBackground(ContextCompat.getDrawable(this,R.drawable.round_drop_down_night));
            binding.dateDropDown.setBackground(ContextCompat.getDrawable(this,R.drawable.round_drop_down_night));
            binding.tvPackagePrice.setTextColor(ContextCompat.getColor(this,R.color.white));
            binding.tvOriginalPrice.setTextColor(ContextCompat.getColor(this,R.color.white));
            binding.rootLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.view_bg_night_mode));
            DialogHelper.tintToolbar(binding.toolbar,this);
        }
        // Initial hiding of the struck price, for when the package's price should not be shown.
        if (shouldHidePrice())
        {
            binding.tvOriginalPrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachLocaleContext(this);
    }

    /**
     * A dialog still showing when its activity is destroyed would leak its window, so it is
     * dismissed here. Any error while doing so is only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The package slots as the slot grid's adapter reads them: ResourcesTimeSlot carries the same
     * StartTime and EndTime fields.
     */
    static List<ResourcesTimeSlot> toGridSlots(List<PackageTimeSlots> packageSlots) {
        // Each call builds a new list, so the adapter's list and the slots field are different
        // objects that match entry for entry.
        return new Gson().fromJson(new Gson().toJson(packageSlots), new TypeToken<List<ResourcesTimeSlot>>(){}.getType());
    }

    /**
     * Runs after every slot load. It shows the first staff member's slots, creates new slot and
     * staff adapters, and sets the buttons and price according to whether the selected date falls
     * in the membership window. Any exception is only printed, which can leave the grid from the
     * previous load on screen.
     */
    private void setupSlotList() {
        try {
            List <PackageTimeSlots> slotList = new ArrayList <>();
            if (slotsByStaff.size() > 0) {
                Set<Integer> keys = slotsByStaff.keySet();
                List<Integer> KeysList = new ArrayList <> (keys);
                Integer selectedKey = (Integer) KeysList.get(0);
                // The first staff member is shown by default, matching staff adapter position 0
                // set below.
                slotList = new ArrayList <> (slotsByStaff.get(selectedKey));
            }
            timeSlotsLoaded = true;
            int gridSize = 95;
            GridAutoFitLayoutManager layoutManager = new GridAutoFitLayoutManager(this, gridSize);
            binding.rvTimeSlots.setLayoutManager(layoutManager);
            binding.rvTimeSlots.setItemAnimator(new DefaultItemAnimator());
            slots = slotList;
            // The click handler reads the slots field when a slot is tapped, so clearSlotsRunnable
            // can swap the list without creating a new adapter.
            serviceAdapter = new TimeSlotAdapter(toGridSlots(slotList), (slot, position) -> selectedSlot = slots.get(position), this);
            binding.rvTimeSlots.setAdapter(serviceAdapter);
            // Without staff, the add button stays disabled and a no-staff message replaces the
            // staff row.
            if (staffList.size() > 0) {
                binding.btnAddToCart.setEnabled(true);
                binding.tvNoStaff.setVisibility(View.GONE);
                binding.layoutStaff.setVisibility(View.VISIBLE);
                selectedStaffIndex = 0;
                staffAdapter=new StaffAdapter(this, staffList,staffSelectListener,0);
                binding.rvStaff.setLayoutManager(DateTimeUtils.createSlowScrollLayoutManager(this));
                binding.rvStaff.setAdapter(staffAdapter);
            } else {
                binding.btnAddToCart.setEnabled(false);
                binding.tvNoStaff.setVisibility(View.VISIBLE);
                binding.layoutStaff.setVisibility(View.INVISIBLE);
            }
            if (slotsByStaff.size() > 0) {
                // staffList and slotsByStaff are filled in the same loop, so a non-empty map means
                // staffList and staffAdapter exist.
                selectedStaff = staffList.get(0);
                selectedSlot = null;
                staffAdapter.selectedPosition=0;
            }
            if(selectedDate!=null && membershipEndDate!=null && membershipStartDate!=null) {
                if (membershipStartDate.after(selectedDate) && membershipEndDate.before(selectedDate)) {
                    binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.GONE);
                    binding.layoutPrice.setGravity(Gravity.CENTER);
                    priceStruckThrough = false;
                    binding.tvOriginalPrice.setVisibility(View.GONE);
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                } else {
                    if(packageList.get(selectedPackageIndex).isFree())
                        binding.dividerView.setVisibility(View.VISIBLE);
                    // The discounted price goes to canShowAddButton, so a 100 percent discount can
                    // count as a zero amount.
                    if(canShowAddButton(packageList, DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(),packageList.get(selectedPackageIndex).getDiscountPercentage()), selectedPackageIndex)) {
                        binding.expressCheckoutButton.setEnabled(true);
                        binding.expressCheckoutButton.setClickable(true);
                        binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                    }
                    else
                        binding.expressCheckoutButton.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.VISIBLE);
                    binding.layoutPrice.setGravity(Gravity.LEFT);
                    priceStruckThrough = true;
                    if (!shouldHidePrice())
                        binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                    binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), this));
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(),packageList.get(selectedPackageIndex).getDiscountPercentage()),this));
                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(),packageList.get(selectedPackageIndex).getDiscountPercentage()), this));
                    binding.tvEarnPoints.setText(formatEarnPoints(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(),packageList.get(selectedPackageIndex).getDiscountPercentage())));
                }
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Maps every package in packageList to a sheet row. The tapped row comes back through
     * onItemSelected as SERVICE_DURATION.
     */
    private void showDurationSheet() {
        BottomSheetBuilder builder = new BottomSheetBuilder();
        List<BottomSheetModel> models = builder.build(BottomSheetType.SERVICE_DURATION, packageList, new DurationSheetMapper());
        bottomSheetDialog = bottomSheetHelper.createDialog(this, "Duration", models, this);
        bottomSheetDialog.show();
    }

    /**
     * Maps serviceList to sheet rows, so it only works after loadServices has filled that list.
     */
    private void showServiceSheet() {
        BottomSheetBuilder bottomSheetBuilderdsc = new BottomSheetBuilder();
        List<BottomSheetModel> modelsdsc = bottomSheetBuilderdsc.build(BottomSheetType.SERVICE_TYPE, serviceList, new ServiceSheetMapper());
        bottomSheetDialog = bottomSheetHelper.createDialog(this, "Services", modelsdsc, this);
        bottomSheetDialog.show();
    }

    /**
     * The sheet is dismissed first and then the choice is applied. A service choice swaps
     * packageList to that service's packages and selects the first one; the service's ID, name and
     * membership fields are left unchanged. Any other sheet type goes through selectServiceAt.
     */
    @Override
    public void onItemSelected(int position, BottomSheetModel model) {
        bottomSheetDialog.dismiss();
        if (model.getBottomSheetType() == BottomSheetType.SERVICE_DURATION) {
            selectDuration(position);
            binding.tvDuration.setText(model.getTitle());
        } else if (model.getBottomSheetType() == BottomSheetType.SERVICE_TYPE) {
            packageList = (ArrayList<ServicePackageList>) serviceList.get(position).getServicePackageList();
            selectDuration(0);
            binding.tvServiceName.setText(model.getTitle());
            binding.tvDuration.setText(packageList.get(0).getDurationValue() + " " + packageList.get(0).getDurationTypeName());
        } else {
            selectServiceAt(position);
        }
    }

    /**
     * Counts cart items of type ID 2 that are tied to this membership. refreshPackageView compares
     * this count with the package's remaining sessions. If no cart is stored, the list stays empty
     * and the count stays 0.
     */
    public void setupPager() {
        if (AppPreferences.getInstance(this).getCartItems() != null) {
            cartItems = AppPreferences.getInstance(this).getCartItems();
        }
        for(ShoppingCartModel cart: cartItems) {
            if (cart.getItemTypeID() == 2 && cart.getCustomerMembershipID()!=null && cart.getCustomerMembershipID()==customerMembershipId) {
                membershipUsedCount++;
            }
        }
    }
    ServicePackageList selectedPackage;
    int membershipUsedCount = 0;
    BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder();
    BottomSheetDialogFactory bottomSheetHelper = new BottomSheetDialogFactory();
    BottomSheetDialog bottomSheetDialog;
    List<ShoppingCartModel> cartItems = new ArrayList<>();
    private boolean expressCheckout = false;
    public int selectedStaffIndex;

    /**
     * Opens the picker on the day shown in tvDate, or on today if that text does not parse. The
     * minimum date is one second before now, so today stays selectable while earlier days are
     * blocked.
     */
    private void showDatePicker() {
        DatePickerDialog picker;
        Calendar cldr = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat(displayDateFormat, Locale.US);
        try {
            Date selectedBDay = dateFormat.parse(binding.tvDate.getText().toString());
            if (selectedBDay != null) {
                cldr.setTime(selectedBDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = cldr.get(java.util.Calendar.DAY_OF_MONTH);
        int month = cldr.get(java.util.Calendar.MONTH);
        int year = cldr.get(java.util.Calendar.YEAR);
        int styleId=ZentadexApplication.isLoaded()?R.style.datePickerDark: R.style.datepicker;
        picker = new DatePickerDialog(ServiceAddToCartActivity.this,styleId, (view, selectedYear, monthOfYear, dayOfMonth) -> onDatePicked(dateFormat,view,selectedYear, monthOfYear, dayOfMonth), year, month, day);
        DatePicker datePicker = picker.getDatePicker();
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    /**
     * Disables the add button until setupSlotList finds staff. The network call runs on the IO
     * scheduler and the callbacks run on the main thread. showDialog controls whether the
     * callbacks dismiss the progress dialog.
     */
    @SuppressLint("CheckResult")
    private void loadPackages(String date,boolean showDialog) {
        binding.btnAddToCart.setEnabled(false);
        ApiClient.getApi().getPackages(AppPreferences.getInstance(this).getString("branch_code", ""), AppPreferences.getInstance(this).getString("company_code", ""), date, packageId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onSuccess(Object packageModel1) {
                        // The old results are cleared first, so an empty or non-PackageModel
                        // response leaves no stale staff or slots behind.
                        slotsByStaff.clear();
                        slots.clear();
                        staffList.clear();
                        if (packageModel1 != null) {
                            if (packageModel1 instanceof PackageModel) {
                                packageModel = (PackageModel) packageModel1;
                                if (packageModel.getResult() != null && packageModel.getResult().getStaffWithTimeSlots() != null && packageModel.getResult().getStaffWithTimeSlots().size() > 0) {
                                    staffCount = packageModel.getResult().getStaffWithTimeSlots().size();
                                    // A new map replaces the old one, and clearSlotsRunnable reads
                                    // whichever map the field holds when it runs.
                                    slotsByStaff = new LinkedHashMap<>();
                                    for (int i = 0; i < staffCount; i++) {
                                        // Each staff member gets a new list. After the loop this
                                        // field points to the last staff member's list until
                                        // setupSlotList resets it to the first.
                                        slots = new ArrayList<>();
                                        for (int j = 0; j < ((PackageResultModel) packageModel.getResult().getStaffWithTimeSlots().get(i)).getTimeSlotList().size(); j++) {
                                            slots.add((PackageTimeSlots) ((PackageResultModel) packageModel.getResult().getStaffWithTimeSlots().get(i)).getTimeSlotList().get(j));
                                        }
                                        staffList.add(new StaffModel(((PackageResultModel) packageModel.getResult().getStaffWithTimeSlots().get(i)).getStaffFullName(),((PackageResultModel) packageModel.getResult().getStaffWithTimeSlots().get(i)).getStaffID(),((PackageResultModel) packageModel.getResult().getStaffWithTimeSlots().get(i)).getImagePath()));
                                        slotsByStaff.put(i, slots);
                                    }
                                    setupSlotList();
                                } else {
                                    setupSlotList();
                                    DialogHelper.showDefaultSnackbar(binding.rootLayout, emptyMessage, ServiceAddToCartActivity.this);
                                }
                                // No benefit sessions remain, either on the package or after
                                // subtracting the service items already in the cart. The list
                                // price is shown, and the express button is offered only for a
                                // price of exactly "0.00" (scale 2) on a service without a form.
                                if (packageList.get(selectedPackageIndex).getRemainingSession()!=null && (packageList.get(selectedPackageIndex).getRemainingSession().intValue() <= 0 || packageList.get(selectedPackageIndex).getRemainingSession().intValue() <= membershipUsedCount)) {
                                    if (packageList.get(selectedPackageIndex).getPrice().equals(new BigDecimal("0.00")) && !hasForm) {
                                        // In reschedule mode the express button is made visible
                                        // and clickable but not enabled.
                                        if(!reschedule)
                                            binding.expressCheckoutButton.setEnabled(true);
                                        binding.expressCheckoutButton.setClickable(true);
                                        binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                                    }
                                    else
                                        binding.expressCheckoutButton.setVisibility(View.GONE);
                                    binding.dividerView.setVisibility(View.GONE);
                                    binding.layoutPrice.setGravity(Gravity.CENTER);
                                    priceStruckThrough = false;
                                    binding.tvOriginalPrice.setVisibility(View.GONE);
                                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), ServiceAddToCartActivity.this));
                                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                                }
                                else if (customerMembershipId > 0 && membershipBenefit && !packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended && (packageList.get(selectedPackageIndex).isFree() || (packageList.get(selectedPackageIndex).getDiscountPrice()!=null && !packageList.get(selectedPackageIndex).getDiscountPrice().equals(new BigDecimal(0.0))))) {
                                    // the membership benefit only applies while the membership is active on the selected date
                                    if (selectedDate != null && membershipEndDate != null && membershipStartDate != null) {
                                        // Outside the membership window, the benefit is dropped
                                        // and a toast names the start or expiry date.
                                        // membershipNotStarted also makes submitReschedule charge
                                        // full price.
                                        if (membershipStartDate.after(selectedDate) || membershipEndDate.before(selectedDate)) {
                                            membershipNotStarted = true;
                                            String message = "";
                                            if (membershipStartDate.after(selectedDate)) {
                                                message = "Membership is not starting until " + DateTimeUtils.reformatDate(membershipStartDateText, "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM d, yyyy") + ". All services booked before this date will be charged at full price ";

                                            } else
                                                message = "Membership expires " + DateTimeUtils.reformatDate(membershipEndDateText, "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMM d, yyyy") + ". All services booked after this date will be charged at full price";
                                            Toast.makeText( getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                            binding.expressCheckoutButton.setVisibility(View.GONE);
                                            binding.dividerView.setVisibility(View.GONE);
                                            binding.layoutPrice.setGravity(Gravity.CENTER);
                                            binding.tvOriginalPrice.setVisibility(View.GONE);
                                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), ServiceAddToCartActivity.this));
                                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                                        } else {
                                            membershipNotStarted = false;
                                            // Inside the window, free packages keep the free
                                            // styling and the express button follows
                                            // canShowAddButton.
                                            if (packageList.get(selectedPackageIndex).isFree()) {
                                                if(canShowAddButton(packageList, packageList.get(selectedPackageIndex).getPrice(), selectedPackageIndex)) {
                                                    binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                                                    binding.expressCheckoutButton.setEnabled(true);
                                                    binding.expressCheckoutButton.setClickable(true);
                                                }
                                                else
                                                    binding.expressCheckoutButton.setVisibility(View.GONE);
                                                binding.dividerView.setVisibility(View.VISIBLE);
                                                binding.layoutPrice.setGravity(Gravity.START);
                                                if (selectedDate == null || membershipEndDate == null || membershipStartDate == null) {
                                                    if(canShowAddButton(packageList, DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(),packageList.get(selectedPackageIndex).getDiscountPercentage()), selectedPackageIndex)) {
                                                        binding.expressCheckoutButton.setEnabled(true);
                                                        binding.expressCheckoutButton.setClickable(true);
                                                        binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                                                    }
                                                    else
                                                        binding.expressCheckoutButton.setVisibility(View.GONE);
                                                    if (customerMembershipId > 0 && membershipBenefit && !packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended) {
                                                        if (packageList.get(selectedPackageIndex).getRemainingSession()!=null && packageList.get(selectedPackageIndex).getRemainingSession().intValue()<=0) {
                                                            binding.expressCheckoutButton.setVisibility(View.GONE);
                                                            binding.dividerView.setVisibility(View.GONE);
                                                            binding.layoutPrice.setGravity(Gravity.CENTER);
                                                            priceStruckThrough = false;
                                                            binding.tvOriginalPrice.setVisibility(View.GONE);
                                                            binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), ServiceAddToCartActivity.this));
                                                            binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                                                        }
                                                        else if (packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                                                            priceStruckThrough=true;
                                                            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                            binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(),ServiceAddToCartActivity.this));
                                                            binding.tvPrice.setText(("0.00"));
                                                            binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                                                            binding.tvDiscount.setText(getString(R.string.free_string));
                                                            binding.tvDiscount.setVisibility(View.VISIBLE);
                                                            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                                                            binding.dividerView.setVisibility(View.VISIBLE);
                                                            binding.layoutPrice.setGravity(Gravity.LEFT);
                                                        }
                                                    }
                                                }
                                            }
                                            else if (packageList.get(selectedPackageIndex).getDiscountPrice()!=null && !packageList.get(selectedPackageIndex).getDiscountPrice().equals(new BigDecimal(0.0))) {
                                                priceStruckThrough=true;
                                                binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                binding.tvOriginalPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), ServiceAddToCartActivity.this));
                                                binding.tvDiscount.setVisibility(View.VISIBLE);
                                                binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                                                binding.dividerView.setVisibility(View.VISIBLE);
                                                binding.layoutPrice.setGravity(Gravity.LEFT);
                                                if (packageList.get(selectedPackageIndex).getDiscountPrice().equals(new BigDecimal(100.0))) {
                                                    binding.tvPrice.setText(("0.00"));
                                                    binding.tvEarnPoints.setText(formatEarnPoints(new BigDecimal("0.00")));
                                                    binding.tvDiscount.setText(getString(R.string.free_string));
                                                }
                                                else {
                                                    String[] discount = packageList.get(selectedPackageIndex).getDiscountPercentage().toString().split("\\.");
                                                    if (discount.length > 1 && Float.parseFloat(discount[1]) >= 1)
                                                        binding.tvDiscount.setText(packageList.get(selectedPackageIndex).getDiscountPercentage() + "% Off");
                                                    else
                                                        binding.tvDiscount.setText(discount[0] + "% Off");
                                                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage()), ServiceAddToCartActivity.this));
                                                    binding.tvEarnPoints.setText(formatEarnPoints(DateTimeUtils.applyDiscount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage())));
                                                }
                                            }
                                            else {
                                                if (packageList.get(selectedPackageIndex).getPrice().equals(new BigDecimal("0.00")) && !hasForm) {
                                                    if(!reschedule)
                                                        binding.expressCheckoutButton.setEnabled(true);
                                                    binding.expressCheckoutButton.setClickable(true);
                                                    binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                                                }
                                                else
                                                    binding.expressCheckoutButton.setVisibility(View.GONE);
                                                binding.dividerView.setVisibility(View.GONE);
                                                binding.layoutPrice.setGravity(Gravity.CENTER);
                                                priceStruckThrough = false;
                                                binding.tvOriginalPrice.setVisibility(View.GONE);
                                                binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), ServiceAddToCartActivity.this));
                                                binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                                            }

                                        }
                                    }
                                }
                                else {
                                    // Without a usable benefit, the express button is offered only
                                    // for a zero price, written as "0.00", on a service without a
                                    // form.
                                    if (!packageList.get(selectedPackageIndex).getPrice().equals(new BigDecimal("0.00")) || hasForm)
                                        binding.expressCheckoutButton.setVisibility(View.GONE);
                                    else {
                                        if(!reschedule)
                                            binding.expressCheckoutButton.setEnabled(true);
                                        binding.expressCheckoutButton.setClickable(true);
                                        binding.expressCheckoutButton.setVisibility(View.VISIBLE);
                                    }
                                    binding.dividerView.setVisibility(View.GONE);
                                    binding.layoutPrice.setGravity(Gravity.CENTER);
                                    priceStruckThrough = false;
                                    binding.tvOriginalPrice.setVisibility(View.GONE);
                                    binding.tvPrice.setText(DateTimeUtils.formatCurrency(packageList.get(selectedPackageIndex).getPrice(), ServiceAddToCartActivity.this));
                                    binding.tvEarnPoints.setText(formatEarnPoints(packageList.get(selectedPackageIndex).getPrice()));
                                }
                            } else {
                                DialogHelper.showDefaultSnackbar(binding.rootLayout, getString(R.string.no_data), ServiceAddToCartActivity.this);
                            }
                            if(showDialog && progressDialog!=null)
                                progressDialog.dismiss();
                        } else {
                            DialogHelper.showDefaultSnackbar(binding.rootLayout, getString(R.string.no_data), ServiceAddToCartActivity.this);
                            if(showDialog && progressDialog!=null)
                                progressDialog.dismiss();
                            setupSlotList();
                        }
                    }

                    @Override
                    protected void onFailure(String error, int errorCode) {
                        if(showDialog && progressDialog!=null)
                            progressDialog.dismiss();
                        // A 401 with a non-empty message shows an acknowledge dialog. A message
                        // containing "-23" picks the auth-failed text, and any other message picks
                        // the session-expired text. Either acknowledgement logs out. A 401 with an
                        // empty message falls through to the plain warning below.
                        if (errorCode == 401) {
                            if(error!=null && !error.isEmpty())
                            {
                                if (error.contains("-23"))
                                    DialogHelper.showAcknowledgeDialog(ServiceAddToCartActivity.this, "", getString(R.string.auth_failed)).subscribe(aknolage -> onAuthFailedAcknowledged(aknolage));
                                else
                                    DialogHelper.showAcknowledgeDialog(ServiceAddToCartActivity.this, "", getString(R.string.session_expired_string)).subscribe(aknolage -> onSessionExpiredAcknowledged(aknolage));
                                return;
                            }
                        } else if(errorCode==500)
                        {
                            // Server errors show a fixed message instead of the raw error text.
                            DialogHelper.showWarningSnackbar(binding.rootLayout, getString(R.string.server_error),ServiceAddToCartActivity.this);
                            return;
                        }
                        DialogHelper.showWarningSnackbar(binding.rootLayout, error, ServiceAddToCartActivity.this);
                    }
                    private void onAuthFailedAcknowledged(Boolean acknowledge) {
                        if(acknowledge)
                            DateTimeUtils.logout(ServiceAddToCartActivity.this, true);
                    }

                    private void onSessionExpiredAcknowledged(Boolean acknowledge) {
                        if(acknowledge)
                            DateTimeUtils.logout(ServiceAddToCartActivity.this, true);
                    }
                });
    }

    /**
     * Runs the checks one after another: network, slots loaded, staff chosen, slot chosen, a
     * regular cart below 20 items, no overlap with a booked service on the same date and time, and
     * the membership session limit. Each failure shows its own alert or toast. The buttons are
     * enabled again at the end whatever the result, except the add button after an express
     * checkout.
     */
    private void validateAndAddToCart() {
        String validationMessage = "";
        if (DateTimeUtils.isNetworkAvailable(this)) {
            if (slotsByStaff.size() > 0) {
                if (selectedStaff != null) {
                    if (selectedSlot != null) {
                        List<ShoppingCartModel> list;
                        if (!expressCheckout) {
                            list = AppPreferences.getInstance(this).getCartItems();
                            if (list != null && list.size() >= 20) {
                                showErrorAndEnable(getString(R.string.cart_limit_reached));
                                return;
                            }
                        } else {
                            list = AppPreferences.getInstance(this).getExpressCartItems();
                        }
                        boolean isTimeOveraps = false;
                        // Only cart items of type ID 2, which is the type buildCartItem gives
                        // service bookings, are checked. The first overlapping time stops the
                        // scan.
                        if (list != null && list.size() > 0) {
                            for (ShoppingCartModel cartModel : list) {
                                if (cartModel.getItemTypeID() == 2) {
                                    String serviceDate = cartModel.getServiceDate();
                                    if (serviceDate != null && !serviceDate.isEmpty()) {
                                        if (DateTimeUtils.areSameDateTime(DateTimeUtils.toDirectDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat)), selectedSlot.getStartTime(), serviceDate, cartModel.getServiceStartTime(), this)) {
                                            isTimeOveraps = DateTimeUtils.isTimeOverlapping(selectedSlot.getStartTime(), selectedSlot.getEndTime(), cartModel.getServiceStartTime(), cartModel.getServiceEndTime(), this);
                                            if (isTimeOveraps) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (isTimeOveraps) {
                            DialogHelper.showOkAlert(this, getString(R.string.time_overlaps_title), getString(R.string.time_overlaps_details));
                            if(!shouldHidePrice())
                                binding.btnAddToCart.setClickable(true);
                        } else {
                            if (!expressCheckout) {
                                if (AppPreferences.getInstance(this).getCartItems() != null) {
                                    cartItems = AppPreferences.getInstance(this).getCartItems();
                                }
                            } else {
                                if (AppPreferences.getInstance(this).getExpressCartItems() != null) {
                                    cartItems = AppPreferences.getInstance(this).getExpressCartItems();
                                }
                            }
                            // Counts every service item in the cart, whatever membership it
                            // belongs to. setupPager, by contrast, counts only items tied to this
                            // membership.
                            membershipUsedCount = 0;
                            for(ShoppingCartModel cart: cartItems) {
                                if (cart.getItemTypeID() == 2) {
                                    membershipUsedCount++;
                                }
                            }
                            // Adds the item when any benefit condition does not apply, or when
                            // benefit sessions remain beyond those in the cart. With 3 remaining
                            // and 2 in the cart, 2 < 3 lets it through; with 3 in the cart it is
                            // refused. A remaining count of 0 with an active benefit is refused.
                            if (packageList.get(selectedPackageIndex).getBenefitsSuspended() == true || benefitsSuspended || serviceBenefitConsumed ||  benefitAmount != null  || customerMembershipId <=0 || !membershipBenefit || benefitsSuspended ||  globalRemainingSession == null ||  (globalRemainingSession > 0 && membershipUsedCount < globalRemainingSession)) {
                                buildCartItem();
                            } else {
                                Toast.makeText(this, "The membership benefit limit has been reached for this service", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        validationMessage = "Please select a time slot";
                        DialogHelper.showOkAlert(this, "", validationMessage);
                    }
                } else {
                    validationMessage = "Please select staff";
                    DialogHelper.showOkAlert(this, "", validationMessage);
                }
            } else {
                validationMessage = getString(R.string.no_time_slot);
                DialogHelper.showOkAlert(this, "", validationMessage);
            }
        } else {
            validationMessage = getString(R.string.no_internet_connection);
            DialogHelper.showOkAlert(this, "", validationMessage);
        }
        binding.expressCheckoutButton.setEnabled(true);
        binding.expressCheckoutButton.setClickable(true);
        if (!expressCheckout) {
            binding.btnAddToCart.setEnabled(true);
            binding.btnAddToCart.setClickable(true);
        }
    }

    /**
     * Builds the cart line from the selected package, staff member and slot, reading the final
     * price from the text in tvPrice. selectedSlot and selectedStaff must be non-null, which
     * validateAndAddToCart ensures.
     */
    private void buildCartItem() {
        ShoppingCartModel cartItem = new ShoppingCartModel();
        cartItem.setUUID(UUID.randomUUID().toString());
        cartItem.setItemID(packageId);
        cartItem.setName(serviceName);
        cartItem.setDescription(serviceDescription);
        cartItem.setDisableQuantity(true);
        cartItem.setQty(1);
        // The points this line would earn without a benefit: the list price plus its tax, at the
        // base rate.
        cartItem.setNonBenefitedRewardPoints(DateTimeUtils.calculateRoundedValue(amountSpent,baseEarnPoints, packageList.get(selectedPackageIndex).getPrice().doubleValue()+DateTimeUtils.calculatePercentage(packageList.get(selectedPackageIndex).getPrice(),packageList.get(selectedPackageIndex).getTotalTaxPercentage()).doubleValue()));
        cartItem.setWaitListDetailId(waitListDetailId);
        cartItem.setServiceID(serviceId);
        cartItem.setServiceDate(DateTimeUtils.toDirectDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat)));
        cartItem.setStartDateAll(DateTimeUtils.toDirectDate(DateTimeUtils.reformatDate(binding.tvDate.getText().toString(), displayDateFormat, shortDateFormat)));
        cartItem.setServiceEndTime(selectedSlot.getEndTime());
        cartItem.setServiceStartTime(selectedSlot.getStartTime());
        cartItem.setServicePackageID(packageId);
        cartItem.setTrainerName(selectedStaff.getStaffFullName());
        cartItem.setOriginalPrice(selectedPackage.getPrice());
        cartItem.setOriginalTaxPercentage(selectedPackage.getTotalTaxPercentage());
        cartItem.setStaffID(selectedStaff.getStaffID());
        // Marked discounted only while the struck original price is both on screen and flagged.
        cartItem.setDiscountedPrice(binding.tvOriginalPrice.getVisibility() == View.VISIBLE && priceStruckThrough == true ? true : false);
        if (!packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended && !serviceBenefitConsumed && binding.tvPrice.getText().toString().equals(getString(R.string.free_string)))
            cartItem.setCustomerMembershipID(customerMembershipId);
        // The price is read back from the screen text, with the stored currency symbol and commas
        // removed. With "$" stored, "$1,250.00" becomes "1250.00". When a benefit condition blocks
        // the discount and the text has no symbol, "0.00" is used. The free label also becomes
        // "0.00". The remaining text must be a plain number, since new BigDecimal rejects anything
        // else.
        String str = ((packageList.get(selectedPackageIndex).getBenefitsSuspended() == true || benefitsSuspended==true || serviceBenefitConsumed) ? (binding.tvPrice.getText().toString().contains(AppPreferences.getInstance(this).getString("currency_symbol", "")) ? binding.tvPrice.getText().toString().replace(AppPreferences.getInstance(this).getString("currency_symbol", ""), "").replaceAll(",", "") : "0.00") : (binding.tvPrice.getText().toString().equals(getString(R.string.free_string))) ? "0.00" : ((binding.tvPrice.getText().toString().contains(AppPreferences.getInstance(this).getString("currency_symbol", ""))) ? binding.tvPrice.getText().toString().replace(AppPreferences.getInstance(this).getString("currency_symbol", ""), "").replaceAll(",", "") : binding.tvPrice.getText().toString()));
        if (str.isEmpty()) {
            str = "0.00";
        }
        cartItem.setPrice(new BigDecimal(str));
        cartItem.setOriginalPriceForPromo(new BigDecimal(str));
        if(pointsEnabled) {
            if (packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && binding.tvOriginalPrice.getVisibility() == View.VISIBLE)
                cartItem.setCustomerMembershipID(customerMembershipId);
            // With points on, the discount amount is the package's percentage of its list price,
            // but only while the struck price is visible; otherwise it is zero.
            cartItem.setDiscountOnItem((packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && binding.tvOriginalPrice.getVisibility() == View.VISIBLE ? DateTimeUtils.getPercentageAmount(packageList.get(selectedPackageIndex).getPrice(), packageList.get(selectedPackageIndex).getDiscountPercentage()):new BigDecimal(0)));
        }
        // A 100 percent discount records the full list price as the item discount, since the line
        // price is zero.
        if(packageList.get(selectedPackageIndex).getDiscountPercentage()!=null && packageList.get(selectedPackageIndex).getDiscountPercentage().equals(new BigDecimal("100.00"))  && binding.tvOriginalPrice.getVisibility() == View.VISIBLE){
            cartItem.setItemDiscountAmountIfZero(packageList.get(selectedPackageIndex).getPrice());
        }
        cartItem.setItemTypeID(2);
        // A missing tax percentage is stored as 0.0.
        cartItem.setInitialTaxPercentageService(packages.get(selectedPackageIndex).getTotalTaxPercentage() != null ? packages.get(selectedPackageIndex).getTotalTaxPercentage() : new BigDecimal("0.0"));
        if (binding.tvOriginalPrice.getVisibility() == View.VISIBLE) {
            cartItem.setMembershipName(AppPreferences.getInstance(getApplicationContext()).getString("membership_name", ""));
        }

        // Marked free only when the benefit is active and unused, the package is a membership
        // benefit, the struck price is visible, and the package itself is free.
        cartItem.setFree((!packageList.get(selectedPackageIndex).getBenefitsSuspended() && !benefitsSuspended && !serviceBenefitConsumed && packageList.get(selectedPackageIndex).isMembershipBenefit() && binding.tvOriginalPrice.getVisibility() == View.VISIBLE) ? packageList.get(selectedPackageIndex).isFree() : false);
        cartItem.setServiceDuration(packages.get(selectedPackageIndex).getDurationValue() + " " + packages.get(selectedPackageIndex).getDurationTypeName());
        cartItem.setSubTotalPerUnit(new BigDecimal(str));
        cartItem.setImagePath(imagePath);
        cartItem.setCompanyID(AppPreferences.getInstance(this).getInt("company_id", 0));
        cartItem.setBranchName(AppPreferences.getInstance(this).getString("branch_name", ""));
        cartItem.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
        addToCart(cartItem);
    }

    /**
     * The regular cart gets the item added and saved, and MainActivity is flagged to react. The
     * express cart is cleared, so it holds only this item, then saved, and the express checkout
     * screen opens. An empty list is pushed to the shared subject when one exists. A booking that
     * came from the waitlist restarts MainActivity and closes this task; otherwise only this
     * screen finishes.
     */
    private void addToCart(ShoppingCartModel cartItem) {
        List<ShoppingCartModel> shoppingCart = new ArrayList<>();
        if (!expressCheckout) {
            if (AppPreferences.getInstance(this).getCartItems() != null) {
                shoppingCart = AppPreferences.getInstance(this).getCartItems();
            }
        } else {
            if (AppPreferences.getInstance(this).getExpressCartItems() != null) {
                shoppingCart = AppPreferences.getInstance(this).getExpressCartItems();
            }
            shoppingCart.clear();
        }
        shoppingCart.add(cartItem);
        if (!expressCheckout) {
            AppPreferences.getInstance(this).saveCartItems(shoppingCart);
            MainActivity.cartAddedPending = true;
        } else {
            AppPreferences.getInstance(this).remove("expresscart");
            AppPreferences.getInstance(this).saveExpressCartItems(shoppingCart);
            startActivity(new Intent(this, ActivityExpressCheckout.class).putExtra("itemId", packageId).putExtra("isFromClassProduct", true));
        }
        ArrayList<Integer> updatedList = new ArrayList<>();
        if (DateTimeUtils.firstIntListSubject != null)
            DateTimeUtils.firstIntListSubject.onNext(updatedList);
        if (!expressCheckout && fromWaitList) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            finish();
        }
    }

    /**
     * Returns the "Earn N points" label and also shows or hides the points row as a side effect. A
     * zero amount on a free package shows the customer's rate directly, and the row is hidden when
     * that rate is 0 or less. Any other zero amount gives an empty label and a hidden row.
     * Otherwise the points come from the amount plus tax, with a null tax treated as 0, and a
     * result of 0 or less hides the row. selectedPackage must already be set.
     */
    private String formatEarnPoints(BigDecimal amount){
        if(pointsEnabled)
            binding.layoutEarnPoints.setVisibility(View.VISIBLE);
        if(amount.doubleValue()==0 && selectedPackage.isFree()) {
            if(customerEarnPoints<=0)
                binding.layoutEarnPoints.setVisibility(View.GONE);
            return "Earn "+customerEarnPoints+" points";
        }
        else if(amount.doubleValue()==0){
            binding.layoutEarnPoints.setVisibility(View.GONE);
            return "";
        }
        if(DateTimeUtils.calculateRoundedValue(amountSpent,isFree ? baseEarnPoints: customerEarnPoints,amount.doubleValue()+DateTimeUtils.calculatePercentage(amount,selectedPackage.getTotalTaxPercentage()==null?new BigDecimal("0"): selectedPackage.getTotalTaxPercentage()).doubleValue())<=0)
            binding.layoutEarnPoints.setVisibility(View.GONE);
        return "Earn "+DateTimeUtils.calculateRoundedValue(amountSpent, isFree ? baseEarnPoints: customerEarnPoints,amount.doubleValue()+DateTimeUtils.calculatePercentage(amount,selectedPackage.getTotalTaxPercentage()==null?new BigDecimal("0"): selectedPackage.getTotalTaxPercentage()).doubleValue())+" points";
    }

    /**
     * The express button locks itself and falls through to validation with expressCheckout on. The
     * add button either opens the enquiry sheet, or locks itself and goes to submitReschedule or
     * validation. Taps on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.expressCheckoutButton:
                binding.expressCheckoutButton.setClickable(false);
                binding.expressCheckoutButton.setEnabled(false);
                expressCheckout = true;
                break;
            case R.id.btnAddToCart:
                if(callToEnquire)
                {
                    DialogHelper.showCallToInquireSheet(this);
                    return;
                }

                binding.btnAddToCart.setClickable(false);
                binding.btnAddToCart.setEnabled(false);
                if(reschedule)
                {
                    submitReschedule();
                    return;
                }
                expressCheckout = false;
                break;
            default:
                return;
        }
        validateAndAddToCart();
    }

    int selectedDuration = 0;

    /**
     * Completes the shared subject and clears it, so later emits in addToCart are skipped until
     * something creates a new subject.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (DateTimeUtils.firstIntListSubject != null)
            DateTimeUtils.firstIntListSubject.onComplete();
        DateTimeUtils.firstIntListSubject = null;
        supportFinishAfterTransition();
    }

    /**
     * Shows the message and enables the add button again, because onClick disabled it before
     * validation.
     */
    private void showErrorAndEnable(String errorMessage) {
        Toast.makeText(getApplicationContext(),errorMessage,Toast.LENGTH_SHORT).show();
        binding.btnAddToCart.setClickable(true);
        binding.btnAddToCart.setEnabled(true);
    }

    /**
     * The toolbar's up arrow behaves like the back button; the event is then still passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the waitlist screen with the same extra keys that onCreate reads, including the
     * "serviceImgaePath" spelling. The button is locked only while startActivity is called.
     */
    public void openWaitlist() {
        binding.btnWaitlist.setClickable(false);
        Intent detailServiceIntent = new Intent(this, ServiceWaitlistActivity.class);
        detailServiceIntent.putExtra("packageID", packageId);
        detailServiceIntent.putExtra("serviceID", serviceId);
        detailServiceIntent.putExtra("serviceName", serviceName);
        detailServiceIntent.putExtra("serviceImgaePath", imagePath);
        detailServiceIntent.putExtra("serviceDescription", serviceDescription);
        detailServiceIntent.putExtra("customerMembershipID", customerMembershipId);
        detailServiceIntent.putExtra("isMembershipBenefit", membershipBenefit);
        detailServiceIntent.putExtra("isBenefitsSuspended", benefitsSuspended);
        detailServiceIntent.putExtra("globalRemainingSession", globalRemainingSession);
        detailServiceIntent.putExtra("isServiceBenefitConsumed", serviceBenefitConsumed);
        detailServiceIntent.putExtra("membershipEndDate", membershipEndDateText);
        detailServiceIntent.putExtra("membershipStartDate", membershipStartDateText);
        detailServiceIntent.putExtra("hasForm",hasForm);
        detailServiceIntent.putExtra("list", (Serializable) packages);
        startActivity(detailServiceIntent);
        binding.btnWaitlist.setClickable(true);
    }

}
