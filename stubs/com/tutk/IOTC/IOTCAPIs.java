// Stand-in for the TUTK IOTC SDK's IOTCAPIs (native library not available): the relay reaches the devices listed in devices.
package com.tutk.IOTC;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IOTCAPIs {
    public static final int IOTC_ER_DEVICE_OFFLINE = -90;

    /** The devices the relay reaches: uid to the address ("host:port") that answers for the device's port 80. */
    public static final Map<String, String> devices = new ConcurrentHashMap<>();

    public static int IOTC_Check_Device_OnlineEx(String uid, Object unused, St_IOTCCheckDeviceOutput output, int timeoutMs, int[] abort) {
        return uid != null && devices.containsKey(uid) ? 0 : IOTC_ER_DEVICE_OFFLINE;
    }
}
