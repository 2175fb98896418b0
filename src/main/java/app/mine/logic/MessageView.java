/*
 * View contract for the message screen, receiving the loaded message list.
 */
package app.mine.logic;

import com.valterix.entity.MessageEntity;

import app.ui3.ViewHost;

import java.util.List;

public interface MessageView extends ViewHost<MessagePresenter> {
    void showMessages(List<MessageEntity> messages);
}
