/*
 * Shows the signed-in member's bookings in a paged list, lets the member cancel one through a
 * bottom sheet, and shows late-cancellation and no-show counts in a collapsible header. Each
 * resume calls refreshBookings, which loads the first page and hands it to showBookings;
 * showBookings builds a new adapter over the shared bookings list. Scrolling calls loadBookings
 * with later pages, which append to that same list. When the adapter reports a cancel request,
 * onCancelConfirmed opens the sheet and confirmCancel either starts checkout or calls
 * cancelBooking, which refreshes the list. The binding and context must be set up by onAttach and
 * onCreateView before any of these run.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityExpressCheckout;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.CustomerFormWebActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.MemberInfoResult;
import com.zentadex.model.cancelbookingmodel.CancelBookingModel;
import com.zentadex.model.invoice.NewPaymentMode;
import com.zentadex.model.memberMembership.MemberBookedModel;
import com.zentadex.model.memberMembership.MemberBookedResult;
import com.zentadex.motivationgym.R;

import app.adapter.MemberBookingAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.databinding.ConstraintItemBinding;
import subjects.ResultSubject;
import com.google.gson.Gson;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.remote.CancelBookingRepository;
import app.remote.MemberBookingRepository;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;
import app.util.SessionState;

import java.util.ArrayList;
import java.util.List;

/**
 * The Disposables returned by the subscribe calls below are not kept, so this annotation silences
 * the lint warning about ignoring them.
 */
@SuppressLint("CheckResult")
public class AttendanceAlertViewModel extends Fragment implements
        MemberBookingAdapter.BookingActionListener {


    /**
     * Shared by refreshBookings, showBookings, loadBookings and onDestroy. showBookings dismisses
     * it without a null check, so refreshBookings must have created it first.
     */
    private ProgressDialog progressDialog;
    private ConstraintItemBinding binding;
    private Context context;
    /**
     * Replaced by showBookings on every first-page load. loadBookings writes into its bookings
     * field, so it must not be null when paging starts.
     */
    private MemberBookingAdapter adapter;
    /**
     * Created afresh in onCancelConfirmed. cancelBooking and the sheet buttons dismiss it, so they
     * rely on that method having run first.
     */
    BottomSheetDialog bottomSheet;
    /**
     * Tracks whether rowOne is currently shown. onCreateView resets it to false together with
     * hiding the row.
     */
    private boolean detailsVisible;
    /**
     * showBookings replaces this list with each first page and loadBookings appends later pages to
     * it. onCancelConfirmed reads it by adapter position, so it must be the same list the adapter
     * displays.
     */
    private List<MemberBookedResult> bookings =new ArrayList<>();
    /**
     * pageSize is used only by refreshBookings; loadBookings passes its own literal page size of
     * 25.
     */
    private final int pageSize = 25, initialPage = 0;


    /**
     * A public no-argument constructor lets the fragment framework re-create the fragment after
     * process or configuration changes.
     */
    public AttendanceAlertViewModel() {

    }


    /**
     * Sends the cancellation with its own progress dialog and reacts to the single response. A
     * GeneralModel with a message code of zero or less is a failure: it shows an acknowledge
     * dialog, dismisses the progress dialog and refreshes the list. A positive code refreshes,
     * shows a success dialog and refreshes again once that dialog is acknowledged. Any other
     * response, or null, shows a generic error. The bottom sheet is closed after any response
     * arrives; when offline only an alert appears and the sheet stays open.
     */
    private void cancelBooking(CancelBookingModel result) {

        if (DateTimeUtils.isNetworkAvailable(context)) {

            // This local dialog shadows the field, so it is separate from the one refreshBookings
            // creates and dismisses.
            final ProgressDialog progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
            progressDialog.show();
            new CancelBookingRepository(context).cancelBooking(result, progressDialog).subscribe(it -> {

                        if (it != null) {

                            if (it instanceof GeneralModel) {

                                GeneralModel LoginResult = (GeneralModel) it;

                                if (LoginResult.getMessageCode() <= 0) {
                                    ResultSubject<Boolean> alertDialog;

                                    if (LoginResult.getMessageCode() == -95) {

                                        alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                                "", LoginResult.getMessageText());
                                        alertDialog.subscribe(__ -> progressDialog.dismiss());
                                    } else if (LoginResult.getMessageCode() == -93) {

                                        alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                                "", LoginResult.getMessageText());
                                        alertDialog.subscribe(__ -> progressDialog.dismiss()
                                        );
                                    }
                                    else if (LoginResult.getMessageCode() == -94) {

                                        // Code -94 replaces the server text with a fixed message.
                                        // Codes -95, -93 and every other non-positive code show
                                        // the server's message text.
                                        alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                                "",
                                                "Please make sure class has not been canceled before.");
                                        alertDialog.subscribe(__ -> progressDialog.dismiss());
                                    }
                                    else {

                                        alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                                "",
                                                LoginResult.getMessageText());
                                        alertDialog.subscribe(__ -> progressDialog.dismiss());
                                    }

                                    // The progress dialog is dismissed right away as well as when
                                    // the acknowledge dialog is closed, so it never waits on the
                                    // user.
                                    progressDialog.dismiss();
                                    refreshBookings();

                                } else {

                                    // Refreshing before the dialog starts reloading the list while
                                    // the success message is on screen.
                                    refreshBookings();
                                    final ResultSubject<Boolean> alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                            "",
                                            getString(R.string.sucessfully_cancelled_booking));

                                    alertDialog.subscribe(__ -> {
                                        refreshBookings();
                                    });

                                    progressDialog.dismiss();
                                }


                            } else {

                                final ResultSubject<Boolean> alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                        "",
                                        getString(R.string.some_thing_went_wrong));
                                alertDialog.subscribe(__ -> progressDialog.dismiss());
                                progressDialog.dismiss();

                            }
                        } else {
                            final ResultSubject<Boolean> alertDialog = DialogHelper.showAcknowledgeDialog(context,
                                    "",
                                    getString(R.string.some_thing_went_wrong));

                            alertDialog.subscribe(__ -> {
                                progressDialog.dismiss();
                            });
                            progressDialog.dismiss();

                        }
                        // Runs for success, failure and bad responses alike, so the sheet never
                        // stays open once the server has answered.
                        bottomSheet.dismiss();
                    }
            );
        } else {
            DialogHelper.showOkAlert(context, "", getString(R.string.no_internet_connection));
        }
    }

   /**
    * Reloads the first page only when the static AppConstants.isAnalyticsEnabled flag is true and
    * the network is up. The flag is set to true afterwards in every case, so a call made while the
    * flag is false skips the load but lets the next call through. When offline, nothing is shown
    * and the list keeps its current contents.
    */
   private void refreshBookings() {
        if (AppConstants.isAnalyticsEnabled) {

            if (DateTimeUtils.isNetworkAvailable(context)) {
                progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
                progressDialog.show();

                // Requests page initialPage (0) with pageSize (25) items, and the result goes to
                // showBookings on whatever thread the repository delivers it on.
                new MemberBookingRepository(context).loadMemberBookings(
                        initialPage,
                        1,
                        pageSize).subscribe(result -> showBookings(result));
            }
        }
        AppConstants.isAnalyticsEnabled = true;
    }



    /**
     * For a non-empty result, replaces the bookings list with the result and installs a new
     * adapter over it, so any pages that scrolling appended earlier are dropped. An empty result
     * switches to the empty state. In both cases it dismisses the dialog that refreshBookings
     * created.
     */
    private void showBookings(List<MemberBookedResult> result) {
        if (result.size() > 0) {

            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            bookings = result;
            // The fragment is passed to the adapter in two argument positions, and bookings is
            // shared by reference so later appends reach it.
            adapter = new MemberBookingAdapter(context, bookings, this, this);
            binding.recyclerView.setAdapter(adapter);
            progressDialog.dismiss();

        } else {

            showEmptyState(progressDialog);

        }
    }

    /**
     * If the model asks for an immediate charge, it opens ActivityExpressCheckout with the model
     * and does not cancel anything here. Otherwise it attaches a single NewPaymentMode whose two
     * amount slots both hold the parsed charge, for example "10.50" giving 10.5, and cancels
     * directly. A charge string that cannot be parsed throws; the exception is caught and printed,
     * nothing is cancelled and the sheet stays open.
     */
    private void confirmCancel(CancelBookingModel cancelBookingModel, View view) {
        try {

            if (cancelBookingModel.getChargeNow()) {

                Intent intent = new Intent(getActivity(), ActivityExpressCheckout.class)
                        .putExtra("from", "Booking")
                        .putExtra("cancelBookingModel", cancelBookingModel);
                startActivity(intent);

            } else {

                NewPaymentMode paymentModes = new NewPaymentMode(1, 2, 0,
                        Double.parseDouble(cancelBookingModel.getChargesAmount()),
                        0
                        , Double.parseDouble(cancelBookingModel.getChargesAmount())
                );
                ArrayList<NewPaymentMode> arrayList = new ArrayList<>();
                arrayList.add(paymentModes);
                cancelBookingModel.setPaymentModes(arrayList);

                // Writes the full serialized model to the log at error level before sending it.
                Log.e("json", new Gson().toJson(cancelBookingModel));

                cancelBooking(cancelBookingModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bound to the sheet's btnCancel. It only closes the sheet and leaves the booking untouched,
     * just like the close icon below.
     */
    private void onKeepBookingClicked(View view) {

        bottomSheet.dismiss();
    }

    private void onCloseSheetClicked(View view) {

        bottomSheet.dismiss();
    }

    /**
     * Flips rowOne between shown and gone on each header tap. The first tap shows it, because
     * onCreateView starts it hidden with detailsVisible false.
     */
    private void toggleDetails(View view) {


        if (detailsVisible) {
            binding.rowOne.setVisibility(View.GONE);
        } else {
            binding.rowOne.setVisibility(View.VISIBLE);
        }

        detailsVisible = !detailsVisible;
    }

    /**
     * Shows or hides each group of count rows by its preference flag, then writes the four counts.
     * If either the class or the service flag reports blocked, it sets the disabled title;
     * otherwise it hides the title and back icon.
     */
    private void showMemberStats(MemberInfoResult result) {

        if (!AppPreferences.getInstance(context).getBoolean("is_class_alert_enabled", false)) {


            binding.rowTwo.setVisibility(View.GONE);
            binding.rowThree.setVisibility(View.GONE);
        } else {

            binding.rowTwo.setVisibility(View.VISIBLE);
            binding.rowThree.setVisibility(View.VISIBLE);
        }

        if (!AppPreferences.getInstance(context).getBoolean("is_service_alert_enabled", false)) {

            // INVISIBLE keeps the rows' space in the layout, unlike the GONE used for the class
            // rows above.
            binding.rowFour.setVisibility(View.INVISIBLE);
            binding.rowFive.setVisibility(View.INVISIBLE);
        } else {

            binding.rowFour.setVisibility(View.VISIBLE);
            binding.rowFive.setVisibility(View.VISIBLE);
        }

        // Appending "" turns the int count into text, for example 3 becomes "3". This also
        // overwrites the "Here you go" text set in onCreateView.
        binding.subtitleText.setText(result.getClassLateCancellationCount() + "");
        binding.oldPriceText.setText(result.getClassNoShowCount() + "");

        binding.reviewText.setText(result.getServiceLateCancellationCount() + "");
        binding.serviceNoShowText.setText(result.getServiceNoShowCount() + "");

        if (result.isClassBlocked() || result.isServiceBlocked()) {

            binding.titleText.setText("Online Bookings Disabled");
        } else {

            binding.backIcon.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }


    }

    /**
     * Fetches the given page directly from ApiClient using the branch, company and member stored
     * in preferences. The network call runs on the io scheduler and results come back on the main
     * thread. Each non-empty page is appended to bookings and shown through the existing adapter.
     * When offline it falls back to refreshBookings, which itself loads nothing without a network.
     */
    private void loadBookings(int page) {

        if (DateTimeUtils.isNetworkAvailable(context)) {

            AppPreferences preferences = AppPreferences.getInstance(context);

            // Reuses the dialog that refreshBookings created when there is one, so a single dialog
            // instance is shown and dismissed.
            if (progressDialog == null) {
                progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
            }

            progressDialog.show();
            ApiClient.getInstance()
                    .getMemberBooked(
                            preferences.getString("branch_code", ""),
                            preferences.getString("company_code", ""),
                            preferences.getInt("member_id", 0),
                            "",
                            "",
                            0,
                            page,
                            25
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ApiCallback<Object>() {

                        @Override
                        protected void onSuccess(final Object response) {

                            if (response != null) {
                                if (response instanceof MemberBookedModel) {

                                    MemberBookedModel result = (MemberBookedModel) response;

                                    // Message codes 1 and 200 mean a page was returned and 204
                                    // means no content. Any other code skips straight to the
                                    // shared check below.
                                    if (result.getMessageCode() == 1 || result.getMessageCode() == 200
                                    ) {

                                        if (result.getResult() != null && result.getResult().size() > 0) {

                                            binding.contentLayout.setVisibility(View.GONE);
                                            bookings.addAll(result.getResult());
                                            // The adapter gets the same list reference again
                                            // before it is told the data changed.
                                            adapter.bookings = bookings;
                                            adapter.notifyDataSetChanged();
                                            progressDialog.dismiss();
                                        } else {

                                            if (bookings.size() > 0) {
                                                binding.contentLayout.setVisibility(View.GONE);
                                                progressDialog.dismiss();
                                            }
                                        }


                                    } else if (result.getMessageCode() == 204) {

                                        if (bookings.size() > 0) {
                                            binding.contentLayout.setVisibility(View.GONE);
                                            progressDialog.dismiss();
                                        } else {
                                            showEmptyState(progressDialog);
                                        }
                                    }

                                    // Runs for every MemberBookedModel response whatever its code.
                                    // With items already loaded it hides the empty view and
                                    // dismisses the dialog; with none, it shows the empty state.
                                    if (bookings.size() > 0) {
                                        binding.contentLayout.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                    } else {
                                        showEmptyState(progressDialog);
                                    }

                                }
                            } else {
                                // A null response is treated like an empty page: the current list
                                // stays if it has items, otherwise the empty state appears.
                                if (bookings.size() > 0) {
                                    binding.contentLayout.setVisibility(View.GONE);
                                    progressDialog.dismiss();
                                } else {
                                    showEmptyState(progressDialog);
                                }
                            }


                        }

                        // The dialog is dismissed first on every error. For a 401, a null message
                        // gives a generic toast and a message containing "-23" gives the
                        // auth-failed dialog. Any other non-empty message gives the
                        // session-expired dialog, and in both dialog cases a positive
                        // acknowledgment logs the member out. An empty message is shown as a
                        // toast. A 500 gives the server-error toast and other codes toast the raw
                        // message.
                        @Override
                        protected void onError(String message, int code) {
                            progressDialog.dismiss();
                            if (code == 401) {
                                if (message == null) {
                                    DialogHelper.showToast(context, getString(R.string.some_thing_went_wrong));
                                } else if (!message.isEmpty()) {
                                    if (message.contains("-23")) {
                                        DialogHelper.showAcknowledgeDialog(context, "", getString(R.string.auth_failed))
                                                .subscribe(value -> {
                                                    if (value) {
                                                        DateTimeUtils.logout(context, true);
                                                    }
                                                });
                                    } else {
                                        DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string))
                                                .subscribe(value -> {
                                                    if (value) {
                                                        DateTimeUtils.logout(context, true);
                                                    }
                                                });
                                    }
                                } else {
                                    DialogHelper.showToast(context, message);
                                }

                            } else if (code == 500) {

                                DialogHelper.showToast(context, getString(R.string.server_error));
                            } else {
                                DialogHelper.showToast(context, message);
                            }
                        }

                    });
        } else {

            refreshBookings();
        }
    }

    /**
     * The footer is shown when either alert preference is on. When both are off it is hidden and
     * the member info is never requested, so showMemberStats only runs when at least one alert is
     * on.
     */
    private void loadMemberInfo() {

        if ((AppPreferences.getInstance(context).getBoolean("is_class_alert_enabled", false))
                || (AppPreferences.getInstance(context).getBoolean("is_service_alert_enabled", false))) {

            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {

            binding.footerLayout.setVisibility(View.GONE);
            return;
        }


        new MemberBookingRepository(context).loadMemberInfo().subscribe(result -> showMemberStats(result));
    }


    /**
     * Installs a fresh layout manager, replacing the one set in onCreateView, and attaches an
     * EndlessScrollListener that passes the page number it computes to loadBookings. Each call
     * adds another listener, so it is called once, from onCreateView.
     */
    private void initPaging() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                loadBookings(page);
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Both callers pass the progressDialog field, so that is the dialog dismissed here.
     */
    private void showEmptyState(ProgressDialog progressDialog) {

        progressDialog.dismiss();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Opens the customer form with the branch and company ids from preferences. A sale detail id
     * above zero is sent with form type 4; otherwise a booking id above zero is sent with type 5.
     * If neither is above zero, the form opens with no query extras. Request code 99 is what
     * onActivityResult matches.
     */
    public void openCustomerForm(MemberBookedResult result) {


        Intent intent = new Intent(getContext(), CustomerFormWebActivity.class);
        int formQueryTypeId;
        intent.putExtra("branchId", AppPreferences.getInstance(context).getInt("branch_id", 0));
        intent.putExtra("companyId", AppPreferences.getInstance(context).getInt("company_id", 0));

        if (result.getSaleDetailId() > 0) {

            intent.putExtra("queryIdInt", result.getSaleDetailId());
            formQueryTypeId = 4;
            intent.putExtra("formQueryTypeID", formQueryTypeId);
        } else if (result.getBookingId() > 0) {
            intent.putExtra("queryIdInt", result.getBookingId());
            formQueryTypeId = 5;
            intent.putExtra("formQueryTypeID", formQueryTypeId);
        }
        startActivityForResult(intent, 99);

    }

    /**
     * Builds a new sheet that cannot be dismissed by tapping outside, so only its buttons or the
     * close icon close it. When both early and late are true, the late title and text win because
     * they are set second. When neither is true, the layout's default texts remain. pos must be a
     * valid index into bookings.
     */
    @Override
    public void onCancelConfirmed(int pos, CancelBookingModel model, boolean early, boolean late, String detail) {
        bottomSheet = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        bottomSheet.setContentView(R.layout.bottom_sheet_cancellation);
        bottomSheet.setCancelable(false);

        ImageView closeSheet = bottomSheet.findViewById(R.id.icClose);
        TextView cancellationMessage = bottomSheet.findViewById(R.id.cancellationMessageTxt);
        TextView cancellationTextLabel = bottomSheet.findViewById(R.id.cancellationTextLabel);
        TextView titleTextView = bottomSheet.findViewById(R.id.title_textview);
        Button btnConfirm = bottomSheet.findViewById(R.id.btnConfirm);
        Button btnCancel = bottomSheet.findViewById(R.id.btnCancel);
        TextView pointsEarnedLabel = bottomSheet.findViewById(R.id.pointEarnedTextLabel);


        // The points-earned label appears only when SessionState reports points as enabled.
        pointsEarnedLabel.setVisibility(SessionState.getInstance().isPointsEnabled() ?  View.VISIBLE : View.GONE);

        if (early) {
            titleTextView.setText(R.string.early_cancel_booking);
            cancellationTextLabel.setText(bookings.get(pos).getCancellationEarlyDisplayText());
        }

        if (late) {
            titleTextView.setText(R.string.late_cancel_booking);
            cancellationTextLabel.setText(bookings.get(pos).getCancellationLateDisplayText());
        }
        cancellationMessage.setText(detail);

        btnConfirm.setOnClickListener((view) -> confirmCancel(model, view));
        btnCancel.setOnClickListener(this::onKeepBookingClicked);
        closeSheet.setOnClickListener(this::onCloseSheetClicked);

        bottomSheet.show();
    }


    /**
     * When the customer form returns RESULT_OK for request 99, the list is refreshed after a 1000
     * ms delay. The no-argument Handler posts to the looper of the calling thread, which here is
     * the main thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {


            new Handler().postDelayed(() -> refreshBookings(), 1000);


        }
    }

    /**
     * Stores the host context used throughout. onCreateOptionsMenu casts it to MainActivity, so
     * the fragment must be hosted by that activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * Updates dark mode first. The host activity's theme is then switched to AppDarkTheme when
     * ZentadexApplication.isLoaded() returns true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(requireContext());

        if (ZentadexApplication.isLoaded()) {
            requireActivity().setTheme(R.style.AppDarkTheme);
        }
    }

    /**
     * Casts the stored context to MainActivity, so this throws ClassCastException under any other
     * host.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity) context).updateAddToCartVisibility();
    }

    /**
     * Inflates the layout, sets up paging, hides rowOne and applies dark-mode drawables and
     * colours when isLoaded() is true. It then requests the member stats and binds the header tap
     * to toggleDetails. Bookings are not loaded here; onResume does that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_bookings, container, false);

        binding.subtitleText.setText("Here you go");

        // initPaging on the next line replaces this layout manager with another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        initPaging();

        binding.setItem(this);

        // These two static BaseActivity fields are reset to null each time the view is created.
        BaseActivity.checkOutPersonInfoActivity = null;
        BaseActivity.membershipBillingBankDetails = null;

        detailsVisible = false;

        binding.rowOne.setVisibility(View.GONE);

        if (ZentadexApplication.isLoaded()) {
            binding.photoImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));

            binding.footerLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_drop_down_night));
            binding.actionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkModeTextColor));
            binding.arrowIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.darkModeTextColor));
        }


        loadMemberInfo();
        binding.headerLayout.setOnClickListener(this::toggleDetails);

        return binding.getRoot();
    }

    /**
     * Dismisses a dialog that is still showing, so it does not outlive the fragment. Any exception
     * from dismissing is caught and printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception $e) {
            $e.printStackTrace();
        }
    }

    /**
     * Every resume asks for a fresh first page, subject to the flag check in refreshBookings.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshBookings();
    }
}
