/*
 * Robolectric tests of the camera AP connect screen against in-process cloud, camera and SSDP
 * servers. setUp starts these servers and clears static state a test would otherwise inherit, and
 * tearDown stops them in reverse order. The first test grants location up front and follows the
 * flow to the camera's web page. The second starts without the permission and checks the
 * explanation dialog, the permission request, and the connect request once the permission is
 * granted.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraConnectApActivity;
import com.valterix.cam3.R;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.DeviceRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import app.util.DeviceUtils;
import camera.CameraServer;
import camera.SsdpResponder;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** AP connect: the app joins the camera's Wi-Fi as Robolectric's Android gives it, finds the camera by SSDP and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class CameraConnectApTest {
    private static final String SN = "F1A0000007";
    private CloudServer cloud;
    private AppHost host;
    private CameraServer camera;
    private SsdpResponder ssdp;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        camera = CameraServer.start(0, SN, "media2");
        // 1900 is the standard SSDP port.
        ssdp = SsdpResponder.start(1900, camera);
        // Location services are on in both tests, so only the permission differs between them.
        Settings.Secure.putInt(host.app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // Statics survive between tests in one JVM, so the cached Wi-Fi manager and any camera an
        // earlier run saved under SN are cleared.
        DeviceUtils.wifiManager = null;
        DeviceRepository.INSTANCE.cameras.remove(SN);
    }

    @After
    public void tearDown() {
        host.close();
        ssdp.stop();
        camera.stop();
        cloud.stop();
    }

    @Test
    public void joinsTheCameraApFindsItAndOpensItsPage() {
        // Granted before the screen opens, so no explanation dialog is expected in this test.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The QR printed on the camera: its AP name (prefix-SN), password and key.
        ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", new QREntity("S:VX-" + SN + ";P:12345678;K:key7")).navigation();
        // The route is checked before the screen is started from the intent that host.lastStarted
        // holds.
        assertEquals("/app/camera_connect_ap", host.awaitRoute());
        CameraConnectApActivity screen = host.start(CameraConnectApActivity.class, host.lastStarted).get();

        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkBindCallback[] request = {null};
        // The network request is registered asynchronously, so the test polls the shadow's
        // callbacks until a NetworkBindCallback appears. The one-element array lets the lambda
        // store it.
        Screen.until(() -> {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                request[0] = callback instanceof NetworkBindCallback ? (NetworkBindCallback) callback : request[0];
            }
            return request[0] != null;
        });
        // The SSID comes from the S: field of the QR.
        assertEquals("VX-" + SN, request[0].ssid);
        request[0].onAvailable(ShadowNetwork.newInstance(7)); // the phone has joined the camera's AP

        // Once the phone has joined, the screen routes to the web page, passing the camera's
        // serial.
        assertEquals("/app/web", host.awaitRoute());
        assertEquals(SN, host.lastStarted.getStringExtra("extra_sn"));
        assertTrue(screen.isFinishing());
        CameraEntity saved = DeviceRepository.INSTANCE.getCamera(SN);
        assertEquals(camera.address(), saved.getIp());
        // The key is the K: field of the QR.
        assertEquals("key7", saved.getKey());
        assertEquals("cam-web-1.0", saved.getAssetVersion());
        assertEquals(2, screen.deviceList.size());
    }

    @Test
    public void withoutLocationTheScreenExplainsThenAsksAndConnectsOnceGranted() {
        ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", new QREntity("S:VX-" + SN + ";P:12345678;K:key7")).navigation();
        host.awaitRoute();
        CameraConnectApActivity screen = host.start(CameraConnectApActivity.class, host.lastStarted).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        // Runs the tasks the click posted to the main looper before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(10010, asked.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric records the permission request but does not answer it, so the result is
        // delivered by hand.
        screen.onRequestPermissionsResult(10010, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // After the grant, the screen registers the same kind of network request as in the first
        // test.
        assertTrue(Screen.until(() -> shadowOf(connectivity).getNetworkCallbacks().stream().anyMatch(c -> c instanceof NetworkBindCallback)));
    }
}
