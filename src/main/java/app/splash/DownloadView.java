/*
 * Callbacks the asset download presenter drives: progress (task index, overall fraction and task
 * count), then completion or error.
 */
package app.splash;

import app.ui3.ViewHost;

public interface DownloadView extends ViewHost<AssetDownloadPresenter> {

    void onComplete();

    void onError();

    void onProgress(int index, float percent, int total);
}
