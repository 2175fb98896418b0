/*
 * Click listener with two cases chosen by type. Type 0 handles a tap on a camera row: it asks the
 * camera list presenter to connect to that row's camera unless the list's drag helper is on. Every
 * other type handles the send-code button of a HiInput: it builds a request through the input's
 * provider, dims and disables the button, and enqueues the request with a SendCodeCallback.
 */
package app.camera;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valterix.entity.BaseEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.view.HiInput;

import app.callback.CallProvider;
import app.ui.SendCodeCallback;
import retrofit2.Call;

public final class EntityClickListener implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CameraItemBinder cameraItemBinder = (CameraItemBinder) this.first;
                CameraEntity cameraEntity = (CameraEntity) this.second;
                CameraListFragment cameraFragment = cameraItemBinder.fragment;
                // While dragging is on the tap is ignored, so reordering the list does not also
                // start a connection.
                if (!cameraFragment.dragHelper.enabled) {
                    cameraFragment.presenter.connectCamera(cameraEntity);
                    return;
                }
                return;
            default:
                final HiInput hiInput = (HiInput) this.first;
                Context activity = (Context) this.second;
                CallProvider<Call<BaseEntity>> callProvider = hiInput.sendCodeCallProvider;
                // With no provider set the click does nothing and the button stays enabled.
                if (callProvider != null) {
                    Call<BaseEntity> rsp = callProvider.get();
                    TextView tv = hiInput.sendCodeText;
                    // Alpha 0.6 together with the disabled state blocks repeat taps while the
                    // request runs. The button is not turned back on here.
                    tv.setAlpha(0.6f);
                    tv.setEnabled(false);
                    rsp.enqueue(new SendCodeCallback(hiInput, activity));
                    return;
                }
                return;
        }
    }

    public EntityClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
