/*
 * Shows the signed-in member's wait-list entries in a paged RecyclerView and lets them filter by
 * booking type, remove an entry after confirming, or open a class to book it. On each resume,
 * reloadWaitList empties the shared waitListResults list, gives it to a new adapter and calls
 * loadPage(1). The endless scroll listener calls loadPage for later pages, and each successful
 * response is appended to that same list, which the adapter then redraws. The public static filter
 * and selectedResult fields hold state other classes can reach. onCreate must set filter before
 * any loadPage call reads it.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.ClassDetailActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.WaitListFilterActivity;
import com.zentadex.activity.WaitListServiceActivity;
import com.zentadex.model.BookingTypeModel;
import com.zentadex.model.ClassData;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.waitlist.WaitListClassResponse;
import com.zentadex.model.waitlist.WaitListClassResult;
import com.zentadex.model.waitlist.WaitListFilter;
import com.zentadex.model.waitlist.WaitListItem;
import com.zentadex.model.waitlist.WaitListResponse;
import com.zentadex.model.waitlist.WaitListResult;
import com.zentadex.motivationgym.R;

import app.adapter.WaitListAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.CartSummaryBinding;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;

import helper.BookingTypeMapper;
import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import subjects.ResultSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the adapter's row listener and the bottom sheet's selection listener. CheckResult is
 * suppressed because the subscribe calls here discard their returned disposables.
 */
@SuppressLint("CheckResult")
public class WaitListFragment extends Fragment implements WaitListAdapter.WaitListListener, BottomSheetListener {

    /**
     * Set in onAttach, so it is ready before onCreateView and the API callbacks use it for
     * dialogs, preferences and the casts to MainActivity.
     */
    private Context context;
    private CartSummaryBinding binding;
    private WaitListAdapter waitListAdapter;
    private ProgressDialog progressDialog;
    private BottomSheetDialog filterSheet;
    /**
     * The adapter is built over this same list object in showResults, so loadPage's addAll becomes
     * visible after notifyDataSetChanged. Giving the field a new list without calling showResults
     * again would leave the adapter drawing the old one.
     */
    private List<WaitListResult> waitListResults = new ArrayList<>();
    /**
     * Reset in every onCreate. loadPage reads its name, dates and status on each request.
     */
    public static WaitListFilter filter;
    /**
     * Written by onViewWaitList just before WaitListServiceActivity starts.
     */
    public static WaitListResult selectedResult;
    private final int pageSize = 25;
    /**
     * Index into bookingTypes that is sent as the booking-type argument of each page request; 0 is
     * the "All" entry.
     */
    private int selectedTypeIndex = 0;
    private MenuItem filterMenuItem;
    /**
     * Rebuilt from bookingTypes every time the type sheet opens.
     */
    List<BottomSheetModel> typeOptions = new ArrayList<>();
    private BottomSheetDialogFactory bottomSheetHelper = new BottomSheetDialogFactory();
    ArrayList<BookingTypeModel> bookingTypes = new ArrayList<>();
    private int selectedIndex = -1;
    private boolean includeInactive;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Held for the fragment's lifetime and cast to MainActivity in several places, so the host
        // must be a MainActivity.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(requireContext());
        // When isLoaded() is true the activity switches to the dark style, and setupViews applies
        // matching dark drawables and colours.
        if (ZentadexApplication.isLoaded())
            requireActivity().setTheme(R.style.AppDarkTheme);
        // A fresh filter with empty strings and zero values on each creation clears any filter
        // chosen earlier. With status 0, loadPage sends status 1.
        filter = new WaitListFilter("", 0, "", "", 0);
        selectedResult = new WaitListResult();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates through the activity's MenuInflater rather than the supplied one, then keeps
        // the filter item.
        getActivity().getMenuInflater().inflate(R.menu.purchase_history_filter_menu, menu);
        filterMenuItem = menu.findItem(R.id.action_filter);
        ((MainActivity) context).updateAddToCartVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_waitlist, container, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        // setupRecyclerView installs its own LinearLayoutManager, replacing the one set just
        // above, so the scroll listener watches the manager that is actually attached.
        setupRecyclerView();
        binding.setViewModel(this);
        // Clears two static fields kept on BaseActivity whenever this view is created.
        BaseActivity.checkOutPersonInfoActivity = null;
        BaseActivity.membershipBillingBankDetails = null;
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true);
        setupViews();
        return binding.getRoot();
    }

    private void reloadWaitList() {
        // Guards the delayed call from onActivityResult and any call made after the fragment has
        // been detached.
        if (!isAdded())
            return;
        // When offline nothing happens, and the rows already shown stay on screen.
        if (DateTimeUtils.isNetworkAvailable(context)) {
            waitListResults = new ArrayList<>();
            // Binds a new adapter to the now empty list before page 1 arrives, so stale rows
            // disappear at once.
            showResults(waitListResults);
            // A new cancelable dialog replaces any earlier one on each reload.
            progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
            progressDialog.setCancelable(true);
            progressDialog.show();
            loadPage(1);
        }
    }

    private void confirmRemove(WaitListResult result, int position, BottomSheetDialog dialog, View view) {
        // On an exception the stack trace is printed and the sheet is left open.
        try {
            removeWaitList(result, position);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void dismissSheet(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void closeSheet(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Used with forEach to clear every type before onItemSelected checks the chosen one.
     */
    private static void uncheckType(BookingTypeModel model) {
        model.setChecked(false);
    }

    private void showTypeFilter(View view) {
        BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder();
        // Builds the options from bookingTypes as they stand, so the checked state from the last
        // choice shows again. Picking an option calls onItemSelected on this fragment.
        List<BottomSheetModel> options = bottomSheetBuilder.build(BottomSheetType.WAITLIST_STATUS, bookingTypes, new BookingTypeMapper());
        this.typeOptions = options;
        filterSheet = bottomSheetHelper.createDialog(requireActivity(), "Booking Type", this.typeOptions, this);
        filterSheet.show();
    }

    private void onReloadClicked(View view) {
        reloadWaitList();
    }

    private void addBookingType(String name) {
        // Every type starts unchecked; setupBookingTypes checks the first one afterwards.
        BookingTypeModel bookingTypeModel = new BookingTypeModel(name, false);
        bookingTypes.add(bookingTypeModel);
    }

    private void setupBookingTypes() {
        // Three entries in fixed order: index 0 "All", index 1 classes and events, index 2
        // services. These indices are what onItemSelected stores in selectedTypeIndex, so choosing
        // services sends 2.
        ArrayList<String> items = new ArrayList<>(Arrays.asList("All", AppConstants.navClasses + " & " + AppConstants.navEvents, AppConstants.navServices));
        bookingTypes = new ArrayList<>();
        items.stream().forEach(this::addBookingType);
        bookingTypes.get(0).setChecked(true);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        binding.recyclerList.setItemAnimator(new DefaultItemAnimator());
        // The listener computes the next page number and calls loadPage when the list nears its
        // end.
        EndlessScrollListener mScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page);
            }
        };
        binding.recyclerList.addOnScrollListener(mScrollListener);
    }

    private void loadPage(int page) {
        // Missing preferences fall back to empty strings and member ID 0.
        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");
        int memberId = AppPreferences.getInstance(context).getInt("member_id", 0);

        if (DateTimeUtils.isNetworkAvailable(context)) {
            // Reuses the existing dialog when there is one; only the first call, or a call before
            // any reload, creates it.
            if (progressDialog == null)
                progressDialog = DialogHelper.createProgressDialog(context, "Please wait");

            progressDialog.show();
            // filter status 0 is sent as 1 and any other status is sent unchanged, so a status of
            // 3 sends 3. The page and page size of 25 come from the caller and the field.
            ApiClient.getInstance().getWaitList(branchCode, companyCode, memberId, filter.getName(), filter.getDateFrom(), filter.getDateTo(), selectedTypeIndex, page, pageSize, 2, "desc", (filter.getStatus() == 0 ? 1 : filter.getStatus()), includeInactive).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<Object>() {

                @Override
                protected void onError(String message, int code) {
                    // Dismissed first so that every error branch below leaves no spinner showing.
                    progressDialog.dismiss();
                    // For 401, a null message gives a generic toast. A non-empty message
                    // containing "-23" gives the auth-failed dialog, and any other non-empty
                    // message gives the session-expired dialog. An empty message falls through to
                    // the plain toast at the end.
                    if (code == 401) {
                        ResultSubject<Boolean> builder = null;
                        if (message == null) {
                            DialogHelper.showToast(context, getString(R.string.some_thing_went_wrong));
                            return;
                        } else if (!message.isEmpty()) {
                            if (message.contains("-23")) {
                                builder = DialogHelper.showAcknowledgeDialog(context, "", getString(R.string.auth_failed));
                                // Logout happens only if the acknowledge dialog emits true.
                                builder.subscribe(this::logoutOnAuthFailed);
                            } else {
                                builder = DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string));
                                builder.subscribe(this::logoutOnSessionExpired);
                            }
                            return;
                        }
                    } else if (code == 500) {
                        // A 500 shows a fixed server-error toast; any other code toasts the
                        // server's message as is.
                        DialogHelper.showToast(context, getString(R.string.server_error));
                        return;
                    }
                    DialogHelper.showToast(context, message);
                }

                private void logoutOnAuthFailed(Boolean value) {
                    if (value)
                        DateTimeUtils.logout(context, true);
                }

                private void logoutOnSessionExpired(Boolean value) {
                    if (value)
                        DateTimeUtils.logout(context, true);
                }

                @Override
                protected void onSuccess(Object result) {
                    if (result != null) {
                        if (result instanceof WaitListResponse) {
                            // Each response turns the reload button off until onItemSelected turns
                            // it on again.
                            binding.button.setClickable(false);
                            WaitListResponse response = (WaitListResponse) result;

                            // For 1 and 200, a non-empty page is appended. An empty page keeps
                            // existing rows, or falls through to the check below, which shows the
                            // empty state. For example, if page 2 returns 200 with no rows while
                            // 25 rows are shown, the empty layout stays hidden and the rows
                            // remain. Unlisted codes reach the same check.
                            switch (response.getMessageCode()) {
                                case 1:
                                case 200:
                                    if (response.getResult() != null && response.getResult().size() > 0) {
                                        binding.rightLayout.setVisibility(View.GONE);
                                        waitListResults.addAll(response.getResult());
                                        // A full refresh is needed because the adapter reads the
                                        // same list that just grew.
                                        waitListAdapter.notifyDataSetChanged();
                                        progressDialog.dismiss();
                                        return;
                                    } else {
                                        if (waitListResults.size() > 0) {
                                            binding.rightLayout.setVisibility(View.GONE);
                                            progressDialog.dismiss();
                                            return;
                                        }
                                    }
                                    break;
                                case 204:
                                    if (waitListResults.size() > 0) {
                                        binding.rightLayout.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                    } else {
                                        showEmptyState(progressDialog);
                                    }
                                    break;
                            }

                            // Shared fallback: rows already present win over the empty state.
                            if (waitListResults.size() > 0) {
                                binding.rightLayout.setVisibility(View.GONE);
                                progressDialog.dismiss();
                                return;
                            }
                            showEmptyState(progressDialog);
                            return;
                        }
                        return;
                    }
                    // A null result follows the same rule as an empty page.
                    if (waitListResults.size() > 0) {
                        binding.rightLayout.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        return;
                    }
                    showEmptyState(progressDialog);
                }
            });
        } else {
            // reloadWaitList checks the network again and does nothing if still offline, so this
            // does not loop.
            reloadWaitList();
        }
    }

    private void setupViews() {
        // Must run before the type sheet can open, because showTypeFilter reads bookingTypes.
        setupBookingTypes();
        if (ZentadexApplication.isLoaded()) {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_data_dark));
            binding.labelOne.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            binding.button.setBackground(ContextCompat.getDrawable(requireContext(), R.color.black));
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_data_dark));
            binding.labelTwo.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
        }

        // The type label opens the booking-type sheet, and the button reloads with the current
        // selection.
        binding.labelThree.setOnClickListener(this::showTypeFilter);
        binding.button.setOnClickListener(this::onReloadClicked);
    }

    private void showEmptyState(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        // rightLayout is the empty-state area. showResults hides it again and shows the list.
        binding.rightLayout.setVisibility(View.VISIBLE);
        binding.recyclerList.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private void showCancelSheet(WaitListResult result, int position) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.bottom_sheet_cancellation);
        // Not cancelable, so only the confirm, cancel and close controls dismiss the sheet.
        dialog.setCancelable(false);
        ImageView close_icon = dialog.findViewById(R.id.icClose);
        TextView messageView = dialog.findViewById(R.id.cancellationMessageTxt);
        TextView cancellationTextLabel = dialog.findViewById(R.id.cancellationTextLabel);
        TextView textViewTitle = dialog.findViewById(R.id.title_textview);
        Button buttonPositive = dialog.findViewById(R.id.btnConfirm);
        Button buttonNegative = dialog.findViewById(R.id.btnCancel);
        textViewTitle.setText("Remove From Waitlist");
        cancellationTextLabel.setText("Are you sure you want to be removed from waitlist?");
        messageView.setVisibility(View.GONE);

        // 🔹 Add click listeners to the buttons
        buttonPositive.setOnClickListener(view -> confirmRemove(result, position, dialog, view));

        // The cancel button and the close icon both just dismiss the sheet.
        buttonNegative.setOnClickListener(view -> dismissSheet(dialog, view));
        close_icon.setOnClickListener(view -> closeSheet(dialog, view));
        dialog.show();
    }

    /**
     * The removal request sends applyCredit with the entry's wait-list ID and reuses or creates
     * the shared progress dialog.
     */
    private void removeWaitList(WaitListResult result, int position) {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
        }
        progressDialog.show();
        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");
        ApiClient.getInstance().applyCredit(branchCode, companyCode, result.getWaitListID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GeneralModel>() {
            @Override
            protected void onError(String message, int code) {
                progressDialog.dismiss();
                DialogHelper.showToast(context, message);
            }

            @Override
            protected void onSuccess(GeneralModel model) {
                try {
                    // A positive message code counts as success. The entry is removed by object
                    // and the row is animated out at position, the adapter position captured when
                    // delete was tapped. That position must still match the entry's index.
                    if (model.getMessageCode() > 0) {
                        waitListResults.remove(result);
                        waitListAdapter.notifyItemRemoved(position);

                        // Removing the last row switches to the empty state.
                        if (waitListResults.size() == 0) {
                            showEmptyState(progressDialog);
                        }
                        // The success snackbar needs the host activity's coordinator layout.
                        DialogHelper.showGreenSnackbar(((MainActivity) context).getCoordinatorLayout(), "Waitlist deleted successfully", context);
                    } else {
                        DialogHelper.showToast(context, model.getMessageText());
                    }
                    // If an exception is thrown above, this dismiss is skipped and only the stack
                    // trace is printed.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds a new adapter around the given list. reloadWaitList passes waitListResults so later
     * pages appear. onItemSelected passes a new empty list, which clears the rows until a reload
     * binds waitListResults again.
     */
    public void showResults(List<WaitListResult> result) {
        binding.rightLayout.setVisibility(View.GONE);
        binding.recyclerList.setVisibility(View.VISIBLE);
        waitListAdapter = new WaitListAdapter(context, result, this, this);
        binding.recyclerList.setAdapter(waitListAdapter);
    }

    @Override
    public void onViewWaitList(WaitListResult result, int position) {
        // Stored in the static field before the activity starts, so it can be read once that
        // screen opens.
        selectedResult = result;
        startActivity(new Intent(requireContext(), WaitListServiceActivity.class));
    }

    @Override
    public void onBook(WaitListResult result, int position) {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
        }
        progressDialog.show();

        String branchCode = AppPreferences.getInstance(context).getString("branch_code", "");
        String companyCode = AppPreferences.getInstance(context).getString("company_code", "");
        // getIntOrDefault returns 0 when no membership is stored.
        int membership_id = AppPreferences.getInstance(context).getIntOrDefault("membership_id", 0);

        ApiClient.getInstance().getWaitListClasses(branchCode, companyCode, result.getItemID(), membership_id, result.getItemList().get(0).getRequestDate(), result.getItemList().get(0).getRequestDate()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<WaitListClassResponse>() {
            @Override
            protected void onError(String message, int code) {
                DialogHelper.showToast(requireContext(), message);
                progressDialog.dismiss();
            }

            @Override
            protected void onSuccess(WaitListClassResponse classResponse) {
                try {
                    // On a positive code only the first result and its first class entry are used.
                    if (classResponse.getMessageCode() > 0) {
                        WaitListClassResult response = classResponse.getResult().get(0);
                        ClassData classData = response.getClassData().get(0);

                        // The class counts as booked when a cart item has the same class ID, the
                        // same occurrence date and item type ID 1. For example, class 42 on the
                        // same date with type 1 sets booked to true, while type 2 does not. A null
                        // or empty cart leaves the flag as returned.
                        if (AppPreferences.getInstance(context).getCartItems() != null) {
                            List<ShoppingCartModel> cartModels = AppPreferences.getInstance(context).getCartItems();

                            if (cartModels.size() > 0) {
                                boolean isBooked = false;
                                for (int i = 0; i < cartModels.size(); i++) {
                                    if (classData.getClassID() == cartModels.get(i).getItemID() && classData.getOccurrenceDate().equals(cartModels.get(i).getClassOccurrenceDate()) && cartModels.get(i).getItemTypeID() == 1) {
                                        isBooked = true;
                                        break;
                                    }
                                }
                                if (isBooked) {
                                    classData.setBooked(true);
                                } else {
                                    classData.setBooked(false);
                                }
                            }
                        }

                        Intent intent = new Intent(context, ClassDetailActivity.class);
                        // Tells ClassDetailActivity it was opened from the wait list and passes
                        // the detail ID along with the class.
                        intent.putExtra("isFromWaitList", true);
                        intent.putExtra("WaitListDetailID", result.getItemList().get(0).getWaitListDetailId());
                        intent.putExtra("ClassObject", classData);
                        context.startActivity(intent);
                    } else {
                        DialogHelper.showToast(requireContext(), "Unable to get WaitList Class data");
                    }
                    // Skipped if an exception was thrown above; only the stack trace is printed
                    // then.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onItemSelected(int index, BottomSheetModel model) {

        // Compares the label with the chosen title, ignoring case. A new choice stores its index,
        // moves the check mark, clears the shown rows and enables the reload button. Re-picking
        // the current type only disables the button. Data is fetched only on reload or resume.
        if (!binding.labelThree.getText().toString().equalsIgnoreCase(model.getTitle())) {
            selectedTypeIndex = 0;
            binding.button.setClickable(true);
            binding.labelThree.setText(model.getTitle());
            selectedTypeIndex = index;
            bookingTypes.stream().forEach(WaitListFragment::uncheckType);
            bookingTypes.get(index).setChecked(true);
            showResults(new ArrayList<>());
        } else {
            binding.button.setClickable(false);
        }
        // The sheet closes in both cases.
        filterSheet.dismiss();
    }

    @Override
    public void onDelete(WaitListResult result, int position) {
        // Asks for confirmation first; the removal runs only from the sheet's confirm button.
        showCancelSheet(result, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 with RESULT_OK schedules a reload after 1000 ms. reloadWaitList's isAdded
        // check covers the fragment being gone by then.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(this::reloadWaitList, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Dismisses a showing dialog so its window does not outlive the fragment.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The filter item opens WaitListFilterActivity. Every item is reported as handled,
        // including ones this fragment does not know.
        if (item.getItemId() == R.id.action_filter) {
            startActivity(new Intent(requireContext(), WaitListFilterActivity.class));
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the biometric flag is set, the host resets to its home screen and the flag is
        // cleared, and the reload below still runs.
        if (AppConstants.isBiometricEnabled) {
            ((MainActivity) context).resetToHomeScreen();
            AppConstants.isBiometricEnabled = false;
        }
        // Reloads on every resume, so returning from the filter screen fetches page 1 with the
        // current static filter.
        reloadWaitList();
    }
}
