/*
 * Cancel handler whose `action` picks the screen: 0 cancels the presenter on the camera connect
 * screen and hides its fourth panel, and any other value closes the QR code screen. `target` must
 * be the activity class that action casts to.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.valterix.app.camera.CameraQRCodeActivity;
import com.valterix.common.component.BaseActivity;

import app.ui.binding.FormScreenBinding;

public final class CancelClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity target;

    public CancelClickListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                CameraConnectStaActivity connectActivity = ((CameraConnectStaActivity) target);
                // The presenter is cast to ConnectView, so it must implement that type. cancel
                // runs before the panel is hidden.
                ConnectView connectView = (ConnectView) connectActivity.presenter;
                connectView.cancel();
                FormScreenBinding connectBinding = (FormScreenBinding) connectActivity.binding;
                connectBinding.panelFour.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                final CameraQRCodeActivity activity = ((CameraQRCodeActivity) target);
                activity.finish();
                break;
            }
        }
    }
}
