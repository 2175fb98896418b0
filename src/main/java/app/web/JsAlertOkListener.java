/*
 * Dialog button listener that confirms the pending JavaScript alert result, letting the page's
 * alert() call return once OK is pressed.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertOkListener implements DialogInterface.OnClickListener {
    private final JsResult result;

    public JsAlertOkListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
