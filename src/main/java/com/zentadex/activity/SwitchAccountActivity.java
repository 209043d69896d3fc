/*
 * Fetches the companies the member can switch to, using the stored branch and company codes, and
 * lists them through CompanyAdapter. A progress dialog is shown in onCreate before the request and
 * dismissed by either callback. The same dialog is shown again when a company is picked and handed
 * to CompanyLoader, which loads that company's branches. The up arrow closes the screen.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.model.CompaniesModel;
import com.zentadex.motivationgym.R;

import app.adapter.CompanyAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.SwitchAccountBinding;
import app.remote.CompanyLoader;
import app.util.AppPreferences;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Lists the companies the member belongs to; picking one loads its settings and goes on to its
 * branch (CompanyLoader).
 */
public class SwitchAccountActivity extends BaseActivity {

    SwitchAccountBinding binding;
    /**
     * Shared by the first load and by switchCompany. It is created once in onCreate, so both rely
     * on onCreate having run first.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_account);
        binding.toolbar.setTitle(getString(R.string.title_switch_account));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.accountList.setLayoutManager(new LinearLayoutManager(this));
        binding.bindSwitchAccountActivity(this);
        progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();
        loadCompanies();
    }

    @SuppressLint("CheckResult")
    private void loadCompanies() {
        // Both codes come from preferences, with an empty string when none is stored. The request
        // runs on the IO scheduler and its callbacks run on the main thread, which they need
        // because they touch the dialog and the list.
        ApiClient.getInstance().switchCompany(
                        AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        progressDialog.dismiss();
                        // A 500 response shows the generic server-error text; any other failure
                        // shows the message passed to onError.
                        DialogHelper.showToast(SwitchAccountActivity.this,
                                responseCode == 500 ? getString(R.string.server_error) : message);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        progressDialog.dismiss();
                        // The list is shown only when the payload is a CompaniesModel with a
                        // non-null result; anything else, including a null body, gives the no-data
                        // toast. An empty result list still gets an adapter and shows an empty
                        // list.
                        if (data instanceof CompaniesModel && ((CompaniesModel) data).getResult() != null) {
                            binding.accountList.setAdapter(new CompanyAdapter(SwitchAccountActivity.this, ((CompaniesModel) data).getResult()));
                        } else {
                            DialogHelper.showToast(SwitchAccountActivity.this, getString(R.string.no_data));
                        }
                    }
                });
    }

    /**
     * Called by the company list when a row is picked.
     */
    public void switchCompany(String companyCode, Integer companyId) {
        progressDialog.show();
        // The dialog is passed on to CompanyLoader rather than dismissed here.
        new CompanyLoader(this).loadCompanyBranches(progressDialog, companyCode, companyId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
