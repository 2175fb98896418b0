// Stand-in for LiveChat's chat window events listener (com.livechatinc.inappchat); the view reports each new message to it.
package com.livechatinc.inappchat;

import com.livechatinc.inappchat.models.NewMessageModel;

public interface ChatWindowEventsListener {
    void onNewMessage(NewMessageModel message, boolean windowVisible);
}
