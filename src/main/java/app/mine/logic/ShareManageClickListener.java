/*
 * Click handler whose body only reads ShareManageActivity.DEFAULT_VALUE and starts no action.
 */
package app.mine.logic;

import android.view.View;

import com.valterix.app.mine.ShareManageActivity;

public final class ShareManageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = ShareManageActivity.DEFAULT_VALUE;
    }
}
