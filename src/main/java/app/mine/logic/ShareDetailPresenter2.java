/*
 * Presenter contract for the share-detail screen, covering loading shared users and adding a user.
 */
package app.mine.logic;

import app.ui3.Presenter;

public interface ShareDetailPresenter2 extends Presenter<ShareDetailView> {
    void loadUsers();
    void addUser();
}
