/*
 * Loads the message list on every resume and sends read marks to the server. onResume shows a
 * loading state and fills the view on success or alerts on error. markAllRead reloads through
 * onResume once the server accepts it, while markRead sends a single id and leaves the view
 * untouched.
 */
package app.mine.logic;

import com.valterix.config.Api;
import com.valterix.entity.BaseEntity;
import com.valterix.entity.MessageEntity;
import com.valterix.entity.MessageListEntity;

import app.http.ApiCallback;
import app.http.RetrofitManager;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class MessagePresenterImpl extends BasePresenter<MessageView>
        implements MessagePresenter {

    @Override
    public final void onResume() {
        // Loading is shown here and hidden in both callback paths.
        getView().showLoading();
        RetrofitManager.getService(Api.class).getSiteMsg()
            .enqueue(new ApiCallback(this) {
                @Override public final void onError(IOException cause, Object payload) {
                    MessageListEntity entity = (MessageListEntity) payload;
                    getView().hideLoading();
                    // On failure the alert shows the exception's message.
                    getView().showAlert(cause.getMessage(), false);
                }
                @Override public final void onSuccess(Object payload) {
                    MessageListEntity entity = (MessageListEntity) payload;
                    getView().hideLoading();
                    getView().showMessages(entity.getList());
                }
            });
    }

    @Override
    public final void markAllRead() {
        getView().showLoading();
        // The same endpoint serves both modes: a null id with the "readAll" flag here, or a single
        // id with a null flag in markRead.
        RetrofitManager.getService(Api.class)
            .readMsg(null, "readAll")
            .enqueue(new ApiCallback(this) {
                @Override public final void onError(IOException cause, Object payload) {
                    BaseEntity entity = (BaseEntity) payload;
                    // On failure only the loading state is cleared, with no alert.
                    getView().hideLoading();
                }
                @Override public final void onSuccess(Object payload) {
                    BaseEntity r = (BaseEntity) payload;
                    // Success reloads through onResume, which shows loading again and refreshes
                    // every row's read status from the server.
                    MessagePresenterImpl.this.onResume();
                }
            });
    }

    @Override
    public final void markRead(MessageEntity msg) {
        // No loading state is shown, and ReadMessageCallback does nothing with the result.
        RetrofitManager.getService(Api.class)
            .readMsg(msg.getMsgID(), null)
            .enqueue(new ReadMessageCallback(this));
    }
}
