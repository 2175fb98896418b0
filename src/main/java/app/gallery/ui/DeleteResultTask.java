/*
 * Final main-thread step of a remote media delete. It hides the loading state and shows one of two
 * alert strings chosen by the flag. A true flag, which DeleteMediaTask sets when the delete threw,
 * gives resource 2131886234 with false, and a false flag gives 2131886235 with true. The view is
 * then finished in both cases.
 */
package app.gallery.ui;

public final class DeleteResultTask implements Runnable {
    public final RemoteMediaPresenter presenter;
    public final boolean success;

    public DeleteResultTask(RemoteMediaPresenter presenter, boolean success) {
        this.presenter = presenter;
        this.success = success;
    }

    @Override
    public void run() {
        ((RemoteMediaView) presenter.getView()).hideLoading();
        if (success) {
            ((RemoteMediaView) presenter.getView()).showAlert(presenter.getString2(2131886234), false);
        } else {
            ((RemoteMediaView) presenter.getView()).showAlert(presenter.getString2(2131886235), true);
        }
        ((RemoteMediaView) presenter.getView()).finish();
    }
}
