/*
 * Fetches one message's detail through the Api service and drives the detail view around the call.
 * Loading is shown before the request and hidden on both success and error. On success, the view
 * opens the jump URL only when the response has content and that content has a jumpto value.
 */
package app.splash;

import com.valterix.config.Api;
import com.valterix.entity.MessageDetailEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class MessageDetailPresenterImpl extends BasePresenter<MessageDetailView>
        implements MessageDetailPresenter {

    @Override
    public void loadDetail(String messageId) {
        // The view is read here and again in each callback, so the callbacks act on whatever view
        // is attached when the response arrives.
        MessageDetailView view = getView();
        view.showLoading();
        RetrofitManager.getService(Api.class)
                .getSiteMsgDetail(messageId)
                .enqueue(new ApiCallback<MessageDetailEntity>(MessageDetailPresenterImpl.this) {
                    @Override
                    public final void onSuccess(MessageDetailEntity result) {
                        MessageDetailView v = MessageDetailPresenterImpl.this.getView();
                        v.hideLoading();
                        if (result.getContent() != null && result.getContent().getJumpto() != null) {
                            v.openJumpUrl(result.getContent().getJumpto());
                        }
                    }

                    @Override
                    public final void onError(IOException e, MessageDetailEntity data) {
                        MessageDetailPresenterImpl.this.getView().hideLoading();
                    }
                });
    }

}
