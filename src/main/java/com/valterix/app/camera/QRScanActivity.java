/*
 * Scans QR codes with a DecoratedBarcodeView driven by a ZXing CaptureManager. Scanning starts
 * once camera permission is held: directly from onCreate, or through CameraGrantedRunnable given
 * to a PermissionRequestDialog callback. onRequestPermissionsResult can also start it.
 * captureManager stays null until startScanner runs, so every lifecycle method checks it before
 * forwarding. permissionLauncher is registered with the GetContent contract and a
 * QrImageResultCallback.
 */
package com.valterix.app.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valterix.app.R;
import com.valterix.view.HiTextView;
import com.valterix.view.PermissionRequestDialog;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.List;

import app.camera.ActionClickListener2;
import app.camera.OpenWebClickListener;
import app.camera.QRScanLayoutTask;
import app.camera.QrImageResultCallback;

import app.permission.CameraPermissionCallback;

public class QRScanActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;
    public boolean torchEnabled;
    /**
     * Registered as a field initializer, because the activity result API needs registration before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new QrImageResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener2(this, 1));
        HiTextView albumText = findViewById(R.id.photo_album);
        albumText.setUnderlineText(getString(R.string.photo_album));
        albumText.setOnClickListener(new OpenWebClickListener());
        // Created up front, but used only when permission is not yet granted.
        CameraGrantedRunnable scannerTask = new CameraGrantedRunnable();
        boolean havePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (havePermission) {
            // Passes false because onCreate is followed by the activity's own onResume, which
            // resumes captureManager.
            startScanner(false);
        } else {
            CameraPermissionCallback callback = new CameraPermissionCallback(this, scannerTask);
            List<PermissionRequestDialog.PermissionItem> mPermissionItems = new ArrayList<>();
            mPermissionItems.add(new PermissionRequestDialog.PermissionItem(getString(R.string.live_permission_camera_text),
                    getString(R.string.live_permission_camera_desc)));
            PermissionRequestDialog dialog = new PermissionRequestDialog(this, mPermissionItems, callback);
            dialog.showPopupWindow();
        }
    }

    /**
     * When run, it starts the scanner and resumes it at once, since this activity may already have
     * passed onResume while captureManager was null.
     */
    public final class CameraGrantedRunnable implements Runnable {
        @Override
        public void run() {
            startScanner(true);
        }
    }

    public final void startScanner(boolean shouldAutoResume) {
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);
        barcodeView.setStatusText("");
        captureManager = new CaptureManager(this, barcodeView);
        // Passes null saved state, so nothing saved in onSaveInstanceState is restored here.
        captureManager.initializeFromIntent(getIntent(), null);
        captureManager.decode();
        // Posts the layout task on the barcode view's queue with a 100 ms delay.
        barcodeView.postDelayed(new QRScanLayoutTask(this, 1), 100);
        if (!shouldAutoResume) {
            return;
        }
        // Calls this activity's onResume directly so captureManager resumes its camera; this also
        // runs super.onResume again.
        onResume();
    }

    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // captureManager is null before startScanner, for example while the permission dialog is
        // open.
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (captureManager != null) {
            captureManager.onResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (captureManager != null) {
            captureManager.onDestroy();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (barcodeView != null) {
            // The barcode view sees the key first; super handles it only when the view returns
            // false.
            return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted, so the scanner does not start.
        boolean isGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        if (isGranted) {
            startScanner(true);
        }
    }
}
