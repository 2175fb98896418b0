/*
 * Handles the update list response. When the presenter is still attached and an update entry
 * exists, it shows the update dialog and reveals the dot on the third tab. Errors are ignored.
 */
package app.splash;

import android.view.View;

import app.http.ApiCallback;
import app.ui3.BasePresenter;
import com.valterix.entity.UpdateEntity;
import com.valterix.entity.UpdateListEntity;
import com.valterix.view.UpdateDialog;

import java.io.IOException;

public final class UpdateCheckCallback extends ApiCallback<UpdateListEntity> {
    public final MainPresenter presenter;

    public UpdateCheckCallback(MainPresenter presenter, MainPresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public final void onError(IOException iOException, UpdateListEntity updateListEntity) {
    }

    @Override
    public final void onSuccess(UpdateListEntity updateListEntity) {
        UpdateListEntity updateListEntity2 = updateListEntity;
        BasePresenter basePresenter = this.presenter;
        // The view may have been detached while the request was in flight, so getView is used only
        // after this check.
        if (basePresenter.isAttached()) {
            UpdateEntity updateEntity = updateListEntity2.getUpdateEntity();
            if (updateEntity != null) {
                new UpdateDialog(((MainView) basePresenter.getView()).getHostContext(), updateEntity).showPopupWindow();
                ((MainView) basePresenter.getView()).getTabLayout().getTabAt(2).getRightSpot().setVisibility(View.VISIBLE);
            }
        }
    }
}
