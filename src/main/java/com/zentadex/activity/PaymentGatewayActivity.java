package com.zentadex.activity;

public class PaymentGatewayActivity extends BaseActivity {
}
