/*
 * Handles back and close clicks, with the kind choosing the target. Kinds 0 and 1 finish a screen
 * directly, and kind 2 goes through the scale activity's own back handling. Any other kind
 * finishes the target only if it is an Activity.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valterix.app.camera.CameraModelActivity;
import com.valterix.app.gallery.GalleryScaleActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                DeviceConnectPresenter presenter = (DeviceConnectPresenter) target;
                CameraView view = (CameraView) presenter.getView();
                view.finish();
                return;
            }
            case 1: {
                CameraModelActivity activity = (CameraModelActivity) target;
                activity.finish();
                return;
            }
            case 2: {
                GalleryScaleActivity activity = (GalleryScaleActivity) target;
                // onBackPressed is used here, not finish, so any back handling the activity has
                // runs first.
                activity.onBackPressed();
                return;
            }
            default: {
                Context context = (Context) target;
                // A Context that is not an Activity is ignored.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return;
            }
        }
    }
}
