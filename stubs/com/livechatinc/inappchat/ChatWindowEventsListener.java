// Stand-in for LiveChat's chat window events listener (com.livechatinc.inappchat); the app calls none of its events.
package com.livechatinc.inappchat;

public interface ChatWindowEventsListener {
}
