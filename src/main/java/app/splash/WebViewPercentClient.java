/*
 * Copies WebView load progress onto the activity's progress bar, but reports 100 and above as 0.
 * The bar therefore empties once loading completes instead of staying full.
 */
package app.splash;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valterix.app.WebViewActivity;

public final class WebViewPercentClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewPercentClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        WebViewActivity webViewActivity = this.activity;
        if (i >= 100) {
            i = 0;
        }
        webViewActivity.binding.progressBar.setPercent(i);
    }
}
