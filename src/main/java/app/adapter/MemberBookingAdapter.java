/*
 * Turns a member's list of class, event and service bookings into RecyclerView rows, deciding for
 * each row which of the check-in, forms, streaming-link, reschedule and cancel controls to show.
 * Each decision uses the booking's flags, stored preferences and time windows computed by
 * DateTimeUtils. onBindViewHolder starts a new buttonModels list, lets the add*Button helpers
 * append to it, and finally hands it to a nested CustomButtonAdapter grid whose clicks come back
 * through onButtonClick. Cancel and reschedule actions work out a net charge or refund, then
 * either pass a CancelBookingModel to the BookingActionListener or start a reschedule screen.
 * Check-in toggles go to the API and update the row once the server accepts them.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BookingDetailActivity;
import com.zentadex.activity.RescheduleClassDetailActivity;
import com.zentadex.activity.ServiceAddToCartActivity;
import com.zentadex.activity.ServiceCartActivity;
import com.zentadex.model.CustomButtonModel;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.model.feature.WidgetRescheduleSetting;
import com.zentadex.model.memberMembership.MemberBookedResult;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.ServiceCheckIn;
import com.zentadex.motivationgym.R;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.viewmodel2.AttendanceAlertViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter is also the click listener for every per-row button grid it creates, so grid clicks
 * are routed by the button's type constant in onButtonClick rather than by per-button listeners.
 */
public class MemberBookingAdapter extends RecyclerView.Adapter<MemberBookingAdapter.BookingViewHolder> implements CustomButtonAdapter.OnButtonClickListener {

    private Context context;
    /**
     * Opens the customer form for a booking, both from the row's forms layout and from the grid's
     * form button.
     */
    private AttendanceAlertViewModel navigator;
    /**
     * Receives the prepared cancellation model and alert text; this class only builds them and
     * does not call a cancel endpoint itself.
     */
    private BookingActionListener actionListener;
    /**
     * Kept by reference and public, so the owner can change the contents; getItemCount reads its
     * size directly, and every position handed to the helpers indexes into it.
     */
    public List<MemberBookedResult> bookings;
    /**
     * Highest position that has already played the entrance animation; starting at -1 lets
     * position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Written when a row's cancel layout is tapped; nothing else in this class reads it.
     */
    int selectedPosition = 0;

    /**
     * Scratch list for the row being bound. onBindViewHolder replaces it with a new list, the
     * add*Button helpers append to it, and setupButtonRecycler gives it to that row's grid.
     * Because binding another row swaps in a new list instead of clearing this one, a list already
     * handed to an earlier row's grid is not changed by later binds.
     */
    List<CustomButtonModel> buttonModels = new ArrayList<>();

    /**
     * Stores the collaborators as given; the bookings list is assigned directly, so later changes
     * by the owner are seen here once the adapter is notified.
     */
    public MemberBookingAdapter(Context context,
                                List<MemberBookedResult> bookings,
                                AttendanceAlertViewModel navigator,
                                BookingActionListener actionListener) {
        this.context = context;
        this.bookings = bookings;
        this.navigator = navigator;
        this.actionListener = actionListener;
    }

    /**
     * Looks up the row's views once, when the holder is created, so rebinding a recycled row only
     * changes content and visibility.
     */
    public static class BookingViewHolder extends RecyclerView.ViewHolder {

        TextView txtBookingName, typeTV, tv_checkIn, streamingLinkTextview, statusText;
        TextView txtSalesDate, txtQty, timeTV, tv_forms, tv_reschedule, tv_membership_name, bookingStatusTypeName;
        ImageView ic_checkIn, typeImageview, ic_forms, ic_reschedule, imgCalender, imgClock;
        LinearLayout lay_mem_benefit, timeLayout, formsLayout, lay_status, itemTypeLayout, cancelBookingLayout, checkInLayout, rescheduleLayout, bottom_btns_layout;


        RelativeLayout parentCategories;
        MemberBookedResult booking;
        CardView streamingLinkCardview;
        RecyclerView buttonRecyclerview;
        View recyclerDivider;

        /**
         * Every id is resolved against the mem_booking_row layout inflated in onCreateViewHolder.
         */
        public BookingViewHolder(@NonNull View itemView) {
            super(itemView);
            parentCategories = itemView.findViewById(R.id.parentCategories);
            txtBookingName = itemView.findViewById(R.id.bookingName);
            typeTV = itemView.findViewById(R.id.typeTextView);
            tv_checkIn = itemView.findViewById(R.id.tv_checkIn);
            streamingLinkTextview = itemView.findViewById(R.id.streamingLinkTextView);
            statusText = itemView.findViewById(R.id.statusText);
            ic_checkIn = itemView.findViewById(R.id.iv_checkIn);
            typeImageview = itemView.findViewById(R.id.typeImageView);
            txtSalesDate = itemView.findViewById(R.id.salesDate);
            txtQty = itemView.findViewById(R.id.txtQty);
            timeTV = itemView.findViewById(R.id.timeTV);
            tv_forms = itemView.findViewById(R.id.tv_forms);
            tv_reschedule = itemView.findViewById(R.id.tv_reschedule);
            lay_mem_benefit = itemView.findViewById(R.id.lay_mem_benefit);
            tv_membership_name = itemView.findViewById(R.id.tv_membership_name);
            timeLayout = itemView.findViewById(R.id.timeLayout);
            formsLayout = itemView.findViewById(R.id.formsLayout);
            lay_status = itemView.findViewById(R.id.lay_status);
            itemTypeLayout = itemView.findViewById(R.id.itemTypeLayout);
            ic_forms = itemView.findViewById(R.id.iv_forms);
            ic_reschedule = itemView.findViewById(R.id.iv_reschedule);
            imgCalender = itemView.findViewById(R.id.imgCalender);
            imgClock = itemView.findViewById(R.id.imgClock);
            cancelBookingLayout = itemView.findViewById(R.id.cancelBookingLayout);
            checkInLayout = itemView.findViewById(R.id.checkInLayout);
            rescheduleLayout = itemView.findViewById(R.id.rescheduleLayout);
            bottom_btns_layout = itemView.findViewById(R.id.bottom_btns_layout);
            bookingStatusTypeName = itemView.findViewById(R.id.bookingStatusTypeName);
            streamingLinkCardview = itemView.findViewById(R.id.streaming_link_cardview);
            buttonRecyclerview = itemView.findViewById(R.id.buttonRecyclerview);
            recyclerDivider = itemView.findViewById(R.id.recyclerDivider);


        }

        /**
         * Records which booking the holder currently shows; set at the start of each bind.
         */
        public void setBooking(MemberBookedResult booking) {
            this.booking = booking;
        }
    }

    /**
     * Rows are recycled, so each visibility decision below sets views explicitly for this booking,
     * or they keep the previous booking's state. The steps run in order: forms, membership, item
     * type with check-in, streaming link, reschedule and cancel, then texts, listeners, animation
     * and finally the button grid built from everything appended along the way.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
        try {

            // A fresh list for this row; setupButtonRecycler near the end of the method must run
            // after every helper that appends to it.
            buttonModels = new ArrayList<>();
            MemberBookedResult result = bookings.get(position);

            holder.setBooking(result);

            // When the application reports it is loaded, the calendar and clock icons are tinted
            // white and the texts use darkModeTextColor; otherwise nothing is recoloured here.
            if (ZentadexApplication.isLoaded()) {

                ImageViewCompat.setImageTintList(holder.imgCalender, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
                ImageViewCompat.setImageTintList(holder.imgClock, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.txtBookingName.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.typeTV.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.bookingStatusTypeName.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.txtSalesDate.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.txtQty.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.timeTV.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.tv_forms.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.tv_reschedule.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
                holder.ic_reschedule.setColorFilter(ContextCompat.getColor(context, R.color.darkModeTextColor));
            }

            // Only a null status name hides the whole status strip; any non-null value, even an
            // empty one, shows it.
            if (result.getBookingStatusTypeName() != null) {
                holder.lay_status.setVisibility(View.VISIBLE);

                holder.bookingStatusTypeName.setText(result.getBookingStatusTypeName());
                holder.bookingStatusTypeName.setVisibility(View.VISIBLE);
            } else {
                holder.lay_status.setVisibility(View.GONE);

            }

            // Hidden first so that a recycled row shows the forms entry only when this booking has
            // an unsubmitted form.
            holder.formsLayout.setVisibility(View.GONE);


            // The form button needs both a form and an unsubmitted one. A mandatory form gets the
            // red icon and an optional one the orange icon. Either way the grid button carries
            // filterAll, which onButtonClick turns into opening the customer form.
            if (result.getHasForm()) {
                if (result.getHasUnSubmittedForm()) {

                    if (result.getHasMandatoryForm()) {

                        holder.ic_forms.setImageResource(R.drawable.ic__forms_red);
                        buttonModels.add(new CustomButtonModel(R.drawable.btn_white, R.drawable.ic__forms_red, context.getString(R.string.fill_form), R.color.white, R.color.black, AppConstants.filterAll, position));
                    } else {
                        holder.ic_forms.setImageResource(R.drawable.ic_forms_orange);
                        buttonModels.add(new CustomButtonModel(R.drawable.btn_white, R.drawable.ic_forms_orange, context.getString(R.string.fill_form), R.color.white, R.color.black, AppConstants.filterAll, position));

                    }

                    holder.formsLayout.setVisibility(View.VISIBLE);
                }
            }

            // The membership strip needs both a positive membership id and a non-empty name; an id
            // of 0 hides it.
            if (result.getCustomerMembershipID() > 0 && !result.getMembershipName().isEmpty()) {
                holder.lay_mem_benefit.setVisibility(View.VISIBLE);
                holder.tv_membership_name.setText(result.getMembershipName());

            } else {
                holder.lay_mem_benefit.setVisibility(View.GONE);


            }
            // The item type name picks the branch: "Class" matched exactly, or "Service Package"
            // exactly, or "Service" in any case. Any other type leaves the type icon, label and
            // check-in layout as the recycled row had them.
            if (result.getItemTypeName().equals("Class")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.checkInLayout.setVisibility(View.GONE);

                // Classes flagged to show as events get the events icon and label instead of the
                // class ones.
                if (result.getShowAsEvent()) {

                    holder.typeImageview.setImageResource(R.drawable.ic_events);
                    holder.typeTV.setText(AppConstants.navEvents);
                } else {

                    holder.typeImageview.setImageResource(R.drawable.ic_booking_class);
                    holder.typeTV.setText(AppConstants.navClasses);
                }
                // Class check-in is offered only when the IsClassCustomerCheckIn preference is
                // true; a missing preference counts as false.
                boolean isCheckInEnabled = AppPreferences.getInstance(context).getBoolean("IsClassCustomerCheckIn", false);
                if (isCheckInEnabled) {

                    // Opening of the check-in window: the booking's start date and time adjusted
                    // by ClassCustomerCheckInStartsBefore, in the unit given by its duration type
                    // id. Both default to 0 when unset.
                    Date updatedDate = DateTimeUtils.getAdjustedDateByMode(
                            result.getStartDate(), AppPreferences.getInstance(context).getIntPreference("ClassCustomerCheckInStartsBefore", 0), result.getStartTime(), true,
                            AppPreferences.getInstance(context).getIntPreference("ClassCustomerCheckInStartsBeforeDurationTypeId", 0), context);

                    // The window test takes the EndsAfter amount and unit, the opening date
                    // computed above and the booking status name. The check-in layout and its grid
                    // button appear only when the test returns true.
                    boolean shouldShowCheckIn = DateTimeUtils.isWithinCheckInWindow(
                            result.getStartDate(), AppPreferences.getInstance(context).getIntPreference("ClassCustomerCheckInEndsAfter", 0), result.getStartTime(), false,
                            AppPreferences.getInstance(context).getIntPreference("ClassCustomerCheckInEndsAfterDurationTypeId", 0),
                            context, updatedDate, result.getBookingStatusTypeName());

                    // addCheckInButton both styles the row layout and appends the grid button, so
                    // it runs only inside the open window.
                    if (shouldShowCheckIn) {
                        holder.checkInLayout.setVisibility(View.VISIBLE);
                        addCheckInButton(holder, result, position);

                    }
                }
                holder.statusText.setText(result.getSaleStatusTypeName());

            } else if (result.getItemTypeName().equals("Service Package") || result.getItemTypeName().equalsIgnoreCase("Service")) {
                // Services always show the bottom button strip. Check-in follows the same two-step
                // window test as classes but reads the Service* preference keys.
                holder.bottom_btns_layout.setVisibility(View.VISIBLE);
                holder.checkInLayout.setVisibility(View.GONE);
                boolean isCheckInEnabled = AppPreferences.getInstance(context).getBoolean("IsServiceCustomerCheckIn", false);
                if (isCheckInEnabled) {

                    Date updatedDate = DateTimeUtils.getAdjustedDateByMode(
                            result.getStartDate(), AppPreferences.getInstance(context).getIntPreference("ServiceCustomerCheckInStartsBefore", 0),result.getStartTime(), true,
                            AppPreferences.getInstance(context).getIntPreference("ServiceCustomerCheckInStartsBeforeDurationTypeId", 0), context);

                    boolean shouldShowCheckIn = DateTimeUtils.isWithinCheckInWindow(
                            result.getStartDate(), AppPreferences.getInstance(context).getIntPreference("ServiceCustomerCheckInEndsAfter", 0), result.getStartTime(), false,
                            AppPreferences.getInstance(context).getIntPreference("ServiceCustomerCheckInEndsAfterDurationTypeId", 0),
                            context, updatedDate, result.getBookingStatusTypeName());

                    if (shouldShowCheckIn) {
                        holder.checkInLayout.setVisibility(View.VISIBLE);
                        addCheckInButton(holder, result, position);
                    }
                }
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(result.getSaleStatusTypeName());
                holder.bookingStatusTypeName.setVisibility(View.VISIBLE);
                holder.typeImageview.setImageResource(R.drawable.ic_booking_service);
                holder.typeTV.setText(AppConstants.navServices);
            }

            // A streaming link counts only when it is non-null and non-empty; the label is
            // underlined across its full length.
            if (result.getStreamLink() != null && !result.getStreamLink().isEmpty()) {
                String text = "Streaming Link";
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                holder.streamingLinkTextview.setText(spannableString);
                holder.streamingLinkCardview.setVisibility(View.VISIBLE);
                // Tagged filterAdded, which onButtonClick turns into opening the stream URL.
                buttonModels.add(new CustomButtonModel(R.drawable.btn_streaming_link, R.drawable.ic_streaming_link, context.getString(R.string.streaming_link), R.color.white, R.color.streaming_link_text_color, AppConstants.filterAdded, position));
                holder.bottom_btns_layout.setVisibility(View.VISIBLE);

            } else {
                holder.streamingLinkCardview.setVisibility(View.GONE);
            }

            // Without a cancellation policy the reschedule and cancel layouts are both hidden and
            // only the status name shows.
            if (result.getCancellationPolicy()) {
                // The reschedule duration type chooses which one of three flags getMinutesUntil
                // receives: 10 and 20 set the second, 11 and 19 the third, and anything else the
                // first. For example, type 19 calls addRescheduleButton with false, false, true.
                switch (result.getRescheduleEndsBeforeDurationType()) {
                    case 10:
                        addRescheduleButton(result, holder, false, true, false, position);
                        break;

                    case 11:
                    case 19:
                        addRescheduleButton(result, holder, false, false, true, position);
                        break;

                    case 20:
                        addRescheduleButton(result, holder, false, true, false, position);
                        break;


                    default:
                        addRescheduleButton(result, holder, true, false, false, position);
                        break;
                }
                // Direct path: when both late and early cancellation are allowed, the sale is not
                // "Overpaid" and the device clock is before the parsed start time, the cancel
                // button is added without applyCancellationWindow or addCancelButton.
                if (!result.getSaleStatusTypeName().equals("Overpaid") && result.getCancellationLate() && result.getCancellationEarly() &&
                        System.currentTimeMillis() < DateTimeUtils.parseSampleDateMillis(result.getStartTime())) {

                    // The same cancel button as addCancelButton builds, tagged filterAvailable so
                    // a grid click reaches submitCancellation.
                    holder.cancelBookingLayout.setVisibility(View.VISIBLE);
                    buttonModels.add(new CustomButtonModel(R.drawable.selector_cancel_booking, R.drawable.ic_cancel_24, "Cancel", R.color.cancel_text_color, R.color.cancel_text_color, AppConstants.filterAvailable, position));
                } else if (result.getBookingStatusTypeName().equalsIgnoreCase("cancelled") || result.getBookingStatusTypeName().equalsIgnoreCase("attended")) {
                    // Cancelled or attended bookings, in any case, get no cancel control; only the
                    // status name shows.
                    holder.bookingStatusTypeName.setVisibility(View.VISIBLE);
                    holder.cancelBookingLayout.setVisibility(View.GONE);
                } else {
                    // Otherwise the cancel-before duration type decides how the cutoff is
                    // measured. In each case nothing is offered once the current time in the
                    // configured zone reaches the start adjusted by a zero offset.
                    switch (result.getCancelBeforeDurationTypeID()) {

                        case 10:
                        case 20:
                            // Types 10 and 20 measure with the second flag set; the cutoff date
                            // uses a zero offset, while the minutes count below uses the booking's
                            // cancelBefore amount.
                            Date subtypeTenAdjustedDate = DateTimeUtils.getAdjustedDate(result.getStartDate(), 0, result.getStartTime(), false, true, false, result.getCancellationEarly(), context);
                            Date currentTimeInSubtypeTen = DateTimeUtils.getCurrentTimeInZone(context);

                            if (currentTimeInSubtypeTen.before(subtypeTenAdjustedDate)) {
                                // Minutes left until the cancel-before cutoff;
                                // applyCancellationWindow treats 1 or more as an open window.
                                int minutesUntilCancellationSubtypeTen = DateTimeUtils.updateMinutesAndFlags(result.getStartDate(), result.getCancelBefore(), result.getStartTime(), false, true, false, result.getCancellationEarly(), context);
                                // Writes the early or late flags onto the booking; addCancelButton
                                // reads them next, so this call must come first.
                                applyCancellationWindow(10, minutesUntilCancellationSubtypeTen, result);
                                addCancelButton(holder, result, position);

                            } else {
                                holder.cancelBookingLayout.setVisibility(View.GONE);
                                holder.bookingStatusTypeName.setVisibility(View.VISIBLE);

                            }
                            break;

                        case 11:
                        case 19:
                            // Types 11 and 19 measure with the third flag set.
                            Date subtypeElevenAdjustedDate = DateTimeUtils.getAdjustedDate(result.getStartDate(), 0, result.getStartTime(), false, false, true, result.getCancellationEarly(), context);
                            Date currentTimeInSubtypeEleven = DateTimeUtils.getCurrentTimeInZone(context);

                            if (currentTimeInSubtypeEleven.before(subtypeElevenAdjustedDate)) {
                                int minutesUntilCancellationSubtypeEleven = DateTimeUtils.updateMinutesAndFlags(result.getStartDate(), result.getCancelBefore(), result.getStartTime(), false, false, true, result.getCancellationEarly(), context);
                                // Early cancellation is applied whenever the start has not passed.
                                // Late cancellation also needs getMinutesRemaining, with a zero
                                // offset, to be positive. If neither is allowed, nothing is added.
                                if (result.getCancellationEarly()) {
                                    applyCancellationWindow(11, minutesUntilCancellationSubtypeEleven, result);
                                    addCancelButton(holder, result, position);

                                } else if ((result.getCancellationLate())) {
                                    // Minutes until the start itself; 0 or less means the booking
                                    // has begun, so no late cancel button is added.
                                    int minutesRemaining = DateTimeUtils.getMinutesRemaining(context, 0, result.getStartDate(), result.getStartTime(), false, false, true);
                                    if (minutesRemaining > 0) {
                                        applyCancellationWindow(11, minutesUntilCancellationSubtypeEleven, result);
                                        addCancelButton(holder, result, position);
                                    }
                                }

                            } else {
                                holder.cancelBookingLayout.setVisibility(View.GONE);
                                holder.bookingStatusTypeName.setVisibility(View.VISIBLE);

                            }
                            break;

                        default:
                            // Any other type: the cutoff date uses the second flag but the minutes
                            // count uses the first. The window is applied as subtype 9, which also
                            // counts exactly 0 minutes as open.
                            Date defaultAdjustedDate = DateTimeUtils.getAdjustedDate(result.getStartDate(), 0, result.getStartTime(), false, true, false, result.getCancellationEarly(), context);
                            Date currentTimeInDefault = DateTimeUtils.getCurrentTimeInZone(context);

                            if (currentTimeInDefault.before(defaultAdjustedDate)) {
                                int minutesUntilCancellationDefault = DateTimeUtils.updateMinutesAndFlags(result.getStartDate(), result.getCancelBefore(), result.getStartTime(), true, false, false, result.getCancellationEarly(), context);
                                applyCancellationWindow(9, minutesUntilCancellationDefault, result);
                                addCancelButton(holder, result, position);
                            } else {
                                holder.cancelBookingLayout.setVisibility(View.GONE);
                                holder.bookingStatusTypeName.setVisibility(View.VISIBLE);

                            }
                            break;
                    }

                }


            } else {
                // Also hides reschedule, because addRescheduleButton only runs when a policy
                // exists.
                holder.bookingStatusTypeName.setVisibility(View.VISIBLE);
                holder.cancelBookingLayout.setVisibility(View.GONE);
                holder.rescheduleLayout.setVisibility(View.GONE);

            }

            // Name, date and time are filled after the policy logic for every booking that got
            // this far without an exception.
            holder.txtBookingName.setText(result.getItemName());
            holder.txtSalesDate.setText(DateTimeUtils.formatDateMonthDayYear(result.getStartDate()));
            String timeText;

            // Bookings that hide their duration show only the start time; others show the start
            // and end times joined by " - ".
            if (result.getDefaultHideDurationOnline()) {
                timeText = DateTimeUtils.formatTimeWithAmPm(result.getStartTime(), context);
            } else {
                timeText = DateTimeUtils.formatTimeWithAmPm(result.getStartTime(), context) + " - " +
                        DateTimeUtils.formatTimeWithAmPm(result.getEndTime(), context);
            }
            holder.timeTV.setText(timeText);

            // Listeners are reassigned on each bind, so each one captures this bind's booking and
            // position.
            holder.checkInLayout.setOnClickListener(v -> showCheckInSheet(result, position));

            holder.streamingLinkCardview.setOnClickListener(v -> {

                DateTimeUtils.openUrl(context, result.getStreamLink());

            });
            // The forms layout and the grid's filterAll button both open the same form through the
            // navigator.
            holder.formsLayout.setOnClickListener(v -> {
                navigator.openCustomerForm(result);

            });
            // The row layouts and the grid buttons lead to different methods: these layouts call
            // startRescheduleFlow and startCancelFlow, while the grid calls openRescheduleClass
            // and submitCancellation.
            holder.rescheduleLayout.setOnClickListener(v -> startRescheduleFlow(position, result, v));

            holder.cancelBookingLayout.setOnClickListener(v -> startCancelFlow(position, result, v));

            // Only positions beyond the last animated one animate; see playEntranceAnimation.
            playEntranceAnimation(holder.itemView, position);
            // Three columns. This runs after every helper that appends to buttonModels in this
            // bind, so the grid gets the complete set.
            setupButtonRecycler(3, holder);
            holder.parentCategories.setOnClickListener(v -> openBookingDetail(result));
            // Runs last so that a status name containing "Cancelled" (case-sensitive) hides the
            // sale status text even when a branch above made it visible.
            if (result.getBookingStatusTypeName().contains("Cancelled")) {
                holder.statusText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflated with the parent for layout parameters but not attached; RecyclerView attaches it
     * itself.
     */
    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mem_booking_row, parent, false);
        return new BookingViewHolder(view);

    }


    /**
     * Reads the shared list directly; the owner must notify the adapter after changing it.
     */
    @Override
    public int getItemCount() {
        return bookings.size();
    }


    /**
     * Example: the first binds of positions 0 to 4 animate and leave lastAnimatedPosition at 4;
     * scrolling back to 2 does not animate, while position 5 does. Nothing in this class resets
     * the value, so earlier positions do not animate again after the data is replaced.
     */
    private void playEntranceAnimation(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    /**
     * A new layout manager and CustomButtonAdapter are created for each bind and given the current
     * buttonModels list, with this adapter as the click listener.
     */
    private void setupButtonRecycler(Integer spanCount, BookingViewHolder holder) {

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        holder.buttonRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        CustomButtonAdapter customButtonAdapter = new CustomButtonAdapter(buttonModels, context, this);
        holder.buttonRecyclerview.setAdapter(customButtonAdapter);
        // The divider above the grid shows only when at least one button was added for this row.
        holder.recyclerDivider.setVisibility(buttonModels.isEmpty() ? View.GONE : View.VISIBLE);

    }


    /**
     * Acts on the early and late flags that applyCancellationWindow just set. Bookings whose
     * status is Cancelled or No Show, in any case, get nothing here.
     */
    private void addCancelButton(BookingViewHolder holder, MemberBookedResult result, int position) {
        if (!result.getBookingStatusTypeName().equalsIgnoreCase("Cancelled") &&
                !result.getBookingStatusTypeName().equalsIgnoreCase("No Show")) {

            // If the early flag is set and the sale is not "Overpaid", the button appears only
            // when getCancellationEarly is true. Otherwise, the late flag on a non-Overpaid sale
            // shows it when getCancellationLate is true and changes nothing when it is false. All
            // remaining cases hide the cancel layout.
            if (!(result.isItemEarlyCancellation() && !result.getSaleStatusTypeName().equals("Overpaid"))) {
                if (result.isItemLateCancellation() && !result.getSaleStatusTypeName().equals("Overpaid")) {
                    if (result.getCancellationLate()) {
                        holder.cancelBookingLayout.setVisibility(View.VISIBLE);
                        holder.bottom_btns_layout.setVisibility(View.VISIBLE);

                        // Tagged filterAvailable so a grid click reaches submitCancellation.
                        buttonModels.add(new CustomButtonModel(R.drawable.selector_cancel_booking, R.drawable.ic_cancel_24, "Cancel", R.color.cancel_text_color, R.color.cancel_text_color, AppConstants.filterAvailable, position));

                    }

                } else {
                    holder.cancelBookingLayout.setVisibility(View.GONE);
                    holder.bookingStatusTypeName.setVisibility(View.VISIBLE);

                }
            } else if (result.getCancellationEarly()) {
                // Early path: shows the row layout, the bottom strip and the grid cancel button
                // together.
                holder.cancelBookingLayout.setVisibility(View.VISIBLE);
                holder.bottom_btns_layout.setVisibility(View.VISIBLE);
                buttonModels.add(new CustomButtonModel(R.drawable.selector_cancel_booking, R.drawable.ic_cancel_24, "Cancel", R.color.cancel_text_color, R.color.cancel_text_color, AppConstants.filterAvailable, position));
            }

        }
    }

    /**
     * Shows the current check-in state both on the row layout and as a grid button tagged
     * filterLimit; tapping either one opens the check-in sheet.
     */
    private void addCheckInButton(BookingViewHolder holder, MemberBookedResult result, int position) {
        // Checked-in bookings get the green background, text colour and icon tint, and a matching
        // green grid button.
        if (result.getCheckedIn()) {
            holder.tv_checkIn.setText("Checked-In");
            holder.ic_checkIn.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_checked_in)
            );
            holder.checkInLayout.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.checked_in_bg)
            );
            holder.tv_checkIn.setTextColor(
                    ContextCompat.getColor(context, R.color.text_green)
            );
            ImageViewCompat.setImageTintList(
                    holder.ic_checkIn,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_green))
            );
            buttonModels.add(new CustomButtonModel(R.drawable.checked_in_bg, R.drawable.ic_checked_in, "Checked-In", R.color.text_green, R.color.text_green, AppConstants.filterLimit, position));
        } else {
            // Not yet checked in: the Check-In label and icon, plus a white grid button with black
            // text.
            holder.tv_checkIn.setText("Check-In");
            holder.ic_checkIn.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_check_in)
            );
            buttonModels.add(new CustomButtonModel(R.drawable.btn_white, R.drawable.ic_check_in, "Check-In", R.color.white, R.color.black, AppConstants.filterLimit, position));

        }

    }

    /**
     * The three Boolean flags are the single choice made in onBindViewHolder and go unchanged to
     * getMinutesUntil. The widget reschedule setting is read from preferences on each call.
     */
    private void addRescheduleButton(MemberBookedResult result, BookingViewHolder holder, Boolean subTypeThirtyOne, Boolean subTypeTen, Boolean subTypeNineteen, int position) {
        WidgetRescheduleSetting rescheduleSetting =
                AppPreferences.getInstance(context).getRescheduleSetting();
        // No reschedule for Cancelled or No Show bookings, or for sales in Write-off, Void or
        // OverPaid status, all compared ignoring case.
        if (!result.getBookingStatusTypeName().equalsIgnoreCase("Cancelled") && !result.getBookingStatusTypeName().equalsIgnoreCase("No Show") && !result.getSaleStatusTypeName().equalsIgnoreCase("Write-off") && !result.getSaleStatusTypeName().equalsIgnoreCase("Void") && !result.getSaleStatusTypeName().equalsIgnoreCase("OverPaid")) {
            // Both online preferences default to false; when the one for the booking's type is
            // true, reschedule is hidden.
            boolean classOnline = AppPreferences.getInstance(context).getBoolean("show_class_online", false);
            boolean serviceOnline = AppPreferences.getInstance(context).getBoolean("show_service_online", false);
            // Classes need the class-reschedule widget setting, the booking's reschedule switch
            // and the class limit not exceeded.
            if (result.getItemTypeName().equals("Class") && rescheduleSetting.isClassReschedule() && !classOnline) {
                if (result.getRescheduleOn() && !result.getClassRescheduleLimitExceed()) {

                    // Minutes left before the reschedule cutoff; the button appears only when the
                    // value is positive, so 0 hides it.
                    int isReschedule = DateTimeUtils.getMinutesUntil(
                            context,
                            result.getRescheduleEndsBefore(),
                            result.getStartDate(),
                            result.getStartTime(), subTypeThirtyOne, subTypeTen, subTypeNineteen
                    );
                    if (isReschedule > 0) {
                        holder.rescheduleLayout.setVisibility(View.VISIBLE);
                        // Tagged filterTimedOut, which onButtonClick turns into
                        // openRescheduleClass.
                        buttonModels.add(new CustomButtonModel(R.drawable.btn_white, R.drawable.ic_activities, "Reschedule", R.color.reschedule_text_color, R.color.reschedule_text_color, AppConstants.filterTimedOut, position));
                    } else {
                        holder.rescheduleLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.rescheduleLayout.setVisibility(View.GONE);
                }
            } else if ((result.getItemTypeName().equals("Service Package") || result.getItemTypeName().equals("Service")) && rescheduleSetting.isServiceReschedule() && !serviceOnline) {

                // Services match "Service Package" or "Service" exactly here and use the service
                // setting, the same reschedule switch and the service limit.
                if (result.getRescheduleOn() && !result.getServiceRescheduleLimitExceed()) {

                    int isReschedule = DateTimeUtils.getMinutesUntil(
                            context,
                            result.getRescheduleEndsBefore(),
                            result.getStartDate(),
                            result.getStartTime(), subTypeThirtyOne, subTypeTen, subTypeNineteen
                    );
                    if (isReschedule > 0) {
                        holder.rescheduleLayout.setVisibility(View.VISIBLE);
                        buttonModels.add(new CustomButtonModel(R.drawable.btn_white, R.drawable.ic_activities, "Reschedule", R.color.reschedule_text_color, R.color.reschedule_text_color, AppConstants.filterTimedOut, position));
                    } else {
                        holder.rescheduleLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.rescheduleLayout.setVisibility(View.GONE);
                }
            } else {
                holder.rescheduleLayout.setVisibility(View.GONE);
            }
        } else {
            holder.rescheduleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the early and late flags onto the booking, together with the static
     * AppConstants.isOffline and isPaymentPending values that go with them. The window counts as
     * open when at least 1 minute remains, or exactly 0 for subtype 9. If no branch applies,
     * whatever flags the booking already had are kept.
     */
    private void applyCancellationWindow(int subtype, int minutesUntilCancellation, MemberBookedResult result) {
        // Example: subtype 10 with 0 minutes falls to the last branch, so with late cancellation
        // allowed the booking is marked late. Subtype 9 with 0 minutes and early cancellation
        // allowed is marked early.
        if (minutesUntilCancellation >= 1 || (subtype == 9 && minutesUntilCancellation == 0)) {
            // Inside an open window, early cancellation takes priority over late.
            if (result.getCancellationEarly()) {
                AppConstants.isOffline = true;
                result.setItemEarlyCancellation(true);
                AppConstants.isPaymentPending = false;
                result.setItemLateCancellation(false);

            } else if (result.getCancellationLate()) {
                // Late inside the window: payment-pending on, early flag off.
                result.setItemLateCancellation(true);
                AppConstants.isPaymentPending = true;
                result.setItemEarlyCancellation(false);
                AppConstants.isOffline = false;

            }

        } else if (result.getCancellationLate()) {
            // Closed window: only late cancellation can apply.
            result.setItemLateCancellation(true);
            AppConstants.isPaymentPending = true;
            result.setItemEarlyCancellation(false);
            AppConstants.isOffline = false;

        }
    }

    /**
     * Passes identifiers and display flags to the detail screen.
     */
    private void openBookingDetail(MemberBookedResult result) {

        AppConstants.isAnalyticsEnabled = false;
        Intent intent = new Intent(context, BookingDetailActivity.class);
        intent.putExtra("saleDetailId", result.getSaleDetailId());
        intent.putExtra("customerBookingID", result.getBookingId());
        // The add-on list goes to the detail screen as one comma-joined string.
        intent.putExtra("serviceAddOn", joinServiceAddOns(result.getServiceAddOn()));
        intent.putExtra("itemTypeId", result.getItemTypeID());
        intent.putExtra("isHideDuration", result.getDefaultHideDurationOnline());
        intent.putExtra("isEvent", result.getShowAsEvent());
        context.startActivity(intent);

    }

    /**
     * Example: ["Towel", "Locker"] becomes "Towel, Locker"; null or an empty list gives "".
     */
    private String joinServiceAddOns(List<String> addOns) {
        return (addOns == null || addOns.isEmpty()) ? "" : String.join(", ", addOns);
    }

    /**
     * Builds a RescheduleClassModel for a tap on the row's reschedule layout and launches either
     * the class reschedule screen or the service cart in reschedule mode.
     */
    private void startRescheduleFlow(int position, MemberBookedResult result, View v) {
        // A null discounted price counts as zero for the wallet amount and for the item price.
        BigDecimal amountAppliedToWallet = bookings.get(position).getItemDiscountedPrice() == null ? new BigDecimal(0) : bookings.get(position).getItemDiscountedPrice();

        // The net amount is chosen the same way in all four cancel and reschedule paths. An early
        // cancellation passes zero late charges with false. A flat late fee passes the late
        // charges with false. Otherwise the late charges go with true.
        BigDecimal netAmount;
        if (result.isItemEarlyCancellation()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, bookings.get(position).getTotalDue(), bookings.get(position).getAmountPaid(), new BigDecimal(0), bookings.get(position).getItemPrice(), false);

        } else if (bookings.get(position).getCancellationLateFlatFee()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, bookings.get(position).getTotalDue(), bookings.get(position).getAmountPaid(), bookings.get(position).getCancellationLateCharges(), bookings.get(position).getItemPrice(), false);

        } else {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, bookings.get(position).getTotalDue(), bookings.get(position).getAmountPaid(), bookings.get(position).getCancellationLateCharges(), bookings.get(position).getItemPrice(), true);

        }
        // Source type 4, gateway 1 and sale type 1 are set as fixed numbers in every model this
        // class builds.
        RescheduleClassModel model = new RescheduleClassModel();
        model.setAppSourceTypeID(4);
        model.setActivityType("Reschedule");
        // A positive net amount means "charge"; zero or negative means "refund".
        model.setActionType(netAmount.compareTo(BigDecimal.ZERO) > 0 ? "charge" : "refund");
        model.setRefundNow(result.getCancellationLateRefundColumn());
        model.setName(result.getItemName());
        model.setSaleDiscountPerItemPercentage(result.getSaleDiscountPerItemPercentage());
        model.setStartTime(result.getStartTime());
        model.setEndTime(result.getEndTime());
        // Only classes get charge-now false, the absolute net amount and the item id; services
        // leave those two fields at the model's defaults and use the service id as item id.
        if (result.getItemTypeName().equalsIgnoreCase("Class")) {
            model.setChargeNow(false);
            model.setChargesAmount(netAmount.abs().doubleValue());
            model.setItemID(result.getItemID());

        } else {
            model.setItemID(result.getServiceID());
        }
        model.setStartDate(result.getStartDate());
        model.setSaleDetailId(result.getSaleDetailId());
        model.setItemName(result.getItemName());
        model.setAmountPaid(result.getAmountPaid().doubleValue());
        model.setTotalDue(Double.parseDouble(result.getTotalDue().toString()));
        // The item price here is the discounted price, or zero when it is absent, not
        // getItemPrice.
        model.setItemPrice(Double.parseDouble(amountAppliedToWallet.toString()));
        model.setPaymentGatewayID(1);
        model.setSaleTypeID(1);
        model.setSaleID(result.getSaleID());
        model.setCustomerBookingID(result.getBookingId());
        model.setItemTypeID(result.getItemTypeID());
        model.setIsEarlyCancellationSelected(result.isItemEarlyCancellation());
        model.setLateCancellationSelected(result.isItemLateCancellation());
        model.setCancellationFlatFee(result.getCancellationLateFlatFee());
        model.setLateCancellationCharges(result.getCancellationLateCharges().doubleValue());
        model.setBookedAddOnDetailList(result.getBookedAddOnDetailList());
        // Benefit consumption follows the applicable cancellation flag: the early benefit if the
        // early flag is set, otherwise the late benefit.
        model.setIsBenefitConsumed(result.isItemEarlyCancellation() ?
                result.getCancellationEarlyBenefit() : result.getCancellationLateBenefit());
        if (result.getItemTypeName().equals("Class")) {

            context.startActivity(
                    new Intent(context, RescheduleClassDetailActivity.class)
                            .putExtra("rescheduleClassId", result.getItemID())
                            .putExtra("rescheduleModel", model)
                            .putExtra("isEvent", result.getShowAsEvent())

            );
        } else {
            // Services open the cart with the service id and the isReschedule flag set.
            context.startActivity(
                    new Intent(context, ServiceCartActivity.class)
                            .putExtra("rescheduleServiceId", result.getServiceID())
                            .putExtra("rescheduleModel", model)
                            .putExtra("isReschedule", true)

            );
        }
    }

    /**
     * Handles a tap on the row's cancel layout. It computes the net amount as the reschedule path
     * does, picks the confirmation text and passes model and text to the listener, which confirms
     * with the user and performs the cancellation.
     */
    private void startCancelFlow(int position, MemberBookedResult result, View v) {
        // Remembers the tapped row; no method shown here reads it afterwards.
        selectedPosition = position;
        BigDecimal amountAppliedToWallet = bookings.get(position).getItemDiscountedPrice() == null ? new BigDecimal(0) : bookings.get(position).getItemDiscountedPrice();

        BigDecimal netAmount;
        if (result.isItemEarlyCancellation()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, bookings.get(position).getTotalDue(), bookings.get(position).getAmountPaid(), new BigDecimal(0), bookings.get(position).getItemPrice(), false);

        } else if (bookings.get(position).getCancellationLateFlatFee()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, bookings.get(position).getTotalDue(), bookings.get(position).getAmountPaid(), bookings.get(position).getCancellationLateCharges(), bookings.get(position).getItemPrice(), false);

        } else {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, bookings.get(position).getTotalDue(), bookings.get(position).getAmountPaid(), bookings.get(position).getCancellationLateCharges(), bookings.get(position).getItemPrice(), true);

        }
        String alertMessage;
        boolean chargeNow = false;
        // The message depends on the sign of net. A positive amount is charged now or later
        // according to getCancellationLatePaymentChargeInstantly, which also sets chargeNow. A
        // negative amount is refunded. Zero means nothing is due. Amounts are shown as absolute
        // values: net -15 reads as 15 to be refunded.
        if (netAmount.compareTo(BigDecimal.ZERO) > 0) {
            chargeNow = bookings.get(position).getCancellationLatePaymentChargeInstantly();
            if (chargeNow) {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(bookings.get(position).getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be be charged now. Click confirm to continue";
            } else {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(bookings.get(position).getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be be charged later. Click confirm to continue";
            }
        } else if (netAmount.compareTo(BigDecimal.ZERO) < 0) {
            // The sentence about an automatic refund is added only when the refund column flag is
            // set.
            if (bookings.get(position).getCancellationLateRefundColumn()) {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(bookings.get(position).getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be refunded. A refund will be processed automatically for you. Click confirm to continue.";
            } else {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(bookings.get(position).getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be refunded. Click confirm to continue.";
            }
        } else {
            // chargeNow stays false and the action type is still "refund" for a zero amount.
            alertMessage = "No payment is due to be paid or refunded. Click confirm to continue.";
        }
        CancelBookingModel cancelBookingModel = new CancelBookingModel();
        cancelBookingModel.setAppSourceTypeID(4);
        cancelBookingModel.setActivityType("Cancellation");
        cancelBookingModel.setActionType(netAmount.compareTo(BigDecimal.ZERO) > 0 ? "charge" : "refund");
        cancelBookingModel.setRefundNow(result.getCancellationLateRefundColumn());
        cancelBookingModel.setName(result.getItemName());
        cancelBookingModel.setStartTime(result.getStartTime());
        cancelBookingModel.setEndTime(result.getEndTime());
        cancelBookingModel.setChargeNow(chargeNow);
        // Sent as text of the absolute value; for example, -12.50 becomes "12.50".
        cancelBookingModel.setChargesAmount(String.valueOf(netAmount.abs()));
        cancelBookingModel.setItemID(result.getItemID());
        cancelBookingModel.setStartDate(result.getStartDate());
        cancelBookingModel.setSaleDetailId(result.getSaleDetailId());
        cancelBookingModel.setPaymentGatewayID(1);
        cancelBookingModel.setSaleTypeID(1);
        cancelBookingModel.setSaleID(result.getSaleID());
        cancelBookingModel.setCustomerBookingID(result.getBookingId());
        cancelBookingModel.setItemTypeID(result.getItemTypeID());
        cancelBookingModel.setIsEarlyCancellationSelected(result.isItemEarlyCancellation());
        cancelBookingModel.setIsBenefitConsumed(result.isItemEarlyCancellation() ?
                result.getCancellationEarlyBenefit() : result.getCancellationLateBenefit());
        Gson serializer = new Gson();
        // The model is converted to JSON only for the log entry; the listener receives the model
        // object itself.
        JsonObject payload = (JsonObject) JsonParser.parseString(serializer.toJson(cancelBookingModel));
        Log.e("model", payload.toString());

        // The early and late flags passed here are the ones applyCancellationWindow last wrote
        // onto this booking during binding.
        actionListener.onCancelConfirmed(position, cancelBookingModel, result.isItemEarlyCancellation(), result.isItemLateCancellation(), alertMessage);

    }

    /**
     * This is the grid-button path for rescheduling. Unlike startRescheduleFlow, it sends the promo
     * and discount fields, and uses the item id for services.
     */
    private void openRescheduleClass(MemberBookedResult result, int position) {
        // Amounts are read from result, except the discounted price and the flat-fee check, which
        // read the list at position.
        BigDecimal amountAppliedToWallet = bookings.get(position).getItemDiscountedPrice() == null ? new BigDecimal(0) : bookings.get(position).getItemDiscountedPrice();

        BigDecimal netAmount;
        if (result.isItemEarlyCancellation()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, result.getTotalDue(), result.getAmountPaid(), new BigDecimal(0), result.getItemPrice(), false);

        } else if (bookings.get(position).getCancellationLateFlatFee()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, result.getTotalDue(), result.getAmountPaid(), result.getCancellationLateCharges(), result.getItemPrice(), false);

        } else {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, result.getTotalDue(), result.getAmountPaid(), result.getCancellationLateCharges(), result.getItemPrice(), true);

        }
        RescheduleClassModel model = new RescheduleClassModel();
        model.setAppSourceTypeID(4);
        model.setActivityType("Reschedule");
        model.setActionType(netAmount.compareTo(BigDecimal.ZERO) > 0 ? "charge" : "refund");
        model.setRefundNow(result.getCancellationLateRefundColumn());
        model.setName(result.getItemName());
        model.setStartTime(result.getStartTime());
        model.setEndTime(result.getEndTime());
        if (result.getItemTypeName().equalsIgnoreCase("Class")) {
            model.setChargeNow(false);
            model.setChargesAmount(netAmount.abs().doubleValue());
            model.setItemID(result.getItemID());

        } else {
            model.setItemID(result.getServiceID());
        }
        model.setStartDate(result.getStartDate());
        model.setSaleDetailId(result.getSaleDetailId());
        model.setItemName(result.getItemName());
        model.setAmountPaid(result.getAmountPaid().doubleValue());
        model.setTotalDue(Double.parseDouble(result.getTotalDue().toString()));
        // The full item price goes here; the discounted price goes to itemDiscountPrice below.
        model.setItemPrice(Double.parseDouble(result.getItemPrice().toString()));
        model.setPaymentGatewayID(1);
        model.setSaleTypeID(1);
        model.setSaleDiscountPerItemPercentage(result.getSaleDiscountPerItemPercentage());
        model.setSaleID(result.getSaleID());
        model.setCustomerBookingID(result.getBookingId());
        model.setItemTypeID(result.getItemTypeID());
        // The same value used as the wallet amount in the net calculation, or zero when the
        // booking has none.
        model.setItemDiscountPrice(amountAppliedToWallet.doubleValue());
        model.setIsEarlyCancellationSelected(result.isItemEarlyCancellation());
        model.setLateCancellationSelected(result.isItemLateCancellation());
        model.setCancellationFlatFee(result.getCancellationLateFlatFee());
        model.setLateCancellationCharges(result.getCancellationLateCharges().doubleValue());
        model.setBookedAddOnDetailList(result.getBookedAddOnDetailList());
        // Promo fields are copied as they are; only a null discount value is replaced, by zero.
        model.setPromoCode(result.getPromoCode());
        model.setPromoCodeID(result.getPromoCodeID());
        model.setPromoCodeTypeID(result.getPromoCodeTypeID());
        model.setPromoGetDiscountTypeID(result.getPromoGetDiscountTypeID());
        model.setCancellationLateRefundColumn(result.getCancellationLateRefundColumn());
        model.setPromoGetDiscountValue(
                result.getPromoGetDiscountValue() == null ? BigDecimal.ZERO : result.getPromoGetDiscountValue()
        );
        model.setIsBenefitConsumed(result.isItemEarlyCancellation() ?
                result.getCancellationEarlyBenefit() : result.getCancellationLateBenefit());
        if (result.getItemTypeName().equals("Class")) {

            context.startActivity(
                    new Intent(context, RescheduleClassDetailActivity.class)
                            .putExtra("rescheduleClassId", result.getItemID())
                            .putExtra("rescheduleModel", model)
                            .putExtra("isEvent", result.getShowAsEvent())

            );
        } else {
            // For services the launch extra carries the item id, while the model's item id is the
            // service id set above.
            context.startActivity(
                    new Intent(context, ServiceCartActivity.class)
                            .putExtra("rescheduleServiceId", result.getItemID())
                            .putExtra("rescheduleModel", model)
                            .putExtra("isReschedule", true)

            );
        }
    }

    /**
     * Opens the confirmation sheet. Its wording depends on whether the booking is already checked
     * in, and confirming sends the opposite state.
     */
    private void showCheckInSheet(MemberBookedResult result, int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.check_in_bottom_sheet);
        // Not cancelable, so the sheet closes only through its own buttons or close icon.
        dialog.setCancelable(false);
        ImageView icClose = dialog.findViewById(R.id.icClose);
        TextView cancellationTextLabel = dialog.findViewById(R.id.cancellationTextLabel);
        TextView titleTextview = dialog.findViewById(R.id.title_textview);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        if (result.getCheckedIn()) {
            titleTextview.setText("Unmark Check-In");
            cancellationTextLabel.setText(context.getResources().getString(R.string.unmark_check_in_message));
        } else {
            titleTextview.setText("Check-In");
            cancellationTextLabel.setText(context.getResources().getString(R.string.check_in_message));

        }
        // Each handler gets the dialog so it can dismiss it.
        btnConfirm.setOnClickListener(v -> confirmCheckIn(result, position, dialog, v));
        btnCancel.setOnClickListener(v -> onCancelSheet(dialog, v));
        icClose.setOnClickListener(v -> onCloseSheet(dialog, v));
        dialog.show();

    }

    /**
     * Dismisses without sending anything, the same as the close icon.
     */
    private static void onCancelSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onCloseSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Posts the check-in state together with the branch and company codes from preferences, which
     * are empty when unset. The request runs on the IO scheduler and the callback on the main
     * thread, so the toast and notifyItemChanged run on the UI thread.
     */
    @SuppressLint("CheckResult")
    private void sendCheckIn(ServiceCheckIn check, int position) {
        ApiClient.getInstance().checkInService(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), check).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GeneralModel>() {
            @Override
            protected void onSuccess(GeneralModel generalModel) {
                // A positive message code means success: the local booking takes the requested
                // state and the row is rebound, which rebuilds its buttons. Zero or negative shows
                // the server's message and changes nothing.
                if (generalModel.getMessageCode() > 0) {
                    bookings.get(position).setCheckedIn(check.isCheckedIn());
                    notifyItemChanged(position);

                } else {
                    Toast.makeText(context, generalModel.getMessageText(), Toast.LENGTH_SHORT).show();
                }

            }

            // Errors only show a toast; the row keeps its previous state.
            @Override
            protected void onError(String message, int code) {

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the request from the booking and the tapped position, sends it and closes the sheet.
     */
    private void confirmCheckIn(MemberBookedResult result, int position, BottomSheetDialog dialog, View v) {
        // The request carries the stored member_id (0 when missing), the sale detail id, the
        // booking id and the inverse of the current check-in state.
        ServiceCheckIn checkInModel = new ServiceCheckIn(AppPreferences.getInstance(context).getInt("member_id", 0), result.getSaleDetailId(), result.getBookingId(), !result.getCheckedIn());
        sendCheckIn(checkInModel, position);
        // The sheet closes right after the request starts, before any response arrives.
        dialog.dismiss();
    }

    /**
     * Handles the grid's cancel button. It does the same calculation and hand-off as
     * startCancelFlow, but reads only from the given booking, leaves selectedPosition untouched,
     * puts the automatic-refund sentence in brackets and can add the membership name.
     */
    private void submitCancellation(MemberBookedResult result, int position) {

        BigDecimal amountAppliedToWallet = result.getItemDiscountedPrice() == null ? new BigDecimal(0) : result.getItemDiscountedPrice();

        BigDecimal netAmount;
        if (result.isItemEarlyCancellation()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, result.getTotalDue(), result.getAmountPaid(), new BigDecimal(0), result.getItemPrice(), false);

        } else if (result.getCancellationLateFlatFee()) {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, result.getTotalDue(), result.getAmountPaid(), result.getCancellationLateCharges(), result.getItemPrice(), false);

        } else {
            netAmount = DateTimeUtils.calculateNetAmount(amountAppliedToWallet, result.getTotalDue(), result.getAmountPaid(), result.getCancellationLateCharges(), result.getItemPrice(), true);

        }
        String alertMessage;
        boolean chargeNow = false;
        // Same sign rules as startCancelFlow: chargeNow can only become true for a positive
        // amount.
        if (netAmount.compareTo(BigDecimal.ZERO) > 0) {
            chargeNow = result.getCancellationLatePaymentChargeInstantly();
            if (chargeNow) {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(result.getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be be charged now. Click confirm to continue";
            } else {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(result.getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be be charged later. Click confirm to continue";
            }
        } else if (netAmount.compareTo(BigDecimal.ZERO) < 0) {
            if (result.getCancellationLateRefundColumn()) {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(result.getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be refunded. [A refund will be processed automatically for you]. Click confirm to continue.";
            } else {
                alertMessage = "Total paid for this booking is." + DateTimeUtils.formatCurrencyPrecise(result.getAmountPaid(), context) + ". The amount of " +
                        DateTimeUtils.formatCurrencyPrecise(netAmount.abs(), context) + " is due to be refunded. Click confirm to continue.";
            }
        } else {
            alertMessage = "No payment is due to be paid or refunded. Click confirm to continue.";
        }
        CancelBookingModel cancelBookingModel = new CancelBookingModel();
        cancelBookingModel.setAppSourceTypeID(4);
        cancelBookingModel.setActivityType("Cancellation");
        cancelBookingModel.setActionType(netAmount.compareTo(BigDecimal.ZERO) > 0 ? "charge" : "refund");
        cancelBookingModel.setRefundNow(result.getCancellationLateRefundColumn());
        cancelBookingModel.setName(result.getItemName());
        cancelBookingModel.setStartTime(result.getStartTime());
        cancelBookingModel.setEndTime(result.getEndTime());
        cancelBookingModel.setChargeNow(chargeNow);
        cancelBookingModel.setChargesAmount(String.valueOf(netAmount.abs()));
        cancelBookingModel.setItemID(result.getItemID());
        // The membership name is sent only when the booking has a positive membership id.
        if (result.getCustomerMembershipID() > 0) {
            cancelBookingModel.setMembershipName(result.getMembershipName());
        }
        cancelBookingModel.setStartDate(result.getStartDate());
        cancelBookingModel.setSaleDetailId(result.getSaleDetailId());
        cancelBookingModel.setPaymentGatewayID(1);
        cancelBookingModel.setSaleTypeID(1);
        cancelBookingModel.setSaleID(result.getSaleID());
        cancelBookingModel.setCustomerBookingID(result.getBookingId());
        cancelBookingModel.setItemTypeID(result.getItemTypeID());
        cancelBookingModel.setIsEarlyCancellationSelected(result.isItemEarlyCancellation());
        cancelBookingModel.setIsBenefitConsumed(result.isItemEarlyCancellation() ?
                result.getCancellationEarlyBenefit() : result.getCancellationLateBenefit());
        Gson serializer = new Gson();
        JsonObject payload = (JsonObject) JsonParser.parseString(serializer.toJson(cancelBookingModel));
        Log.e("model", payload.toString());

        // As in startCancelFlow, the listener decides whether and how to show the message and
        // carry out the cancellation.
        actionListener.onCancelConfirmed(position, cancelBookingModel, result.isItemEarlyCancellation(), result.isItemLateCancellation(), alertMessage);

    }


    /**
     * Dispatches on the type constant each grid button model was created with; the filter argument
     * is not used, and an unmatched type does nothing.
     */
    @Override
    public void onButtonClick(int filter, int type, int position) {
        // filterAll is set only on form buttons.
        if (type == AppConstants.filterAll) {
            navigator.openCustomerForm(bookings.get(position));
        } else if (type == AppConstants.filterAdded) {
            DateTimeUtils.openUrl(context, bookings.get(position).getStreamLink());

        } else if (type == AppConstants.filterAvailable) {
            // filterAvailable buttons take the grid cancel path, not startCancelFlow.
            submitCancellation(bookings.get(position), position);

        } else if (type == AppConstants.filterTimedOut) {
            // filterTimedOut buttons take the grid reschedule path, which also sends promo and
            // discount fields.
            openRescheduleClass(bookings.get(position), position);

        } else if (type == AppConstants.filterLimit) {
            // filterLimit buttons open the same check-in sheet as the row's check-in layout.
            showCheckInSheet(bookings.get(position), position);

        }
    }


    /**
     * Implemented by the owner to confirm and carry out a cancellation. The message is ready to
     * display, and isEarly and isLate mirror the booking's cancellation-window flags.
     */
    public interface BookingActionListener {
        void onCancelConfirmed(int position, CancelBookingModel model, boolean isEarly, boolean isLate, String message);
    }


}
