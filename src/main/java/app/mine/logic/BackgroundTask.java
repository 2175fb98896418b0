package app.mine.logic;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.config.Api;
import com.valterix.model.DeviceRepository;
import com.valterix.view.PermissionDialog;

import app.http.RetrofitManager;

import java.util.concurrent.CountDownLatch;

/**
 * The action picks the branch: 0 logs out a UserInfoEditPresenter, any other value calls dismiss() on a
 * PermissionDialog. The target must be of that type.
 */
public final class BackgroundTask implements Runnable {
    public final int action;
    public final Object target;
    @Override
    public void run() {
        switch (action) {
            case 0: {
                UserInfoEditPresenter presenter = (UserInfoEditPresenter) this.target;
                // Code synchronized on the repository lock waits until user data is cleared.
                synchronized (DeviceRepository.INSTANCE.lock) {
                    // wait for the logout request to finish before clearing local data
                    CountDownLatch latch = new CountDownLatch(1);
                    RetrofitManager.getService(Api.class).logout().enqueue(new LogoutCallback(presenter, latch));
                    try {
                        // Blocks until LogoutCallback counts down, on success or error. If
                        // interrupted, it goes on to clear data anyway.
                        latch.await();
                    } catch (InterruptedException ignore) {
                    }
                    AppKvStore.clearUserData();
                    ARouter.getInstance().build("/app/login").navigation();
                    presenter.getView().finish();
                }
            } break;
            default:
                ((PermissionDialog) this.target).dismiss();
                break;
        }
    }
    public BackgroundTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
