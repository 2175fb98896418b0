/*
 * Handles the verification code request for a HiInput. On success it swaps the send button for the
 * countdown text and starts a 60-second countdown. On error it reports a message and re-enables
 * the send button so the user can retry.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.http.ApiCallback;
import app.ui3.ViewHost;
import com.valterix.entity.BaseEntity;
import com.valterix.view.HiInput;

import java.io.IOException;

public final class SendCodeCallback extends ApiCallback<BaseEntity> {
    public final Context context;
    public final HiInput input;

    public SendCodeCallback(HiInput hiInput, Context context) {
        super(null);
        this.input = hiInput;
        this.context = context;
    }

    @Override
    public final void onError(IOException iOException, BaseEntity baseEntity) {
        BaseEntity baseEntity2 = baseEntity;
        HiInput hiInput = this.input;
        // Errors are shown only when the input has an error listener: the server message goes to
        // that listener, or a generic alert appears if the context is a ViewHost. With no listener
        // nothing is shown.
        if (hiInput.errorListener != null) {
            if (baseEntity2 != null && baseEntity2.getMsg() != null) {
                hiInput.errorListener.onResult(baseEntity2.getMsg());
            } else {
                Context context = this.context;
                if (context instanceof ViewHost) {
                    ((ViewHost) context).showAlert(context.getString(R.string.code_send_failed), false);
                }
            }
        }
        TextView textView = hiInput.sendCodeText;
        textView.setAlpha(1.0f);
        textView.setEnabled(true);
    }

    @Override // app.http.ApiCallback
    public final void onSuccess(BaseEntity baseEntity) {
        BaseEntity baseEntity2 = baseEntity;
        HiInput hiInput = this.input;
        hiInput.sendCodeText.setAlpha(1.0f);
        TextView textView = hiInput.sendCodeText;
        textView.setEnabled(true);
        textView.setVisibility(View.INVISIBLE);
        hiInput.countDownText.setVisibility(View.VISIBLE);
        hiInput.startCountDown(60);
    }
}
