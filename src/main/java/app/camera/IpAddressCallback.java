/*
 * Receives an IP lookup result for CameraPresenter2 and acts only on the first non-empty IP that
 * arrives while the flag at index 0 is still false.
 */
package app.camera;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.callback.Callback2;

public final class IpAddressCallback implements Callback2 {
    public final CameraPresenter2 presenter;
    public final List flags;

    public IpAddressCallback(CameraPresenter2 presenter, ArrayList flags) {
        this.presenter = presenter;
        this.flags = flags;
    }

    @Override
    public final void onResult(Serializable value) {
        String ip = (String) value;
        CameraPresenter2 presenter = this.presenter;
        presenter.getClass();
        List flags = this.flags;
        if (!((Boolean) flags.get(0)) && !TextUtils.isEmpty(ip)) {
            // The flag is set first, so every later result is ignored. The IP is stored on the
            // presenter's cameraEntity before that entity is passed to fetchResourceConfig.
            flags.set(0, Boolean.TRUE);
            presenter.cameraEntity.setIp(ip);
            presenter.fetchResourceConfig(presenter.cameraEntity);
        }
    }
}
