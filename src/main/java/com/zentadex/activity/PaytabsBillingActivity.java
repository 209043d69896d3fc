package com.zentadex.activity;

public class PaytabsBillingActivity extends BaseActivity {
}
