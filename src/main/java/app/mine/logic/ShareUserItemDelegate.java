/*
 * Renders a shared user who has an id, showing the name and a share state, and wires the top
 * divider to remove that user.
 */
package app.mine.logic;

import com.valterix.R;
import com.valterix.app.mine.ShareDetailActivity;
import com.valterix.entity.ShareUserEntity;

import recycler.ItemDelegate;
import recycler.ViewHolder;

public final class ShareUserItemDelegate implements ItemDelegate {
    public final ShareDetailActivity activity;

    public ShareUserItemDelegate(ShareDetailActivity activity) { this.activity = activity; }

    @Override public final int getLayoutId() { return R.layout.item_share_user; }

    @Override public final boolean isForViewType(Object item) {
        return ((ShareUserEntity) item).getUsers_id() != null;
    }

    @Override public final void convert(ViewHolder holder, Object item, int position) {
        ShareUserEntity e = (ShareUserEntity) item;
        holder.setText(R.id.tv_dialog_share_ok, e.getUser_name());
        // A status of 0 shows the pending text and 1 the accepted text. Any other value clears the
        // label so a reused row shows nothing stale.
        switch (e.getShare_status()) {
            case 0:
                holder.setText(R.id.view_dialog_share_divider_center,
                    activity.getString(R.string.share_states_pending));
                break;
            case 1:
                holder.setText(R.id.view_dialog_share_divider_center,
                    activity.getString(R.string.share_states_accepted));
                break;
            default:
                holder.setText(R.id.view_dialog_share_divider_center, "");
                break;
        }
        // A new listener is made on each bind, holding this row's entity.
        holder.setOnClickListener(R.id.view_dialog_share_divider_top, new ShareUserRemoveListener(this, e));
    }
}
