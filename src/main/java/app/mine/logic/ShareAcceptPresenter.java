/*
 * On start it reads the share id from the intent, shows loading and enqueues the confirm call.
 * Both outcomes hide loading and finish the screen; on failure the error message is shown in an
 * alert before finishing.
 */
package app.mine.logic;

import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;
import app.ui3.ViewHost;

/**
 * Accepts the invitation to the share in "extra_id" as the screen starts, then closes the screen;
 * a refusal is shown first.
 */
public final class ShareAcceptPresenter extends BasePresenter<ViewHost> {

    @Override
    public final void onStart() {
        this.started = true;
        // A missing extra gives 0, which is still sent to the server.
        int shareId = getView().getIntent2().getIntExtra("extra_id", 0);
        getView().showLoading();
        RetrofitManager.getService(Api.class).shareInviteConfirm(shareId).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public final void onSuccess(BaseEntity entity) {
                getView().hideLoading();
                getView().finish();
            }

            @Override
            public final void onError(IOException exception, BaseEntity entity) {
                getView().hideLoading();
                getView().showAlert(exception.getMessage(), false);
                getView().finish();
            }
        });
    }
}
