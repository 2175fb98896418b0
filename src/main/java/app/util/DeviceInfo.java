package app.util;

import android.os.Build;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;

import java.util.Locale;

/**
 * The app store this device's maker runs, which picks the update entry.
 */
public final class DeviceInfo {
    private static final String[] CHANNELS = {"huawei", "honor", "xiaomi", "oppo", "vivo", "google"};
    private static final String[] MARKETS = {"com.huawei.appmarket", "com.hihonor.appmarket", "com.xiaomi.market", "com.heytap.market", "com.bbk.appstore", "com.android.vending"};

    private DeviceInfo() {
    }

    /**
     * The channel named by Build.MANUFACTURER, or "universal" for any other maker.
     */
    public static String getMarketChannel() {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        for (String channel : CHANNELS) {
            if (maker.contains(channel)) {
                return channel;
            }
        }
        return "universal";
    }

    /**
     * The package of that channel's store; "" for universal.
     */
    public static String getMarketPackageName() {
        String channel = getMarketChannel();
        for (int i = 0; i < CHANNELS.length; i++) {
            if (CHANNELS[i].equals(channel)) {
                return MARKETS[i];
            }
        }
        return "";
    }

    /**
     * The stored channel, which the developer screen may have changed.
     */
    public static String getChannel() {
        return AppKvStore.getOpt(OptKey.MARKET_CHANNEL);
    }
}
