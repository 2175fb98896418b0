/*
 * Applies a result list in extra to a station-connect screen. It hides the third panel, shows the
 * action button, and shows the second panel only when the list is empty. Only kind 0 has a branch;
 * any other kind does nothing.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;

import java.util.List;

/**
 * kind 0 updates the STA screen from the result list in extra.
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
                CameraConnectStaActivity cameraConnectStaActivity = (CameraConnectStaActivity) obj2;
                List list = (List) obj;
                cameraConnectStaActivity.binding.panelThree.setVisibility(View.GONE);
                cameraConnectStaActivity.binding.actionButton.setVisibility(View.VISIBLE);
                // extra must be a non-null List. With size 0, panelTwo is shown; with size 1 or
                // more, it is removed with GONE.
                if (list.isEmpty()) {
                    cameraConnectStaActivity.binding.panelTwo.setVisibility(View.VISIBLE);
                } else {
                    cameraConnectStaActivity.binding.panelTwo.setVisibility(View.GONE);
                }
                break;
        }
    }
}
