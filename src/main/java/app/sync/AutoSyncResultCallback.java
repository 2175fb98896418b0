/*
 * Completes the server call that stores the authorization code, reporting back on the BaseActivity
 * it was given. A failure hides loading and alerts the exception message. Success hides loading,
 * opens "/app/auto_sync_detail" through ARouter, and finishes the activity.
 */
package app.sync;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.BaseEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

public final class AutoSyncResultCallback extends ApiCallback<BaseEntity> {
    public final BaseActivity activity;

    public AutoSyncResultCallback(BasePresenter presenter, BaseActivity baseActivity) {
        super(presenter);
        this.activity = baseActivity;
    }

    @Override
    public final void onError(IOException exception, BaseEntity baseEntity) {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        baseActivity.showAlert(exception.getMessage(), false);
    }

    @Override
    public final void onSuccess(BaseEntity baseEntity) {
        BaseActivity baseActivity = this.activity;
        baseActivity.hideLoading();
        ARouter.getInstance().build("/app/auto_sync_detail").navigation();
        // The activity closes after the route starts, so back from the detail screen does not
        // return here.
        baseActivity.finish();
    }
}
