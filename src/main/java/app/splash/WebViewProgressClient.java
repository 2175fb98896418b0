/*
 * Passes every WebView progress value straight to the activity's progress bar. Unlike
 * WebViewPercentClient, a finished load leaves the bar at 100.
 */
package app.splash;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valterix.app.WebViewActivity;

public final class WebViewProgressClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.binding.progressBar.setPercent(i);
    }
}
