/*
 * Starts the splash startup flow on a worker thread each time the screen resumes and decides where
 * the splash goes next.
 */
package app.splash;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui3.BasePresenter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;

public final class SplashPresenter extends BasePresenter<SplashView> {
    /**
     * Without a token and without the skip-login flag it always opens login; otherwise z chooses
     * the asset check screen over main. The splash view is finished in every case.
     */
    public final void navigateNext(boolean z) {
        boolean z2 = !TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN));
        boolean z3 = !TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.IS_SKIP_LOGIN));
        if (!z2 && !z3) {
            ARouter.getInstance().build("/app/login").navigation();
        } else if (z) {
            ARouter.getInstance().build("/app/asset_check").navigation();
        } else {
            ARouter.getInstance().build("/app/main").navigation();
        }
        getView().finish();
    }

    @Override
    public final void onResume() {
        HiScheduler.IO.execute(new StartupTask(this));
    }
}
