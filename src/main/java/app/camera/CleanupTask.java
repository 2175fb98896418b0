/*
 * Updates a presenter's view after a background job, chosen by actionType. Type 0 ends a camera
 * presenter's loading state and shows an alert. Type 1 does the same for the gallery delete
 * presenter and also turns editing back on in the hosting activity. Other values do nothing.
 */
package app.camera;

import com.valterix.app.gallery.GalleryHomeActivity;

import app.gallery.ui.DeleteGalleryPresenter;
import app.gallery.ui.GalleryPresenterContract;
import app.gallery.ui.GalleryTabsFragment;

public final class CleanupTask implements Runnable {
    public final int actionType;
    public final Object target;

    public CleanupTask(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                {
                    CameraPresenter2 presenter = (CameraPresenter2) this.target;
                    ((CameraListView) presenter.getView()).hideLoading();
                    ((CameraListView) presenter.getView()).showAlert(presenter.getString2(2131886452), false);
                    break;
                }
            case 1:
                {
                    // The view must be both a GalleryPresenterContract and a GalleryTabsFragment
                    // attached to a GalleryHomeActivity, or these casts throw ClassCastException.
                    DeleteGalleryPresenter presenter = (DeleteGalleryPresenter) this.target;
                    ((GalleryPresenterContract) presenter.getView()).hideLoading();
                    ((GalleryHomeActivity) ((GalleryTabsFragment) presenter.getView()).getActivity()).presenter.setEditable(true);
                    ((GalleryPresenterContract) presenter.getView()).showAlert(presenter.getString2(2131886235), true);
                    break;
                }
        }
    }
}
