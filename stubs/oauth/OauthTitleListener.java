// Stand-in for the Baidu OAuth SDK's page-title listener (oauth.OauthTitleListener): it belongs to the sign-in page that shows the title.
package oauth;

import com.baidu.oauth.sdk.view.WebViewActivity;

public class OauthTitleListener {
    public final WebViewActivity host;

    public OauthTitleListener(WebViewActivity host) {
        this.host = host;
    }
}
