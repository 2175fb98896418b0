/*
 * Presenter contract for share detail: add or remove users, rename, open the camera.
 */
package app.mine.logic;

import app.ui3.Presenter;

public interface SharePresenter extends Presenter<ShareView> {
    void addShareUser2(String str);

    void editShare2(String str);

    void openCamera();

    void removeShareUser(String str);
}
