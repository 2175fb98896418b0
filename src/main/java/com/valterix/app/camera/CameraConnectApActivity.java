/*
 * Runs the access-point camera connection screen. It lists found cameras through a
 * CameraStatusAdapter built over deviceList and turns DeviceConnectPresenter callbacks into
 * main-scheduler tasks or direct view changes. Scanning starts at once when location and Wi-Fi are
 * available; otherwise it waits for a permission dialog. A busy flag, set while connecting, blocks
 * the back button.
 */
package com.valterix.app.camera;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.WifiScanCallback;
import app.permission.WifiScanPermissions;
import app.ui.binding.ButtonListToolbarBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.util.HiScheduler;
import com.valterix.view.PermissionRequestDialog;

import java.util.ArrayList;

import app.camera.ActivityClickListener;
import app.camera.ApNextClickListener;
import app.camera.ApStartClickListener;
import app.camera.CameraStatusAdapter;
import app.camera.CameraContract;
import app.camera.CameraView;
import app.camera.ConnectApRefreshTask;
import app.camera.ConnectApRefreshTask2;
import app.camera.ConnectClickListener;
import app.camera.DeviceConnectPresenter;
import app.camera.DialogTask;
import app.camera.ShowApViewTask;

@Route(path = "/app/camera_connect_ap")
public class CameraConnectApActivity extends BaseActivity<ButtonListToolbarBinding, CameraContract> implements CameraView {
    public static final int DEFAULT_MODE = 0;

    public CameraStatusAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so the reference must not be replaced;
     * final keeps it fixed.
     */
    public final ArrayList deviceList = new ArrayList<>();
    /**
     * True from showConnecting until showEmpty; while it is true, back presses are ignored.
     */
    public boolean busy = false;

    @Override
    public final void hideProgress() {
        HiScheduler.Main.execute(new ShowApViewTask(this));
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(ButtonListToolbarBinding.class, DeviceConnectPresenter.class);
    }

    @Override
    public final void onBackPressed() {
        if (!this.busy) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ConnectApRefreshTask task = new ConnectApRefreshTask(this);
        // 0 is PackageManager.PERMISSION_GRANTED, and any denied result returns here. Only when
        // every result is granted, or the array is empty, does it move on to the Wi-Fi scan
        // permission step with a refresh task.
        for (int result : grantResults) {
            if (result != 0)
                return;
        }
        WifiScanPermissions.requestWifiScanPermissions(this, task);
    }

    @Override
    public final void showCameras(ArrayList arrayList) {
        HiScheduler.Main.execute(new DialogTask(this, arrayList, 0));
    }

    @Override
    public final void showStatus(int status) {
        // status is used directly as a drawable resource id, so callers must pass a resource id
        // rather than a state code.
        binding.iconImage.setImageResource(status);
    }

    @Override
    public final void showEmpty() {
        busy = false;
    }

    @Override
    public final void showConnecting() {
        busy = true;
    }

    @Override
    public final void initView() {

        (this.binding.toolbar).getRightImage1().setOnClickListener(new ActivityClickListener(this, 0));
        (this.binding.toolbar).getLeftImage2().setOnClickListener(new ApStartClickListener(this));
        (this.binding.toolbar).getLeftText1().setOnClickListener(new ApNextClickListener(this));

        adapter = new CameraStatusAdapter(this, deviceList);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(adapter);

        binding.actionButton.setOnClickListener(new ConnectClickListener(this, 0));
        ConnectApRefreshTask2 task = new ConnectApRefreshTask2(this);

        // When location and Wi-Fi are already enabled, the scan task runs at once. Otherwise a
        // one-item permission dialog is shown, and WifiScanCallback is given that same task.
        if (WifiScanPermissions.isLocationAndWifiEnabled(this)) {
            HiScheduler.Main.execute(task);
        } else {
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(new PermissionRequestDialog.PermissionItem(getString(2131886479), getString(2131886478)));
            PermissionRequestDialog dialog = new PermissionRequestDialog(this, arrayList, new WifiScanCallback(this, task));
            dialog.showPopupWindow();
        }
    }

}
