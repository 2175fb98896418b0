/*
 * Sets the web view's title text to the command's first b element, through b_4 cast to
 * OauthTitleListener and its host's titleView. Nothing happens when b_4 is null. It always returns
 * null.
 */
package app.web;

import com.baidu.oauth.sdk.auth.OauthWebView;

import oauth.OauthTitleListener;

public final class SetTitleCommand extends OauthWebView.d_2 {
    public final OauthWebView webView;

    public SetTitleCommand(OauthWebView webView) {
        this.webView = webView;
    }

    @Override
    public final String a(OauthWebView.f_2 command) {
        String string = (String) command.b.get(0);
        if (this.webView.b_4 != null) {
            ((OauthTitleListener) this.webView.b_4).host.titleView.setText(string);
        }
        return null;
    }
}
