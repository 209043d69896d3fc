/*
 * Opens the back camera with CameraX once camera permission is held, asking for it first if needed
 * and closing the screen if it is refused. Each analysis frame goes to an ML Kit scanner limited
 * to QR codes. The first decoded raw value starts LoginGyCodeActivity with it as the "gymCode"
 * extra and finishes this screen. The handedOn flag makes that hand-off happen once, even though
 * frames keep being analysed until the activity is gone.
 */
package com.zentadex.barcodescanning;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.LoginGyCodeActivity;
import com.zentadex.motivationgym.R;

import java.util.concurrent.Executors;

/**
 * The first screen's QR scan: the camera looks for a gym's QR code, and its text goes to the
 * gym-code log-in as the code.
 */
public class LivePreviewActivity extends BaseActivity {

    /**
     * Request code checked in onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST = 1;
    /**
     * Set by the first scanned code so that later results are dropped, since several frames can
     * decode before finish takes effect.
     */
    private boolean handedOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_preview);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, or any other request code
        // also falls to the else branch and closes the screen.
        if (requestCode == CAMERA_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The provider future completes asynchronously, and this listener runs on the main
        // executor, so the preview surface and the lifecycle binding are set up on the main
        // thread. Any failure in getting the provider or binding closes the screen.
        future.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(((PreviewView) findViewById(R.id.previewView)).getSurfaceProvider());
                BarcodeScanner scanner = BarcodeScanning.getClient(
                        new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build());
                ImageAnalysis analysis = new ImageAnalysis.Builder().build();
                // Frames are analysed one at a time on a dedicated background thread, using the
                // builder's default settings.
                analysis.setAnalyzer(Executors.newSingleThreadExecutor(), image -> scan(scanner, image));
                // unbindAll clears any earlier use cases before the preview and analysis are bound
                // to the back camera.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void scan(BarcodeScanner scanner, ImageProxy image) {
        scanner.process(InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()))
                .addOnSuccessListener(barcodes -> {
                    // Only the first barcode in a frame is used, and only when its raw value is
                    // not null.
                    if (!barcodes.isEmpty() && barcodes.get(0).getRawValue() != null) {
                        onCodeScanned(barcodes.get(0).getRawValue());
                    }
                })
                .addOnCompleteListener(task -> image.close());
    }

    private void onCodeScanned(String code) {
        if (handedOn) return;
        handedOn = true;
        startActivity(new Intent(this, LoginGyCodeActivity.class).putExtra("gymCode", code));
        finish();
    }
}
