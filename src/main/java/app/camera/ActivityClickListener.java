/*
 * Runs one of three actions on click, chosen by kind. Kind 0 closes a connect activity unless it
 * is busy, kind 1 selects the first gallery tab, and any other kind finishes a nickname activity.
 * The target must be of the type its kind expects, or the cast fails.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectApActivity;
import com.valterix.app.mine.NicknameActivity;

import app.gallery.ui.GalleryTabsFragment;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CameraConnectApActivity cameraConnectApActivity = (CameraConnectApActivity) this.target;
                // While busy is true the click does nothing and the activity stays open.
                if (!cameraConnectApActivity.busy) {
                    cameraConnectApActivity.finish();
                }
                break;
            case 1:
                GalleryTabsFragment galleryTabsFragment = (GalleryTabsFragment) this.target;
                int i2 = GalleryTabsFragment.DEFAULT_TAB;
                galleryTabsFragment.selectTab(0);
                break;
            default:
                NicknameActivity nicknameActivity = (NicknameActivity) this.target;
                int i3 = NicknameActivity.CLASS_INIT;
                nicknameActivity.finish();
                break;
        }
    }
}
