package app.camera;

/**
 * Posted by TaskProgressCallback.onCredentialsReady; a sequence mismatch means showItems has begun
 * a newer run.
 */
public final class GuardedStopTask implements Runnable {
    public final TaskProgressCallback owner;
    public final long sequence;

    public GuardedStopTask(TaskProgressCallback owner, long sequence) {
        this.owner = owner;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        DiscoveryPresenter presenter = owner.presenter;
        // Only the run that is still current may touch the view
        if (sequence == presenter.sequence && presenter.isAttached()) {
            presenter.getView().dismissDialog();
        }
    }
}
