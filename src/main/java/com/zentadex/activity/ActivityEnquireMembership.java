package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.EnquireMembershipBinding;
import app.util.AppPreferences;

import com.zentadex.model.GeneralModel;
import com.zentadex.model.memberMembership.EnquireModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Enquiry about a membership that cannot be bought now ("membershipNameID", "membershipName"):
 * name, email and phone go to Membership/Enquiry.
 */
public class ActivityEnquireMembership extends BaseActivity {

    EnquireMembershipBinding binding;
    private int membershipId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enquire_membership);
        binding.setActivity(this);
        membershipId = getIntent().getIntExtra("membershipNameID", 0);
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    @SuppressLint("CheckResult")
    private void submit() {
        String firstName = text(binding.etFirstName);
        String lastName = text(binding.etLastName);
        String email = text(binding.EmailID);
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, "Please enter a valid email", Toast.LENGTH_SHORT).show();
            return;
        }
        EnquireModel enquireModel = new EnquireModel();
        enquireModel.setMembershipID(membershipId);
        enquireModel.setFirstName(firstName);
        enquireModel.setLastName(lastName);
        enquireModel.setEmail(email);
        enquireModel.setMobile(text(binding.mobileNoansLandlineInputId));

        binding.btnSubmit.setEnabled(false);
        ApiClient.getInstance().submitMembershipEnquiry(
                        AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", ""),
                        enquireModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<GeneralModel>() {
                    @Override
                    protected void onSuccess(GeneralModel result) {
                        binding.btnSubmit.setEnabled(true);
                        Toast.makeText(ActivityEnquireMembership.this,
                                result.getMessageText() != null ? result.getMessageText() : "Enquiry sent", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        binding.btnSubmit.setEnabled(true);
                        Toast.makeText(ActivityEnquireMembership.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static String text(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
