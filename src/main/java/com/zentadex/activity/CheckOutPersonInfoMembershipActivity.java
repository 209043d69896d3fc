package com.zentadex.activity;

public class CheckOutPersonInfoMembershipActivity extends BaseActivity {
}
