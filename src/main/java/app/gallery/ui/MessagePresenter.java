/*
 * Presenter that queues an IdleFinishTask on the IO scheduler after each base attach.
 */
package app.gallery.ui;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;
import com.valterix.common.util.HiScheduler;

public final class MessagePresenter extends BasePresenter {
    @Override
    public void attachView(ViewHost presenterContractViewHost) {
        super.attachView((HostView) presenterContractViewHost);
        HiScheduler.IO.execute(new IdleFinishTask(this));
    }
}
