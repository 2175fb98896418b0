/*
 * Drives Bluetooth provisioning of a camera from start to finish under Robolectric. setUp starts a
 * local cloud server, an app host and a simulated BLE camera that knows one network and its
 * password. It then grants the Bluetooth and location permissions, turns on location and the
 * adapter, and reports the phone as connected to that network. Last, it walks from the model list
 * to the BLE connect screen and keeps that screen in a field. Each test works the screen, either
 * to a completed switch into station mode or to a failed Bluetooth step after the camera stops.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.CameraModelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.state.GroupItem;
import app.util.DeviceUtils;
import camera.BleCamera;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** BLE provisioning into station mode: scan, pick, grant on the camera, Wi-Fi password, switch, recheck. */
@RunWith(RobolectricTestRunner.class)
public class CameraConnectBleTest {
    private CloudServer cloud;
    private AppHost host;
    private BleCamera camera;
    /**
     * Connect screen built at the end of setUp; both tests read its bindings and its bleList and
     * wifiList.
     */
    private CameraConnectStaActivity screen;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        // The camera's map holds the one network it can join and its password; the success test
        // types that same password, so the two must stay in step.
        camera = new BleCamera("F1A0000009", Map.of("HomeNet", "home-pass1")).start();
        // Grants, location mode and an enabled adapter are all set before any screen starts, so
        // the connect screen finds them in place when it opens.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        Settings.Secure.putInt(host.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The phone reports HomeNet, which the Wi-Fi step later shows as the network name to join.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.0.2.20"));
        shadowOf((WifiManager) host.app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // Resetting the static field keeps DeviceUtils from reusing a WifiManager obtained before
        // this test's connection info was set.
        DeviceUtils.wifiManager = null;
        // The add tile opens the model list; the EON_4K tile pairs over Bluetooth.
        ARouter.getInstance().build("/app/camera_model").navigation();
        assertEquals("/app/camera_model", host.awaitRoute());
        CameraModelActivity models = host.start(CameraModelActivity.class, host.lastStarted).get();
        // Rows are laid out after the activity starts, so the test waits until position 5 is bound
        // before clicking; position 5 is taken to be the tile named above.
        assertTrue(Screen.until(() -> models.binding.recyclerView.findViewHolderForAdapterPosition(5) != null));
        models.binding.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("/app/camera_connect_ble", host.awaitRoute());
        // The model list finishes itself when it routes on, so it does not stay under the connect
        // screen.
        assertTrue(models.isFinishing());
        // host.lastStarted carries the intent of the route just awaited, so the connect screen
        // opens with the extras the model list sent.
        screen = host.start(CameraConnectStaActivity.class, host.lastStarted).get();
    }

    @After
    public void tearDown() {
        host.close();
        camera.stop();
        cloud.stop();
    }

    @Test
    public void provisionsTheCameraIntoTheHomeWifi() {
        pickScannedCamera();
        until(() -> screen.binding.panelFour.getVisibility() == View.VISIBLE); // the 60 s grant countdown
        // Pressing the camera's button during the countdown grants the pairing, which moves the
        // flow on to the Wi-Fi panel.
        camera.pressButton();
        until(() -> screen.binding.panelSix.getVisibility() == View.VISIBLE); // Wi-Fi name and password
        assertEquals("HomeNet", screen.binding.labelSix.getText().toString());
        screen.binding.inputField.setText("home-pass1");
        // Tapping labelThree submits the password; the route to coming_soon and the camera's mode
        // and network show that it was applied.
        screen.binding.labelThree.performClick();
        assertEquals("/app/coming_soon", host.awaitRoute());
        assertEquals("STA", camera.mode());
        assertEquals("HomeNet", camera.ssid());
        // Every step row in wifiList must end with state 2; the failure test expects 3 on the
        // Bluetooth row instead.
        for (Object step : screen.wifiList) {
            assertEquals(2, ((GroupItem) step).state);
        }
    }

    @Test
    public void aCameraThatLeftRangeFailsTheBluetoothStep() {
        // Waits for exactly one scanned camera and one drawn row, then stops the camera so that
        // the tap on its row finds it gone.
        until(() -> screen.bleList.size() == 1 && screen.binding.itemList.getChildCount() == 1);
        camera.stop();
        screen.binding.itemList.getChildAt(0).findViewById(com.valterix.cam3.R.id.item_name_layout).performClick();
        // The action button appearing marks the end of the attempt; row 0 of wifiList is the
        // Bluetooth step.
        until(() -> screen.binding.actionButton.getVisibility() == View.VISIBLE);
        GroupItem bluetooth = (GroupItem) screen.wifiList.get(0);
        assertEquals(3, bluetooth.state);
    }

    /**
     * Waits for the single scan result, checks that its first field is the advertised name built
     * from the serial, and taps the row's name area.
     */
    private void pickScannedCamera() {
        until(() -> screen.bleList.size() == 1 && screen.binding.itemList.getChildCount() == 1);
        assertEquals("CAM-F1A0000009", ((String[]) screen.bleList.get(0))[0]);
        screen.binding.itemList.getChildAt(0).findViewById(com.valterix.cam3.R.id.item_name_layout).performClick();
    }

    /**
     * Uses an explicit 15 000 ms limit for Screen.until; a false result fails the test through
     * assertTrue.
     */
    private void until(BooleanSupplier shown) {
        assertTrue(Screen.until(shown, 15_000));
    }
}
