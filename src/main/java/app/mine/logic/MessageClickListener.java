/*
 * Handles a tap on a message row by marking it read when it is unread, then opening the message.
 */
package app.mine.logic;

import com.valterix.common.component.BaseActivity;
import com.valterix.entity.MessageEntity;

public final class MessageClickListener implements android.view.View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageEntity message;

    public MessageClickListener(MessageAdapter adapter, MessageEntity message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(android.view.View v) {
        int readStatus = message.getReadStatus();
        BaseActivity activity = adapter.activity;
        // Mark an unread message as read before opening it
        if (readStatus == 0) {
            // The local status is set before the server call, so the next bind already shows the
            // row as read. The activity's presenter must implement MessagePresenter or the cast
            // fails.
            message.setReadStatus(1);
            ((MessagePresenter) activity.presenter).markRead(message);
        }
        // Opening happens whatever the read status was.
        message.jump(activity);
    }
}
