/*
 * Shows a page-builder page, identified by a page id, inside a WebView with an optional banner
 * image above it. newInstance packs the id, banner path and hide flag into arguments, onCreate
 * unpacks them, and the first onCreateView inflates the layout and starts loadPage. loadPage
 * fetches the page on an IO thread and hands a successful result to showPage, which wraps the HTML
 * and configures the WebView. Link taps and POST submissions inside the page are sent to an
 * external activity instead of being handled in place. setLoading switches between the web view
 * and the footer layout.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;


import com.squareup.picasso.Picasso;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.pagebuilder.WebPageModel;
import com.zentadex.model.pagebuilder.WebPageResponseModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.DateTimeUtils;

import java.util.Map;
import java.util.Objects;

import app.databinding.WebFormBinding;

import app.api.ApiCallback;
import app.api.ApiClient;

import kotlin.Unit;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;


public class WebPageFragment extends Fragment {
    /**
     * Captured in onAttach and used for every dialog, preference read and startActivity call
     * afterwards. The options-menu methods cast it to MainActivity, so the fragment must be hosted
     * by that activity.
     */
    private Context context;

    private int pageId;
    private String bannerUrl;
    private String html;
    private boolean hideBanner;

    private WebFormBinding binding;

    /**
     * Reads company_code (default "0") and branch_code (default "") from AppPreferences and
     * requests the page for pageId. The request runs on the IO scheduler and its callbacks run on
     * the main thread, so they may touch views directly. The progress dialog is dismissed on both
     * the error path and the success path.
     */
    @SuppressLint("CheckResult")
    private void loadPage() {

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();

        ApiClient.getInstance().getWebPage(
                AppPreferences.getInstance(context).getString("company_code", "0"),
                AppPreferences.getInstance(context).getString("branch_code", ""),
                pageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<WebPageResponseModel>() {
                    @Override
                    protected void onError(String message, int messageCode) {
                        // A null message is replaced by a generic string before the toast.
                        // setLoading(true) then hides the web view and shows the footer layout.
                        try {
                            if (message == null)
                                message = context.getString(R.string.some_thing_went_wrong);

                            DialogHelper.showToast(context, message);
                            dialog.dismiss();

                            setLoading(true);
                        } catch (Exception exception) {
                            Log.d("error", exception.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(WebPageResponseModel responseModel) {
                        try {
                            if (responseModel != null) {
                                // Both 1 and 200 count as success and render the page. Any other
                                // code hides the web view as on error. A null response only
                                // dismisses the dialog.
                                switch (responseModel.getMessageCode()) {
                                    case 1:
                                    case 200:
                                        showPage(responseModel.getResult());
                                        break;
                                    default:
                                        setLoading(true);
                                        break;
                                }
                            }

                            dialog.dismiss();
                        } catch (Exception exception) {
                            Log.d("error", exception.getMessage());
                        }
                    }
                });
    }

    /**
     * The argument keys must match the ones read in onCreate. pageId and hideBanner are unboxed,
     * so they must be non-null.
     */
    public static WebPageFragment newInstance(Integer pageId, String pageBanner, Boolean hideBanner) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();

        args.putInt("pageID", pageId);
        args.putString("pageBanner", pageBanner);
        args.putBoolean("hideBanner", hideBanner);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the page's custom HTML in a minimal document with a charset and viewport meta tag. It
     * then enables JavaScript and wide-viewport scaling and loads the result with a null base URL.
     */
    private void showPage(WebPageModel page) {
        html = "<html <head> <meta http-equiv=Content-Type content=text/html; charset=UTF-8 /> <meta name=viewport content=width=device-width, initial-scale=1.0>"
                + page.getCustomPageHTML() + "</body></html>";

        binding.formWebView.getSettings().setJavaScriptEnabled(true);
        binding.formWebView.getSettings().setLoadWithOverviewMode(true);
        binding.formWebView.getSettings().setUseWideViewPort(true);
        binding.formWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.formWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.formWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        binding.formWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        binding.formWebView.setWebViewClient(new WebViewClient() {

            // Runs on the UI thread through post. It first reads the page's forms, handing them to
            // logPayload, then opens the request URL with ACTION_VIEW and stops the WebView's own
            // load.
            private void openExternalLink(WebResourceRequest request) {

                binding.formWebView.readForms(WebPageFragment.this::logPayload);

                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                context.startActivity(browse);

                binding.formWebView.stopLoading();
            }

            // WebView calls this method off the UI thread, which is why the form handling is
            // posted to the view instead of run here. Returning null lets the WebView carry on
            // loading the request normally.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // POST submissions are handed over to an external viewer on the UI thread
                if (Objects.equals(request.getMethod(), "POST")) {

                    Log.d("test", "shouldInterceptRequest");

                    binding.formWebView.post(() -> openExternalLink(request));
                }

                return null;
            }

            // Returning true in every branch means the WebView never navigates by itself.
            // about:blank is swallowed, and any other URL is opened by an external activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (request.getUrl().toString().contains("about:blank"))
                    return true;

                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                context.startActivity(browse);

                return true;
            }

            // Older overload for API levels that pass a string URL, with the same behaviour as the
            // request-based version.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.contains("about:blank"))
                    return true;

                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browse);

                return true;
            }
        });

        // When hideBanner is false, the banner is loaded only if bannerUrl is non-empty, as the
        // company URL from getCompanyUrl plus bannerUrl, with a theme placeholder shown while it
        // loads.
        if (hideBanner)
            binding.closeImage.setVisibility(View.GONE);
        else {
            if (!bannerUrl.isEmpty()) {
                binding.closeImage.setVisibility(View.VISIBLE);
                Picasso.get().load(DateTimeUtils.getCompanyUrl(context, true) + bannerUrl)
                        .placeholder(DateTimeUtils.getThemeAttributeResourceId(context, R.attr.ic_place_holder_banner))
                        .into(binding.closeImage);
            }
        }

        // Shows the web view and hides the footer layout. It also makes closeImage visible
        // whenever hideBanner is false, even if no banner was loaded above.
        setLoading(false);
    }

    /**
     * Shaped as a Kotlin function returning Unit so it can be passed to readForms. It only logs
     * the form map and returns null.
     */
    private Unit logPayload(Map payload) {
        Log.d("PayLoad", payload.toString());
        return null;
    }

    /**
     * For example, true gives footer visible, web view gone and banner gone. False gives footer
     * gone, web view visible, and the banner visible unless hideBanner is set.
     */
    private void setLoading(Boolean loading) {
        binding.footerLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.formWebView.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.closeImage.setVisibility(loading || hideBanner ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: pageId 0, bannerUrl null and
        // hideBanner false.
        if (getArguments() != null) {
            pageId = getArguments().getInt("pageID");
            bannerUrl = getArguments().getString("pageBanner");
            hideBanner = getArguments().getBoolean("hideBanner");
        }
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity) context).getAddToCartItem().setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding survives view recreation, for example when the fragment returns from the
        // back stack. Because of this check the layout is inflated and the page fetched only once
        // per fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_web_view, container, false);
            binding.setWebFormState(this);

            loadPage();
        }

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        // Only action_add_cart has an action, which opens the cart through MainActivity. The
        // method returns true for every item, so all menu selections are consumed here.
        switch (item.getItemId()) {
            case R.id.action_add_cart:
                ((MainActivity) context).showFragment("Cart", true);
                break;
        }

        return true;
    }
}
