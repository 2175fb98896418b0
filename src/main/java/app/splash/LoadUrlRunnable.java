/*
 * Loads one fixed URL into a WebViewActivity's web view when run. WebViewCallback posts it to the
 * main scheduler, so the load happens there.
 */
package app.splash;

import com.valterix.app.WebViewActivity;

public final class LoadUrlRunnable implements Runnable {
    public final WebViewActivity activity;
    public final String url;

    public LoadUrlRunnable(WebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        WebViewActivity activity = this.activity;
        String url = this.url;
        activity.binding.webView.loadUrl(url);
    }
}
