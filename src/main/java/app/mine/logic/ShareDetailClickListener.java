/*
 * On tap, asks the share-detail activity's presenter to open the camera.
 */
package app.mine.logic;

import com.valterix.app.mine.ShareDetailActivity;

public final class ShareDetailClickListener implements android.view.View.OnClickListener {
    public final ShareDetailActivity activity;

    public ShareDetailClickListener(ShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        int value = ShareDetailActivity.DEFAULT_VALUE;
        // The activity's presenter must be set before any tap.
        activity.presenter.openCamera();
    }
}
