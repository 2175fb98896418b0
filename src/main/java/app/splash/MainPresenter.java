/*
 * Drives the main screen. Attaching requests the site message count, handles any pending push
 * notification once and schedules UpdateCheckRunnable one second later. Starting binds push
 * aliases, and resuming can jump to the second tab.
 */
package app.splash;

import android.content.Context;
import android.text.TextUtils;

import app.http.RetrofitManager;
import app.startup.PushNotificationContext;
import app.ui3.BasePresenter;
import app.ui3.ViewHost;
import app.util.AppHandler;
import com.valterix.config.Api;
import com.valterix.model.DeviceRepository;

/**
 * Presenter for the main screen. It sets DeviceRepository.started on attach and clears it on
 * detach.
 */
public final class MainPresenter extends BasePresenter {
    @Override
    public final void onResume() {
        // Only whether the EXTRA_START_PAGE_INDEX extra is non-empty matters: its value is never
        // read, and tab index 1 is always the one clicked.
        if (!TextUtils.isEmpty(((MainView) getView()).getIntent2().getStringExtra("EXTRA_START_PAGE_INDEX"))) {
            ((MainView) getView()).getTabLayout().getTabAt(1).performClick();
        }
    }

    @Override
    public final void onStart() {
        this.started = true;
        PushNotificationContext pushNotificationContext = PushNotificationContext.instance;
        pushNotificationContext.bindAliases();
    }

    @Override
    public final void detachView() {
        super.detachView();
        DeviceRepository.INSTANCE.started = false;
    }

    @Override
    public final void attachView(ViewHost viewHost) {
        super.attachView((MainView) viewHost);
        DeviceRepository.INSTANCE.started = true;

        RetrofitManager.getService(Api.class).getSiteMsg().enqueue(new MessageCountCallback(this, this));

        PushNotificationContext pushNotificationContext = PushNotificationContext.instance;
        Context context = ((MainView) getView()).getHostContext();
        String str = pushNotificationContext.pendingNotifyId;
        if (str != null) {
            pushNotificationContext.handleNotification(context, str);
            // Clearing the id stops the same notification from being handled again on a later
            // attach.
            pushNotificationContext.pendingNotifyId = null;
        }
        AppHandler.mainHandler.postDelayed(new UpdateCheckRunnable(this), 1000L);
    }
}
