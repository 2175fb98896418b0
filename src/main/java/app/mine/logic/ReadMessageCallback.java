/*
 * Completes the single-message read request from MessagePresenterImpl.markRead. Both outcomes only
 * cast the payload, so the read flag already set locally is neither confirmed nor reverted.
 */
package app.mine.logic;

import com.valterix.entity.BaseEntity;

import app.http.ApiCallback;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class ReadMessageCallback extends ApiCallback {
    public ReadMessageCallback(BasePresenter presenter) { super(presenter); }

    @Override public final void onError(IOException cause, Object payload) {
        BaseEntity entity = (BaseEntity) payload;
    }
    @Override public final void onSuccess(Object payload) {
        BaseEntity entity = (BaseEntity) payload;
    }
}
