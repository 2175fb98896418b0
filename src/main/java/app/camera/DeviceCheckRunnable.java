/*
 * Background check for the connect flow, with two cases chosen by type. Case 0 reads the discovery
 * results the presenter holds, copies the fields of an entry into presenter state and, if the
 * serial number equals the one from the QR code, fetches resourcesInfo.json from the camera and
 * passes the outcome on to ResourceConfigCallback. Every other outcome of case 0 reports FALSE.
 * Case 1 reports whether the phone's current Wi-Fi SSID equals the expected one. Any other type
 * makes run return without firing a callback.
 */
package app.camera;

import android.text.TextUtils;

import com.valterix.model.DeviceDiscover;

import app.callback.Callback2;
import request.HttpCall;
import app.request.PostRequestBuilder;
import app.startup.GContextInitializer;
import app.util.DeviceUtils;
import app.web.AliasBuilder;

import java.util.ArrayList;
import java.util.Map;

/**
 * Type 0 checks discovery results against the camera, type 1 compares the current SSID.
 */
public final class DeviceCheckRunnable implements Runnable {

    public final int type;
    public final Object item;
    public final Object callback;

    @Override
    public final void run() {
        int mType = this.type;
        Object mCallback = this.callback;
        Object item = this.item;
        switch (mType) {
            case 0:
                DiscoverListener listener = (DiscoverListener) item;
                Callback2 resultCallback = (Callback2) mCallback;
                DeviceConnectPresenter presenter = listener.presenter;
                DeviceDiscover mDiscover = presenter.discover;
                // Takes a snapshot of the discovered entries. Each value is cast to a Map of the
                // device's description fields.
                ArrayList locations = new ArrayList<>(mDiscover.discoveredLocations.values());
                if (!locations.isEmpty()) {
                    if (!locations.isEmpty()) {
                        // stop at the first complete entry whose serial number matches the camera
                        for (Object location : locations) {
                            Map map = (Map) location;
                            // The fields are written into the presenter on every pass. If no entry
                            // matches, the presenter keeps the values of the last entry: with two
                            // entries and no serial match, the second entry's values remain.
                            presenter.ssid = (String) map.get("URLBase");
                            presenter.firmwareVersion = (String) map.get("firmware");
                            presenter.serialNumber = (String) map.get("serialNumber");
                            presenter.pendingIp = (String) map.get("friendlyName");
                            if (!TextUtils.isEmpty(presenter.ssid) && !TextUtils.isEmpty(presenter.serialNumber)
                                    && !TextUtils.isEmpty(presenter.pendingIp)
                                    && presenter.serialNumber.equals(presenter.qrEntity.sn)) {
                                break;
                            }
                        }
                        // An entry that has all three fields but a different serial still reaches
                        // this point after the loop. That is why the serial is compared again here
                        // and answered with FALSE.
                        if (!TextUtils.isEmpty(presenter.ssid) && !TextUtils.isEmpty(presenter.serialNumber)
                                && !TextUtils.isEmpty(presenter.pendingIp)) {
                            if (!presenter.serialNumber.equals(presenter.qrEntity.sn)) {
                                resultCallback.onResult(Boolean.FALSE);
                                return;
                            }
                            // A missing firmware value becomes an empty string, so firmwareVersion
                            // is non-null from here on along this path.
                            if (TextUtils.isEmpty(presenter.firmwareVersion)) {
                                presenter.firmwareVersion = "";
                            }
                            String ip = presenter.ssid.replace("http://", "");
                            PostRequestBuilder builder = new PostRequestBuilder();
                            builder.url = AliasBuilder.concat(new StringBuilder(), presenter.ssid, "/resourcesInfo.json");
                            HttpCall httpCall = builder.build();
                            // A limit of 3000 ms on connect, read and write keeps an unreachable
                            // camera from holding up the step for long.
                            httpCall.readTimeout = 3000L;
                            httpCall.writeTimeout = 3000L;
                            httpCall.connectTimeout = 3000L;
                            // The result callback is passed on, so on this path the TRUE or FALSE
                            // answer comes from ResourceConfigCallback and not from this method.
                            httpCall.execute(new ResourceConfigCallback(presenter, ip, resultCallback));
                            return;
                        }
                        resultCallback.onResult(Boolean.FALSE);
                        return;
                    }
                    resultCallback.onResult(Boolean.FALSE);
                } else {
                    // An empty discovery result reports FALSE at once.
                    resultCallback.onResult(Boolean.FALSE);
                }
                return;
            case 1:
                String expectedSsid = (String) item;
                Callback2 ssidCallback = (Callback2) mCallback;
                // equals is called on the expected SSID, so a null current SSID gives FALSE.
                if (expectedSsid.equals(DeviceUtils.getWifiSsid(GContextInitializer.application))) {
                    ssidCallback.onResult(Boolean.TRUE);
                } else {
                    ssidCallback.onResult(Boolean.FALSE);
                }
                return;
        }
    }

    /**
     * item is the DiscoverListener for type 0 or the expected SSID string for type 1. callback
     * must be a Callback2 in both cases.
     */
    public DeviceCheckRunnable(Object obj, int i, Object obj2) {
        this.type = i;
        this.item = obj;
        this.callback = obj2;
    }
}
