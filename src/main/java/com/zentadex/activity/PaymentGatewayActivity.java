package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.PaymentGatewayBindingBase;
import app.util.AppConstants;

import com.zentadex.motivationgym.R;

/**
 * Choice of the card gateway (Stripe, index 2, or PayTabs, index 6) before the checkout of more
 * than one selected slot; Next opens the checkout with the extras this screen was given.
 */
public class PaymentGatewayActivity extends BaseActivity {

    PaymentGatewayBindingBase binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gateway);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);

        if (AppConstants.selectedCardIndex != 6) AppConstants.selectedCardIndex = 2;
        showSelection();
        binding.stripeIcon.setOnClickListener(v -> select(2));
        binding.stripeLabel.setOnClickListener(v -> select(2));
        binding.payTabsIcon.setOnClickListener(v -> select(6));
        binding.payTabsLabel.setOnClickListener(v -> select(6));
        binding.nextButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityCheckoutMain.class);
            if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
            startActivity(intent);
        });
    }

    private void select(int gatewayIndex) {
        AppConstants.selectedCardIndex = gatewayIndex;
        showSelection();
    }

    private void showSelection() {
        binding.stripeLabel.setSelected(AppConstants.selectedCardIndex == 2);
        binding.payTabsLabel.setSelected(AppConstants.selectedCardIndex == 6);
    }
}
