/*
 * Runs one remote media delete on the calling thread, then reports the outcome on HiScheduler.Main
 * through DeleteResultTask. The flag it passes on is true only when sendDeleteMedia threw.
 */
package app.gallery.ui;

import com.valterix.common.util.HiScheduler;

public final class DeleteMediaTask implements Runnable {
    public final RemoteMediaPresenter presenter;
    public final String ip;
    public final String token;
    public final String mediaId;

    public DeleteMediaTask(RemoteMediaPresenter presenter, String ip, String token, String mediaId) {
        this.presenter = presenter;
        this.ip = ip;
        this.token = token;
        this.mediaId = mediaId;
    }

    public void run() {
        boolean result = false;
        try {
            RemoteMediaPresenter.sendDeleteMedia(ip, token, mediaId);
        } catch (Exception e) {
            result = true;
        }

        HiScheduler.Main.execute(new DeleteResultTask(presenter, result));
    }
}
