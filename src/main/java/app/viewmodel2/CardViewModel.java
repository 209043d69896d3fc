/*
 * A fragment that lists sales for a date range in a paged RecyclerView and opens a details screen
 * when a sale is tapped. startLoading shows a progress dialog and fetches page 1, replacing the
 * shared results list and building a new adapter. The endless scroll listener calls loadPage for
 * later pages, which appends to that same list and refreshes the adapter built on the first load.
 * The filter menu item subscribes to EventRelay and opens PurchaseFilterActivity; a
 * ClassFilterModelData arriving on that stream replaces the date range and reloads from page 1.
 * Both fetch paths handle failures the same way: 401 shows a dialog that can log the user out, 500
 * toasts a server error, and anything else toasts the message.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityPurchasesDetails;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.PurchaseFilterActivity;
import com.zentadex.model.ClassFilterModelData;
import com.zentadex.model.memberMembership.SaleListModel;
import com.zentadex.model.memberMembership.SaleListResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;
import app.util.EventRelay;
import app.util.SessionState2;

import app.adapter.SaleListAdapter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.databinding.EditPairBinding;

import app.api.ApiCallback;
import app.api.ApiClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observer;

@SuppressLint("CheckResult")
public class CardViewModel extends Fragment {

    /**
     * Sent with every sale-list request; set in onCreateView and replaced by the filter callback,
     * together with endDate.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Created anew on each successful first-page load; loadPage only updates it, so it must exist
     * before a later page arrives.
     */
    private SaleListAdapter adapter;
    /**
     * Captured in onAttach and used for preferences, dialogs and intents; onCreateOptionsMenu
     * casts it to MainActivity, so the host must be one.
     */
    private Context context;
    private MenuItem filterItem;
    /**
     * Shared by both fetch paths: fetchFirstPage clears and refills it, loadPage appends to it,
     * and the adapter receives this same list object.
     */
    private List<SaleListResult> results = new ArrayList<>();
    private SaleListAdapter.OnSaleClickListener itemClickListener;

    private EditPairBinding binding;

    /**
     * Keeps the attached context for later calls made from network callbacks.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        DateTimeUtils.updateDarkMode(requireContext());
        // Dark styling is applied only when ZentadexApplication.isLoaded() returns true; the same
        // check drives the drawables set below.
        if (ZentadexApplication.isLoaded()) requireActivity().setTheme(R.style.AppDarkTheme);
        binding = DataBindingUtil.inflate(inflator, R.layout.fragment_purchases, container, false);
        // The default range runs from DateTimeUtils.getDateWeekAgo(1) to today's date, until a
        // filter replaces it.
        startDate = DateTimeUtils.getDateWeekAgo(1);
        endDate = DateTimeUtils.getTodayDate(context);
        setupRecyclerView();
        startLoading();
        // Setting the listener after startLoading still works, because the response is delivered
        // through the main-thread scheduler after onCreateView has returned, so the listener
        // exists before the adapter is built.
        setupItemClickListener();
        binding.setViewModel(this);
        if (ZentadexApplication.isLoaded()) {
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_data_dark));
            binding.footerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkModeTextColor));
            binding.layoutRelative.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.view_bg_night_mode));
        }
        // Without this call onCreateOptionsMenu is not invoked for this fragment, and the filter
        // item never appears.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * Inflates the filter menu through the activity's inflater, then asks MainActivity to refresh
     * its add-to-cart visibility.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.purchase_history_filter_menu, menu);
        filterItem = menu.findItem(R.id.action_filter);
        ((MainActivity) context).updateAddToCartVisibility();
    }

    /**
     * Returns true for every item, so no selection is passed on to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The subscription is made before the filter screen starts, so a ClassFilterModelData
            // it posts reaches createFilterCallback; each tap adds another subscription.
            EventRelay.getInstance().getStream().subscribe(createFilterCallback());
            Intent i = new Intent(requireContext(), PurchaseFilterActivity.class);
            startActivity(i);
        }
        return true;
    }

    /**
     * Attaches a linear layout and an endless scroll listener that requests further pages as the
     * user nears the end of the list.
     */
    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        binding.listRecycler.setLayoutManager(llm);
        EndlessScrollListener scrollListener = new EndlessScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page number from the scroll listener goes straight to the API. Every page,
                // the first included, is requested with size 25.
                loadPage(page);
            }
        };
        binding.listRecycler.addOnScrollListener(scrollListener);
    }

    /**
     * Taps on an adapter row open the details screen for that sale.
     */
    private void setupItemClickListener() {
        itemClickListener = result -> openDetails(result);
    }

    /**
     * Closes the given progress dialog, shows row1 and hides the list; used when there is nothing
     * to display.
     */
    private void showEmptyState(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        binding.row1.setVisibility(View.VISIBLE);
        binding.listRecycler.setVisibility(View.GONE);
    }

    /**
     * Only onNext acts; errors, completion and the subscription handle are ignored.
     */
    private Observer<Object> createFilterCallback() {
        return new Observer<Object>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable2) {
            }

            @Override
            public void onNext(@NonNull Object object) {
                if (EventRelay.getInstance() != null) {
                    if (object instanceof ClassFilterModelData) {
                        // The relay is reset before the filter is applied, and only when the event
                        // is a ClassFilterModelData; any other object leaves the state unchanged.
                        EventRelay.reset();
                        // The chosen filter is also kept in SessionState2, while the new dates
                        // drive the reload below.
                        SessionState2.getInstance().setClassFilter((ClassFilterModelData) object);
                        startDate = ((ClassFilterModelData) object).getStartDate();
                        endDate = ((ClassFilterModelData) object).getEndDate();
                        CardViewModel.this.startLoading();
                    }
                }
            }
        };
    }

    /**
     * The isAdded guard skips loading for a detached fragment; with no network nothing happens and
     * no message is shown.
     */
    private void startLoading() {
        if (isAdded() && DateTimeUtils.isNetworkAvailable(context)) {
            ProgressDialog progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
            progressDialog.show();
            fetchFirstPage(progressDialog);
        }
    }

    /**
     * Requests page 1 with page size 25, using branch and company codes read from AppPreferences
     * on each call.
     */
    private void fetchFirstPage(ProgressDialog progressDialog) {
        ApiClient.getInstance().getSaleList(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", ""),
                        1, 25, startDate, endDate
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(@NonNull Object object) {
                        if (object != null) {
                            if (object instanceof SaleListModel) {
                                int msgCode = ((SaleListModel) object).getMessageCode();
                                // Message codes 1 and 200 both count as success; any other code
                                // falls through to the empty state.
                                if (msgCode == 1 || msgCode == 200) {
                                    try {
                                        // A null or empty result shows the empty state and ends
                                        // here.
                                        if (((SaleListModel) object).getResult() == null || ((SaleListModel) object).getResult().size() <= 0) {
                                            showEmptyState(progressDialog);
                                            return;
                                        }
                                        binding.row1.setVisibility(View.GONE);
                                        binding.listRecycler.setVisibility(View.VISIBLE);
                                        // Clearing the list makes a filter reload replace the old
                                        // rows instead of appending to them.
                                        results.clear();
                                        // Only sales without an invoice that carry a reference number
                                        for (SaleListResult p : ((SaleListModel) object).getResult()) {
                                            // For example, a sale with invoice id 0 and reference
                                            // "A12" is kept, one with reference "-" is dropped,
                                            // and one with invoice id 5 is dropped.
                                            if (p.getSaleInvoiceID() == 0 && !p.getReferenceNumber().equalsIgnoreCase("-")) {
                                                results.add(p);
                                            }
                                        }

                                        // A fresh adapter each time also resets the list shown in
                                        // the RecyclerView.
                                        adapter = new SaleListAdapter(results, itemClickListener);
                                        binding.listRecycler.setAdapter(adapter);
                                        progressDialog.dismiss();
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Reached for non-SaleListModel replies, unaccepted message codes, or
                            // an exception above.
                            showEmptyState(progressDialog);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int messageCode) {
                        progressDialog.dismiss();
                        // A 401 with a message containing "-23" shows the auth-failed dialog, and
                        // any other non-empty 401 message shows the session-expired dialog; a 401
                        // with a null or empty message falls through to the plain toast.
                        if (messageCode == 401) {
                            if (message != null && !message.isEmpty()) {
                                if (message.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(
                                            context, "", context.getString(R.string.auth_failed)
                                    ).subscribe(value -> handleAuthResult(value));
                                } else {
                                    DialogHelper.showAcknowledgeDialog(
                                            context, "", context.getString(R.string.session_expired_string)
                                    ).subscribe(value -> handleSessionResult(value));
                                }
                                return;
                            }
                        } else if (messageCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                            return;
                        }
                        DialogHelper.showToast(context, message);
                    }

                    // Logs out only when the acknowledge dialog emits true.
                    private void handleAuthResult(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    // Same as handleAuthResult, for the session-expired dialog.
                    private void handleSessionResult(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });
    }

    /**
     * Passes the sale id and a partial-payment flag to the details screen.
     */
    private void openDetails(SaleListResult result) {
        Intent i = new Intent(context, ActivityPurchasesDetails.class);
        i.putExtra("saleID", result.getSaleID());
        // compareTo ignores scale, so a balance of 0.00 gives false and 12.50 gives true.
        boolean isPartial = result.getBalanceAmount().compareTo(BigDecimal.ZERO) > 0;
        i.putExtra("isPartial", isPartial);
        startActivity(i);
    }

    /**
     * Without a network it calls startLoading, which checks again and reloads from page 1 only if
     * a connection exists by then.
     */
    private void loadPage(int page) {
        if (!DateTimeUtils.isNetworkAvailable(context)) {
            startLoading();
            return;
        }

        ProgressDialog progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
        progressDialog.show();

        // Same request as fetchFirstPage with the scroll listener's page number; the reply is
        // appended instead of replacing the list.
        ApiClient.getInstance().getSaleList(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", ""),
                        page, 25, startDate, endDate
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(@NonNull Object object) {
                        if (object != null) {
                            if (object instanceof SaleListModel) {
                                int msgCode = ((SaleListModel) object).getMessageCode();
                                if (msgCode == 1 || msgCode == 200) {
                                    if (((SaleListModel) object).getResult() != null
                                            && ((SaleListModel) object).getResult().size() > 0) {
                                        binding.row1.setVisibility(View.GONE);
                                        // Append the next page to the already shown list
                                        for (SaleListResult p : ((SaleListModel) object).getResult()) {
                                            // Later pages keep every sale with invoice id 0, with
                                            // no reference-number check.
                                            if (p.getSaleInvoiceID() == 0) {
                                                results.add(p);
                                            }
                                        }

                                        // The same list object is reassigned and the whole adapter
                                        // is refreshed, not just the appended range.
                                        adapter.sales = results;
                                        adapter.notifyDataSetChanged();
                                        progressDialog.dismiss();
                                        return;
                                    } else if (results.size() > 0) {
                                        binding.row1.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                        return;
                                    }
                                } else {
                                    // A failed message code keeps existing rows visible if any are
                                    // shown.
                                    if (results.size() > 0) {
                                        binding.row1.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                        return;
                                    }
                                }
                            } else {
                                // A reply of an unexpected type is also ignored when rows are
                                // already shown.
                                if (results.size() > 0) {
                                    binding.row1.setVisibility(View.GONE);
                                    progressDialog.dismiss();
                                    return;
                                }
                            }
                            // The empty state appears only when nothing is shown yet.
                            showEmptyState(progressDialog);
                        }
                    }

                    // Same 401 and 500 handling as the first-page request.
                    @Override
                    protected void onFailure(String message, int messageCode) {
                        progressDialog.dismiss();
                        if (messageCode == 401) {
                            if (message != null && !message.isEmpty()) {
                                if (message.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(
                                            context, "", context.getString(R.string.auth_failed)
                                    ).subscribe(value -> handleAuthResult(value));
                                } else {
                                    DialogHelper.showAcknowledgeDialog(
                                            context, "", context.getString(R.string.session_expired_string)
                                    ).subscribe(value -> handleSessionResult(value));
                                }
                                return;
                            }
                        } else if (messageCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                            return;
                        }
                        DialogHelper.showToast(context, message);
                    }

                    // Logs out only when the auth-failed dialog emits true.
                    private void handleAuthResult(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    // Logs out only when the session-expired dialog emits true.
                    private void handleSessionResult(Boolean value) {
                        if (value) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });
    }
}
