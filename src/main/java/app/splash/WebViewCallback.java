/*
 * Bridges a Callback2 result to a WebViewActivity. The Serializable is cast to a URL string and
 * the load is posted to HiScheduler.Main through LoadUrlRunnable, so the web view is touched on
 * the main scheduler whatever thread delivers the result.
 */
package app.splash;

import com.valterix.app.WebViewActivity;
import com.valterix.common.util.HiScheduler;

import app.callback.Callback2;

import java.io.Serializable;

/**
 * Loads the URL it is given into the target WebViewActivity.
 */
public final class WebViewCallback implements Callback2 {
    public final Object target;

    public WebViewCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(Serializable serializable) {
        WebViewActivity activity = (WebViewActivity) this.target;
        String url = (String) serializable;
        HiScheduler.Main.execute(new LoadUrlRunnable(activity, url));
    }
}
