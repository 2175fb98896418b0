package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.valterix.common.component.BaseActivity;
import com.valterix.view.PermissionDialog;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.util.Iterator;

import overlay.OptionalItemOutputter;
import app.util.AppHandler;

/**
 * Cleanup jobs picked by kind; target must be the type that case casts to.
 */
public final class ViewCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewCleanupTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Finish the view once no activity has been started for more than 30 checks in a row
                int i2 = 0;
                // Polls once a second while the view stays attached; detaching ends the loop
                // without calling finish.
                while (((ViewAttachedPresenter) obj).isViewAttached()) {
                    boolean z = BaseActivity.startedCount > 0;
                    if (!z) {
                        int i3 = i2 + 1;
                        // i2 counts consecutive checks with no started activity, and a started one
                        // resets it. The 31st empty check, about 30 s after the first, finishes
                        // the view.
                        if (i3 <= 30) {
                            i2 = i3;
                        } else {
                            ((CameraConnectView) ((ViewAttachedPresenter) obj).getView()).finish();
                            break;
                        }
                    } else {
                        i2 = 0;
                    }
                    AppHandler.sleep(1000L);
                }
                break;
            case 1:
                OptionalItemOutputter optionalItemOutputter = ((BaseActivity) obj).systemBars;
                ViewGroup viewGroup = (ViewGroup) optionalItemOutputter.containerRef.get();
                // Nothing is removed when the container is gone or no overlay view is held.
                if (viewGroup == null) {
                    break;
                } else {
                    View view = optionalItemOutputter.view;
                    if (view == null) {
                        break;
                    } else {
                        viewGroup.removeView(view);
                        // Cleared so a second run removes nothing.
                        optionalItemOutputter.view = null;
                        break;
                    }
                }
            case 2:
                PermissionDialog permissionDialog2 = (PermissionDialog) obj;
                int i4 = PermissionDialog.CLASS_INIT;
                permissionDialog2.v();
                break;
            default:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) obj;
                Surface surface = sphericalGLSurfaceView.h;
                // Listeners in a are called only while a surface exists, and before it is released
                // below.
                if (surface != null) {
                    Iterator it = sphericalGLSurfaceView.a.iterator();
                    while (it.hasNext()) {
                        ((SphericalGLSurfaceView.b_2) it.next()).w();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulled so a repeated run does not release the same objects again.
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                break;
        }
    }
}
