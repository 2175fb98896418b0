/*
 * Walks the add-camera path in two ways. The first opens the camera tab, clicks the first row,
 * picks the first of six camera models and expects the scanner to start. It then feeds a scanner
 * result back to the model screen and checks that the connect route gets the parsed serial. The
 * second starts the scan screen directly, writes a PNG holding a generated QR code, launches the
 * picker and returns that file's URI, expecting the connect route. Native graphics mode and the
 * ImageMedia shadow let the picked image be drawn, saved and decoded for real.
 */
package com.valterix.app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.valterix.app.MainActivity;
import com.valterix.entity.QREntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** Adding a camera: the add tile, the model list, the QR scan screen and a QR code read from a picked image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AddCameraTest.ImageMedia.class)
public class AddCameraTest {
    /**
     * A Wi-Fi label with type, SSID, password and key fields; the first test passes it in as a
     * scanner result and the second reads it from an image.
     */
    private static final String QR = "WIFI:T:WPA;S:EON-E5000005;P:pass-5;K:key-5;";
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    @Test
    public void addTileLeadsThroughTheModelListToTheScannerAndOnToWifiConnect() {
        MainActivity main = CameraSetup.openCameraTab(host);
        // Position 0 of the camera list on a fresh setup is the add tile.
        CameraSetup.list(main).binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("/app/camera_model", host.awaitRoute());
        CameraModelActivity models = host.start(CameraModelActivity.class, host.lastStarted).get();
        RecyclerView list = models.binding.recyclerView;
        // The model list fills asynchronously, so the first view holder is awaited before the
        // items are counted and clicked.
        Screen.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The scanner is started as an activity class rather than as a route, so the awaited route
        // is its class name.
        assertEquals(QRScanActivity.class.getName(), host.awaitRoute());
        // The scanner hands back what it read.
        Intent scanned = new Intent().putExtra("SCAN_RESULT", QR).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // Delivers RESULT_OK to the model screen against the intent that started the scanner, as
        // the system does when the scanner finishes.
        shadowOf(models).receiveResult(host.lastStarted, Activity.RESULT_OK, scanned);
        assertEquals("/app/camera_connect_ap", host.awaitRoute());
        // The label's S: field EON-E5000005 must yield the serial E5000005, passed on in the extra
        // as a QREntity.
        assertEquals("E5000005", ((QREntity) host.lastStarted.getSerializableExtra("extra")).sn);
    }

    @Test
    public void aQrCodePickedFromTheGalleryIsReadToo() throws Exception {
        // The camera permission is granted up front, so the scan screen starts with camera access
        // already allowed.
        shadowOf(host.app).grantPermissions("android.permission.CAMERA");
        QRScanActivity scan = host.start(QRScanActivity.class, null).get();
        File png = new File(host.app.getCacheDir(), "qr.png");
        // A photo of the QR code: the code with a white border around it.
        Bitmap photo = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(CameraQRCodeActivity.generateQrCode(QR), 30, 30, null);
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image button appears beside the camera preview's frame, which Robolectric never sizes; it starts this launcher.
        scan.permissionLauncher.launch("image/*");
        // The launcher starts a GET_CONTENT intent through the application, so the intent is read
        // from the application shadow.
        Intent pick = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file URI comes back as result data; reading the code from it must route to the
        // connect screen and finish the scan screen.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("/app/camera_connect_ap", host.awaitRoute());
        assertTrue(scan.isFinishing());
    }

    /** Android's own MediaStore.Images.Media.getBitmap (Robolectric's hands back a blank bitmap): decodes the picked file. */
    @Implements(MediaStore.Images.Media.class)
    public static class ImageMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
