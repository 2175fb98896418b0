/*
 * Click handler for an input dialog's confirm button: it dismisses the dialog when autoDismiss is
 * set, then passes the edit text's current contents to the dialog's result callback.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.valterix.view.InputDialog;

public final class ConfirmClickListener implements View.OnClickListener {
    public final EditText editText;
    public final InputDialog dialog;

    public ConfirmClickListener(InputDialog dialog, EditText edit) {
        this.dialog = dialog;
        this.editText = edit;
    }

    @Override
    public final void onClick(View v) {
        if (this.dialog.autoDismiss) {
            this.dialog.dismiss();
        }
        // With no callback set, a click only dismisses the dialog, and only when autoDismiss is
        // true.
        if (this.dialog.resultCallback != null) {
            this.dialog.resultCallback.onResult(this.editText.getText().toString());
        }
    }
}
