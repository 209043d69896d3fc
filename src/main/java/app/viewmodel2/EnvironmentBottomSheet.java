/*
 * Lets the user point the app at a different backend by tapping one of several preset environments
 * or entering a custom host. Each tap calls applyEnvironment, which overwrites the static URL
 * fields in ApiConfig, persists them to the "environmentPrefs" SharedPreferences, resets the
 * ApiClient and closes the sheet. The binding and the preferences handle are shared by every
 * handler, so onCreateView must inflate the layout and call bindListeners before any tap can be
 * handled. A separate panel, bottomLayout, is toggled by two of the views.
 */
package app.viewmodel2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zentadex.motivationgym.R;

import app.util.ApiConfig;
import app.util.DateTimeUtils;

import app.databinding.InputFormBinding;

import app.api.ApiClient;

public class EnvironmentBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView before any listener is attached. Every click handler reads or changes
     * views through it.
     */
    private InputFormBinding binding;
    /**
     * Opened by loadPreferences and written by applyEnvironment. It must be set before the first
     * environment tap.
     */
    private SharedPreferences prefs;

    /**
     * Opens the preferences first so that prefs is ready before any click can reach
     * applyEnvironment. It then maps each view of the inflated layout to a handler: hintText and
     * primaryButton show and hide bottomLayout, helpIcon dismisses the sheet, and the remaining
     * views each pick one environment key.
     */
    private void bindListeners() {

        loadPreferences();

        binding.hintText.setOnClickListener(this::showDebugPanel);
        binding.primaryButton.setOnClickListener(this::hideDebugPanel);
        binding.secondaryButton.setOnClickListener(this::selectCustomEnv);

        binding.helpIcon.setOnClickListener(this::onCloseClick);
        binding.sandboxText.setOnClickListener(this::selectSandboxEnv);
        binding.noteText.setOnClickListener(this::selectQaEnv);

        binding.statusText.setOnClickListener(this::selectStagingEnv);
        binding.counterText.setOnClickListener(this::selectHotfixEnv);
        binding.priceText.setOnClickListener(this::selectShadowEnv);

        binding.descriptionText.setOnClickListener(this::selectDoorAccessEnv);
        binding.errorText.setOnClickListener(this::selectDemoEnv);

        binding.termsText.setOnClickListener(this::selectNgrokEnv);
        binding.linkText.setOnClickListener(this::selectLiveEnv);
    }

    private void loadPreferences() {
        prefs = requireActivity().getSharedPreferences("environmentPrefs", Context.MODE_PRIVATE);
    }

    private void showDebugPanel(View v) {
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    private void hideDebugPanel(View v) {
        binding.bottomLayout.setVisibility(View.GONE);
    }

    private void selectDemoEnv(View v) {
        applyEnvironment("demo");
    }

    private void selectNgrokEnv(View v) {
        applyEnvironment("ngrok");
    }

    private void selectLiveEnv(View v) {
        applyEnvironment("live");
    }

    private void selectCustomEnv(View v) {
        applyEnvironment("custom");
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void selectSandboxEnv(View v) {
        applyEnvironment("sandbox");
    }

    private void selectQaEnv(View v) {
        applyEnvironment("qa");
    }

    private void selectStagingEnv(View v) {
        applyEnvironment("staging");
    }

    private void selectHotfixEnv(View v) {
        applyEnvironment("hotfix");
    }

    private void selectShadowEnv(View v) {
        applyEnvironment("shadow");
    }

    private void selectDoorAccessEnv(View v) {
        applyEnvironment("doorAccess");
    }

    /**
     * Switches on a fixed key from one of the select handlers. Each preset case sets the four URL
     * fields and environmentName in ApiConfig. The values are then saved under the keys serverUrl,
     * webFormUrl, imageUrl, pdfUrl and env. A key that matches no case changes nothing in
     * ApiConfig, but the current values are still saved and the client is still reset.
     */
    private void applyEnvironment(String env) {

        switch (env) {
            case "staging":
                ApiConfig.widgetApiUrlLive = "https://stagingapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://stagingweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://stagingapi.studio.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://stagingapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "Staging";
                break;
            case "hotfix":
                ApiConfig.widgetApiUrlLive = "https://hotfixapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://hotfixweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://hotfixapi.studio.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://hotfixapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "Hotfix";
                break;
            case "shadow":
                ApiConfig.widgetApiUrlLive = "https://shadowapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://shadowweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://files.studio.example/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://shadowapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "Shadow";
                break;
            case "qa":
                ApiConfig.widgetApiUrlLive = "https://qaapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://qaweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://qaapi.studio.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://qaapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "QA";
                break;
            case "demo":
                ApiConfig.widgetApiUrlLive = "https://demoapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://demoweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://demoapi.studio.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://demoapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "Demo";
                break;
            case "doorAccess":
                ApiConfig.widgetApiUrlLive = "https://dooraccessapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://dooraccessweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://dooraccessapi.studio.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://dooraccessapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "Door Access";
                break;
            case "sandbox":
                ApiConfig.widgetApiUrlLive = "https://sandboxapi.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://sandboxweb.studio.example/";
                ApiConfig.imageCdnUrl = "https://sandboxapi.studio.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://sandboxapi.studio.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "Sandbox";
                break;
            case "ngrok":
                ApiConfig.widgetApiUrlLive = "https://dev-tunnel.example/Api/Widget/";
                ApiConfig.webUrl = "https://dev-tunnel.example/";
                ApiConfig.imageCdnUrl = "https://dev-tunnel.example/UploadDownload/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://dev-tunnel.example/UploadDownload/Documents/";
                ApiConfig.environmentName = "NGROK";
                break;
            case "live":
                ApiConfig.widgetApiUrlLive = "https://api.studio.example/Api/Widget/";
                ApiConfig.webUrl = "https://web.studio.example/";
                ApiConfig.imageCdnUrl = "https://files.studio.example/Images/CP{CompanyID}/";
                ApiConfig.documentCdnUrl = "https://files.studio.example/Documents/";
                ApiConfig.environmentName = "Live";
                break;
            // Builds the URLs from the typed host instead of a preset. Only this case can stop
            // early, leaving the sheet open and nothing saved.
            case "custom":

                // This is assigned before validation, so ApiConfig.environmentName already reads
                // "Custom" in memory even when the input is then rejected.
                ApiConfig.environmentName = "Custom";
                Boolean isValidUrl = Patterns.WEB_URL.matcher(binding.commentInput.getText().toString()).matches();

                if(isValidUrl) {
                    ApiConfig.hostPrefix = binding.commentInput.getText().toString().contains("http") ? binding.commentInput.getText().toString() :
                            "https://" + binding.commentInput.getText().toString();

                    ApiConfig.widgetApiUrlLive = ApiConfig.hostPrefix + ApiConfig.widgetApiUrl;
                    ApiConfig.webUrl = ApiConfig.hostPrefix + ApiConfig.hostRoot;
                    ApiConfig.imageCdnUrl = ApiConfig.hostPrefix + ApiConfig.imageUploadPath;
                    ApiConfig.documentCdnUrl = ApiConfig.hostPrefix + ApiConfig.documentUploadPath;
                } else {
                    // An invalid entry shows a toast and returns. The sheet stays open for a
                    // correction, and the stored preferences and the client are left untouched.
                    Toast.makeText(requireContext(),"Please Enter a valid URL.", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
        }

        // These run only after the switch has finished, so the saved values are always the ones
        // ApiConfig now holds for the chosen environment.
        prefs.edit().putString("serverUrl", ApiConfig.widgetApiUrlLive).apply();
        prefs.edit().putString("webFormUrl", ApiConfig.webUrl).apply();
        prefs.edit().putString("imageUrl", ApiConfig.imageCdnUrl).apply();
        prefs.edit().putString("pdfUrl", ApiConfig.documentCdnUrl).apply();
        prefs.edit().putString("env", ApiConfig.environmentName).apply();

         String saved1 = prefs.getString("serverUrl", "");
         String saved2 = prefs.getString("webFormUrl", "");
         String saved3 = prefs.getString("imageUrl", "");

        // Called only after ApiConfig has been updated, so anything that builds a client after the
        // reset sees the new URLs.
        ApiClient.resetInstance();

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation so that the layout is inflated under the current dark-mode
        // setting.
        DateTimeUtils.updateDarkMode(requireContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet_environment_change, container, false);

        // The binding must exist before this call, because every listener it attaches goes through
        // binding.
        bindListeners();

        return binding.getRoot();
    }
}
