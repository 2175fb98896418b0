package app.camera;

import com.valterix.model.CameraRepository;

/**
 * Forwards repository events to the camera list view. Events are dropped unless `getIntent2()` is
 * true and the view is active.
 */
public final class CameraUpdateListener implements CameraRepository.CameraListener {
    public final CameraPresenter2 presenter;

    public CameraUpdateListener(CameraPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onUpdate() {
        if (presenter.getIntent2() && presenter.isViewActive()) {
            CameraListView view = presenter.getView();
            CameraRepository repo = CameraRepository.INSTANCE;
            view.showCameras(repo.getCameraList(), false);
        }
    }

    @Override
    public final void onLoadStart() {
        if (presenter.getIntent2() && presenter.isViewActive()) {
            CameraListView view = presenter.getView();
            CameraRepository repo = CameraRepository.INSTANCE;
            // The second argument is true only here, at load start.
            view.showCameras(repo.getCameraList(), true);
        }
    }

    @Override
    public final void onLoadFinish() {
        if (presenter.getIntent2() && presenter.isViewActive()) {
            // This only calls `showEmpty`. The list itself is not redrawn on finish.
            presenter.getView().showEmpty();
        }
    }
}
