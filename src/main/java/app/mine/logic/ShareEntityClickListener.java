/*
 * Click handler bound to one share in a ShareAdapter row; a click asks the adapter's activity
 * presenter to delete that share.
 */
package app.mine.logic;

import android.view.View;

import com.valterix.entity.ShareEntity;

public final class ShareEntityClickListener implements View.OnClickListener {
    public final ShareAdapter owner;
    public final ShareEntity share;

    public ShareEntityClickListener(ShareAdapter shareAdapter, ShareEntity shareEntity) {
        this.owner = shareAdapter;
        this.share = shareEntity;
    }

    @Override
    public final void onClick(View v) {
        this.owner.activity.presenter.deleteShare2(this.share);
    }
}
