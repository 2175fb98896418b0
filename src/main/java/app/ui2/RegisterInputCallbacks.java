package app.ui2;

import android.view.Display;

import com.valterix.app.login.RegisterActivity;
import com.valterix.view.HiInput2;
import com.google.android.exoplayer2.util.Log;

import java.io.Serializable;

import app.callback.Callback2;
import app.media.FrameReleaseHelper;
import app.ui.binding.ActivityRegisterBinding;

public final class RegisterInputCallbacks implements Callback2, HiInput2.Validator, FrameReleaseHelper.DisplayHelper.RefreshRateListener {
    public final Object target;

    @Override 
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        if (display != null) {
            // At 60 Hz, 1e9/60 gives 16666666 ns per frame and an 80% threshold of 13333332 ns.
            long frameNs1 = (long) (1.0E9d / display.getRefreshRate());
            helper.frameDurationNs = frameNs1;
            helper.thresholdNs = (frameNs1 * 80) / 100;
            return;
        }
        // Without a display, both values take the same value, Long.MIN_VALUE + 1.
        Log.e();
        helper.frameDurationNs = -9223372036854775807L;
        helper.thresholdNs = -9223372036854775807L;
    }

    @Override 
    public boolean isValid() {
        String input = ((HiInput2) target).valueInput.getText().toString();
        // Exactly four digits. "1234" passes, while "123" and "12a4" fail.
        return input.matches("^\\d{4}$");
    }

    @Override 
    public void onValue(Serializable s) {
        RegisterActivity activity = (RegisterActivity) target;
        String str = (String) s;
        ((ActivityRegisterBinding) activity.binding).code.showTip(str, true);
    }

    public RegisterInputCallbacks(Object target) {
        this.target = target;
    }
}
