/*
 * Shows a one-item express checkout screen and submits it as a member invoice. onCreate picks the
 * mode from the intent extras: a cancel-booking charge, a reschedule charge, or the first item of
 * the express cart stored in AppPreferences. It then binds the matching fields into one shared
 * layout. The submit button hands either charge mode on to ActivityCheckoutMain with its model. In
 * cart mode, submitBooking builds a SaleDetailList for that single item and posts it through
 * CheckoutPaymentHelper. The minus and plus views change the quantity of an item of type 9 in
 * place on the cart model, bounded by the session counts set in onCreate, so submitBooking sends
 * whatever quantity was last shown.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.model.invoice.PaymentMode;
import com.zentadex.model.invoice.SaleDetailList;
import com.zentadex.model.invoice.SaveMemberInvoiceModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.motivationgym.R;

import app.adapter.AddOnAdapter;
import app.databinding.ExpressCheckoutBinding;
import app.remote.CheckoutPaymentHelper;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class ActivityExpressCheckout extends BaseActivity {
    /**
     * Set in onCreate by DataBindingUtil; every bind method and click handler writes through it,
     * so none of them may run before onCreate.
     */
    public ExpressCheckoutBinding binding;
    /**
     * Set back to true by onPaymentFinished after a successful payment.
     */
    public boolean canCheckout = true;
    /**
     * Created and shown by submitBooking and handed to CheckoutPaymentHelper; onActivityResult
     * dismisses it when no network is available.
     */
    public ProgressDialog progressDialog;
    /**
     * Express cart read from AppPreferences in onCreate; only index 0 is ever bound, edited or
     * submitted.
     */
    List<ShoppingCartModel> cartItems;
    /**
     * Parcelable read from the cancelBookingModel extra when the intent has the from key, then
     * forwarded unchanged to ActivityCheckoutMain.
     */
    CancelBookingModel cancelBookingModel;
    /**
     * Parcelable read from the rescheduleModel extra when the intent has the fromReschedule key,
     * then forwarded unchanged to ActivityCheckoutMain.
     */
    RescheduleClassModel rescheduleModel;

    /**
     * Request body kept across calls; submitBooking overwrites its sale details, payment mode,
     * amount paid and wait-list id before each send.
     */
    private SaveMemberInvoiceModel saveInvoiceModel = new SaveMemberInvoiceModel();
    /**
     * Sent as the amount paid; nothing in this class changes it from zero.
     */
    private BigDecimal totalAmount = new BigDecimal("0.0");
    /**
     * Passed to CheckoutPaymentHelper; stays false in this class.
     */
    private boolean isPendingPayment = false;
    /**
     * Set in onCreate from the from extra; onCheckoutClick tests it before isFromReschedule, so if
     * both extras are present the cancel-booking route wins.
     */
    private boolean isFromBooking = false;
    private boolean isFromReschedule = false;
    /**
     * Stays 0 in this class, so its test in onIncreaseQty only trips when remainingSessions is 0
     * or less.
     */
    private int usedSessions = 0;
    /**
     * Global session cap for the plus button, set in onCreate from getGlobalRemainingSession, or
     * 10000 when that is null; it stays 0 when the global count is zero or negative.
     */
    private int remainingSessions = 0;
    /**
     * Set when the intent carries isFromClassProduct; passed to ActivityCheckoutMain and to
     * saveMemberInvoice.
     */
    boolean isFromClassService=false;

    /**
     * Subscriber for the saveMemberInvoice result. On success it clears MainActivity's
     * pending-cart flag and re-enables checkout; on failure both are left as they were.
     */
    private void onPaymentFinished(Boolean success) {
        if (success) {
            MainActivity.cartAddedPending = false;
            canCheckout = true;
        }
    }

    /**
     * Item id from the itemId extra, 0 when absent; submitBooking drops the current branch's
     * saved-cart entries that carry this id.
     */
    private int itemId;

    /**
     * Submit button handler. It clears the global cart-updated flag, then either opens
     * ActivityCheckoutMain with a marker extra and the cancel or reschedule model, or submits the
     * express cart item directly.
     */
    private void onCheckoutClick(View v) {

        //Checkout Main
        AppConstants.isCartUpdated = false;
        if (isFromBooking) {

            startActivity(new Intent(this, ActivityCheckoutMain.class).putExtra("fromBooking", "fromBooking").putExtra("cancelBookingModel", cancelBookingModel).putExtra("isFromClassService",isFromClassService));

        } else if (isFromReschedule) {
            startActivity(new Intent(this, ActivityCheckoutMain.class).putExtra("fromReschedule", "fromReschedule").putExtra("rescheduleModel", rescheduleModel).putExtra("isFromClassService",isFromClassService));

        } else {
            submitBooking();
        }


    }


    /**
     * Minus handler; only an item of type 9 has an editable quantity. At quantity 1 it does not
     * decrement and only swaps in the disabled minus drawable, so the quantity never drops below 1
     * here. Otherwise it decrements the in-memory cart model and restores the normal selector.
     * Example: 3 becomes 2 and the label shows 2.
     */
    private void onDecreaseQty(View v) {

        if (cartItems.get(0).getItemTypeID() == 9) {
            if (cartItems.get(0).getQty() == 1) {
                binding.closeImage.setBackground(ContextCompat.getDrawable(this, R.drawable.group_minus_disabled));
            } else {
                cartItems.get(0).setQty(cartItems.get(0).getQty() - 1);
                binding.labelTwo.setText(cartItems.get(0).getQty() + "");
                binding.closeImage.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_cart_minus_selector));
            }
        }
    }

    /**
     * Plus handler; it acts only on an item of type 9 sold at a member discount, and other items
     * ignore the tap. When a global remaining count exists, the global checks run first and then
     * the per-item remaining count; without one only the per-item count applies, and a null
     * per-item count allows any increase. Example: global 5, remainingSessions 5, per-item 3, qty
     * 2: 2 < 5 passes, then 2 < 3 raises qty to 3. The next tap fails 3 < 3 and shows the limit
     * toast.
     */
    private void onIncreaseQty(View v) {

        if (cartItems.get(0).getItemTypeID() == 9 && cartItems.get(0).isDiscountedPrice()) {
            if (cartItems.get(0).getGlobalRemainingSession()!=null) {
                // The global limit blocks once the global or remaining count is used up, or once the quantity reaches it
                if (cartItems.get(0).getGlobalRemainingSession() <= 0 || remainingSessions<=0 || cartItems.get(0).getQty() >= remainingSessions || usedSessions >= remainingSessions)

                {
                    Toast.makeText(ActivityExpressCheckout.this, "The membership benefit limit has been reached for this product", Toast.LENGTH_LONG).show();
                }

                else {
                    if (cartItems.get(0).getRemainingSession() == null || cartItems.get(0).getQty() < cartItems.get(0).getRemainingSession()) {
                        cartItems.get(0).setQty(cartItems.get(0).getQty() + 1);
                        binding.labelTwo.setText(cartItems.get(0).getQty() + "");
                    } else
                        Toast.makeText(ActivityExpressCheckout.this, "The membership benefit limit has been reached for this product", Toast.LENGTH_LONG).show();
                }
            }
            else {
                if (cartItems.get(0).getRemainingSession() == null || cartItems.get(0).getQty() < cartItems.get(0).getRemainingSession()) {
                    cartItems.get(0).setQty(cartItems.get(0).getQty() + 1);
                    binding.labelTwo.setText(cartItems.get(0).getQty() + "");
                } else
                    Toast.makeText(ActivityExpressCheckout.this, "The membership benefit limit has been reached for this product", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the shared layout for a cancel-booking charge. The same charge amount is formatted
     * into four text views, the class time range and start date are shown, the quantity toolbar is
     * hidden and the button reads Next. balanceText is made visible here after onCreate hid it.
     */
    private void bindCancelBooking() {
        binding.balanceText.setVisibility(View.VISIBLE);
        binding.noteText.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.GONE);

        binding.labelOne.setText(cancelBookingModel.getName());
        binding.submitButton.setText("Next");

        binding.detailText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(cancelBookingModel.getChargesAmount()), this));

        binding.totalText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(cancelBookingModel.getChargesAmount()), this));
        binding.hintText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(cancelBookingModel.getChargesAmount()), this));
        binding.priceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(cancelBookingModel.getChargesAmount()), this));
        binding.pointsText.setText(getString(R.string.class_time_place_holder, DateTimeUtils.formatTimeWithAmPm(cancelBookingModel.getStartTime(), this), DateTimeUtils.formatTimeWithAmPm(cancelBookingModel.getEndTime(), this)));
        binding.titleText.setText(DateTimeUtils.formatDateWithShortWeekday(cancelBookingModel.getStartDate()));


    }

    /**
     * Binds the express cart item by type id. Type 9 shows the quantity toolbar and the product
     * name with its variant names, or hides the footer when there are none; type 1 shows the class
     * date and time range; type 2 shows the service date and time range. Every type gets the
     * quantity label and a formatted zero in each amount view, but other type ids get no name.
     */
    private void bindCart() {


        if (cartItems.get(0).getItemTypeID() == 9) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setVisibility(View.GONE);
        }
        binding.labelTwo.setText(cartItems.get(0).getQty() + "");
        binding.noteText.setText(DateTimeUtils.formatCurrencyPrecise(BigDecimal.valueOf(0), this));

        binding.totalText.setText(DateTimeUtils.formatCurrencyPrecise(BigDecimal.valueOf(0), this));
        binding.amountText.setText(DateTimeUtils.formatCurrencyPrecise(BigDecimal.valueOf(0), this));
        binding.priceText.setText(DateTimeUtils.formatCurrencyPrecise(BigDecimal.valueOf(0), this));
        if (cartItems.get(0).getItemTypeID() == 9) {
            binding.labelOne.setText(cartItems.get(0).getName());

            binding.itemLayoutA.setVisibility(View.GONE);
            if (cartItems.get(0).getProductVariantNames() != null && !cartItems.get(0).getProductVariantNames().isEmpty()) {
                binding.iconOne.setVisibility(View.GONE);
                binding.titleText.setText(cartItems.get(0).getProductVariantNames());
            } else {
                binding.footerLayout.setVisibility(View.GONE);

            }


        } else if (cartItems.get(0).getItemTypeID() == 1) {
            binding.labelOne.setText(cartItems.get(0).getName());

            binding.pointsText.setText(getString(R.string.class_time_place_holder, DateTimeUtils.formatTimeWithAmPm(cartItems.get(0).getClassStartTime(), this), DateTimeUtils.formatTimeWithAmPm(cartItems.get(0).getClassEndTime(), this)));
            binding.titleText.setText(DateTimeUtils.formatDateWithShortWeekday(cartItems.get(0).getClassStartDate()));

        } else if (cartItems.get(0).getItemTypeID() == 2) {
            binding.labelOne.setText(cartItems.get(0).getName());
            binding.titleText.setText(DateTimeUtils.formatDateWithShortWeekday(cartItems.get(0).getServiceDate()));
            binding.pointsText.setText(getString(R.string.service_time_place_holder, DateTimeUtils.formatTimeWithAmPm(cartItems.get(0).getServiceStartTime(), this), DateTimeUtils.formatTimeWithAmPm(cartItems.get(0).getServiceEndTime(), this)));

        }

    }

    /**
     * Same layout as bindCancelBooking, but it hides the balance, uses the new date and times, and
     * leaves the button text unchanged. The membership row shows the stored membership_name
     * preference only when the reschedule carries a membership id above zero.
     */
    private void bindReschedule() {
        binding.balanceText.setVisibility(View.GONE);
        binding.noteText.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.GONE);

        binding.labelOne.setText(rescheduleModel.getName());

        binding.detailText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getChargesAmount()), this));

        binding.totalText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getChargesAmount()), this));
        binding.hintText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getChargesAmount()), this));
        binding.priceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal(rescheduleModel.getChargesAmount()), this));
        binding.pointsText.setText(getString(R.string.class_time_place_holder, DateTimeUtils.formatTimeWithAmPm(rescheduleModel.getNewStartTime(), this), DateTimeUtils.formatTimeWithAmPm(rescheduleModel.getNewEndTime(), this)));
        binding.titleText.setText(DateTimeUtils.formatDateWithShortWeekday(rescheduleModel.getNewStartDate()));
        if(rescheduleModel.getCustomerMembershipID()>0){
            binding.pointsLayout.setVisibility(View.VISIBLE);
            binding.footnoteText.setText(AppPreferences.getInstance(getApplicationContext()).getString("membership_name", ""));
        }

    }

    /**
     * Shows the add-on list only when the first cart item has add-ons. With a null or empty cart
     * the section is left as laid out.
     */
    private void bindAddOns(){

        if (this.cartItems != null && this.cartItems.size() > 0) {
            if (this.cartItems.get(0).getAddOnModelList() != null && !this.cartItems.get(0).getAddOnModelList().isEmpty()) {
                binding.contentLayout.setVisibility(View.VISIBLE);

                AddOnAdapter addOnAdapter = new AddOnAdapter(this.cartItems.get(0).getAddOnModelList(), this);
                binding.recyclerView.setAdapter(addOnAdapter);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Builds and sends the invoice for the first express cart item. It splits the stored cart and
     * saved cart by the branch_id preference, removes the saved entry matching itemId and writes
     * the saved list back. It then adds one sale line for the item and posts the invoice with
     * onPaymentFinished as the handler. The Disposable from subscribe is not kept, which is why
     * the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    public void submitBooking() {
        List<ShoppingCartModel> localItems = new ArrayList<>();
        List<ShoppingCartModel> savedItems = new ArrayList<>();
        List<ShoppingCartModel> otherSavedItems = new ArrayList<>();

        // Items count as this branch's only when their branch id equals the branch_id preference;
        // without that preference, -1 is compared.
        if (AppPreferences.getInstance(this).getCartItems() != null) {
            for (ShoppingCartModel item : AppPreferences.getInstance(this).getCartItems()) {
                if (item.getBranchID() == AppPreferences.getInstance(this).getInt("branch_id", -1))
                    localItems.add(item);
            }
        }
        // Saved items of other branches are set aside so the rewrite below stores them back along
        // with this branch's remaining items.
        if (AppPreferences.getInstance(this).getSavedCartItems() != null) {
            for (ShoppingCartModel item : AppPreferences.getInstance(this).getSavedCartItems()) {
                if (item.getBranchID() == AppPreferences.getInstance(this).getInt("branch_id", -1))
                    savedItems.add(item);
                else
                    otherSavedItems.add(item);
            }
        }
        List<SaleDetailList> saleDetailList = new ArrayList<>();


        // Each match removes one entry and rewrites the stored saved cart as this branch's
        // remaining items followed by the other branches' items. Example: saved A (id 7) and B for
        // this branch, C for another, itemId 7: the stored list becomes B, C.
        for (int i = 0; i < savedItems.size(); i++) {
            if (savedItems.get(i).getItemID() == itemId) {
                savedItems.remove(i);
                List<ShoppingCartModel> allSavedItems = new ArrayList<>(savedItems);
                allSavedItems.addAll(otherSavedItems);
                AppPreferences.getInstance(this).setSavedCartItems(allSavedItems);
            }
        }

        ShoppingCartModel item = cartItems.get(0);

        // Type 1 and type 2 items get a sale line only when their date string is non-empty and
        // DateTimeUtils.isPastDate returns true for it. Otherwise the invoice is sent with an
        // empty sale list.
        if (item.getItemTypeID() == 1) {
            String classDate = item.getClassOccurrenceDate();
            if (classDate != null && !classDate.isEmpty() &&
                    DateTimeUtils.isPastDate(classDate, ActivityExpressCheckout.this)) {

                SaleDetailList saleDetail = new SaleDetailList();
                saleDetail.setItemTypeID(item.getItemTypeID());
                saleDetail.setItemID(item.getItemID());
                saleDetail.setStartDate(item.getClassStartDate());
                saleDetail.setQty(item.getQty());
                // Without a member discount the discount is sent as an explicit zero; with one,
                // the membership id is sent along with it.
                if (!item.isDiscountedPrice()) {
                    saleDetail.setItemDiscountAmount(new BigDecimal("0"));
                } else {
                    saleDetail.setCustomerMembershipID(item.getCustomerMembershipID());
                    // A discount equal to zero, at any scale, falls back to
                    // getItemDiscountAmountIfZero.
                    saleDetail.setItemDiscountAmount(item.getDiscountOnItem().compareTo(BigDecimal.ZERO) == 0 ? item.getItemDiscountAmountIfZero() : item.getDiscountOnItem());
                }
                saleDetailList.add(saleDetail);
            }
        } else if (item.getItemTypeID() == 2) {
            String serviceDate = item.getServiceDate();
            if (serviceDate != null && !serviceDate.isEmpty() &&
                    DateTimeUtils.isPastDate(serviceDate, ActivityExpressCheckout.this)) {
                SaleDetailList saleDetail = new SaleDetailList();
                saleDetail.setItemTypeID(item.getItemTypeID());
                // For a service line the id sent is the service package id rather than getItemID,
                // and the dates, times, notes and segments come from the item's service fields.
                saleDetail.setItemID(item.getServicePackageID());
                saleDetail.setStartDate(item.getServiceDate());
                saleDetail.setStartTime(item.getServiceStartTime());
                saleDetail.setEndTime(item.getServiceEndTime());
                saleDetail.setQty(item.getQty());
                if (item.isDiscountedPrice()) {
                    saleDetail.setCustomerMembershipID(item.getCustomerMembershipID());
                    if (item.getDiscountOnItem().compareTo(BigDecimal.ZERO) == 0) {
                        saleDetail.setItemDiscountAmount(item.getItemDiscountAmountIfZero());
                    } else saleDetail.setItemDiscountAmount(item.getDiscountOnItem());


                } else {
                    saleDetail.setItemDiscountAmount(new BigDecimal("0"));
                }
                saleDetail.setCustomerNotes(item.getCustomerNotes());
                saleDetail.setSegments(item.getResourcesTimeSlot());
                // Add-on IDs are sent as one comma-joined string. An empty or null add-on list
                // gives an empty string.
                saleDetail.setServiceAddOnIds(item.getAddOnModelList() == null ? "" : item.getAddOnModelList().stream().map(ServiceAddOnSaveModel::getAddOnId).collect(Collectors.joining(",")));
                saleDetailList.add(saleDetail);
            }

        } else {
            // Any other item type always gets a line, with no date check and no date or time
            // fields.
            SaleDetailList saleDetail = new SaleDetailList();
            saleDetail.setItemTypeID(item.getItemTypeID());
            saleDetail.setItemID(item.getItemID());
            saleDetail.setQty(item.getQty());

            if (!item.isDiscountedPrice()) {
                saleDetail.setItemDiscountAmount(new BigDecimal("0"));
            } else {
                saleDetail.setCustomerMembershipID(item.getCustomerMembershipID());
                saleDetail.setItemDiscountAmount(item.getDiscountOnItem().compareTo(BigDecimal.ZERO) == 0 ? item.getItemDiscountAmountIfZero() : item.getDiscountOnItem());
            }
            saleDetailList.add(saleDetail);

        }
        saveInvoiceModel.setSaleDetailList(saleDetailList);

        // Payment mode is fixed: no stored gateway account, card not saved, gateway id 1.
        PaymentMode paymentMode = new PaymentMode();
        paymentMode.setCustomerPaymentGatewayID(null);
        paymentMode.setIsSaveCard(false);
        paymentMode.setPaymentGatewayID(1);
        saveInvoiceModel.setPaymentMode(paymentMode);
        saveInvoiceModel.setTotalAmountPaid(totalAmount);
        saveInvoiceModel.setWaitListDetailId(item.getWaitListDetailId());
        // Gson serializes the model and it is parsed back only to log the request body.
        JsonElement element = new JsonParser().parse(new Gson().toJson(saveInvoiceModel));
        Log.e("model", element.toString());
        // The dialog is shown before the call and handed to CheckoutPaymentHelper, together with
        // isPendingPayment; saveMemberInvoice also gets true and isFromClassService.
        progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
        progressDialog.show();
        new CheckoutPaymentHelper(ActivityExpressCheckout.this, progressDialog, isPendingPayment)
                .saveMemberInvoice(saveInvoiceModel, true,isFromClassService)
                .subscribe(this::onPaymentFinished);
    }


    /**
     * On return from another activity the progress dialog is dismissed only when the network is
     * down; with a connection it stays open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!DateTimeUtils.isNetworkAvailable(getApplicationContext()))
            progressDialog.dismiss();
    }

    /**
     * Clears MainActivity's pending-cart flag on every back press, including the toolbar home
     * button, whether or not checkout finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.cartAddedPending = false;
        finish();


    }

    /**
     * Order matters: the theme is set before setContentView so the layout inflates with it.
     * balanceText and pointsLayout are hidden before the mode binders may show them again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);

        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_express_checkout);
        binding.setActivity(this);
        binding.executePendingBindings();
        binding.balanceText.setVisibility(View.GONE);

        // The title follows the first of from, fromReschedule and isFromClassProduct found in the
        // extras. Only isFromClassProduct also changes the button text and sets
        // isFromClassService.
        if (getIntent().getExtras().containsKey("from")) {
            binding.toolbar.setTitle(getString(R.string.checkout_title_string));

        } else if (getIntent().getExtras().containsKey("fromReschedule")) {
            binding.toolbar.setTitle("Reschedule Booking");

        } else if (getIntent().getExtras().containsKey("isFromClassProduct")) {
            binding.toolbar.setTitle("Express Booking");
            binding.submitButton.setText("Book Now");
            isFromClassService=true;

        } else {
            binding.toolbar.setTitle(getString(R.string.express_checkout));

        }
        // The detail amount line is kept only for the two charge modes.
        if (!getIntent().getExtras().containsKey("from") && !getIntent().getExtras().containsKey("fromReschedule")) {
            binding.detailText.setVisibility(View.GONE);
        }
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.containsKey("itemId")) {
             itemId = bundle.getInt("itemId");
        }
        binding.pointsLayout.setVisibility(View.GONE);
        // The from extra selects the cancel-booking mode; a membership name on the model shows the
        // points row.
        if (bundle.containsKey("from")) {
            isFromBooking = true;
            cancelBookingModel = getIntent().getParcelableExtra("cancelBookingModel");
            if (cancelBookingModel.getMembershipName() != null) {
                binding.pointsLayout.setVisibility(View.VISIBLE);
                binding.footnoteText.setText(cancelBookingModel.getMembershipName());
            }
            bindCancelBooking();

        }
        if (bundle.containsKey("fromReschedule")) {

            isFromReschedule = true;
            rescheduleModel = getIntent().getParcelableExtra("rescheduleModel");
            bindReschedule();

        }
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
        }
        binding.submitButton.setOnClickListener(this::onCheckoutClick);

        // The express cart is read in every mode, so when both are present a cart item is bound
        // after a charge mode's fields.
        cartItems = AppPreferences.getInstance(this).getExpressCartItems();
        if (cartItems != null && cartItems.size() > 0) {

            // The session cap and membership row are set only when the global count is null or
            // positive. Example: global 4 gives remainingSessions 4, while global 0 skips this
            // block and leaves 0, so onIncreaseQty refuses every tap.
            if(cartItems.get(0).getGlobalRemainingSession()==null || cartItems.get(0).getGlobalRemainingSession()>0) {
                // Without a global limit a large cap is used
                remainingSessions = cartItems.get(0).getGlobalRemainingSession() == null ? 10000 : cartItems.get(0).getGlobalRemainingSession();
                if (cartItems.get(0).getCustomerMembershipID() != null && cartItems.get(0).getCustomerMembershipID() > 0) {
                    binding.pointsLayout.setVisibility(View.VISIBLE);
                    binding.footnoteText.setText(AppPreferences.getInstance(getApplicationContext()).getString("membership_name", ""));
                }
            }

            bindCart();
        }
        // closeImage acts as the minus control and backImage as the plus control; both read
        // cartItems at tap time.
        binding.closeImage.setOnClickListener(this::onDecreaseQty);
        binding.backImage.setOnClickListener(this::onIncreaseQty);
        // Runs last, because it needs cartItems read above.
        bindAddOns();
    }

    /**
     * Home goes through onBackPressed and still falls through to the superclass call, whose result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each time the screen returns to the front, any pending messages with what 0 are removed from
     * the base helper's handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBaseHelper().handler.removeMessages(0);

    }
}
