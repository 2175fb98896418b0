/*
 * On click, builds a QR entity from the presenter's current cameraEntity and routes to
 * "/app/camera_connect_ap", passing it under the "extra" key.
 */
package app.camera;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OpenApClickListener implements View.OnClickListener {
    public final CameraPresenter2 presenter;

    public OpenApClickListener(CameraPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        CameraPresenter2 presenter = this.presenter;
        presenter.getClass();
        ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", presenter.cameraEntity.buildQrcode()).navigation();
    }
}
