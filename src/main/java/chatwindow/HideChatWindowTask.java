/*
 * Hides the whole chat view and, only when field f is set, posts a BackPressTask, so the back
 * press runs on a later pass of the view's queue after the visibility change.
 */
package chatwindow;

import android.view.View;

import com.livechatinc.inappchat.ChatWindowViewImpl;

public final class HideChatWindowTask implements Runnable
{
    public final ChatWindowViewImpl chatWindowView;

    public HideChatWindowTask(ChatWindowViewImpl chatWindowView) {
        this.chatWindowView = chatWindowView;
    }

    @Override
    public final void run() {
        this.chatWindowView.setVisibility(View.GONE);
        if (this.chatWindowView.f != null) {
            this.chatWindowView.post(new BackPressTask(this.chatWindowView));
        }
    }
}
