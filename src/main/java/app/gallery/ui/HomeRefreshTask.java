/*
 * Finishes a gallery delete on the home screen. It hides the loading state, shows one of two alert
 * strings chosen by the failed flag, then sets the home presenter back to editable.
 */
package app.gallery.ui;

import com.valterix.app.gallery.GalleryHomeActivity;

public final class HomeRefreshTask implements Runnable{
    public final DeleteGalleryPresenter presenter;
    public final boolean failed;

    public HomeRefreshTask(DeleteGalleryPresenter presenter, boolean failed) {
        this.presenter = presenter;
        this.failed = failed;
    }

    @Override
    public void run() {
        ((GalleryPresenterContract) presenter.getView()).hideLoading();
        // The view must be a GalleryTabsFragment inside a GalleryHomeActivity, or these casts
        // throw.
        GalleryHomeActivity ui = (GalleryHomeActivity) ((GalleryTabsFragment) presenter.getView()).getActivity();

        if (failed) {
            ((GalleryPresenterContract) presenter.getView()).showAlert(presenter.getString2(2131886234), false);
        } else {
            ((GalleryPresenterContract) presenter.getView()).showAlert(presenter.getString2(2131886235), true);
        }
        ((GalleryHomeView) ui.presenter).setEditable(true);
    }
}
