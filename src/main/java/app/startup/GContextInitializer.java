/*
 * Startup step that keeps the Application in a static field, forces light mode, sets up MMKV and
 * ARouter, then seeds default option values. Order matters: MMKV is initialized before the option
 * reads, and the generated route tables are registered before ARouter.init. Each default is
 * written only when the stored value is empty, so values saved on earlier runs are kept. The
 * static application field also backs getString when no activity is current.
 */
package app.startup;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.DeviceInfo;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;

/**
 * 全局上下文初始化器
 */
public final class GContextInitializer implements Initializer {
    public static BaseActivity<?,?> currentActivity;
    public static Application application;
    public static int startCount;
    public static int retryCount;
    public static boolean debugEnabled;

    /**
     * Uses the current activity's resources when one is set, else the application's. Before init
     * has set the application, a call with no current activity throws a NullPointerException.
     */
    public static String getString(int resId) {
        return currentActivity != null
            ? currentActivity.getString(resId)
            : application.getString(resId);
    }

    @Override
    public void init(Application webPage) {
        application = webPage;
        // Force the default night mode to NO, which every live delegate reapplies
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        MMKV.initialize(webPage);
        registerRoutes();
        ARouter.init(webPage);
        // Example: a first run stores "3" here, but if the stored value is later "5", it stays
        // "5".
        String s = AppKvStore.getOpt(OptKey.DEVICE_DISCOVER_RETRY);
        if (TextUtils.isEmpty(s)) {
            AppKvStore.setOpt(OptKey.DEVICE_DISCOVER_RETRY, "3");
        }
        String s1 = AppKvStore.getOpt(OptKey.DEVICE_DISCOVER_TIME);
        if (TextUtils.isEmpty(s1)) {
            AppKvStore.setOpt(OptKey.DEVICE_DISCOVER_TIME, "2000");
        }
        String s2 = AppKvStore.getOpt(OptKey.TUTK_CONCURRENT_NUM);
        if (TextUtils.isEmpty(s2)) {
            AppKvStore.setOpt(OptKey.TUTK_CONCURRENT_NUM, "100");
        }
        String s3 = AppKvStore.getOpt(OptKey.MARKET_CHANNEL);
        if (TextUtils.isEmpty(s3)) {
            AppKvStore.setOpt(OptKey.MARKET_CHANNEL, DeviceInfo.getMarketChannel());
        }
        String s4 = AppKvStore.getOpt(OptKey.MARKET_PACKAGE_NAME);
        if (TextUtils.isEmpty(s4)) {
            AppKvStore.setOpt(OptKey.MARKET_PACKAGE_NAME, DeviceInfo.getMarketPackageName());
        }
        String s5 = AppKvStore.getOpt(OptKey.MOCK_LOCATION);
        if (TextUtils.isEmpty(s5)) {
            AppKvStore.setOpt(OptKey.MOCK_LOCATION, "");
        }
    }

    /**
     * Registers the route tables arouter-compiler generated, as the arouter-register plugin does
     * in LogisticsCenter.loadRouterMap. Without it ARouter looks for them by scanning the dex
     * files, which this build (and Robolectric) does not have.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each suffix is prefixed with the ARouter routes package. A reflective failure on any
            // entry ends the loop and leaves the remaining tables unregistered, with no error
            // reported.
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    @Override
    public String getName() {
        return "GContext";
    }
}
