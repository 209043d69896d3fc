package com.zentadex.activity;

public class ActivityEnquireMembership extends BaseActivity {
}
