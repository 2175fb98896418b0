/*
 * Opens a camera from the list and checks the page the app loads for it. The camera is either
 * found on the LAN through an SSDP responder on port 1900, or reached through the P2P relay when
 * it is not found there. openFromList signs in, adds the camera, opens the Camera tab, waits for
 * the given reachability, taps the card and starts the web screen from the routed intent. The LAN
 * test then plays the page's script against the JSInterface bridge: token, firmware, time zone,
 * upload and page navigation. tearDown clears the relay's device map so one test's entry does not
 * reach the next.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.tutk.IOTC.IOTCAPIs;
import com.valterix.app.MainActivity;
import com.valterix.app.WebViewActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.CameraEntity;
import com.valterix.model.DeviceRepository;
import com.valterix.model.JSInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import camera.CameraServer;
import camera.SsdpResponder;
import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** Opening a camera from the camera list, on the LAN and through the P2P tunnel, and the page's bridge into the app. */
@RunWith(RobolectricTestRunner.class)
public class OpenCameraTest {
    private static final String SN = "F1A0000003";
    private static final String UID = "VXUID000000000000003";
    private CloudServer cloud;
    private AppHost host;
    private CameraServer camera;
    private SsdpResponder ssdp;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        camera = CameraServer.start(0, SN, "media2");
        CameraSetup.fresh(host);
    }

    @After
    public void tearDown() {
        host.close();
        if (ssdp != null) {
            ssdp.stop();
        }
        IOTCAPIs.devices.clear();
        camera.stop();
        cloud.stop();
    }

    @Test
    public void aCameraOnTheLanOpensItsPageWhoseBridgeReachesTheApp() throws Exception {
        // Here the app sends its own search, so the responder must sit on the standard SSDP port
        // 1900 and not on an ephemeral one.
        ssdp = SsdpResponder.start(1900, camera);
        // Prepares a downloaded firmware: the config value is used as given, firmwareStore records
        // 2.0.1, and a 4096-byte package is written under firmware/ATL3000, so LatestFirmware
        // reports 2.0.1 and the upload has a file.
        AppKvStore.setConfig(ConfigKey.FIRMWARE_SELECTION, "1-F,ATL3000");
        AppKvStore.firmwareStore.encode("ATL3000", "{\"firmware\":\"2.0.1\"}");
        File pkg = new File(host.app.getFilesDir(), "firmware/ATL3000/2.0.1.pkg");
        pkg.getParentFile().mkdirs();
        Files.write(pkg.toPath(), new byte[4096]);

        WebView page = openFromList(() -> DeviceRepository.INSTANCE.getCamera(SN).isOnline());
        // The page URL is the camera's address, with its key, the language and its IP as query
        // parameters.
        assertEquals("http://" + camera.address() + "?key=key-" + SN + "&language=en&ip=" + camera.address(), shadowOf(page).getLastLoadedUrl());
        String html = get(shadowOf(page).getLastLoadedUrl());
        // The token is cut from the served HTML, starting right after "var token = '" (13
        // characters) and ending at the next "';".
        String token = html.substring(html.indexOf("var token = '") + 13, html.indexOf("';"));

        // What the page's script calls on valterixControl
        JSInterface bridge = (JSInterface) shadowOf(page).getJavascriptInterface("valterixControl");
        // The bridge stores access_token in tokenStore under the camera's serial.
        bridge.putValue("access_token", token);
        assertEquals(token, AppKvStore.tokenStore.decodeString(SN));
        assertEquals("2.0.1", bridge.getValue("LatestFirmware", ""));
        bridge.settingsSync("{\"cam_timezone\":\"UTC+8\"}");
        assertEquals("UTC+8", AppKvStore.getConfig(ConfigKey.TIMEZONE));
        // The upload runs in the background and reports by loading javascript:uploadDone(0) into
        // the page; afterwards the camera's description lists the new firmware.
        bridge.upFirmware("http://" + camera.address() + "/upgrade", token);
        until(() -> "javascript:uploadDone(0)".equals(shadowOf(page).getLastLoadedUrl()));
        assertTrue(get("http://" + camera.address() + "/desc.xml").contains("<firmware>2.0.1</firmware>"));
        // startPage with CameraAlbum routes to the gallery.
        bridge.startPage("CameraAlbum");
        assertEquals("/app/gallery", host.awaitRoute());
    }

    @Test
    public void aCameraOffTheLanOpensThroughTheTunnel() throws Exception {
        // The cloud record carries a Wi-Fi QR-format payload with the camera's key; with no
        // responder running, the camera is not found on the LAN.
        cloud.registerDevice(SN, UID, "WIFI:T:WPA;S:EON-" + SN + ";P:pass-1;K:key-" + SN + ";");
        IOTCAPIs.devices.put(UID, camera.address()); // the relay reaches the camera

        WebView page = openFromList(() -> DeviceRepository.INSTANCE.getCamera(SN).isTUTK());
        CameraEntity opened = DeviceRepository.INSTANCE.getCamera(SN);
        assertFalse(opened.isOnline());
        assertTrue(opened.getIp().matches("127\\.0\\.0\\.1:80\\d\\d"));
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://" + opened.getIp() + "?key=key-" + SN));
        // Fetching through the forward returns the camera's own page, which names its serial.
        assertTrue(get("http://" + opened.getIp() + "/").contains("<h3>" + SN + "</h3>"));
    }

    /** Opens the Camera tab, sees the camera reachable, taps its card and returns the page the app opens. */
    private WebView openFromList(BooleanSupplier reachable) throws Exception {
        host.signIn("owner3@example.com");
        CameraSetup.addCameras(SN, "Ridge");
        MainActivity main = CameraSetup.openCameraTab(host);
        until(reachable);
        // Position 0 is the only card, Ridge.
        CameraSetup.list(main).binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("/app/web", host.awaitRoute());
        // The routed intent names the camera through extra_sn, and the web screen is started from
        // that intent.
        assertEquals(SN, host.lastStarted.getStringExtra("extra_sn"));
        WebViewActivity web = host.start(WebViewActivity.class, host.lastStarted).get();
        // The page loads after the activity starts, so the helper waits for a first URL.
        until(() -> shadowOf(web.binding.webView).getLastLoadedUrl() != null);
        return web.binding.webView;
    }

    /**
     * Blocking GET that returns the whole body decoded as UTF-8.
     */
    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void until(BooleanSupplier done) {
        assertTrue(Screen.until(done));
    }
}
