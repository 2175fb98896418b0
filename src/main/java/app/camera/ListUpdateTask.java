package app.camera;

import com.valterix.app.camera.CameraConnectStaActivity;

import java.util.List;

import app.ui.binding.FormScreenBinding;
import x4.d_2;

/**
 * kind 0 updates the STA screen from the result list in extra; any other kind passes extra on to
 * the target.
 */
public final class ListUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ListUpdateTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Once the list arrives, panelThree is removed (GONE) and the action button shown.
                CameraConnectStaActivity cameraConnectStaActivity = (CameraConnectStaActivity) obj2;
                List list = (List) obj;
                int i2 = CameraConnectStaActivity.CLASS_INIT;
                ((FormScreenBinding) cameraConnectStaActivity.binding).panelThree.setVisibility(8);
                ((FormScreenBinding) cameraConnectStaActivity.binding).actionButton.setVisibility(0);
                // panelTwo is shown only when the list is empty, and removed otherwise.
                if (list.isEmpty()) {
                    ((FormScreenBinding) cameraConnectStaActivity.binding).panelTwo.setVisibility(0);
                } else {
                    ((FormScreenBinding) cameraConnectStaActivity.binding).panelTwo.setVisibility(8);
                }
                break;
            default:
                com.google.android.exoplayer2.audio.b_2.a_2 eventDispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) obj2;
                d_2 counters = (d_2) obj;
                int i3 = h6.i0_2.a;
                // extra is passed as counters to b.f of the target.
                eventDispatcher.b.f(counters);
                break;
        }
    }
}
