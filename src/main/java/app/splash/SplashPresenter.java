package app.splash;

import android.text.TextUtils;

import androidx.recyclerview.widget.b_2;

import app.ui3.BasePresenter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;

public final class SplashPresenter extends BasePresenter<SplashView> {
    /**
     * z is true when firmware downloads are pending. Without a token and without the skip-login
     * flag, login is chosen whatever z is. The splash view is finished after any route.
     */
    public final void navigateNext(boolean z) {
        boolean z2 = !TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN));
        boolean z3 = !TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.IS_SKIP_LOGIN));
        if (!z2 && !z3) {
            b_2.e("/app/login");
        } else if (z) {
            b_2.e("/app/asset_check");
        } else {
            b_2.e("/app/main");
        }
        getView().finish();
    }

    @Override
    public final void onResume() {
        // Startup work runs off the main thread because StartupTask blocks.
        HiScheduler.IO.execute(new StartupTask(this));
    }
}
