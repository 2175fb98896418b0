// Stand-in for the Baidu OAuth SDK's sign-in web view com.baidu.oauth.sdk.auth.OauthWebView (the members its page commands use).
package com.baidu.oauth.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oauth.OauthTitleListener;

public class OauthWebView extends WebView {
    // page command handlers by action name
    public final Map<String, d_2> a = new HashMap<>();
    public OauthTitleListener b_4;
    public ProgressBar h;
    // the pending "oauth_sso_hash" prompt
    public JsPromptResult o;

    public OauthWebView(Context context) {
        super(context);
    }

    // "dismiss": closes the sign-in page
    public void d() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    // "refresh": loads the page again
    public void f() {
        reload();
    }

    // A page command handler; returns the reply for the page's prompt, or null.
    public abstract static class d_2 {
        public abstract String a(f_2 command);
    }

    // A page command: action name and params.
    public static final class f_2 {
        public String a;
        public final ArrayList b = new ArrayList();
    }
}
