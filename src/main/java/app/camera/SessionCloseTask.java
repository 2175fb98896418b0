/*
 * Shows a message on the discovery view if the session still matches the presenter's sequence and
 * a view is attached. The constructor always sets the message to null.
 */
package app.camera;

public final class SessionCloseTask implements Runnable {
    public final TaskProgressCallback callback;
    public final long session;
    public final String message;

    public SessionCloseTask(TaskProgressCallback taskProgressCallback, long j) {
        this.callback = taskProgressCallback;
        this.session = j;
        this.message = null;
    }

    @Override
    public final void run() {
        DiscoveryPresenter presenter = this.callback.presenter;
        long sequence = presenter.sequence;
        if (this.session == sequence && presenter.isAttached()) {
            presenter.getView().showMessage(this.message);
        }
    }
}
