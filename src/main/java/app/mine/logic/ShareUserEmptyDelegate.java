/*
 * Renders the email-entry row of the shared-user list. It claims only entities whose user id is
 * null, the exact opposite of ShareUserItemDelegate's test, so each entity is claimed by one of
 * the two.
 */
package app.mine.logic;

import android.widget.EditText;

import com.valterix.R;
import com.valterix.app.mine.ShareDetailActivity;
import com.valterix.entity.ShareUserEntity;

import app.camera.ItemClickListener;
import recycler.ItemDelegate;
import recycler.ViewHolder;

public final class ShareUserEmptyDelegate implements ItemDelegate {
    public final ShareDetailActivity activity;

    public ShareUserEmptyDelegate(ShareDetailActivity activity) { this.activity = activity; }

    @Override public final int getLayoutId() { return R.layout.item_share_user_email; }

    @Override public final boolean isForViewType(Object item) {
        // Every item given to this delegate must be a ShareUserEntity, or the cast fails.
        return ((ShareUserEntity) item).getUsers_id() == null;
    }

    @Override public final void convert(ViewHolder holder, Object item, int position) {
        ShareUserEntity e = (ShareUserEntity) item;
        EditText et = (EditText) holder.getView(R.id.edit_register_email);
        // Tapping the top divider passes this delegate, the code 2 and the email field to the
        // listener, so the listener can read whatever was typed.
        holder.setOnClickListener(R.id.view_dialog_share_divider_top,
            new ItemClickListener(this, 2, et));
    }
}
