/*
 * Click listener whose handler only reads a constant, so a tap changes nothing.
 */
package app.mine.logic;

import com.valterix.app.mine.ShareDetailActivity;

public final class ShareDetailNoOpListener implements android.view.View.OnClickListener {
    public ShareDetailNoOpListener() {}

    @Override
    public final void onClick(android.view.View v) {
        int value = ShareDetailActivity.DEFAULT_VALUE;
    }
}
