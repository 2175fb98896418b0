/*
 * Sets the spot on the bottom tab at index 2 of the main view from a message list response. With
 * GContextInitializer.debugEnabled the spot is shown whatever the data says. Otherwise it is shown
 * only if some message has read status 0, and hidden for a null list, an empty list or a list
 * where every message has another status. An error leaves the spot as it was.
 */
package app.splash;

import android.view.View;

import com.valterix.entity.MessageEntity;
import com.valterix.entity.MessageListEntity;

import app.http.ApiCallback;
import app.startup.GContextInitializer;
import app.ui3.BasePresenter;

import java.io.IOException;

public final class MessageCountCallback extends ApiCallback {

    public final MainPresenter presenter;

    public MessageCountCallback(MainPresenter presenter, BasePresenter view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        MessageListEntity result = (MessageListEntity) data;
        if (GContextInitializer.debugEnabled) {
            ((MainView) presenter.getView())
                    .getTabLayout()
                    .getTabAt(2)
                    .getRightSpot()
                    .setVisibility(View.VISIBLE);
        } else if (result.getList() != null) {
            // True until an unread message is found, so an empty list keeps it true and hides the
            // spot.
            boolean empty = true;
            for (MessageEntity it : result.getList()) {
                // Read status 0 counts as unread. The scan stops at the first one, since a single
                // unread message is enough to show the spot.
                if (it.getReadStatus() == 0) {
                    empty = false;
                    break;
                }
            }
            if (!empty) {
                ((MainView) presenter.getView())
                        .getTabLayout()
                        .getTabAt(2)
                        .getRightSpot()
                        .setVisibility(View.VISIBLE);
            } else {
                ((MainView) presenter.getView())
                        .getTabLayout()
                        .getTabAt(2)
                        .getRightSpot()
                        .setVisibility(View.INVISIBLE);
            }
        } else {
            ((MainView) presenter.getView())
                    .getTabLayout()
                    .getTabAt(2)
                    .getRightSpot()
                    .setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onError(IOException e, Object data) {
        MessageListEntity result = (MessageListEntity) data;
    }
}
