/*
 * One shared instance. Callers set targetName and call update, which drops a link to any other MAC
 * and starts a FastBle connect. On success, listen picks a GATT service and subscribes to it, and
 * only a successful subscribe sets device and state 2. Notified bytes collect in received and are
 * cut into lines for listener. request swaps listener for a queue, writes one request and polls
 * that queue until a reply of the same action arrives or the deadline passes.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.model.ble.BLERequest;
import com.valterix.model.ble.entity.BLEBaseEntity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.callback.Callback2;
import app.util.JsonParser;

/**
 * The app's BLE link to one camera, over FastBle: keeps the camera whose MAC is targetName linked,
 * writes one JSON request line at a time and hands each reply line to listener.
 */
public final class BleManager {
    public static final BleManager instance = new BleManager();
    /** Gets each line the camera sends. */
    public Callback2 listener;
    /** MAC of the camera to keep linked; "" drops the link. */
    public String targetName = "";
    /** 0 no link, 1 linking, 2 linked, 3 the link failed. */
    public volatile int state;
    public BleDevice device;
    private String serviceUuid;
    private String writeUuid;
    private final StringBuilder received = new StringBuilder();

    /** Brings the link in line with targetName: drops a link to another camera, links to a new one. */
    public void update() {
        com.clj.fastble.BleManager ble = com.clj.fastble.BleManager.getInstance();
        // Comparing against targetName means that changing it, or clearing it, disconnects the old
        // camera before any new connect.
        if (device != null && !device.getMac().equals(targetName)) {
            ble.disconnect(device);
            device = null;
            state = 0;
        }
        // Returns when there is nothing to link, the target is already linked, or a connect is
        // pending; state 0 or 3 lets update try again.
        if (TextUtils.isEmpty(targetName) || device != null || state == 1) {
            return;
        }
        state = 1;
        ble.connect(targetName, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                state = 3;
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                listen(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Clearing device and state here lets the next update call reconnect.
                device = null;
                state = 0;
            }
        });
    }

    /** Finds the service with a notify and a write characteristic, and listens to the notify one. */
    private void listen(final BleDevice bleDevice) {
        com.clj.fastble.BleManager ble = com.clj.fastble.BleManager.getInstance();
        // Services are tried in the order FastBle lists them, and the first one with both kinds of
        // characteristic is used.
        for (BluetoothGattService service : ble.getBluetoothGattServices(bleDevice)) {
            String notifyUuid = null;
            // Reset for each service so a write characteristic of an earlier service is never
            // paired with this service's UUID.
            writeUuid = null;
            // Within one service, the last matching characteristic of each kind wins.
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    notifyUuid = c.getUuid().toString();
                }
                if ((c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    writeUuid = c.getUuid().toString();
                }
            }
            if (notifyUuid != null && writeUuid != null) {
                serviceUuid = service.getUuid().toString();
                ble.notify(bleDevice, serviceUuid, notifyUuid, new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        device = bleDevice;
                        state = 2;
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        state = 3;
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        received(data);
                    }
                });
                // State stays 1 until the notify callback reports success or failure.
                return;
            }
        }
        // No service had both a notify and a write characteristic.
        state = 3;
    }

    /** Joins notified packets into lines; each CRLF-ended line goes to listener. */
    private void received(byte[] data) {
        // Text accumulates across packets, and a line missing its CRLF waits here for the next
        // packet.
        received.append(new String(data, StandardCharsets.UTF_8));
        // Example: a buffer holding "a\r\nb" yields the line "a" and keeps "b".
        for (int end; (end = received.indexOf("\r\n")) >= 0; ) {
            String line = received.substring(0, end);
            // end + 2 also removes the CRLF itself.
            received.delete(0, end + 2);
            // Reads listener once, so a replacement made by request on another thread can't change
            // between the null check and the call.
            Callback2 l = listener;
            if (l != null) {
                l.onResult(line);
            }
        }
    }

    /** Sends {action, uid, data} and waits up to timeoutMs for the reply of the same action, read as type. */
    public <T extends BLEBaseEntity> T request(String action, Object data, long timeoutMs, Class<T> type) throws IOException {
        BleDevice linked = device;
        if (linked == null) {
            throw new IOException("BLE not linked");
        }
        final LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();
        // Replaces any earlier listener, so every line the camera sends from now on goes into this
        // request's queue.
        listener = line -> replies.offer((String) line);
        com.clj.fastble.BleManager.getInstance().write(linked, serviceUuid, writeUuid,
                new BLERequest(action, AppKvStore.getUser(UserKey.UID), data).getBytes(), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // The empty string is the failure marker that the loop below turns into an
                        // IOException.
                        replies.offer("");
                    }
                });
        // The deadline is absolute, so lines for other actions don't extend the total wait.
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            // poll returns null once time runs out, which ends the loop. Math.max keeps the wait
            // positive: with timeoutMs 3000 and 2990 ms gone, it waits 10 ms; once past the
            // deadline, it waits 1 ms.
            for (String line; (line = replies.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
                if (line.isEmpty()) {
                    throw new IOException("BLE write failed");
                }
                // A line that parses to null, or whose action differs, is skipped and the wait
                // goes on.
                T reply = JsonParser.INSTANCE.fromJson(type, line);
                if (reply != null && action.equals(reply.getAction())) {
                    return reply;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt surfaces to callers as an IOException.
            throw new IOException(e);
        }
        throw new IOException("no " + action + " reply");
    }
}
