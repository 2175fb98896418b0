/*
 * Handles the global settings request that StartupTask starts and saves any settings it returns.
 * The protocol value is the user service protocol config that StartupTask read. When that value is
 * empty, StartupTask did not start the firmware check. In that case this callback starts the check
 * after any response, or on failure goes straight to navigation without it. When the value is
 * non-empty, the callback only saves settings.
 */
package app.splash;

import android.text.TextUtils;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GlobalSettingsEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GlobalSettingsCallback implements Callback<GlobalSettingsEntity> {
    public final SplashPresenter presenter;
    public final String protocol;

    public GlobalSettingsCallback(SplashPresenter splashPresenter, String str) {
        this.presenter = splashPresenter;
        this.protocol = str;
    }

    @Override
    public final void onFailure(Call<GlobalSettingsEntity> call, Throwable th) {
        SplashPresenter splashPresenter = this.presenter;
        if (TextUtils.isEmpty(this.protocol)) {
            if (splashPresenter.isAttached()) {
                splashPresenter.navigateNext(false);
            }
        }
    }

    @Override
    public final void onResponse(Call<GlobalSettingsEntity> call, Response<GlobalSettingsEntity> response) {
        SplashPresenter splashPresenter = this.presenter;
        String str = this.protocol;
        if (response.isSuccessful()) {
            GlobalSettingsEntity body = response.body();
            if (body != null) {
                body.save();
            }
        }
        // The firmware check starts even after an unsuccessful response; only saving needs a
        // successful, non-null body.
        if (TextUtils.isEmpty(str)) {
            if (splashPresenter.isAttached()) {
                AppKvStore.setConfig(ConfigKey.DOWNLOAD_TASK, "");
                HiScheduler.IO.execute(new BackgroundTask(splashPresenter, 0));
            }
        }
    }
}
