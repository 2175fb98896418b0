package app.splash;

import com.valterix.app.WebViewActivity;
import com.valterix.common.util.HiScheduler;
import com.google.android.exoplayer2.Player;

import v1.Callback2;

import java.io.Serializable;

/**
 * The target type depends on the call: onUrl needs a WebViewActivity, e needs an f0_2.
 */
public final class WebViewCallback implements Callback2, h6.m_2.b_2 {
    public final Object target;

    public WebViewCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void e(Object o, h6.i_2 flags) {
        // Here target must be an f0_2 and o a Player.c_2, or the casts throw.
        com.google.android.exoplayer2.f0_2 player = (com.google.android.exoplayer2.f0_2) this.target;
        ((Player.c_2) o).N(new Player.b_2(flags));
    }

    @Override
    public final void onUrl(Serializable serializable) {
        WebViewActivity activity = (WebViewActivity) this.target;
        String url = (String) serializable;
        // Posted to HiScheduler.Main so the WebView load runs there, not on the calling thread.
        HiScheduler.Main.execute(new LoadUrlRunnable(activity, url));
    }
}
