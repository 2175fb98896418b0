// Stand-in for the Baidu OAuth SDK's sign-in page com.baidu.oauth.sdk.view.WebViewActivity (so far only its title view).
package com.baidu.oauth.sdk.view;

import android.app.Activity;
import android.widget.TextView;

public class WebViewActivity extends Activity {
    public TextView titleView;
}
