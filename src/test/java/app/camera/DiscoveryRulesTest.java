/*
 * Checks how the app finds cameras on the local network and which stored cameras survive a
 * refresh. setUp starts a local cloud server, a simulated camera and an SSDP responder that
 * answers for it, then resets app state. One test feeds DeviceDiscover a real reply read over UDP,
 * once with its SERVER line replaced and once as sent, and expects only the original to yield a
 * location. The other two store cameras locally as the AP screen would and run a repository
 * refresh. They then check which cameras the repository and the camera key store still hold.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.entity.CameraEntity;
import com.valterix.model.DeviceDiscover;
import com.valterix.model.DeviceRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import camera.CameraServer;
import camera.SsdpResponder;
import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** Rules of reaching cameras: which SSDP answers count, and which stored cameras a refresh keeps. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryRulesTest {
    private static final String SN = "F1A0000005";
    private CloudServer cloud;
    private AppHost host;
    private CameraServer camera;
    private SsdpResponder ssdp;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        camera = CameraServer.start(0, SN, "media2");
        ssdp = SsdpResponder.start(0, camera);
        CameraSetup.fresh(host);
    }

    @After
    public void tearDown() {
        host.close();
        ssdp.stop();
        camera.stop();
        cloud.stop();
    }

    @Test
    public void onlyReplyWithAValterixServerLineIsFollowed() throws Exception {
        String reply;
        try (DatagramSocket socket = new DatagramSocket()) {
            // A standard SSDP discovery request sent over loopback to the responder's ephemeral
            // port; the 3 s timeout stops receive from blocking forever.
            byte[] search = "M-SEARCH * HTTP/1.1\r\nMAN: \"ssdp:discover\"\r\nST: upnp:rootdevice\r\nMX: 2\r\n\r\n".getBytes();
            socket.send(new DatagramPacket(search, search.length, InetAddress.getLoopbackAddress(), ssdp.port()));
            DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
            socket.setSoTimeout(3000);
            socket.receive(packet);
            reply = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
        }
        DeviceDiscover discover = new DeviceDiscover(null);
        // The same reply with a generic SERVER header must be ignored, leaving discoveredLocations
        // empty.
        discover.parseResponse(reply.replaceAll("SERVER: [^\r]*", "SERVER: Linux/5.4 UPnP/1.1 MiniUPnPd/2.2"));
        assertTrue(discover.discoveredLocations.isEmpty());
        discover.parseResponse(reply);
        // The entry for the original reply fills in later, so the test polls until the first entry
        // carries the camera's serial.
        until(() -> !discover.discoveredLocations.isEmpty() && SN.equals(((Map) discover.discoveredLocations.values().iterator().next()).get("serialNumber")));
        Map fields = (Map) discover.discoveredLocations.values().iterator().next();
        // URLBase is the camera server's own address.
        assertEquals("http://" + camera.address(), fields.get("URLBase"));
    }

    @Test
    public void aCameraTheCloudRefusesIsDroppedOnRefresh() throws Exception {
        host.signIn("first@example.com");
        // The camera is bound to the first account, so the second account's locally stored copy is
        // refused and refresh removes it from both the repository and cameraStore.
        CameraSetup.addCameras(SN, "Gate");
        host.signIn("second@example.com");
        DeviceRepository repository = joinedOnTheApScreen(SN, "key-" + SN);
        assertNull(repository.getCamera(SN));
        assertNull(AppKvStore.cameraStore.decodeString(SN));
    }

    @Test
    public void signedOutACameraBoundAgainWithAnotherKeyIsDroppedAndAFreedOneWaitsForTheAccount() throws Exception {
        host.signIn("first@example.com");
        CameraSetup.addCameras(SN, "Gate", "F1A0000006", "Shed");
        // Clears the signed-in user's data; both cameras stay bound at the cloud under the first
        // account.
        AppKvStore.clearUserData();
        joinedOnTheApScreen("F1A0000006", "key-F1A0000006");
        DeviceRepository repository = joinedOnTheApScreen(SN, "key-before-reset");
        assertNull(repository.getCamera(SN));
        // The camera stored with its bound key is kept with id -2 while no one is signed in, while
        // the one stored with a different key is dropped.
        assertEquals(-2, repository.getCamera("F1A0000006").getId());
    }

    /** Stores a camera as the AP screen does (not yet at the cloud), then refreshes. */
    private static DeviceRepository joinedOnTheApScreen(String sn, String key) {
        CameraEntity local = new CameraEntity();
        local.setSn(sn);
        local.setKey(key);
        DeviceRepository repository = DeviceRepository.INSTANCE;
        repository.saveCamera(local);
        // started is true only for this refresh and is reset after, leaving the singleton stopped
        // for the next caller.
        repository.started = true;
        repository.refresh(0);
        // refresh returns before it has finished, so the helper polls refreshing until it clears.
        until(() -> !repository.refreshing);
        repository.started = false;
        return repository;
    }

    private static void until(BooleanSupplier done) {
        assertTrue(Screen.until(done));
    }
}
