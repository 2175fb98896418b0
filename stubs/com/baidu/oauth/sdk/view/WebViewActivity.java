// Stand-in for the Baidu OAuth SDK's sign-in page com.baidu.oauth.sdk.view.WebViewActivity: a plain page where the user allows or cancels; it signs no one in for real.
package com.baidu.oauth.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class WebViewActivity extends Activity {
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setText("Baidu sign-in (stand-in): no account is signed in for real");
        page.addView(titleView);
        Button allow = new Button(this);
        allow.setText("Allow");
        // on allow the page hands back a new authorization code and the app's state
        allow.setOnClickListener(v -> answer(RESULT_OK, Map.of("code", UUID.randomUUID().toString(),
                "state", getIntent().getStringExtra("extra_oauth_state"))));
        page.addView(allow);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> answer(RESULT_CANCELED, Map.of("code", -1, "msg", "cancelled")));
        page.addView(cancel);
        setContentView(page);
    }

    private void answer(int resultCode, Map<String, ?> reply) {
        setResult(resultCode, new Intent().putExtra("extra_oauth_result_json", new JSONObject(reply).toString()));
        finish();
    }
}
