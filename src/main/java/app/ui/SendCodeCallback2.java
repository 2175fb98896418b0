/*
 * Handles the reply to the send-code request made from a HiInput2. On success it swaps the send
 * button for a 60-step countdown and shows a hint. On error it reports a message and re-enables
 * the button.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.http.ApiCallback;
import com.valterix.R;
import com.valterix.entity.BaseEntity;
import com.valterix.view.HiInput2;

import java.io.IOException;

public final class SendCodeCallback2 extends ApiCallback<BaseEntity> {
    public final HiInput2 inputView;
    public final Context context;

    @Override
    public final void onSuccess(BaseEntity result) {
        this.inputView.sendCodeText.setAlpha(1.0f);
        TextView sendCodeText = this.inputView.sendCodeText;
        sendCodeText.setEnabled(true);
        // INVISIBLE keeps the button's layout space while the countdown text is shown.
        sendCodeText.setVisibility(View.INVISIBLE);
        this.inputView.countDownText.setVisibility(View.VISIBLE);
        this.inputView.startCountDown(60);
        this.inputView.showTip(this.context.getString(R.string.code_hint), false);
    }

    @Override
    public final void onError(IOException e, BaseEntity errorEntity) {
        // Falls back to the generic status-error string when no error entity arrived or the entity
        // carries no message.
        String message = errorEntity == null || errorEntity.getMsg() == null ? this.context.getString(R.string.return_status_error) : errorEntity.getMsg();
        if (this.inputView.errorListener != null) {
            this.inputView.errorListener.onResult(message);
        }
        this.inputView.showTip(message, true);
        this.inputView.sendCodeText.setAlpha(1.0f);
        // Re-enabling the button and restoring full alpha lets the user send the request again
        // after a failure.
        this.inputView.sendCodeText.setEnabled(true);
    }

    public SendCodeCallback2(HiInput2 input, Context c) {
        super(null);
        this.inputView = input;
        this.context = c;
    }
}
