/*
 * Presenter contract for the account screen's logout, nickname and avatar actions.
 */
package app.mine.logic;

import app.ui3.Presenter;

public interface AccountPresenter extends Presenter<AccountView> {
    void logout();

    void saveNickname(String str);

    void updateAvatar(String str);
}
