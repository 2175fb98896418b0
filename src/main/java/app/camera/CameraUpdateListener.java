package app.camera;

import com.valterix.model.DeviceRepository;

/**
 * Forwards repository events to the camera list view. Events are dropped unless the view is
 * attached and started.
 */
public final class CameraUpdateListener implements DeviceRepository.CameraListener {
    public final CameraPresenter2 presenter;

    public CameraUpdateListener(CameraPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onUpdate() {
        if (presenter.isAttached() && presenter.isStarted()) {
            CameraListView view = presenter.getView();
            DeviceRepository repo = DeviceRepository.INSTANCE;
            view.showCameras(repo.getCameraList(), false);
        }
    }

    @Override
    public final void onLoadFinish() {
        if (presenter.isAttached() && presenter.isStarted()) {
            CameraListView view = presenter.getView();
            DeviceRepository repo = DeviceRepository.INSTANCE;
            // The second argument is true only here, at load finish.
            view.showCameras(repo.getCameraList(), true);
        }
    }

    @Override
    public final void onLoadStart() {
        if (presenter.isAttached() && presenter.isStarted()) {
            // This only calls `showEmpty`. The list itself is not redrawn on start.
            presenter.getView().showEmpty();
        }
    }
}
