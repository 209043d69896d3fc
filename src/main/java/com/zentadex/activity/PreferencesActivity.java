package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.zentadex.model.GeneralModel;
import com.zentadex.model.PreferencesModel;
import com.zentadex.model.PreferencesResult;
import com.zentadex.model.preferences.PreferenceDataModel;
import com.zentadex.model.preferences.PreferencesChildModel;
import com.zentadex.model.preferences.PreferencesListModel;
import com.zentadex.model.preferences.usecase.MarketingTypePreference;
import com.zentadex.model.preferences.usecase.OtherTypePreference;
import com.zentadex.model.preferences.usecase.TransactionalTypePreference;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

import app.adapter.CheckableTreeAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.PreferenceListBinding;
import app.util.AppPreferences;
import app.util.DialogHelper;
import interfaces.PreferenceProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The member's communication preferences: the marketing, transactional and other groups, each a
 * switch over its rows (CheckableTreeAdapter), loaded from the server and saved back with the
 * binding's save button (actionButton).
 */
public class PreferencesActivity extends BaseActivity {

    PreferenceListBinding binding;
    ArrayList<PreferencesListModel> preferenceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.actionButton.setOnClickListener(v -> savePreferences());
        getPreferences();
    }

    @SuppressLint("CheckResult")
    private void getPreferences() {
        ProgressDialog progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();
        ApiClient.getInstance().getPreferences(
                        AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PreferencesModel>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        progressDialog.dismiss();
                        DialogHelper.showThemedSnackbar(binding.containerLayout,
                                responseCode == 500 ? getString(R.string.server_error) : message, PreferencesActivity.this);
                    }

                    @Override
                    protected void onSuccess(PreferencesModel data) {
                        progressDialog.dismiss();
                        if (data.getResult() != null) {
                            showPreferences(data.getResult());
                        }
                    }
                });
    }

    private void showPreferences(PreferencesResult result) {
        preferenceList.clear();
        // in the order of the groups' parent positions (0, 1, 2)
        addGroup(1, "Marketing", new MarketingTypePreference(), result);
        addGroup(2, "Transactional", new TransactionalTypePreference(), result);
        addGroup(3, "Other", new OtherTypePreference(), result);
        binding.setItem(new CheckableTreeAdapter(preferenceList, this, false));
        binding.executePendingBindings();
    }

    private void addGroup(int id, String name, PreferenceProvider provider, PreferencesResult result) {
        ArrayList<PreferencesChildModel> children = PreferenceDataModel.getPreferenceChildList(provider, result);
        // a group is on while any of its rows is, as the adapter keeps it
        boolean anyChecked = children.stream().anyMatch(PreferencesChildModel::getIsChecked);
        preferenceList.add(new PreferencesListModel(id, name, anyChecked, children));
    }

    private PreferencesResult checkedPreferences() {
        PreferencesResult result = new PreferencesResult();
        for (PreferencesListModel group : preferenceList) {
            for (PreferencesChildModel child : group.getChildList()) {
                boolean checked = child.getIsChecked();
                switch (child.getId()) {
                    case 11: result.setMarketingEmailAllowed(checked); break;
                    case 12: result.setMarketingSMSAllowed(checked); break;
                    case 14: result.setMarketingPushNotificationAllowed(checked); break;
                    case 21: result.setEmailAllowed(checked); break;
                    case 22: result.setsMSAllowed(checked); break;
                    case 24: result.setPushNotificationAllowed(checked); break;
                    case 31: result.setFirstAidAllowed(checked); break;
                    case 32: result.setPostalMailAllowed(checked); break;
                    case 33: result.setPhoneCallAllowed(checked); break;
                    default: break;
                }
            }
        }
        return result;
    }

    @SuppressLint("CheckResult")
    private void savePreferences() {
        if (preferenceList.isEmpty()) {
            return;
        }
        ProgressDialog progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.please_wait));
        progressDialog.show();
        ApiClient.getInstance().savePreferences(
                        AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", ""), checkedPreferences())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GeneralModel>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        progressDialog.dismiss();
                        DialogHelper.showThemedSnackbar(binding.containerLayout,
                                responseCode == 500 ? getString(R.string.server_error) : message, PreferencesActivity.this);
                    }

                    @Override
                    protected void onSuccess(GeneralModel data) {
                        progressDialog.dismiss();
                        if (data.getMessageCode() > 0) {
                            DialogHelper.showToast(PreferencesActivity.this, data.getMessageText());
                            finish();
                        } else {
                            DialogHelper.showThemedSnackbar(binding.containerLayout, data.getMessageText(), PreferencesActivity.this);
                        }
                    }
                });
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
