/*
 * Shows one drive binding's details once the presenter calls showDriveSetting with a DriverEntity;
 * initView does nothing, so the screen stays empty until then. showDriveSetting chooses the image
 * and label from the drive type, shows the user name and surplus, and sets two switch images with
 * listeners that receive the value to switch to. It then refills the camera list and builds a new
 * adapter for a two-column grid. Each call replaces both the list contents and the adapter.
 */
package com.valterix.app.mine;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.app.R;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.DriverCameraEntity;
import com.valterix.entity.DriverEntity;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseAdapter;
import recycler.ViewHolder;

import app.camera.ToolbarActionListener;

import app.gallery.ui.WebClickListener;

import app.mine.logic.AutoDeleteSwitchListener;
import app.mine.logic.AutoSyncCameraClickListener;
import app.mine.logic.DriveSettingContract;
import app.mine.logic.DriveSettingPresenter;
import app.mine.logic.DriveSettingView;
import app.mine.logic.SurplusSwitchClickListener;

import app.ui.binding.RecyclerTextBinding;

@Route(path = "/app/auto_sync_detail")
public class AutoSyncDetailActivity
        extends BaseActivity<RecyclerTextBinding, DriveSettingContract>
        implements DriveSettingView {

    /**
     * The list the adapter reads from. It is cleared and refilled on each showDriveSetting call,
     * and a null camera_list leaves it empty.
     */
    public final ArrayList<DriverCameraEntity> cameras = new ArrayList<>();
    public BaseAdapter<DriverCameraEntity> adapter;

    @Override
    public final void initView() {
    }

    @Override
    public final void showDriveSetting(DriverEntity driver) {
        // Only the exact "google" drive type picks the first image and text; any other type,
        // including null, gets the second pair.
        if("google".equals(driver.getDrive_type())) {
            binding.imageSecond.setImageResource(R.drawable.img_auto_sync_google);
            binding.textThird.setText(getString(2131886251) + getString(2131886345));
        } else {
            binding.imageSecond.setImageResource(R.drawable.img_auto_sync_baidu);
            binding.textThird.setText(getString(2131886251) + getString(2131886145));
        }

        binding.textFirst.setText(driver.getUser_info().getUser_name());
        binding.textSecond.setText(driver.getQuota().getSurplus());

        binding.textView.setOnClickListener(new ToolbarActionListener(this,3));

        // each switch listener gets the value to switch to
        int oldAuto = driver.getAuto_deleted();
        // Example: auto_deleted 1 shows the on image and passes 0 to the listener; 0 or any other
        // value shows the off image and passes 1.
        if (oldAuto == 1) {
            binding.imageFirst.setImageResource(R.drawable.icon_switch_on_new);
            oldAuto = 0;
        } else {
            binding.imageFirst.setImageResource(R.drawable.icon_switch_off_new);
            oldAuto = 1;
        }

        int oldShort = driver.getSurplus_shortage_notify();
        if (oldShort == 1) {
            binding.imageThird.setImageResource(R.drawable.icon_switch_on_new);
            oldShort = 0;
        } else {
            binding.imageThird.setImageResource(R.drawable.icon_switch_off_new);
            oldShort = 1;
        }

        // imageFirst's listener receives the target derived from auto_deleted, and imageThird's
        // the one derived from surplus_shortage_notify; both also receive the driver.
        binding.imageFirst.setOnClickListener(new SurplusSwitchClickListener(oldAuto, this, driver));
        binding.imageThird.setOnClickListener(new AutoDeleteSwitchListener(oldShort, this, driver));

        cameras.clear();
        if (driver.getCamera_list() != null) {
            cameras.addAll(driver.getCamera_list());
        }

        // An anonymous subclass of CameraAdapter whose convert binds one camera row each time a
        // grid cell is shown.
        adapter = new CameraAdapter(
                this,
                R.layout.item_auto_sync_find_camera,
                cameras
        ) {

            @Override
            public final void convert (
                    ViewHolder holder,
                    DriverCameraEntity item
            ) {
                DriverCameraEntity o = (DriverCameraEntity) item;
                holder.setText(R.id.version, o.getRemark());
                holder.setText(R.id.sn, o.getSn());

                // A CameraEntity carrying only the row's serial is built so that its
                // getLitterImage result can be used for the file_type image.
                final CameraEntity camera = new CameraEntity();
                camera.setSn(o.getSn());
                holder.setImage(R.id.file_type, camera.getLitterImage());
                // The text colour is set only for "paused" and "stop". Any other status gets back the
                // layout's own text colour, kept on the view the first time it is bound.
                TextView statusView = (TextView) holder.getView(R.id.status_view);
                if (statusView.getTag(R.id.status_view) == null) {
                    statusView.setTag(R.id.status_view, statusView.getTextColors());
                }
                if("paused".equals(o.getAuto_upload_status())) {
                    int color = Color.parseColor("#FFB40A");
                    ((TextView) holder.getView(R.id.status_view)).setTextColor(color);
                } else if("stop".equals(o.getAuto_upload_status())) {
                    int color = Color.parseColor("#C81F21");
                    ((TextView) holder.getView(R.id.status_view)).setTextColor(color);
                } else {
                    // Views are reused across rows, so restoring the saved colours stops a
                    // "paused" or "stop" colour from carrying over to a row later bound with
                    // another status.
                    statusView.setTextColor((ColorStateList) statusView.getTag(R.id.status_view));
                }
                // The text comes from run_status, while the colour above follows
                // auto_upload_status; the two fields are read independently.
                holder.setText(R.id.status_view, o.getRun_status());
                int switchRes = o.isOpen() ? R.drawable.icon_switch_on_new : R.drawable.icon_switch_off_new;
                holder.setImage(R.id.auto_switch, switchRes);
                holder.setOnClickListener(R.id.auto_switch, new AutoSyncCameraClickListener(this, o));

                View btnView = holder.getView(R.id.btn_view);

                // btn_view is enabled only when online is 1 and the camera is open. An online but
                // closed camera, or any offline one, gets alpha 0.4 and is disabled, so its click
                // listener below does not fire.
                if(o.getOnline() == 1) {
                    holder.setImage(R.id.sub_ic, R.drawable.icon_device_online_g);

                    if(o.isOpen()) {
                        btnView.setAlpha(1);
                        btnView.setEnabled(true);
                    } else {
                        btnView.setAlpha(0.4f);
                        btnView.setEnabled(false);
                    }
                } else {
                    holder.setImage(R.id.sub_ic, R.drawable.icon_device_offline_g);
                    btnView.setAlpha(0.4f);
                    btnView.setEnabled(false);
                }

                holder.setOnClickListener(R.id.btn_view, new WebClickListener(o, 1));
            }
        };

        // Two columns, so cameras are laid out in pairs per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The camera grid's adapter; its rows reach this screen's presenter through owner.
     */
    public abstract class CameraAdapter extends BaseAdapter<DriverCameraEntity> {
        public final AutoSyncDetailActivity owner = AutoSyncDetailActivity.this;

        public CameraAdapter(Context context, int layoutId, List<DriverCameraEntity> data) {
            super(context, layoutId, data);
        }
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(RecyclerTextBinding.class, DriveSettingPresenter.class);
    }
}
