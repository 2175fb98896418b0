/*
 * Checks for an app update in steps. checkUpdate posts a type-0 DelayedRunnable to the app handler
 * with a one-second delay, and that runnable enqueues the latest-app request. UpdateCallback then
 * shows an UpdateDialog when the presenter is still attached and the response carries an update
 * entity. onError does nothing.
 */
package app.ui2;

import com.valterix.entity.UpdateEntity;
import com.valterix.entity.UpdateListEntity;
import com.valterix.view.UpdateDialog;

import java.io.IOException;

import app.http.ApiCallback;
import app.ui3.BasePresenter;
import app.util.AppHandler;

public final class UpdatePresenter extends BasePresenter<UpdateContract> implements UpdateChecker {

    @Override
    public final void checkUpdate() {
        AppHandler.handler.postDelayed(new DelayedRunnable(this, 0), 1000L);
    }

    public static final class UpdateCallback extends ApiCallback {

        public final UpdatePresenter presenter;

        public UpdateCallback(UpdatePresenter presenter, UpdatePresenter basePresenter) {
            super(basePresenter);
            this.presenter = presenter;
        }

        @Override 
        public void onSuccess(Object data) {
            UpdateListEntity updateListEntity = (UpdateListEntity) data;
            UpdatePresenter presenter = this.presenter;
            // The dialog needs the host context from the view, so a presenter that is no longer
            // attached shows nothing.
            if (presenter.isAttached()) {
                UpdateEntity updateEntity = updateListEntity.getUpdateEntity();
                if (updateEntity != null) {
                    new UpdateDialog(((UpdateContract) presenter.getView()).getHostContext(), updateEntity).showPopupWindow();
                }
            }
        }

        @Override 
        public void onError(IOException exception, Object data) {
            UpdateListEntity updateListEntity = (UpdateListEntity) data;
        }
    }
}
