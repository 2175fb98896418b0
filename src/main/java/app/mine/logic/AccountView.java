/*
 * View contract through which the account presenter reports errors, messages and subtitle text.
 */
package app.mine.logic;

import app.ui3.ViewHost;

public interface AccountView extends ViewHost<AccountPresenter> {
    void showError(String str);

    void showMessage(String str);

    void showSubtitle(String str);
}
