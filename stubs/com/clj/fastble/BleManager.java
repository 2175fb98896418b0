// Stand-in for FastBle's BleManager (no radio here): scans, connects to and talks with the Peripheral devices put in range with inRange.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {
    /** A device in radio range: it advertises a name and MAC, offers its GATT services and answers what is written to it. */
    public interface Peripheral {
        String getName();

        String getMac();

        List<BluetoothGattService> getServices();

        /** Takes one written packet; returns the bytes the device notifies back, or null. */
        byte[] onWrite(byte[] packet);
    }

    private static final int PACKET = 20;
    private static final BleManager INSTANCE = new BleManager();
    private static final Map<String, Peripheral> range = new ConcurrentHashMap<>();
    private final Map<String, BleNotifyCallback> notifying = new ConcurrentHashMap<>();
    private final Map<String, BleGattCallback> connected = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public static void inRange(Peripheral device) {
        range.put(device.getMac(), device);
    }

    public static void outOfRange(String mac) {
        range.remove(mac);
        INSTANCE.drop(new BleDevice(mac, mac), false, 8);
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Reports the devices in range, and ends the scan after the rule's timeout. */
    public void scan(BleScanCallback callback) {
        if (!isBlueEnable()) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        List<BleDevice> found = new ArrayList<>();
        main.post(() -> callback.onScanStarted(true));
        for (Peripheral p : range.values()) {
            BleDevice device = new BleDevice(p.getName(), p.getMac());
            found.add(device);
            main.post(() -> callback.onScanning(device));
        }
        main.postDelayed(() -> callback.onScanFinished(found), rule.getScanTimeOut() > 0 ? rule.getScanTimeOut() : 10000);
    }

    /**
     * Always returns null, and onConnectSuccess and onDisConnected get a null gatt, unlike
     * FastBle, which hands out the device's BluetoothGatt.
     */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        Peripheral p = range.get(mac);
        main.post(callback::onStartConnect);
        if (p == null || !isBlueEnable()) {
            main.post(() -> callback.onConnectFail(new BleDevice(null, mac), new OtherException("device not found")));
        } else {
            connected.put(mac, callback);
            main.post(() -> callback.onConnectSuccess(new BleDevice(p.getName(), mac), null, 0));
        }
        return null;
    }

    public boolean isConnected(String mac) {
        return connected.containsKey(mac);
    }

    public void disconnect(BleDevice device) {
        drop(device, true, 0);
    }

    /** Ends the device's link and tells its connect callback (isActive: the app asked for it). */
    private void drop(BleDevice device, boolean isActive, int status) {
        notifying.remove(device.getMac());
        BleGattCallback callback = connected.remove(device.getMac());
        if (callback != null) {
            main.post(() -> callback.onDisConnected(isActive, device, null, status));
        }
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice device) {
        Peripheral p = range.get(device.getMac());
        return p == null || !connected.containsKey(device.getMac()) ? new ArrayList<>() : p.getServices();
    }

    /**
     * The service and characteristic UUIDs are ignored here and in write, unlike FastBle; one
     * callback per MAC, the latest one set, gets every reply.
     */
    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (!connected.containsKey(device.getMac())) {
            main.post(() -> callback.onNotifyFailure(new OtherException("not connected")));
            return;
        }
        notifying.put(device.getMac(), callback);
        main.post(callback::onNotifySuccess);
    }

    /** Writes in packets of 20 bytes, as FastBle splits them; the device's answer arrives as notifications of 20 bytes. */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Peripheral p = range.get(device.getMac());
        if (p == null || !connected.containsKey(device.getMac())) {
            main.post(() -> callback.onWriteFailure(new OtherException("not connected")));
            return;
        }
        int total = (data.length + PACKET - 1) / PACKET;
        for (int i = 0; i < total; i++) {
            byte[] packet = Arrays.copyOfRange(data, i * PACKET, Math.min(data.length, (i + 1) * PACKET));
            int current = i + 1;
            main.post(() -> callback.onWriteSuccess(current, total, packet));
            byte[] reply = p.onWrite(packet);
            BleNotifyCallback listener = notifying.get(device.getMac());
            for (int at = 0; reply != null && listener != null && at < reply.length; at += PACKET) {
                byte[] part = Arrays.copyOfRange(reply, at, Math.min(reply.length, at + PACKET));
                main.post(() -> listener.onCharacteristicChanged(part));
            }
        }
    }
}
