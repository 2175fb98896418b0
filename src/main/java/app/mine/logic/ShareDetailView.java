/*
 * View contract for the share-detail screen, covering three message levels and a loading toggle.
 */
package app.mine.logic;

import app.ui3.ViewHost;

public interface ShareDetailView extends ViewHost<ShareDetailPresenter2> {
    void showError(String error);
    void showWarning(String msg);
    void showInfo(String msg);
    void setLoading(boolean loading);
}
