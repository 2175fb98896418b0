// Stand-in for the Aliyun push SDK's CloudPushService: device registration and aliases, kept on the device.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    String getDeviceId();

    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);
}
