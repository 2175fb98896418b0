/*
 * Runs on a worker thread when the splash resumes. It waits for the HTTP services to be
 * registered, then starts the firmware check at once if the user service protocol config is set.
 * Finally it requests global settings, and that callback takes over the flow when the config is
 * empty.
 */
package app.splash;

import android.text.TextUtils;

import app.http.RetrofitManager;
import app.util.AppHandler;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Res;

public final class StartupTask implements Runnable {
    public final SplashPresenter owner;

    public StartupTask(SplashPresenter splashPresenter) {
        this.owner = splashPresenter;
    }

    @Override
    public final void run() {
        SplashPresenter splashPresenter = this.owner;
        splashPresenter.getClass();
        // Polls every 100 ms until exactly three services are registered; with any other count the
        // loop keeps waiting.
        while (RetrofitManager.retrofitServices.size() != 3) {
            AppHandler.sleep(100L);
        }
        String config = AppKvStore.getConfig(ConfigKey.USER_SERVICE_PROTOCOL);
        if (!TextUtils.isEmpty(config)) {
            AppKvStore.setConfig(ConfigKey.DOWNLOAD_TASK, "");
            HiScheduler.IO.execute(new BackgroundTask(splashPresenter, 0));
        }
        RetrofitManager.getService(Res.class).globalServiceSettings().enqueue(new GlobalSettingsCallback(splashPresenter, config));
    }
}
