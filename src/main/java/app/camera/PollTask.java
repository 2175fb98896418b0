/*
 * Mirrors a DiscoveryPresenter's step chain to the view while the task's token equals
 * presenter.sequence and the view is attached; a changed sequence or detach ends it without view
 * calls. An interrupt ends with a final refresh, 500 ms pause and the coming-soon route; an
 * IOException ends with a final refresh and showLoading2.
 */
package app.camera;

import app.state.BaseState;
import app.state.GroupItem;
import app.util.AppHandler;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.IOException;

public final class PollTask implements Runnable {

    public final DiscoveryPresenter presenter;

    public final long token;

    public PollTask(DiscoveryPresenter discoveryPresenter, long j10) {
        this.presenter = discoveryPresenter;
        this.token = j10;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseState next;
        DiscoveryPresenter presenter = this.presenter;
        BaseState node = presenter.chainHead;
        // reset every step but the last one
        while (true) {
            next = node.next;
            if (next == null) {
                break;
            }
            ((GroupItem) node.item).setState(0);
            node = next;
        }
        try {
            // Every 200 ms, items are sent only when the head reports a change, and the token is
            // rechecked before the view call because the sequence can move meanwhile.
            while (this.token == presenter.sequence && presenter.isAttached()) {
                if (presenter.chainHead.hasChanged() && this.token == presenter.sequence && presenter.isAttached()) {
                    presenter.getView().showAddresses(presenter.chainHead.collectItems());
                }
                AppHandler.sleep(200L);
            }
        } catch (InterruptedException unused) {
            if (this.token == presenter.sequence && presenter.isAttached()) {
                presenter.getView().showAddresses(presenter.chainHead.collectItems());
                AppHandler.sleep(500L);
                ARouter.getInstance().build("/app/coming_soon").navigation();
                presenter.getView().finish();
            }
        } catch (IOException unused2) {
            if (this.token == presenter.sequence && presenter.isAttached()) {
                presenter.getView().showAddresses(presenter.chainHead.collectItems());
                presenter.getView().showLoading2();
            }
        } catch (Exception unused3) {
        }
    }
}
