package com.zentadex.activity;

public class PaymentMethodActivity extends BaseActivity {
}
