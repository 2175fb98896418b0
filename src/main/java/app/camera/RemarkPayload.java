/*
 * Settings-dialog listener that only carries a camera row's binder, its camera and a title.
 * ShareClickListener builds it, and ItemClickListener2 reaches the list fragment through its
 * parent.
 */
package app.camera;

import com.valterix.entity.CameraEntity;
import com.valterix.view.CameraSettingsDialogView;

public final class RemarkPayload implements CameraSettingsDialogView.CameraSettingsListener {

    public final CameraItemBinder parent;
    public final CameraEntity entity;
    public final String title;

    public RemarkPayload(CameraItemBinder cameraItemBinder, CameraEntity cameraEntity, String str) {
        this.parent = cameraItemBinder;
        this.entity = cameraEntity;
        this.title = str;
    }
}
