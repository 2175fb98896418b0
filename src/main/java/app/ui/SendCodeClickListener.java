/*
 * Sends a verification code for a HiInput2 when its send button is tapped. Invalid input shows the
 * phone-empty tip and stops there; otherwise the call from the input's provider is enqueued.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback.CallProvider;
import com.valterix.entity.BaseEntity;
import com.valterix.view.HiInput2;

import retrofit2.Call;

public final class SendCodeClickListener implements View.OnClickListener {
    public final Context context;
    public final HiInput2 input;

    public SendCodeClickListener(HiInput2 hiInput2, Context context) {
        this.input = hiInput2;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        HiInput2 hiInput2 = this.input;
        if (!hiInput2.validator.isValid()) {
            hiInput2.showTip(this.context.getString(R.string.phone_is_empty), true);
            return;
        }
        CallProvider<Call<BaseEntity>> callProvider = hiInput2.sendCodeCallProvider;
        // With no provider set, the tap does nothing.
        if (callProvider != null) {
            Call call = callProvider.get();
            TextView textView = hiInput2.sendCodeText;
            // Dimming and disabling the button stops repeat taps while the request is in flight.
            textView.setAlpha(0.6f);
            textView.setEnabled(false);
            call.enqueue(new SendCodeCallback2(hiInput2, this.context));
        }
    }
}
