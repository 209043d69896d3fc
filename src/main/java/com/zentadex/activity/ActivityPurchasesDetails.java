package com.zentadex.activity;

public class ActivityPurchasesDetails extends BaseActivity {
}
