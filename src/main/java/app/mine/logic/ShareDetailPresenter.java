/*
 * Presenter for one share's detail screen. onStart loads the detail from the API and pushes it to
 * the view. Each edit action (add user, remove user, rename) sends its request and, on success,
 * calls onStart again to reload. Every request first shows the view's loading state; a failure
 * hides it and shows the exception message as an alert. shareId is taken from the launching intent
 * on the first onStart and is used by all requests.
 */
package app.mine.logic;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.ShareDetailEntity;

import java.io.IOException;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

public final class ShareDetailPresenter extends BasePresenter<ShareView> implements SharePresenter {
    /**
     * Once true, successful loads no longer open the camera page; it is set from the intent or
     * after the first automatic open.
     */
    public boolean detailLoaded;
    public String selectedCamera;
    /**
     * -1 marks that the intent has not been read yet; onStart replaces it once.
     */
    public int shareId = -1;

    @Override
    public final void onStart() {
        this.started = true;
        Intent intent = ((ShareView) getView()).getIntent2();
        // The intent is read only on the first onStart, so reloads after edits keep the same id; a
        // missing extra_id gives 0.
        if (this.shareId == -1) {
            this.shareId = intent.getIntExtra("extra_id", 0);
            // If extra_is_edit is present, whatever its value, the automatic camera page is
            // skipped.
            this.detailLoaded = intent.hasExtra("extra_is_edit");
        }
        ((ShareView) getView()).showLoading();
        ((Api) RetrofitManager.getService(Api.class)).shareDetail(this.shareId).enqueue(new ApiCallback<ShareDetailEntity>(this) {
            @Override
            public final void onSuccess(ShareDetailEntity entity) {
                ((ShareView) ShareDetailPresenter.this.getView()).hideLoading();
                ((ShareView) ShareDetailPresenter.this.getView()).showShareDetail(entity);
                // The camera page opens once, on the first successful load without extra_is_edit;
                // later reloads see the flag set and skip it.
                if (!ShareDetailPresenter.this.detailLoaded) {
                    ShareDetailPresenter.this.detailLoaded = true;
                    ShareDetailPresenter.this.openCamera();
                }
                // Stored for openCamera, which passes it on as extra_selected.
                ShareDetailPresenter.this.selectedCamera = entity.getSelected_camera();
            }

            @Override
            public final void onError(IOException exception, ShareDetailEntity entity) {
                ((ShareView) ShareDetailPresenter.this.getView()).hideLoading();
                ((ShareView) ShareDetailPresenter.this.getView()).showAlert(exception.getMessage(), false);
            }
        });
    }

    @Override
    public final void removeShareUser(String userId) {
        ((ShareView) getView()).showLoading();
        ((Api) RetrofitManager.getService(Api.class)).deleteShareUser(this.shareId, userId).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public final void onSuccess(BaseEntity entity) {
                // Loading is not hidden here; the reload in onStart shows it again, and that
                // reload's response hides it.
                ShareDetailPresenter.this.onStart();
            }

            @Override
            public final void onError(IOException exception, BaseEntity entity) {
                ((ShareView) ShareDetailPresenter.this.getView()).hideLoading();
                ((ShareView) ShareDetailPresenter.this.getView()).showAlert(exception.getMessage(), false);
            }
        });
    }

    @Override
    public final void addShareUser2(String email) {
        ((ShareView) getView()).showLoading();
        ((Api) RetrofitManager.getService(Api.class)).addShareUser(this.shareId, email).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public final void onSuccess(BaseEntity entity) {
                ShareDetailPresenter.this.onStart();
            }

            @Override
            public final void onError(IOException exception, BaseEntity entity) {
                ((ShareView) ShareDetailPresenter.this.getView()).hideLoading();
                ((ShareView) ShareDetailPresenter.this.getView()).showAlert(exception.getMessage(), false);
            }
        });
    }

    @Override
    public final void openCamera() {
        ARouter.getInstance().build("/app/share_camera").withInt("extra_id", this.shareId).withString("extra_selected", this.selectedCamera).navigation();
    }

    @Override
    public final void editShare2(String share_name) {
        ((ShareView) getView()).showLoading();
        ((Api) RetrofitManager.getService(Api.class)).editShare(this.shareId, share_name).enqueue(new ApiCallback<BaseEntity>(this) {
            @Override
            public final void onSuccess(BaseEntity baseEntity) {
                ShareDetailPresenter.this.onStart();
            }

            @Override
            public final void onError(IOException exception, BaseEntity baseEntity) {
                ((ShareView) ShareDetailPresenter.this.getView()).hideLoading();
                ((ShareView) ShareDetailPresenter.this.getView()).showAlert(exception.getMessage(), false);
            }
        });
    }
}
