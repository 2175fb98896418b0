/*
 * Presenter actions for one remote media item, addressed by device ip, bearer token and media id.
 */
package app.gallery.ui;

import app.ui3.Presenter;

public interface RemoteMediaContract extends Presenter<RemoteMediaView> {
    void downloadMedia(String ip, String token, String id);

    void deleteMedia(String ip, String token, String id);
}
