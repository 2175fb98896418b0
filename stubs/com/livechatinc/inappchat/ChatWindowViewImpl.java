// Stand-in for LiveChat's chat window view (com.livechatinc.inappchat): shows whom the chat is for instead of LiveChat's web widget; keeps the fields the app's chatwindow code reads.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ChatWindowViewImpl extends FrameLayout {
    /** Loading view, hidden once the chat page is ready. */
    public View d;
    public ChatWindowEventsListener f;
    /** The chat page reported it is ready. */
    public boolean j;
    private final TextView visitorText;

    public ChatWindowViewImpl(Context context) {
        super(context);
        visitorText = new TextView(context);
        addView(visitorText);
        d = new ProgressBar(context);
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** With no chat page to load, the window is ready at once. */
    public void setUpWindow(ChatWindowConfiguration config) {
        j = true;
        d.setVisibility(GONE);
        visitorText.setText(config.visitorName + " <" + config.visitorEmail + ">\nlicence " + config.licenceNumber
                + ", group " + config.groupId);
    }

    public static Activity e(ChatWindowViewImpl view) {
        return (Activity) view.getContext();
    }
}
