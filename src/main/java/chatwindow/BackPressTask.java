/*
 * Runnable that, when run, casts the view's field f to ChatWindowFragment and calls onBackPressed
 * on that fragment's activity.
 */
package chatwindow;

import com.livechatinc.inappchat.ChatWindowFragment;
import com.livechatinc.inappchat.ChatWindowViewImpl;

public final class BackPressTask implements Runnable
{
    public final ChatWindowViewImpl chatWindowView;

    public BackPressTask(ChatWindowViewImpl chatWindowView) {
        this.chatWindowView = chatWindowView;
    }

    @Override
    public final void run() {
        ((ChatWindowFragment) this.chatWindowView.f).getActivity().onBackPressed();
    }
}
