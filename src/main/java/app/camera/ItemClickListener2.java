package app.camera;

import android.view.View;

import com.valterix.entity.CameraEntity;

/**
 * Removes the camera from the account once the delete prompt is confirmed, through the list
 * fragment's presenter, reached via the payload's binder.
 */
public final class ItemClickListener2 implements View.OnClickListener {

    public final RemarkPayload payload;
    public final CameraEntity entity;

    @Override
    public final void onClick(View v) {
        this.payload.parent.fragment.presenter.removeCamera(this.entity);
    }

    public ItemClickListener2(RemarkPayload remarkPayload, CameraEntity cameraEntity) {
        this.payload = remarkPayload;
        this.entity = cameraEntity;
    }
}
