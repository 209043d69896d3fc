/*
 * Shows the member's notifications in a paged list and opens a detail screen when one is tapped.
 * onCreateView requests page 1, and the first non-empty result builds the adapter and the scroll
 * listener. That listener requests later pages, which are appended to the adapter's list. When the
 * is_notify preference is set on resume, page 1 is fetched again and replaces the list.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityNotificationDetails;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.notification.NotificationNewModelResult;
import com.zentadex.motivationgym.R;

import app.adapter.NotificationAdapter;
import app.databinding.SimpleListBinding;
import app.listener.OnNotificationClickListener;
import app.remote.NotificationRepository;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;

import java.util.List;

@SuppressLint("CheckResult")
public class EmptyListViewModel extends Fragment implements
        OnNotificationClickListener {

    SimpleListBinding binding;
    /**
     * Stays null until the first non-empty page arrives. onNotificationsPageLoaded uses it without
     * a check, and paging only starts once it exists.
     */
    NotificationAdapter adapter;

    private ProgressDialog progressDialog;
    private Context context;


    /**
     * Only runs while the fragment is attached and online, and it always asks for page 1.
     * isNewReload chooses between replacing an existing list and building a new adapter.
     */
    private void loadNotifications( boolean isNewReload) {
        if (isAdded()) {
            if (DateTimeUtils.isNetworkAvailable(context)) {
                if (progressDialog == null) {
                    progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
                }
                progressDialog.show();

                new NotificationRepository(context)
                        .getNotifications(1)
                        .subscribe(result ->
                                onNotificationsLoaded(isNewReload, result));
            }
        }
    }

    /**
     * Same guards as loadNotifications, but for the page the scroll listener supplies; the result
     * is appended rather than replacing the list.
     */
    private void loadNotificationsPage( int page) {
        if (isAdded()) {
            if (DateTimeUtils.isNetworkAvailable(context)) {
                if (progressDialog == null) {
                    progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
                }
                progressDialog.show();

                new NotificationRepository(context)
                        .getNotifications(page)
                        .subscribe(this::onNotificationsPageLoaded);
            }
        }
    }

    /**
     * An empty result shows the empty state and leaves any existing adapter as it is. A first load
     * builds the adapter and paging. A reload swaps the adapter's list and also updates the cart
     * visibility on the host, which must be MainActivity.
     */
    private void onNotificationsLoaded( boolean isNewReload, List < NotificationNewModelResult > result) {

        if (result.size() > 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            if (!isNewReload) {
                adapter = new NotificationAdapter(result, this);
                binding.recyclerView.setAdapter(adapter);
                initPaging();
            } else {
                // A reload before any adapter exists builds the adapter and paging instead.
                if (adapter != null) {
                    // The old list object is emptied before the adapter's reference is switched to
                    // the new result.
                    adapter.notifications.clear();
                    adapter.notifications = result;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new NotificationAdapter(result, this);
                    binding.recyclerView.setAdapter(adapter);
                    initPaging();
                }

                ((MainActivity) context).updateAddToCartVisibility();
            }

            progressDialog.dismiss();
        } else {
            showNotificationsEmpty(progressDialog);
        }
    }

    /**
     * Appends a non-empty page to the adapter's list; an empty page only dismisses the dialog. The
     * adapter must already exist, which holds because paging is set up only after it is created.
     */
    private void onNotificationsPageLoaded( List < NotificationNewModelResult > result) {
        if (result.size() > 0) {

            adapter.notifications.addAll(result);
            adapter.notifyDataSetChanged();

            Log.e("result", result.toString());

            if (adapter.notifications.size() > 0) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
        progressDialog.dismiss();
    }


    /**
     * Replaces the layout manager and adds a scroll listener that requests further pages. Each
     * call adds another listener.
     */
    private void initPaging() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                loadNotificationsPage(page);
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    private void showNotificationsEmpty(ProgressDialog progressDialog) {

        progressDialog.dismiss();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }


    /**
     * Starts the detail activity through the stored context and passes the tapped notification as
     * the selectedNotification extra.
     */
    @Override
    public void onNotificationClick( NotificationNewModelResult result) {
        Intent intent = new Intent(context, ActivityNotificationDetails.class);
        intent.putExtra("selectedNotification", result);
        context.startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity) context).updateAddToCartVisibility();
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_notification, container, false);

        // Replaced by initPaging once the first non-empty page arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        loadNotifications( false);

        binding.setItem(this);

        if (ZentadexApplication.isLoaded()) {
            binding.photoImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
        }

        return binding.getRoot();
    }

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
     * Only acts when the is_notify flag is set. It clears the host's badge, reloads page 1 and
     * resets the flag, so later resumes do not reload again.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppPreferences.getInstance(context).getBoolean("is_notify", false)){

            ((MainActivity) context).clearNotificationBadge();
            reloadNotifications();
            AppPreferences.getInstance(context).putBoolean("is_notify", false);
        }
    }

    /**
     * A public entry point that forces a reload which replaces the current list.
     */
    public void reloadNotifications() {


        loadNotifications(true);
    }
}
