package com.zentadex.activity;

public class PaymentActivity extends BaseActivity {
}
