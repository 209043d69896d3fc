/*
 * Shows, page by page, the membership payments of one membership type, fetched through ApiClient
 * with 25 items per page. onCreateView builds the list and its endless-scroll listener, then, if
 * the device is online, opens a progress dialog and loads page 1, which replaces the payments list
 * and creates the adapter. Later pages come from the scroll listener through fetchPaymentsPage,
 * which appends to the same payments list and reuses that adapter, so page 1 must have produced an
 * adapter first. Requests run on the IO scheduler and answer on the main thread. Every callback
 * first checks that the fragment is still added. Empty answers switch between the empty-state
 * layout and the list.
 */
package app.viewmodel2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.memberMembership.MemPaymentResult;
import com.zentadex.model.memberMembership.MembershipPaymentModel;
import com.zentadex.motivationgym.R;

import app.adapter.MembershipPaymentAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ItemBinding;
import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;
import app.util.DateTimeUtils;


import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import subjects.ResultSubject;

/**
 * ItemModel Fragment: lists membership payments page by page.
 */
@SuppressLint("CheckResult")
public class ItemModel extends Fragment {

    /**
     * Assigned in onCreateView; every network callback reaches its views, which is why each
     * callback bails out through releaseIfGone first.
     */
    private ItemBinding binding;
    /**
     * Captured in onAttach and cast to MainActivity in several places, so the host activity must
     * be a MainActivity.
     */
    private Context context;
    /**
     * Set by newInstance, restored from arguments in onCreate, and sent with every payment request.
     */
    private int membershipType;

    /**
     * Created only when page 1 comes back non-empty; fetchPaymentsPage's success path uses it
     * without creating one.
     */
    private MembershipPaymentAdapter paymentsAdapter;

    /**
     * Shared by the adapter and the page appends; page 1 swaps in the result list itself, so later
     * appends grow that same list object.
     */
    private List<MemPaymentResult> payments = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void showProgressIfOnline() {
        // When detached or offline, returns silently: no dialog is shown and no request is sent.
        if (!isAdded() || !DateTimeUtils.isNetworkAvailable(context)) return;

        ProgressDialog dialog = DialogHelper.createProgressDialog(context, "Please wait");
        dialog.show();
        // The dialog is handed to the callbacks, which dismiss it on every branch that reaches the
        // UI.
        fetchPayments(dialog);
    }

    private void fetchPayments(ProgressDialog dialog) {
        // Always asks for page 1 of size 25; the branch and company codes are read from
        // preferences at call time.
        ApiClient.getInstance().getMembershipPaymentByIds(
                AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""),
                membershipType, 1, 25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onResponse(Object v) {
                        // Stops before touching binding once the fragment is no longer added.
                        if (releaseIfGone(dialog)) return;
                        if (v != null) {
                            if (v instanceof MembershipPaymentModel) {
                                MembershipPaymentModel paymentModel = (MembershipPaymentModel) v;
                                if (paymentModel.getResult() != null && paymentModel.getResult().size() > 0) {
                                    binding.itemLayout.setVisibility(View.GONE);
                                    binding.itemList.setVisibility(View.VISIBLE);
                                    // Keeps the server's list as the shared list, so the adapter
                                    // created next and later page appends work on one object.
                                    payments = paymentModel.getResult();
                                    paymentsAdapter = new MembershipPaymentAdapter(context, payments);
                                    binding.itemList.setAdapter(paymentsAdapter);
                                    dialog.dismiss();
                                } else {
                                    showEmptyState(dialog);
                                }
                            } else {
                                showEmptyState(dialog);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        if (releaseIfGone(dialog)) return;
                        dialog.dismiss();
                        // For 401, a null message gives a generic toast. A message containing
                        // "-23" opens the auth_failed dialog, and any other non-empty message
                        // opens the session-expired dialog. In both dialogs, a true answer logs
                        // the user out. An empty message is shown as an empty toast.
                        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            if (msg == null) {
                                DialogHelper.showToast(context, "Error in fetching data");
                            } else if (!msg.isEmpty()) {
                                ResultSubject<Boolean> authFailedDialog;
                                if (msg.contains("-23")) {
                                    authFailedDialog = DialogHelper.showAcknowledgeDialog(context, "", getString(R.string.auth_failed));
                                    authFailedDialog.subscribe(b -> {
                                        if (b)
                                            DateTimeUtils.logout(context, true);
                                    });
                                } else {
                                    authFailedDialog = DialogHelper.showAcknowledgeDialog(context, "", getString(R.string.session_expired_string));
                                    authFailedDialog.subscribe(b -> {
                                        if (b)
                                            DateTimeUtils.logout(context, true);
                                    });
                                }
                            } else {
                                DialogHelper.showToast(context, msg);
                            }
                        } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            // A 500 maps to the server_error string; every other code shows the
                            // raw message.
                            DialogHelper.showToast(context, getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, msg);
                        }
                    }
                });
    }

    /**
     * Returns true when the fragment has left its activity, telling the caller to stop. The dialog
     * is dismissed only while the activity is not destroyed, so a dialog whose window is gone is
     * not touched.
     */
    private boolean releaseIfGone(ProgressDialog dialog) {
        if (isAdded()) return false;
        if (!((MainActivity) context).isDestroyed()) dialog.dismiss();
        return true;
    }

    @SuppressLint("CheckResult")
    private void fetchPaymentsPage(int page) {
        // The offline branch delegates to showProgressIfOnline, which checks the network again. If
        // the connection is still down, nothing is sent. If it came back in between, page 1 is
        // reloaded instead of the requested page.
        if (!DateTimeUtils.isNetworkAvailable(context)) {
            showProgressIfOnline();
            return;
        }

        ProgressDialog dialog = DialogHelper.createProgressDialog(context, "Please wait");
        dialog.show();
        // The page number comes straight from the scroll listener; the preference defaults here
        // are "0" rather than the empty strings used for page 1.
        ApiClient.getInstance().getMembershipPaymentByIds(
                AppPreferences.getInstance(context).getString("branch_code", "0"),
                AppPreferences.getInstance(context).getString("company_code", "0"),
                membershipType, page, 25)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onResponse(Object o) {
                        if (releaseIfGone(dialog)) return;
                        if (o != null) {
                            if (o instanceof MembershipPaymentModel) {
                                MembershipPaymentModel model = (MembershipPaymentModel) o;
                                // Codes 1 and 200 append a non-empty result. For example, 25 rows
                                // from page 1 plus 10 from page 2 give 35 rows, all redrawn by
                                // notifyDataSetChanged. An empty page, or 204, keeps the existing
                                // rows and shows the empty state only when there are none. Other
                                // codes just dismiss the dialog.
                                switch (model.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        if (model.getResult() != null && model.getResult().size() > 0) {
                                            binding.itemLayout.setVisibility(View.GONE);
                                            payments.addAll(model.getResult());
                                            // Points the adapter's field at the shared list before
                                            // notifying, so the adapter reads the grown list.
                                            paymentsAdapter.payments = payments;
                                            paymentsAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        } else if (payments.size() > 0) {
                                            binding.itemLayout.setVisibility(View.GONE);
                                            dialog.dismiss();
                                        } else showEmptyState(dialog);
                                        break;
                                    case 204:
                                        if (payments.size() > 0) {
                                            binding.itemLayout.setVisibility(View.GONE);
                                            dialog.dismiss();
                                        } else showEmptyState(dialog);
                                        break;
                                    default:
                                        dialog.dismiss();
                                        break;
                                }

                            } else if (payments.size() > 0) {
                                binding.itemLayout.setVisibility(View.GONE);
                                dialog.dismiss();
                            } else {
                                showEmptyState(dialog);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        if (releaseIfGone(dialog)) return;
                        dialog.dismiss();
                        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            if (msg == null) {
                                DialogHelper.showToast(context, "Error in fetching data");
                            } else if (!msg.isEmpty()) {
                                ResultSubject<Boolean> authFailedDialog;
                                if (msg.contains("-23")) {
                                    authFailedDialog = DialogHelper.showAcknowledgeDialog(context, "", getString(R.string.auth_failed));
                                    authFailedDialog.subscribe(b -> {
                                        if (b)
                                            DateTimeUtils.logout(context, true);
                                    });
                                } else {
                                    authFailedDialog = DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string));
                                    authFailedDialog.subscribe(b -> {
                                        if (b)
                                            DateTimeUtils.logout(context, true);
                                    });
                                }
                            } else {
                                DialogHelper.showToast(context, msg);
                            }
                        } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            DialogHelper.showToast(context, getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, msg);
                        }
                    }
                });
    }

    /**
     * Factory method for creating a ItemModel instance
     * with a specific membership type.
     */
    public static ItemModel newInstance(int membershipType) {
        // The type is set on the instance and also kept in the arguments.
        ItemModel fragment = new ItemModel();
        // Sets the field directly and also stores it in the arguments. A fragment the system
        // re-creates through the no-argument constructor gets the value back in onCreate from
        // those arguments.
        fragment.membershipType = membershipType;
        Bundle args = new Bundle();
        args.putInt("membershipType", membershipType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Initializes RecyclerView:
     * - Sets LayoutManager and item animator.
     * - Attaches Scroll Listener that loads further pages.
     */
    private void setupList() {
        // This manager ends up on the list and is the one the scroll listener watches, so both
        // must stay the same instance.
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        binding.itemList.setLayoutManager(linearManager); // Set Layout
        binding.itemList.setItemAnimator(new DefaultItemAnimator());

        // Attach listener to RecyclerView
        EndlessScrollListener endlessScroll = new EndlessScrollListener(linearManager) {
            // Each page number computed by EndlessScrollListener is passed unchanged as the
            // request's page.
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Load next page
                fetchPaymentsPage(page);
            }
        };
        // Adds a listener on every call; setupList runs once per onCreateView, on a freshly
        // inflated list.
        binding.itemList.addOnScrollListener(endlessScroll);
    }

    /**
     * Handles the case when there is no data to display.
     * - Dismisses the progress dialog.
     * - Shows the empty state container and hides the list.
     */
    private void showEmptyState(ProgressDialog dialog) {
        // Dismisses first so the dialog never outlives the switch to the empty-state layout.
        dialog.dismiss();
        binding.itemLayout.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.GONE);

    }

    // Required empty public constructor
    public ItemModel() {
        // Required for proper fragment lifecycle management
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // Stored for the whole attachment; callbacks use it for dialogs, toasts and the
        // MainActivity casts.
        context = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the value newInstance already set when the key is absent.
        if (getArguments() != null) membershipType = getArguments().getInt("membershipType", membershipType);
        // Apply dark mode if needed
        DateTimeUtils.updateDarkMode(requireContext());
        // Set appropriate theme based on app mode
        if (ZentadexApplication.isLoaded()) {
            // The dark theme is applied to the host activity only while
            // ZentadexApplication.isLoaded() returns true.
            requireActivity().setTheme(R.style.AppDarkTheme);

        }
        // Throws if MainActivity has no support action bar at this point.
        Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        ((MainActivity) context).updateAddToCartVisibility();

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflate layout using data binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_membership_payments, container, false);
        // Linear layout manager for the list
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        binding.itemList.setLayoutManager(linearManager); // Set Layout
        // Installs the list's final layout manager and scroll listener before the first page
        // request starts.
        setupList();
        // Starts the page-1 request; its answer is delivered on the main-thread scheduler, after
        // this method has returned the view.
        showProgressIfOnline();
        ((MainActivity) context).updateAddToCartVisibility();
        binding.setItemModel(this);
        if (ZentadexApplication.isLoaded()) {
            // Swaps in the dark no-data image under the same isLoaded condition used for the
            // theme.
            binding.itemImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_data_dark));
        }
        return binding.getRoot();
    }
}
