package com.zentadex.activity;

public class MembershipDetailActivity extends BaseActivity {
}
