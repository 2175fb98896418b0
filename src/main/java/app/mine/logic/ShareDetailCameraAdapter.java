/*
 * Binds cameras to the same grid layout as ShareCameraAdapter, but read-only: no click listener,
 * and the select icon is cleared and never set.
 */
package app.mine.logic;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.valterix.R;
import com.valterix.app.mine.ShareDetailActivity;
import com.valterix.entity.CameraEntity;

import adapter.BaseAdapter;
import recycler.ViewHolder;

public final class ShareDetailCameraAdapter extends BaseAdapter<CameraEntity> {
    public final ShareDetailActivity activity;

    public ShareDetailCameraAdapter(ShareDetailActivity activity, Context context, java.util.ArrayList data) {
        super(context, R.layout.item_camera_grid, data);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, CameraEntity item) {
        // Hiding these views and clearing the select icon on every bind keeps a reused cell free
        // of controls from another item.
        holder.setVisible(R.id.tv_dialog_share_cancel, false);
        holder.setVisible(R.id.iv_camera_battery, false);
        ((ImageView) holder.getView(R.id.iv_camera_select)).setImageDrawable(null);

        // Camera image
        CameraEntity entity = new CameraEntity();
        // The thumbnail is chosen from a fresh entity holding only the sn, so other fields of the
        // item have no effect on it.
        entity.setSn(item.getSn());
        int litterImage = entity.getLitterImage();
        holder.setImage(R.id.iv_camera_pic, litterImage);

        // A null or empty remark shows "EON", and a null or empty sn shows blank text.
        String remark = item.getRemark();
        if (TextUtils.isEmpty(remark)) {
            remark = "EON";
        }
        String sn = item.getSn();
        if (TextUtils.isEmpty(sn)) {
            sn = "";
        }
        holder.setText(R.id.tv_dialog_share_ok, remark);
        holder.setText(R.id.tv_camera_sn, sn);

    }
}
