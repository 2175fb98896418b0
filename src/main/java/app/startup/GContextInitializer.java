package app.startup;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.DeviceInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Iterator;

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
     * Prefers the current activity's resources. When no activity is set, init must already have
     * stored the application.
     */
    public static String getString(int resId) {
        return currentActivity != null
            ? currentActivity.getString(resId)
            : application.getString(resId);
    }

    @Override
    public void init(Application webPage) {
        application = webPage;
        // Force the default night mode to 1 and reapply it to every live delegate
        if (AppCompatDelegate.a != 1) {
            AppCompatDelegate.a = 1;
            synchronized (AppCompatDelegate.c) {
                Iterator mCache = AppCompatDelegate.b.iterator();
                while (true) {
                    boolean need = mCache.hasNext();
                    if (!need) {
                        break;
                    }
                    // Delegates are held weakly, so cleared entries are skipped.
                    AppCompatDelegate field = (AppCompatDelegate) ((WeakReference) mCache.next()).get();
                    if (field != null) {
                        field.d();
                    }
                }
            }
        }

        // MMKV is set up before the stored defaults below are read.
        MMKV.d(webPage);
        ARouter.init(webPage);
        // Each option gets its default only when missing or empty, so values already stored are
        // kept.
        String s = AppKvStore.getString(OptKey.DEVICE_DISCOVER_RETRY);
        if (TextUtils.isEmpty(s)) {
            AppKvStore.putString(OptKey.DEVICE_DISCOVER_RETRY, "3");
        }
        String s1 = AppKvStore.getString(OptKey.DEVICE_DISCOVER_TIME);
        if (TextUtils.isEmpty(s1)) {
            AppKvStore.putString(OptKey.DEVICE_DISCOVER_TIME, "2000");
        }
        String s2 = AppKvStore.getString(OptKey.TUTK_CONCURRENT_NUM);
        if (TextUtils.isEmpty(s2)) {
            AppKvStore.putString(OptKey.TUTK_CONCURRENT_NUM, "100");
        }
        String s3 = AppKvStore.getString(OptKey.MARKET_CHANNEL);
        if (TextUtils.isEmpty(s3)) {
            // The market channel and package name are taken from device info only while they are
            // unset.
            AppKvStore.putString(OptKey.MARKET_CHANNEL, DeviceInfo.getMarketChannel());
        }
        String s4 = AppKvStore.getString(OptKey.MARKET_PACKAGE_NAME);
        if (TextUtils.isEmpty(s4)) {
            AppKvStore.putString(OptKey.MARKET_PACKAGE_NAME, DeviceInfo.getMarketPackageName());
        }
        String s5 = AppKvStore.getString(OptKey.MOCK_LOCATION);
        if (TextUtils.isEmpty(s5)) {
            AppKvStore.putString(OptKey.MOCK_LOCATION, "");
        }
    }

    @Override
    public String getName() {
        return "GContext";
    }
}
