/*
 * Tests the screens opened from a camera row's menu, each against a fresh server. joined() saves a
 * camera locally as if it had been set up from its label. A refresh through the toolbar's right
 * button then syncs it: a camera with a factory record gets a cloud id and stays, and one without
 * is dropped both locally and at the cloud. Other tests add cameras at the cloud with
 * CameraSetup.addCameras. menu() opens a row's menu and clicks an option, after which the test
 * awaits the route and starts the target activity from the last started intent.
 */
package com.valterix.app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valterix.app.MainActivity;
import com.valterix.cam3.R;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.DeviceRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ui.binding.SearchBarBinding;
import app.ui.binding.TextRowsBinding;
import app.ui.binding.TileGridBinding;
import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** The screens the camera card menu opens: QR code, remark and detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreensTest {
    private static final String QR = "WIFI:T:WPA;S:VX-F1A0000001;P:pass-0001;K:key-F1A0000001;"; // its factory record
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
    public void aJoinedCameraShowsItsWifiAndQrCodeAfterTheSync() throws Exception {
        host.signIn("me@example.com");
        // Saved before the camera tab opens, so the list shows the camera with no cloud id yet.
        joined(QR);
        MainActivity main = CameraSetup.openCameraTab(host);
        // the next refresh adds it to the account and takes the cloud's copy
        CameraSetup.list(main).binding.toolbar.getRightImage1().performClick();
        // Waits for both a positive id, meaning the sync applied the cloud's record, and a cleared
        // refreshing flag, so the menu below reads settled data.
        assertTrue(Screen.until(() -> DeviceRepository.INSTANCE.getCamera("F1A0000001").getId() > 0 && !DeviceRepository.INSTANCE.refreshing));
        // In these tests option_4 routes to detail, option_1 to the QR code screen and option_2 to
        // remark.
        menu(main, 0, R.id.option_4);
        assertEquals("/app/camera_detail", host.awaitRoute());
        TileGridBinding tiles = (TileGridBinding) host.start(CameraDetailActivity.class, host.lastStarted).get().binding;
        // After the sync, tile six must show the label's SSID and tile four its password.
        assertEquals("VX-F1A0000001", tiles.tileSix.getRightText().getText().toString());
        assertEquals("pass-0001", tiles.tileFour.getRightText().getText().toString());
        menu(main, 0, R.id.option_1);
        assertEquals("/app/camera_qrcode", host.awaitRoute());
        CameraQRCodeActivity qr = host.start(CameraQRCodeActivity.class, host.lastStarted).get();
        // The shown image is read back as pixels and decoded with ZXing, so the code on screen
        // must encode exactly the full label string.
        Bitmap bitmap = ((BitmapDrawable) ((TextRowsBinding) qr.binding).imageView.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(QR, new QRCodeReader().decode(image).getText());
        assertTrue(AppHost.visibleTexts(qr).contains("F1A0000001"));
    }

    @Test
    public void aCameraTheFactoryNeverMadeIsDroppedBySync() throws Exception {
        host.signIn("me@example.com");
        // A label with no factory record and no T: field; after the refresh the repository must no
        // longer hold the camera, and the cloud must have no camera with that serial.
        joined("S:ATL-F7C00042;P:trail-pw-42;K:bindkey-42");
        MainActivity main = CameraSetup.openCameraTab(host);
        CameraSetup.list(main).binding.toolbar.getRightImage1().performClick();
        assertTrue(Screen.until(() -> DeviceRepository.INSTANCE.getCamera("F7C00042") == null && !DeviceRepository.INSTANCE.refreshing));
        assertNull(CameraSetup.cloudCamera("F7C00042"));
    }

    /** Saves the camera as joining its Wi-Fi from its QR label does: pending until the sync adds it to the account. */
    private static void joined(String label) {
        // QREntity splits the label into serial, key, SSID, password and body, and the camera is
        // built from those alone, with no cloud id set.
        QREntity qr = new QREntity(label);
        CameraEntity camera = new CameraEntity();
        camera.setSn(qr.sn);
        camera.setKey(qr.key);
        camera.setSsid(qr.ssid);
        camera.setPassword(qr.password);
        camera.setQrcode(qr.body);
        DeviceRepository.INSTANCE.saveCamera(camera);
    }

    @Test
    public void remarkIsSavedAtTheCloud() throws Exception {
        host.signIn("me@example.com");
        // Creates a camera at the cloud with serial C2000002 and name Porch, which becomes row 0
        // of the list.
        CameraSetup.addCameras("C2000002", "Porch");
        MainActivity main = CameraSetup.openCameraTab(host);
        menu(main, 0, R.id.option_2);
        assertEquals("/app/camera_remark", host.awaitRoute());
        CameraRemarkActivity remark = host.start(CameraRemarkActivity.class, host.lastStarted).get();
        ((SearchBarBinding) remark.binding).searchInput.setText("Front door");
        ((SearchBarBinding) remark.binding).toolbar.getRightText1().performClick();
        assertTrue(Screen.until(remark::isFinishing));
        // The remark is checked at the server, not in the local repository.
        assertEquals("Front door", CameraSetup.cloudCamera("C2000002").getRemark());
    }

    @Test
    public void detailShowsTheFieldsAndCopiesTheSerialNumber() throws Exception {
        host.signIn("me@example.com");
        CameraSetup.addCameras("C2000002", "Porch");
        MainActivity main = CameraSetup.openCameraTab(host);
        menu(main, 0, R.id.option_4);
        assertEquals("/app/camera_detail", host.awaitRoute());
        CameraDetailActivity detail = host.start(CameraDetailActivity.class, host.lastStarted).get();
        TileGridBinding tiles = (TileGridBinding) detail.binding;
        // Tile three must show the model text ATL4500 that the cloud holds for this serial.
        assertEquals("ATL4500", tiles.tileThree.getRightText().getText().toString());
        // Tile five's right image copies the serial, which is read back as the first item of the
        // clipboard's primary clip.
        tiles.tileFive.rightImage.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C2000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void menu(MainActivity main, int row, int option) {
        // The options are looked up by id in main's settingsView after openMenu has shown the menu
        // for the given row.
        CameraSetup.openMenu(main, row);
        main.binding.settingsView.findViewById(option).performClick();
    }
}
