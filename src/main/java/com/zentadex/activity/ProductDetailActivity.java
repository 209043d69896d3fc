package com.zentadex.activity;

public class ProductDetailActivity extends BaseActivity {
}
