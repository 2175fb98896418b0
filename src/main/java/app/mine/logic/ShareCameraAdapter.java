/*
 * Binds cameras to selectable grid cells, each showing a thumbnail, a selected or unselected icon,
 * a remark and an sn. Tapping a cell goes through CameraSelectListener, which flips the entity's
 * select flag and redraws, so the icon here reflects that flag.
 */
package app.mine.logic;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.valterix.R;
import com.valterix.app.mine.ShareCameraActivity;
import com.valterix.entity.CameraEntity;

import adapter.BaseAdapter;
import recycler.ViewHolder;

public final class ShareCameraAdapter extends BaseAdapter<CameraEntity> {
    public final ShareCameraActivity activity;

    public ShareCameraAdapter(ShareCameraActivity activity, Context context, java.util.ArrayList data) {
        super(context, R.layout.item_camera_grid, data);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, CameraEntity item) {
        // The cancel text and battery views in the shared grid layout are hidden for this list.
        holder.setVisible(R.id.tv_dialog_share_cancel, false);
        holder.setVisible(R.id.iv_camera_battery, false);
        ((ImageView) holder.getView(R.id.iv_camera_select)).setImageDrawable(null);
        // The select icon is cleared first, then set from the flag, so a reused cell never shows a
        // stale icon.
        if (item.isSelect()) {
            holder.setImage(R.id.iv_camera_select, R.mipmap.icon_camera_select);
        } else {
            holder.setImage(R.id.iv_camera_select, R.mipmap.icon_camera_unselect);
        }

        // Camera image
        CameraEntity entity = new CameraEntity();
        // The thumbnail resource comes from a fresh entity carrying only the sn, so no other field
        // of the item affects which image is chosen.
        entity.setSn(item.getSn());
        int litterImage = entity.getLitterImage();
        holder.setImage(R.id.iv_camera_pic, litterImage);

        // Click listener
        holder.itemView.setOnClickListener(new CameraSelectListener(this, item));
        // An empty or null remark shows "EON", and an empty or null sn shows blank text, so
        // neither label is left holding an earlier item's value.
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
