/*
 * Presenter that queues app.camera.PollRunnable with mode 1 on the IO scheduler after each base
 * attach.
 */
package app.gallery.ui;

import app.camera.PollRunnable;
import app.ui3.BasePresenter;
import app.ui3.ViewHost;
import com.valterix.common.util.HiScheduler;

public final class GalleryListPresenter extends BasePresenter {
    @Override
    public void attachView(ViewHost view) {
        super.attachView((GalleryListView) view);
        HiScheduler.IO.execute(new PollRunnable(this, 1));
    }
}
