/*
 * onCreateView starts authentication, and its observers keep accessModel set only while the last
 * reply carried a positive code. A tap on the primary button scans for the door. The first match
 * ends the scan and hands the device to a new BluetoothHelper, which is told whether an
 * authentication is held. The public callbacks switch between the content, action and footer
 * layouts; the fragment itself calls only onConnectionFailed.
 */
package com.zentadex.nfcdooraccess;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;

import com.zentadex.model.dooraccess.DoorAccessAuthenticationModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationResponse;
import com.zentadex.model.dooraccess.DoorAccessMemberAttendanceModel;
import com.zentadex.motivationgym.R;

import app.databinding.UnlockSuccessBinding;
import app.repository.DoorAccessRepository;
import app.viewmodel.DoorAccessViewModel;
import app.viewmodel.DoorAccessViewModelFactory;

/**
 * The door access screen: authenticates the member online, then on "unlock" finds the door over
 * Bluetooth LE and lets BluetoothHelper send the unlock command (offline when no authentication
 * came back, or it was refused). The door is the Bluetooth device named as the chosen door ("door_name" argument).
 */
public class AccessControl extends Fragment {

    public UnlockSuccessBinding binding;
    /**
     * Null until a reply with a positive message code arrives, and set back to null by a refusal
     * or an error; its state at scan time picks the helper's mode.
     */
    public DoorAccessAuthenticationResponse accessModel;
    /**
     * Cleared at the start of each unlock attempt and set only by onOfflineCommandSent.
     */
    public boolean isDoorUnlocked;

    private DoorAccessViewModel viewModel;
    /**
     * Null until the first unlock tap; onDestroyView checks it before stopping a scan.
     */
    private BluetoothLeScanner scanner;
    private String doorName;

    private final ScanCallback scanCallback = new ScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Stopping first means later advertisements from the same door do not each create
            // another helper and connection.
            scanner.stopScan(this);
            // Each found door gets a new helper. The flag tells it whether authentication is held,
            // and the time is passed in whole seconds, e.g. 12345678 ms gives 12345.
            BluetoothHelper helper = new BluetoothHelper(requireContext(), AccessControl.this,
                    accessModel != null, System.currentTimeMillis() / 1000);
            helper.selectCommand(0);
            helper.connect(result.getDevice());
        }

        @Override
        public void onScanFailed(int errorCode) {
            onConnectionFailed();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_access_control, container, false);
        binding.setAccessControl(this);
        if (getArguments() != null) {
            doorName = getArguments().getString("door_name");
        }
        binding.titleText.setText(doorName);
        binding.primaryButton.setOnClickListener(v -> unlock());
        binding.secondaryButton.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());

        Context context = requireContext();
        viewModel = new ViewModelProvider(this, new DoorAccessViewModelFactory(context, new DoorAccessRepository(context)))
                .get(DoorAccessViewModel.class);
        // A refused authentication (negative message code) leaves the door to check the stored
        // access id on its own (BluetoothHelper's offline command).
        viewModel.authResponse.observe(getViewLifecycleOwner(), response -> accessModel = response.getMessageCode() > 0 ? response : null);
        // Any error clears the authentication, so the next unlock goes the offline way.
        viewModel.error.observe(getViewLifecycleOwner(), message -> accessModel = null);
        // Authentication runs once per view creation. A tap before its reply arrives finds
        // accessModel null, so the helper starts without authentication.
        viewModel.authenticate(new DoorAccessAuthenticationModel());
        return binding.getRoot();
    }

    @SuppressLint("MissingPermission")
    private void unlock() {
        BluetoothAdapter adapter = ((BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // If there is no adapter, Bluetooth is off or there is no LE scanner, the error state is
        // shown and no scan starts.
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            onConnectionFailed();
            return;
        }
        isDoorUnlocked = false;
        // Hides the footer and shows the content layout until an outcome callback swaps them back.
        binding.footerLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        scanner = adapter.getBluetoothLeScanner();
        ScanFilter filter = new ScanFilter.Builder().setDeviceName(doorName).build();
        // Only devices advertising exactly the door's name match; default scan settings apply.
        scanner.startScan(Collections.singletonList(filter), new ScanSettings.Builder().build(), scanCallback);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A door found after the screen is gone would reach a detached fragment. With Bluetooth
        // turned off the search has ended already, and stopScan would throw.
        BluetoothAdapter adapter = ((BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (scanner != null && adapter.isEnabled()) scanner.stopScan(scanCallback);
    }

    /**
     * Unlike the offline path, this leaves isDoorUnlocked false and the action layout hidden, and
     * it records the visit through the view model.
     */
    public void onUnlockCommandSent() {
        binding.contentLayout.setVisibility(View.GONE);
        viewModel.recordAttendance(new DoorAccessMemberAttendanceModel());
    }

    public void onOfflineCommandSent() {
        isDoorUnlocked = true;
        binding.contentLayout.setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.VISIBLE);
    }

    public void onConnectionFailed() {
        // A detached fragment has no views to update, so the call is dropped. The work is posted
        // to the UI thread so that callers on other threads can use this method.
        if (getActivity() == null) return;
        requireActivity().runOnUiThread(() -> {
            binding.contentLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            Toast.makeText(requireContext(), R.string.some_thing_went_wrong, Toast.LENGTH_SHORT).show();
        });
    }
}
