/*
 * An OauthWebView.d_2 handler that ignores its argument, calls d() on the web view given at
 * construction and returns null.
 */
package app.web;

import com.baidu.oauth.sdk.auth.OauthWebView;

public final class DismissCommand extends OauthWebView.d_2 {
    public final OauthWebView webView;

    public DismissCommand(OauthWebView webView) {
        this.webView = webView;
    }

    @Override
    public final String a(OauthWebView.f_2 command) {
        this.webView.d();
        return null;
    }
}
