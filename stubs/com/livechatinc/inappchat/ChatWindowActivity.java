// Stand-in for LiveChat's chat window activity (com.livechatinc.inappchat): opens a plain chat window for the licence, group and visitor in its extras; no LiveChat server.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.os.Bundle;

public final class ChatWindowActivity extends Activity {
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    public static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    public static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatWindowViewImpl view = new ChatWindowViewImpl(this);
        view.setUpWindow(new ChatWindowConfiguration(getIntent().getStringExtra(KEY_LICENCE_NUMBER),
                getIntent().getStringExtra(KEY_GROUP_ID), getIntent().getStringExtra(KEY_VISITOR_NAME),
                getIntent().getStringExtra(KEY_VISITOR_EMAIL)));
        setContentView(view);
    }
}
