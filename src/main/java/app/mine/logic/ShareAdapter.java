/*
 * Binds each share to a list row that shows its name and its camera and member summaries. The
 * row's image button and the row itself each get their own click listener that carries that share.
 */
package app.mine.logic;

import android.content.Context;

import com.valterix.R;
import com.valterix.app.mine.ShareManageActivity;
import com.valterix.entity.ShareEntity;

import adapter.BaseAdapter;
import recycler.ViewHolder;

import java.util.ArrayList;

public final class ShareAdapter extends BaseAdapter<ShareEntity> {
    public final ShareManageActivity activity;

    public ShareAdapter(ShareManageActivity activity, Context context, ArrayList<ShareEntity> data) {
        // The layout id is handed straight to BaseAdapter.
        super(context, 2131558552, data);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, ShareEntity data) {
        holder.setText(R.id.text_title, data.getShare_name());
        holder.setText(R.id.nav_camera_num, data.getCameraString());
        holder.setText(R.id.text_member_num, data.getMemberString());
        // Passes the adapter itself so the button listener can reach the owning activity.
        holder.setOnClickListener(R.id.image_button, new ShareEntityClickListener(this, data));
        // The whole row gets a separate listener, built with action 1.
        holder.itemView.setOnClickListener(new DispatchClickListener(data, 1));
    }
}
