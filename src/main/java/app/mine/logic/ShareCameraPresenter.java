/*
 * Presenter contract for choosing which cameras to share, sending the chosen ids as one string.
 */
package app.mine.logic;

import app.ui3.Presenter;

public interface ShareCameraPresenter extends Presenter<ShareCameraView> {
    void updateShare(String ids);
}
