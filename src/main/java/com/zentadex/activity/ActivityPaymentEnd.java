package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.PaymentEndActivityBinding;

import com.zentadex.motivationgym.R;

/**
 * The end of a purchase, booking or waitlist request. Callers open it with NEW_TASK|CLEAR_TASK,
 * optionally with a "mainHeading" and a "message"; continuing (or Back) goes to the home screen.
 */
public class ActivityPaymentEnd extends BaseActivity {

    PaymentEndActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payemnt_end);
        binding.setActivity(this);

        String heading = getIntent().getStringExtra("mainHeading");
        String message = getIntent().getStringExtra("message");
        if (heading != null) binding.titleText.setText(heading);
        if (message != null) binding.amountText.setText(message);

        binding.payButton.setOnClickListener(v -> goHome());
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
