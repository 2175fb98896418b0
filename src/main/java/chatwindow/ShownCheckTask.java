package chatwindow;

import com.livechatinc.inappchat.ChatWindowEventsListener;
import com.livechatinc.inappchat.ChatWindowViewImpl;

import com.livechatinc.inappchat.models.NewMessageModel;

public final class ShownCheckTask implements Runnable
{
    public final ChatWindowViewImpl chatWindowView;
    private final NewMessageModel message;

    public ShownCheckTask(ChatWindowViewImpl chatWindowView, NewMessageModel message) {
        this.chatWindowView = chatWindowView;
        this.message = message;
    }

    /**
     * Reads f when the task runs, not when it was posted. Calling it throws if f is null by
     * then.
     */
    @Override
    public final void run() {
        ChatWindowEventsListener listener = this.chatWindowView.f;
        listener.onNewMessage(this.message, this.chatWindowView.isShown());
    }
}
