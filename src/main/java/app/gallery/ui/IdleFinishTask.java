package app.gallery.ui;

import android.app.Activity;

import app.util.AppHandler;
import com.valterix.common.component.BaseActivity;

public final class IdleFinishTask implements Runnable{
    public final MessagePresenter presenter;

    public IdleFinishTask(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    // Finishes the host activity after more than 30 idle checks in a row.
    @Override
    public void run() {
        int idleSeconds = 0;
        // Runs until isAttached() is false. Checks are 1 s apart, so finish comes about 31 s after
        // no activity is started.
        while (presenter.isAttached()) {
            boolean activityResumed = BaseActivity.startedCount > 0;
            // Only started activities reset the count; an editable view does not.
            if (activityResumed) {
                idleSeconds = 0;
            } else {
                idleSeconds++;
                if (idleSeconds > 30) {
                    ((Activity) ((HostView) presenter.getView()).getHostContext()).finish();
                    break;
                }
            }
            AppHandler.sleep(1000L);
        }
    }
}
