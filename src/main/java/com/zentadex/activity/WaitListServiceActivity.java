/*
 * Lists the entries of the shared WaitListFragment.selectedResult through WaitListAdapter2 and
 * handles its callbacks. A delete opens a confirmation bottom sheet whose confirm button calls the
 * remove API. A book call fetches the service for the entry's membership and opens
 * ServiceCartActivity with it. Both requests read branch and company codes from AppPreferences,
 * run on the io scheduler and deliver on the main thread, sharing one lazily created progress
 * dialog. The close icon opens WaitListFilterActivity.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.GeneralModel;
import com.zentadex.model.services.ServicesModel;
import com.zentadex.model.waitlist.WaitListResult;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.DateTimeUtils;

import java.io.Serializable;

import app.adapter.WaitListAdapter;
import app.adapter.WaitListAdapter2;

import app.databinding.WaitListServiceBindingBase;

import app.viewmodel2.WaitListFragment;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class WaitListServiceActivity extends BaseActivity implements WaitListAdapter.WaitListListener {

    WaitListServiceBindingBase binding;
    private WaitListAdapter2 waitListAdapter;
    /**
     * Created on the first request and reused by later ones; each callback path dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Back and outside taps cannot dismiss the sheet; only the close icon, Cancel or Confirm close
     * it. Confirm starts the removal and closes the sheet at once, before the server answers. If
     * starting the request throws, the exception is printed and the sheet stays open.
     */
    private void showRemoveDialog(WaitListResult waitList, int position) {
        com.google.android.material.bottomsheet.BottomSheetDialog cancellationDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        cancellationDialog.setContentView(R.layout.bottom_sheet_cancellation);
        cancellationDialog.setCancelable(false);
        ImageView close_btn = cancellationDialog.findViewById(R.id.icClose);
        TextView cancellationMessageTxt = cancellationDialog.findViewById(R.id.cancellationMessageTxt);
        TextView cancellationTextLabel = cancellationDialog.findViewById(R.id.cancellationTextLabel);
        TextView title_textview = cancellationDialog.findViewById(R.id.title_textview);
        Button btnConfirm = cancellationDialog.findViewById(R.id.btnConfirm);
        Button btnCancel = cancellationDialog.findViewById(R.id.btnCancel);
        title_textview.setText("Remove From Waitlist");
        cancellationTextLabel.setText("Are you sure you want to be removed from waitlist?");
        // Only the title and question are shown; the message line is hidden.
        cancellationMessageTxt.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(v -> {
            try {

                removeFromWaitList(waitList,position);

                cancellationDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        btnCancel.setOnClickListener(view -> cancellationDialog.dismiss());
        close_btn.setOnClickListener(view1 -> cancellationDialog.dismiss());
        cancellationDialog.show();
    }

    /**
     * Sends the waitlist id plus the detail id of the entry at position.
     */
    @SuppressLint("CheckResult")
    private void removeFromWaitList(WaitListResult waitList,int position) {
        if (progressDialog == null){
            progressDialog = DialogHelper.createProgressDialog(this,"Please wait");
        }
        progressDialog.show();

        ApiClient.getInstance().removeFromWaitList(AppPreferences.getInstance(this).getString("branch_code", ""),
                AppPreferences.getInstance(this).getString("company_code", ""),waitList.getWaitListID(),waitList.
                        getItemList().get(position).getWaitListDetailId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<GeneralModel>() {
            @Override
            protected void onSuccess(GeneralModel response) {
                // A positive message code counts as success; any other code shows the server's
                // message text as a toast.
                if (response.getMessageCode() > 0){
                    // remove(Object) drops the entry equal to the one at position from the shared
                    // list the adapter displays, and notifyItemRemoved lets the row animate out.
                    // When the list becomes empty, the info layout replaces the list.
                    WaitListFragment.selectedResult.getItemList().remove(waitList.getItemList().get(position));
                    waitListAdapter.notifyItemRemoved(position);
                    if (WaitListFragment.selectedResult.getItemList().size() == 0) showEmptyState();
                    DialogHelper.showThemedSnackbarShort(binding.coordinatorLayout,"Waitlist deleted successfully");
                }else {
                    DialogHelper.showToast(getApplicationContext(),response.getMessageText());
                }
                // Reached on both positive and non-positive codes.
                progressDialog.dismiss();
            }

            @Override
            protected void onError(String errorMessage, int responseCode) {
                progressDialog.dismiss();
                DialogHelper.showToast(getApplicationContext(),errorMessage);
            }
        });
    }


    @Override
    public void onViewWaitList(WaitListResult waitList, int position) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onBook(WaitListResult waitList,int position) {
        if (progressDialog == null){
            progressDialog = DialogHelper.createProgressDialog(this,"Please wait");
        }
        progressDialog.show();
        // Looks up services by the entry's membership id and the waitlist item id.
        ApiClient.getInstance().getServices(AppPreferences.getInstance(getApplicationContext()).getString("branch_code", ""),
                AppPreferences.getInstance(getApplicationContext()).getString("company_code", ""),
                waitList.getItemList().get(position).getCustomerMembershipID(),waitList.getItemID())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ServicesModel>() {

            @Override
            protected void onSuccess(ServicesModel model) {
                try {
                    // On a positive code the cart gets the detail id, a from-waitlist flag, the
                    // first returned service and the entry, and this screen finishes so back skips
                    // it. An empty service list throws on get(0) and ends in the failure toast; a
                    // non-positive code only closes the progress dialog.
                    if (model.getMessageCode() > 0) {
                        Intent intent = new Intent(WaitListServiceActivity.this,
                                ServiceCartActivity.class);
                        intent.putExtra("waitListDetailId", waitList.getItemList().get(position).getWaitListDetailId());
                        intent.putExtra("isFromWaitList", true);
                        intent.putExtra("ServiceObject", (Serializable) model.getResult().getServiceList().get(0));
                        intent.putExtra("waitListModel", (Serializable) waitList.getItemList().get(position));
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DialogHelper.showToast(getApplicationContext(), "Unable to get Service data. Please try again later.");
                } finally {
                    // Runs whether the cart opened, the code was not positive or an exception was
                    // caught.
                    progressDialog.dismiss();
                }
            }
            @Override
            protected void onError(String errorMessage, int responseCode) {
                DialogHelper.showToast(getApplicationContext(), "Unable to get Service data. Please try again later.");
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDelete(WaitListResult waitList, int position) {
        showRemoveDialog(waitList,position);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);

        // The theme is set before setContentView so the layout inflates with it.
        if (ZentadexApplication.isLoaded()){

            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_list_service);

        binding.setActivity(this);
        binding.toolbar.setTitle("Waitlist");
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        setupList();
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupList() {
        // In dark mode the empty-state icon and title colour are replaced with dark variants.
        if (ZentadexApplication.isLoaded()){
            binding.backIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_no_data_dark));
            binding.titleLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The adapter gets the same shared result object that removeFromWaitList edits, so its
        // item list and notifyItemRemoved stay in step.
        waitListAdapter = new WaitListAdapter2(getApplicationContext(), WaitListFragment.selectedResult, this);

        binding.recyclerView.setAdapter(waitListAdapter);
        binding.closeIcon.setOnClickListener(v -> openFilter(v));
    }

    /**
     * Shows the info layout in place of the list; nothing in this class switches back.
     */
    private void showEmptyState() {
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void openFilter(View view) {
        startActivity(new Intent(WaitListServiceActivity.this, WaitListFilterActivity.class));
    }
}
