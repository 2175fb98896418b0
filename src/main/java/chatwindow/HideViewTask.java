/*
 * Runnable posted when the uiReady message arrives; when run, it sets field d's visibility to
 * GONE.
 */
package chatwindow;

import android.view.View;

import com.livechatinc.inappchat.ChatWindowViewImpl;

public final class HideViewTask implements Runnable
{
    public final ChatWindowViewImpl chatWindowView;

    public HideViewTask(ChatWindowViewImpl chatWindowView) {
        super();
        this.chatWindowView = chatWindowView;
    }


    @Override
    public final void run() {
        this.chatWindowView.d.setVisibility(View.GONE);
    }
}
