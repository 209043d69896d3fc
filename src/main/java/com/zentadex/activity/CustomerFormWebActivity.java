/*
 * Shows a customer form web page in an AdvancedWebView and detects its submission by watching the
 * page's outgoing requests. onCreate reads company, branch, form type and query ids from the
 * intent and passes them to loadForm. loadForm shows a progress dialog, installs the intercepting
 * WebViewClient and loads the form URL, and onPageFinished closes the dialog. When a request to
 * the save endpoint is seen, the interceptor notifies whichever static checkout screen on
 * BaseActivity is set, or sets RESULT_OK if none is, then finishes this screen.
 */
package com.zentadex.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.zentadex.motivationgym.R;

import app.databinding.WebViewToolbarBinding;
import app.util.ApiConfig;
import app.util.AppPreferences;
import app.util.DialogHelper;

import im.delight.android.webview.AdvancedWebView;

public class CustomerFormWebActivity extends BaseActivity implements AdvancedWebView.Listener {

    WebViewToolbarBinding binding;
    /**
     * Set once a save request has been handled; after that the interceptor skips every further
     * save URL.
     */
    boolean formSubmitted = false;
    /**
     * Created and shown in loadForm, dismissed in onPageFinished.
     */
    private ProgressDialog progressDialog;

    private class FormSaveInterceptClient extends WebViewClient {
        /**
         * Elapsed-realtime millis of the last handled save request. A later one within 4000 ms is
         * let through without notifying anyone: handled at 50000, next at 52500 gives 2500 < 4000,
         * so it is skipped.
         */
        private long lastInterceptTime = 0;

        /**
         * Returns null on every path, so the WebView performs each request itself, including the
         * save; this method only observes it. Any exception is printed and swallowed so loading
         * carries on.
         */
        private WebResourceResponse interceptSaveRequest(String url) {
            try {

                if (!formSubmitted && url.contains("SaveCustomerForm")) {

                    if ((SystemClock.elapsedRealtime() - lastInterceptTime) < 4000) {
                        return null; // prevent double interception
                    }
                    lastInterceptTime = SystemClock.elapsedRealtime();


                    // With no checkout screen waiting, the result goes back to the caller as
                    // RESULT_OK. If both screens are set, the person-info screen is notified and
                    // the billing screen is not.
                    if (BaseActivity.checkOutPersonInfoActivity == null && BaseActivity.membershipBillingBankDetails == null) {
                        setResult(RESULT_OK);
                    } else {
                        if (BaseActivity.checkOutPersonInfoActivity != null) {

                            // WebView calls shouldInterceptRequest off the main thread, so this UI
                            // callback is posted to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BaseActivity.checkOutPersonInfoActivity.onCustomerFormSaved();
                                }
                            });
                        } else {
                            // Reads the stored payment gateway id, which defaults to 0. Any value
                            // other than 6 notifies the billing screen, and 6 notifies the payment
                            // method screen.
                            if (AppPreferences.getInstance(CustomerFormWebActivity.this).readInt("widget_buy_membership_payment_gateway_id", 0) != 6) {
                                BaseActivity.membershipBillingBankDetails.onCustomerFormSubmitted();
                            } else {
                                BaseActivity.paymentMethodActivity.continueAfterCustomerForm();
                            }
                        }
                    }
                    finish();
                    formSubmitted = true;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            Log.d("test", "shouldInterceptRequest");
            return interceptSaveRequest(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view,
                                              KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * The last path segment is queryId when it is non-empty, otherwise queryIdInt. For example,
     * companyId 12, branchId 3, formQueryTypeID 1, a null queryId and queryIdInt 57 give webUrl +
     * "12/3/4/1/57". If any setup step throws, the screen closes.
     */
    private void loadForm(int branch_id, int company_id, String queryId, int queryIdInt, int formQueryTypeID) {
        try {
            progressDialog = DialogHelper.createActivityProgressDialog(this, "Please wait");
            progressDialog.show();

            binding.webView.getSettings().setDomStorageEnabled(true);
            FormSaveInterceptClient formSaveInterceptClient = new FormSaveInterceptClient();
            // The client is installed before loadUrl so the form's first requests already pass
            // through the interceptor.
            binding.webView.setWebViewClient(formSaveInterceptClient);
            binding.webView.setListener(this, this);
            binding.webView.loadUrl(ApiConfig.webUrl + company_id + "/" + branch_id + "/4/" + formQueryTypeID + "/" + (queryId == null || queryId.isEmpty() ? queryIdInt : queryId));

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_form_web);
        binding.toolbar.setTitle(getString(R.string.title_form));
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // Missing extras fall back to 0, except formQueryTypeID, which defaults to 1.
        int branch_id = getIntent().getIntExtra("branchId", 0);
        int company_id = getIntent().getIntExtra("companyId", 0);
        int formQueryTypeID = getIntent().getIntExtra("formQueryTypeID", 1);
        int queryIdInt = getIntent().getIntExtra("queryIdInt", 0);
        String queryId = getIntent().getStringExtra("queryId");
        // View mode only changes the toolbar title; the same form URL is loaded.
        if (getIntent().getBooleanExtra("isView", false)) {
            binding.toolbar.setTitle("Form");
        }
        loadForm(branch_id, company_id, queryId,queryIdInt,formQueryTypeID);
         binding.executePendingBindings();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onExternalPageRequest(String str) {

    }

    @Override
    public void onPageStarted(String str, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(String str) {
        // Closes the dialog that loadForm opened.
        progressDialog.dismiss();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }
}
