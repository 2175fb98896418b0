// Stand-in for the trail camera's BLE side: answers grant, getWifiInfo and switch2STA lines as a FastBle peripheral, and joins the Wi-Fi networks it is given.
package camera;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class BleCamera implements BleManager.Peripheral {
    private final String sn;
    private final String mac;
    private final Map<String, String> networks;
    private final BluetoothGattService service;
    private final StringBuilder line = new StringBuilder();
    private long buttonPressedAt = -60000;
    private final Set<String> granted = new HashSet<>();
    private String mode = "AP";
    private String status = "connected";
    private String ssid;
    private String password = "";
    private String failReason = "";

    /** A camera with serial sn in BLE range, near the Wi-Fi networks given as name to password. */
    public BleCamera(String sn, Map<String, String> networks) {
        this.sn = sn;
        this.networks = networks;
        this.ssid = "CAM-" + sn;
        UUID id = UUID.randomUUID();
        this.mac = String.format("C0:%02X:%02X:%02X:%02X:%02X", (int) (id.getMostSignificantBits() & 0xff), (int) (id.getMostSignificantBits() >> 8 & 0xff),
                (int) (id.getLeastSignificantBits() & 0xff), (int) (id.getLeastSignificantBits() >> 8 & 0xff), (int) (id.getLeastSignificantBits() >> 16 & 0xff));
        service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    /** Puts the camera in range of the app's BLE scans. */
    public BleCamera start() {
        BleManager.inRange(this);
        return this;
    }

    public void stop() {
        BleManager.outOfRange(mac);
    }

    /** The user presses the camera's button: phones asking for a grant in the next 60 s get it. */
    public synchronized void pressButton() {
        buttonPressedAt = System.currentTimeMillis();
    }

    public synchronized String mode() {
        return mode;
    }

    public synchronized String ssid() {
        return ssid;
    }

    @Override
    public String getName() {
        return "CAM-" + sn;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public List<BluetoothGattService> getServices() {
        return Collections.singletonList(service);
    }

    @Override
    public synchronized byte[] onWrite(byte[] packet) {
        line.append(new String(packet, StandardCharsets.UTF_8));
        int end = line.indexOf("\r\n");
        if (end < 0) {
            return null;
        }
        JsonObject request = JsonParser.parseString(line.substring(0, end)).getAsJsonObject();
        line.delete(0, end + 2);
        String action = request.get("action").getAsString();
        String uid = request.has("uid") && !request.get("uid").isJsonNull() ? request.get("uid").getAsString() : "";
        JsonObject reply = new JsonObject();
        reply.addProperty("action", action);
        if (action.equals("grant")) {
            if (System.currentTimeMillis() - buttonPressedAt < 60000) {
                granted.add(uid);
            }
            answer(reply, granted.contains(uid) ? 0 : 1, granted.contains(uid) ? "granted" : "press the camera's button");
        } else if (!granted.contains(uid)) {
            answer(reply, 403, "not granted");
        } else if (action.equals("getWifiInfo")) {
            answer(reply, 0, "ok");
            JsonObject data = new JsonObject();
            data.addProperty("mode", mode);
            data.addProperty("status", status);
            data.addProperty("ssid", ssid);
            data.addProperty("password", password);
            data.addProperty("staFailReason", failReason);
            data.addProperty("ipMode", "dhcp");
            data.addProperty("dnsMode", "dhcp");
            data.addProperty("ipAddress", mode.equals("STA") && status.equals("connected") ? "127.0.0.1" : "");
            data.addProperty("mask", "255.255.255.0");
            data.addProperty("gate", "");
            data.addProperty("signalStrength", mode.equals("STA") ? "-50" : "");
            reply.add("data", data);
        } else if (action.equals("switch2STA") && request.has("data") && request.get("data").isJsonObject()) {
            JsonObject data = request.getAsJsonObject("data");
            String name = data.has("ssid") ? data.get("ssid").getAsString() : "";
            String pass = data.has("password") && !data.get("password").isJsonNull() ? data.get("password").getAsString() : "";
            // The camera takes any network; whether it can join shows in getWifiInfo.
            mode = "STA";
            ssid = name;
            password = pass;
            boolean joins = pass.equals(networks.get(name));
            status = joins ? "connected" : "failed";
            failReason = !networks.containsKey(name) ? "network not found" : joins ? "" : "wrong password";
            answer(reply, 0, "ok");
        } else {
            answer(reply, 404, "unknown action");
        }
        return (reply + "\r\n").getBytes(StandardCharsets.UTF_8);
    }

    private static void answer(JsonObject reply, int code, String message) {
        reply.addProperty("code", code);
        reply.addProperty("message", message);
    }
}
