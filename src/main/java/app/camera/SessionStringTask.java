/*
 * Passes an error string to the discovery view. It is dropped when its session id no longer equals
 * the presenter's current sequence, or when no view is attached.
 */
package app.camera;

public final class SessionStringTask implements Runnable {
    public final TaskProgressCallback callback;
    public final long session;
    public final String message;

    public SessionStringTask(TaskProgressCallback taskProgressCallback, long j, String str) {
        this.callback = taskProgressCallback;
        this.session = j;
        this.message = str;
    }

    @Override
    public final void run() {
        DiscoveryPresenter presenter = this.callback.presenter;
        long sequence = presenter.sequence;
        if (this.session == sequence && presenter.isAttached()) {
            presenter.getView().showError(this.message);
        }
    }
}
