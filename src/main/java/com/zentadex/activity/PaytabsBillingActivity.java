package com.zentadex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.BillingDetailsBinding;
import app.util.AppConstants;

import com.zentadex.model.CustomerAddress;
import com.zentadex.motivationgym.R;

/**
 * The billing address that a PayTabs payment needs (opened from AddBillingAddressSheet): it is kept
 * in AppConstants.customerAddress, where the payment screens read it.
 */
public class PaytabsBillingActivity extends BaseActivity {

    BillingDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paytabs_billing);
        setSupportActionBar(binding.toolbar);

        CustomerAddress address = AppConstants.customerAddress;
        if (address != null) {
            field(R.id.address1).setText(address.getAddress1());
            field(R.id.address2).setText(address.getAddress2());
            field(R.id.spinnerCity).setText(address.getCityName());
            field(R.id.spinnerState).setText(address.getStateCountyName());
            field(R.id.postCode).setText(address.getPostCode());
            field(R.id.mobile_number).setText(address.getMobile());
            field(R.id.billingCountry).setText(address.getCountryCode());
        }
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    private TextView field(int id) {
        return findViewById(id);
    }

    private String text(int id) {
        CharSequence value = field(id).getText();
        return value == null ? "" : value.toString().trim();
    }

    private void save() {
        if (TextUtils.isEmpty(text(R.id.address1)) || TextUtils.isEmpty(text(R.id.spinnerCity))
                || TextUtils.isEmpty(text(R.id.spinnerState)) || TextUtils.isEmpty(text(R.id.postCode))
                || TextUtils.isEmpty(text(R.id.billingCountry)) || TextUtils.isEmpty(text(R.id.mobile_number))) {
            Toast.makeText(this, "Please fill in the billing address", Toast.LENGTH_SHORT).show();
            return;
        }
        CustomerAddress address = AppConstants.customerAddress != null ? AppConstants.customerAddress : new CustomerAddress();
        address.setAddress1(text(R.id.address1));
        address.setAddress2(text(R.id.address2));
        address.setCityName(text(R.id.spinnerCity));
        address.setStateCountyName(text(R.id.spinnerState));
        address.setPostCode(text(R.id.postCode));
        address.setMobile(text(R.id.mobile_number));
        address.setCountryCode(text(R.id.billingCountry));
        AppConstants.customerAddress = address;
        setResult(RESULT_OK);
        finish();
    }
}
