/*
 * Hosts the service detail fragment built from the ServiceList passed as "ServiceObject", and
 * keeps the reschedule and wait-list extras available through getters. onCreate reads the service
 * and extras before creating the fragment, then sets the locale context and the base helper's
 * stage. Back navigation is ignored while the base helper's dialog is showing.
 */
package com.zentadex.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityServiceCartBinding;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.viewmodel2.ServiceViewModel;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.waitlist.WaitListItem;
import com.zentadex.motivationgym.R;

public class ServiceCartActivity extends BaseActivity {


    ActivityServiceCartBinding binding;
    ServiceList service;
    private boolean reschedule;
    private boolean fromWaitList;
    private int rescheduleServiceId;
    private RescheduleClassModel rescheduleModel;
    private WaitListItem waitListModel;

    /**
     * Missing boolean and int extras read as false and 0; rescheduleModel starts as a new object
     * but, when extras exist, becomes the bundle's "rescheduleModel" value, which is null if that
     * key is absent.
     */
    private void loadExtras() {
        rescheduleModel = new RescheduleClassModel();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromWaitList = bundle.getBoolean("isFromWaitList");
            reschedule = bundle.getBoolean("isReschedule");
            rescheduleServiceId = bundle.getInt("rescheduleServiceId");
            rescheduleModel = bundle.getParcelable("rescheduleModel");
            waitListModel = (WaitListItem) bundle.getSerializable("waitListModel");
        }
    }

    private void showServiceDetails() {
        DateTimeUtils.replaceServiceFragment(this, ServiceViewModel.createServiceFragment(service));
    }

    public boolean isReschedule() {
        return reschedule;
    }

    public boolean isFromWaitList() {
        return fromWaitList;
    }

    public RescheduleClassModel getRescheduleModel() {
        return rescheduleModel;
    }

    public int getRescheduleServiceId() {
        return rescheduleServiceId;
    }


    public WaitListItem getWaitListModel() {
        return waitListModel;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the base helper's dialog is visible.
        if (getBaseHelper().dialog != null && getBaseHelper().dialog.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_cart);
        binding.setActivity(this);
        // The service must be read before showServiceDetails, which builds the fragment from it.
        service = (ServiceList) getIntent().getSerializableExtra("ServiceObject");
        loadExtras();
        showServiceDetails();
        attachLocaleContext(this);
        getBaseHelper().setStage(3);
    }

    @Override
    protected void onDestroy() {
        // Locale context is handed back to MainActivity.currentActivity before this activity is
        // destroyed.
        attachLocaleContext(MainActivity.currentActivity);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachLocaleContext(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop switches off the shared analytics flag.
        AppConstants.isAnalyticsEnabled = false;
    }
}
