package chatwindow;

import com.livechatinc.inappchat.ChatWindowViewImpl;

import model.ChatMessage;

public final class ShownCheckTask implements Runnable
{
    public final ChatWindowViewImpl chatWindowView;

    public ShownCheckTask(ChatWindowViewImpl chatWindowView, ChatMessage message) {
        this.chatWindowView = chatWindowView;
    }

    /**
     * Reads f when the task runs, not when it was posted. getClass() on it throws if f is null by
     * then.
     */
    @Override
    public final void run() {
        EventsListener listener = this.chatWindowView.f;
        this.chatWindowView.isShown();
        listener.getClass();
    }
}
