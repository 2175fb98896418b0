/*
 * Returns "1" when the first element of the command's b is a key in the web view's a, otherwise
 * "0"; b must be non-empty.
 */
package app.web;

import com.baidu.oauth.sdk.auth.OauthWebView;

public final class HasHandlerCommand extends OauthWebView.d_2 {
    public final OauthWebView webView;

    public HasHandlerCommand(OauthWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final String a(OauthWebView.f_2 command) {
        String key = (String) command.b.get(0);
        if (webView.a.containsKey(key)) return "1";
        return "0";
    }
}
