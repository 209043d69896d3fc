package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.MembershipDetailBinding;

import com.zentadex.model.MembershipSearchList;
import com.zentadex.motivationgym.R;

/**
 * One membership or package from the memberships grid ("MembershipObject", "isPackage"): its
 * name, price and description; the button buys it, or, for one that is sold out, opens the
 * enquiry form.
 */
public class MembershipDetailActivity extends BaseActivity {

    MembershipDetailBinding binding;
    private MembershipSearchList membership;
    private boolean isPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_membership_detail);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);

        membership = (MembershipSearchList) getIntent().getSerializableExtra("MembershipObject");
        isPackage = getIntent().getBooleanExtra("isPackage", false);
        if (membership == null) return;

        binding.dateText.setText(membership.getMembershipName());
        binding.toolbar.setTitle(membership.getMembershipName());
        if (!membership.getShouldHidePriceOnline()) {
            java.math.BigDecimal price = membership.getRecurringPriceInclusiveOfTax() != null
                    ? membership.getRecurringPriceInclusiveOfTax() : membership.getSinglePriceInclusiveOfTax();
            if (price != null) binding.phoneText.setText(price.toPlainString());
        } else {
            binding.phoneText.setVisibility(View.GONE);
        }
        if (membership.getDescription() != null)
            binding.webView.loadDataWithBaseURL(null, membership.getDescription(), "text/html", "utf-8", null);

        binding.headerLayout.setOnClickListener(v -> onBuyClicked());
    }

    private void onBuyClicked() {
        Intent intent;
        if (membership.isSoldOut() || membership.isCustomerSoldOut()) {
            intent = new Intent(this, ActivityEnquireMembership.class);
        } else {
            intent = new Intent(this, ActivityBuyMembership.class);
            intent.putExtra("isPackage", isPackage);
        }
        intent.putExtra("membershipNameID", membership.getMembershipID());
        intent.putExtra("membershipName", membership.getMembershipName());
        startActivity(intent);
    }
}
