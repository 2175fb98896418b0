/*
 * Presenter contract for the message list, covering marking all messages read or one message read.
 */
package app.mine.logic;

import com.valterix.entity.MessageEntity;

import app.ui3.Presenter;

public interface MessagePresenter extends Presenter<MessageView> {
    void markAllRead();
    void markRead(MessageEntity msg);
}
