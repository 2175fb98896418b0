/*
 * Contract for the asset download presenter, adding cancel to the base Presenter.
 */
package app.splash;

import app.ui3.Presenter;

public interface AssetDownloadPresenter extends Presenter<DownloadView> {

    void cancel();
}
