/*
 * Shows a retry count on the discovery view, but only while its session id still equals the
 * presenter's sequence and a view is attached. Counts from an older session are dropped.
 */
package app.camera;

public final class SessionCallbackRunnable implements Runnable {
    public final ProgressListener listener;
    public final long session;
    public final int count;

    public SessionCallbackRunnable(ProgressListener progressListener, long j, int i) {
        this.listener = progressListener;
        this.session = j;
        this.count = i;
    }

    @Override
    public final void run() {
        DiscoveryPresenter presenter = this.listener.presenter;
        long sequence = presenter.sequence;
        if (this.session == sequence && presenter.isAttached()) {
            presenter.getView().showCount(this.count);
        }
    }
}
