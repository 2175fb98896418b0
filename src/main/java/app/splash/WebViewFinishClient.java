/*
 * When a page finishes, resets the activity's progress bar to 0 and shows the web view. It then
 * runs a script that limits every img element to 100% width with automatic height, so wide images
 * scale down to fit instead of running past the page edge.
 */
package app.splash;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valterix.app.WebViewActivity;

public final class WebViewFinishClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewFinishClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        WebViewActivity owner = this.activity;
        owner.binding.progressBar.setPercent(0);
        owner.binding.webView.setVisibility(View.VISIBLE);
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) {objs[i].style.maxWidth = '100%';objs[i].style.height = 'auto';}})()");
    }
}
