/*
 * Scans gift card barcodes with the back camera and redeems them through the API. onResume checks
 * the camera permission and requests it if needed. Once it is granted, CameraX binds a preview and
 * an image analyzer whose frames go to an ML Kit scanner. The first barcode of a frame is sent to
 * redeemCode unless it equals the last code seen. A redemption with a result stores the code in
 * AppConstants.blankValue, broadcasts the result under the "gift_card_result" action and finishes
 * the activity. Other outcomes show a toast, and scanning continues.
 */
package com.zentadex.activity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.GiftCardBarCodeBindingBase;
import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.DateTimeUtils;

import com.google.common.util.concurrent.ListenableFuture;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.giftcard.GiftCardRedeemModel;
import com.zentadex.model.giftcard.GiftCardRedeemResponseModel;
import com.zentadex.motivationgym.R;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;

public class GiftCardBarCodeActivity extends BaseActivity {
    GiftCardBarCodeBindingBase binding;
    BarcodeScanner barcodeScanner;
    private final int cameraRequestCode = 1;
    /**
     * Last scanned value, used to suppress repeated redeem calls for the same code. It is cleared
     * three seconds after each new code is seen.
     */
    private String lastCode = "11llkjh";
    /**
     * Code of the most recent request that returned a typed redeem response, successful or not. It
     * is copied into AppConstants.blankValue just before the result broadcast.
     */
    private String redeemedCode = "";

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);

        // The provider future completes asynchronously. Binding is done on the main executor
        // because bindToLifecycle must be called on the main thread.
        cameraProviderFuture.addListener(() -> bindCameraToLifecycle(cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkCameraPermission() {
        if (hasCameraPermission()) {
            startCamera();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Receivers must listen for the "gift_card_result" action, and the model travels as the
     * "redeemModel" extra. The activity finishes right after sending it.
     */
    private void returnRedeemResult(GiftCardRedeemModel result) {
        AppConstants.blankValue = redeemedCode;
        Intent intent = new Intent("gift_card_result");
        intent.putExtra("redeemModel", result);
        sendBroadcast(intent);
        finish(); // Close the activity
    }

    private void bindCameraToLifecycle(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider());
            // Barcode format flags to scan for
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setBarcodeFormats(1, 2, 4, 64, 32, 256, 512, 1024, 2048, 256,
                    4096).build();


            // The scanner is stored in the field and also captured by the analyzer below, which
            // uses the local reference.
            BarcodeScanner scanner = barcodeScanner = BarcodeScanning.getClient(options);
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();
            // Frames are analyzed on a dedicated single-thread executor, away from the main
            // thread. CameraX delivers no further frame to the analyzer until the current
            // ImageProxy is closed.
            imageAnalysis.setAnalyzer(Executors.newSingleThreadExecutor(), new ImageAnalysis.Analyzer() {
                @Override
                public void analyze(ImageProxy imageProxy) {
                    scanImage(scanner, imageProxy);
                }
            });
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            // Each resume with the permission held binds newly built use cases, so the previous
            // ones are unbound first.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs from the ML Kit success listener, which executes on the main thread by default, so the
     * Handler below posts to the main looper. Only the first barcode of a frame is used.
     */
    private void onBarcodesDetected(List<Barcode> barcodes) {
        if (barcodes == null || barcodes.isEmpty()) {
            return;
        }
        // Handle detected barcodes here
        String barcodeValue = barcodes.get(0).getRawValue();
        // A value equal to lastCode is ignored, so a card held in view is not redeemed on every
        // frame. Example: code A is seen at 0 s, so lastCode becomes A and redeemCode runs. Frames
        // showing A at 1 s and 2 s are skipped. At 3 s the delayed task sets lastCode to "", and
        // the next frame with A redeems again. Each new code schedules its own clear, so if B is
        // seen at 1 s, A's timer still clears lastCode at 3 s.
        if (!Objects.equals(lastCode, barcodeValue)) {
            lastCode = barcodeValue;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lastCode = "";
                }
            }, 3000);

            redeemCode(lastCode);
        }

    }

    private static void logError(Exception e) {
        Log.e("TAG", e.getMessage());
    }

    private static void closeImageProxy(ImageProxy imageProxy, Task<List<Barcode>> task) {
        // Closes both the media image and the proxy once processing completes, whether it
        // succeeded or failed. Leaving the proxy open would stop the analyzer from receiving
        // further frames.
        imageProxy.getImage().close();
        imageProxy.close();
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void scanImage(BarcodeScanner barcodeScanner, ImageProxy imageProxy) {
        // Passing the frame rotation lets ML Kit read barcodes in any device orientation. The
        // image must stay open until the task finishes, which is why closing is left to the
        // complete listener.
        barcodeScanner.process(InputImage.fromMediaImage(imageProxy.getImage(), imageProxy.getImageInfo().getRotationDegrees()))
                .addOnSuccessListener(barcodes -> onBarcodesDetected(barcodes))
                .addOnFailureListener(e -> logError(e))
                .addOnCompleteListener(task -> closeImageProxy(imageProxy, task));
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
    }


    @SuppressLint("CheckResult")
    public void redeemCode(String code) {

        // Company and branch codes come from preferences and default to empty strings. The request
        // runs on the io scheduler, and its callbacks are delivered on the main thread, where the
        // toasts and finish() are called.
        ApiClient.getInstance().redeemGiftCard(AppPreferences.getInstance(this).getString("company_code", ""), AppPreferences.getInstance(this).getString("branch_code", ""), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String errorMessage, int flag) {
                        Toast.makeText(GiftCardBarCodeActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(Object object) {
                        Toast textToast;
                        if (object != null) {
                            // A non-null object of any other type is ignored without feedback,
                            // while a null object shows a generic error toast.
                            if (object instanceof GiftCardRedeemResponseModel) {
                                GiftCardRedeemResponseModel response = (GiftCardRedeemResponseModel) object;
                                redeemedCode = code;
                                // Codes 200 and 1 both deliver the result and close the screen. If
                                // their result is null, they return with no toast. Code 204 shows
                                // "Invalid Code", and any other code shows the server's message
                                // text.
                                switch (response.getMessageCode()) {
                                    case 200:
                                        if (response.getResult() != null) {
                                            returnRedeemResult(response.getResult());
                                        }
                                        return;
                                    case 204:
                                        textToast = Toast.makeText(GiftCardBarCodeActivity.this, "Invalid Code", Toast.LENGTH_SHORT);
                                        break;
                                    case 1:
                                        if (response.getResult() != null) {
                                            returnRedeemResult(response.getResult());
                                        }
                                        return;
                                    default:
                                        textToast = Toast.makeText(GiftCardBarCodeActivity.this, response.getMessageText(), Toast.LENGTH_SHORT);
                                        break;
                                }
                            } else {
                                return;
                            }
                        } else {
                            textToast = Toast.makeText(GiftCardBarCodeActivity.this, "Error in getting giftCard.", Toast.LENGTH_SHORT);
                        }
                        textToast.show();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);

        if(ZentadexApplication.isLoaded() == true){
            this.setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card_bar_code);
        binding.setActivity(this);

        binding.executePendingBindings();

        binding.toolbar.setTitle("Barcode Scanner");
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.lottie.setMinAndMaxFrame(100, 150);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow is routed through onBackPressed, and the event then still falls
        // through to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, an empty result array from a cancelled dialog, or a denial all
        // take the else branch, which shows a toast and closes the scanner.
        if (requestCode == cameraRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            Toast.makeText(this, "Camera permission is required", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so the camera is rebound whenever
        // the activity returns to the foreground with the permission held.
        checkCameraPermission();
    }
}
