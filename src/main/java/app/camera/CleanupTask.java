package app.camera;

import com.valterix.app.gallery.GalleryHomeActivity;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;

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
                    DeleteGalleryPresenter presenter = (DeleteGalleryPresenter) this.target;
                    ((GalleryPresenterContract) presenter.getView()).hideLoading();
                    ((GalleryHomeActivity) ((GalleryTabsFragment) presenter.getView()).getActivity()).presenter.refresh(true);
                    ((GalleryPresenterContract) presenter.getView()).showAlert(presenter.getString2(2131886235), true);
                    break;
                }
            case 2:
                {
                    DefaultDrmSessionManager.PreacquiredSessionReference reference = (DefaultDrmSessionManager.PreacquiredSessionReference) this.target;
                    // isReleased makes the session call, the removal from the manager's set and
                    // the flag happen at most once per reference.
                    if (!reference.isReleased) {
                        DrmSession drmSession = reference.session;
                        if (drmSession != null) {
                            drmSession.b(reference.eventDispatcher);
                        }
                        reference.this$0.preacquiredSessionReferences.remove(reference);
                        reference.isReleased = true;
                    }
                    break;
                }
            default:
                {
                    com.google.android.exoplayer2.source.m_2 holder = (com.google.android.exoplayer2.source.m_2) this.target;
                    if (!holder.L) {
                        com.google.android.exoplayer2.source.q_2.a_2 loader = holder.q;
                        loader.getClass();
                        loader.f(holder);
                    }
                    break;
                }
        }
    }
}
