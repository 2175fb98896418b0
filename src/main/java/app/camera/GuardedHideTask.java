package app.camera;

/**
 * Hides progress only while the sequence is still current (no newer showItems) and the view is
 * attached.
 */
public final class GuardedHideTask implements Runnable {
    public final TaskProgressCallback owner;
    public final long sequence;

    public GuardedHideTask(TaskProgressCallback owner, long sequence) {
        this.owner = owner;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        DiscoveryPresenter presenter = owner.presenter;
        if (sequence == presenter.sequence && presenter.isAttached()) {
            presenter.getView().hideProgress();
        }
    }
}
