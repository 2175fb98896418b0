/*
 * On tap, asks the share-detail activity's presenter to remove one shared user by id.
 */
package app.mine.logic;

import com.valterix.entity.ShareUserEntity;

public final class ShareUserRemoveListener implements android.view.View.OnClickListener {
    public final ShareUserItemDelegate adapter;
    public final ShareUserEntity user;

    public ShareUserRemoveListener(ShareUserItemDelegate adapter, ShareUserEntity user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(android.view.View v) {
        // adapter is ShareUserItemDelegate implements ItemDelegate
        adapter.activity.presenter.removeShareUser(user.getUsers_id());
    }
}
