/*
 * Push-service callback that, on a successful reply, reads the device id from the push service and
 * stores it in the owner's cachedValue. The response text is not used.
 */
package app.startup;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class DeviceIdCallback implements CommonCallback {
    public final PushNotificationContext owner;
    public final CloudPushService pushService;

    public DeviceIdCallback(PushNotificationContext owner, CloudPushService pushService) {
        this.owner = owner;
        this.pushService = pushService;
    }

    @Override
    public void onSuccess(String response) {
        String nativeDeviceId = this.pushService.getDeviceId();
        owner.cachedValue = nativeDeviceId;
        String cachedValue = owner.cachedValue;
    }

    /**
     * A failure leaves the owner's cachedValue as it was.
     */
    @Override
    public void onFailed(String errorCode, String errorMessage) {

    }
}
