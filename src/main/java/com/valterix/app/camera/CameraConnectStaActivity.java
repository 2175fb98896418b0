/*
 * Runs the nearby-device camera connection screen for DiscoveryPresenter. The presenter reports
 * through DeviceSearchView callbacks, and this activity either switches the shared status panel
 * (panelOne) between message, error and idle layouts or posts list updates to the main scheduler.
 * On start it spins a loading icon and builds adapters over wifiList and bleList. It then starts a
 * Wi-Fi poll on the IO scheduler and begins the device refresh once nearby-device permissions are
 * ready, asking for them in a dialog if they are not. showCount reveals panelFour when given 60,
 * hides it at 0, and labels every value in seconds.
 */
package com.valterix.app.camera;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.permission.NearbyDeviceCallback;
import app.permission.NearbyDevicePermissions;
import app.ui.binding.FormScreenBinding;
import app.util.DeviceUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.util.HiScheduler;
import com.valterix.view.PermissionRequestDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import adapter.BaseAdapter;

import app.camera.ActionClickListener;
import app.camera.ActionClickListener2;
import app.camera.ActivityActionListener;
import app.camera.ActivityRefreshRunnable;
import app.camera.CancelClickListener;
import app.camera.ConnectClickListener2;
import app.camera.ConnectStateAdapter;
import app.camera.DispatchRunnable;
import app.camera.DispatchRunnable2;
import app.camera.ConnectView;
import app.camera.DiscoveryPresenter;
import app.camera.DeviceSearchView;
import app.camera.ItemListAdapter;
import app.camera.ListUpdateTask;
import app.camera.QRScanLayoutTask;
import app.camera.ShowStaViewTask;
import app.camera.UpdateListTask;
import app.camera.StepClickListener;
import app.camera.TimeSliceClickListener;
import app.camera.ToolbarActionListener;
import app.camera.ViewClickHandler;
import app.camera.WifiPollRunnable;

@Route(path = "/app/camera_connect_ble")
public class CameraConnectStaActivity extends BaseActivity<FormScreenBinding, ConnectView> implements DeviceSearchView {
    public static final int DEFAULT_MODE = 0;
    public BaseAdapter<?> launcher;

    public String[] permissions;

    public ObjectAnimator spinAnimator;

    public ConnectStateAdapter deviceAdapter;

    public ItemListAdapter scanner;

    /**
     * wifiList backs deviceAdapter and bleList backs scanner; each adapter keeps the very same
     * instance, so both fields are final.
     */
    public final ArrayList wifiList = new ArrayList<>();
    public final ArrayList bleList = new ArrayList<>();

    /**
     * Each panel method sets labelTwo and panels Five to Seven in its own combination and then
     * reveals panelOne. This message layout shows panelSeven and appends message to a fixed string
     * prefix in labelSeven.
     */
    @Override
    public final void showMessage(String message) {
        this.binding.labelTwo.setVisibility(View.VISIBLE);
        this.binding.panelSeven.setVisibility(View.VISIBLE);
        this.binding.panelSix.setVisibility(View.GONE);
        this.binding.panelFive.setVisibility(View.GONE);
        this.binding.imageOne.setImageResource(2131689496);
        this.binding.labelThree.setText(getString(2131886344));
        binding.labelSeven.setText(getString(2131886496) + message);
        this.binding.panelOne.setVisibility(View.VISIBLE);
    }

    /**
     * The error layout shows panelSix with the raw message, wires the listeners for labelOne and
     * imageFour, and reveals panelOne last.
     */
    @Override
    public final void showError(String message) {
        this.binding.labelTwo.setVisibility(View.VISIBLE);
        this.binding.panelSeven.setVisibility(View.GONE);
        this.binding.panelSix.setVisibility(View.VISIBLE);
        this.binding.panelFive.setVisibility(View.GONE);
        this.binding.imageOne.setImageResource(2131689495);
        this.binding.labelThree.setText(getString(2131886259));
        this.binding.labelSix.setText(message);
        this.binding.labelOne.setOnClickListener(new ActionClickListener(this, 0));
        ViewClickHandler viewClickHandler = new ViewClickHandler(this, 0);
        this.binding.imageFour.setOnClickListener(viewClickHandler);
        // Called right away with a null view, so the handler's action runs once as the error
        // appears; the handler must not rely on its View argument.
        viewClickHandler.onClick(null);
        this.binding.panelOne.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading2() {
        HiScheduler.Main.execute(new QRScanLayoutTask(this, 0));
    }

    @Override
    public final void showDevices(ArrayList devices) {
        HiScheduler.Main.execute(new ListUpdateTask(this, 0, devices));
    }

    @Override
    public final void showAddresses(ArrayList arrayList) {
        HiScheduler.Main.execute(new UpdateListTask(this, arrayList));
    }

    @Override
    public final void showScanResults(List<String[]> scanResult) {
        HiScheduler.Main.execute(new DispatchRunnable2(this, 0, scanResult));
    }

    /**
     * Picks one of two idle looks from the current Wi-Fi SSID: a null or empty SSID gets one icon,
     * text and color, and any non-empty SSID gets the other.
     */
    @Override
    public final void hideProgress() {
        binding.labelTwo.setVisibility(View.GONE);
        binding.panelSeven.setVisibility(View.GONE);
        binding.panelSix.setVisibility(View.GONE);
        binding.panelFive.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(DeviceUtils.getWifiSsid(this))) {
            binding.imageOne.setImageResource(2131689494);
            binding.labelFive.setText(getString(2131886599));
            binding.labelFive.setTextColor(getColor(2131099955));
            binding.labelThree.setText(getString(2131886163));
        } else {
            binding.imageOne.setImageResource(2131689495);
            binding.labelFive.setText(getString(2131886118));
            binding.labelFive.setTextColor(getColor(2131099696));
            binding.labelThree.setText(getString(2131886164));
        }
        binding.panelOne.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showEmpty() {
        HiScheduler.Main.execute(new ShowStaViewTask(this));
    }

    @Override
    public final void dismissDialog() {
        // INVISIBLE rather than GONE keeps panelOne's space in the layout, so nearby views do not
        // shift when it hides.
        this.binding.panelOne.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showCount(int i) {
        // Only the boundary values change visibility: 60 shows panelFour and 0 hides it. Any other
        // value, such as 45, only sets labelFour to "45s", and the panel keeps whatever visibility
        // it had.
        if (i == 60) {
            this.binding.panelFour.setVisibility(View.VISIBLE);
        } else if (i == 0) {
            this.binding.panelFour.setVisibility(View.INVISIBLE);
        }
        this.binding.labelFour.setText(i + "s");
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(FormScreenBinding.class, DiscoveryPresenter.class);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 0);
        // 0 is PERMISSION_GRANTED, and a single denial ends here. Only an all-granted or empty
        // result goes on to the nearby-device permission step with a dispatch runnable.
        for (int result : grantResults) {
            if (result != 0)
                return;
        }
        NearbyDevicePermissions.requestNearbyDevicePermissions(this, dispatchRunnable);
    }

    @Override
    public final void initView() {

        binding.toolbar.getRightImage1().setOnClickListener(new ActivityActionListener(this, 0));
        // Rotates imageThree from 0 to 360 degrees every 500 ms, repeating forever with a linear
        // interpolator, which gives a steady two turns per second.
        spinAnimator = ObjectAnimator.ofFloat(binding.imageThree, "rotation", 0.0F, 360.0F);
        spinAnimator.setDuration(500L);
        spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));

        // An empty set handed to ConnectStateAdapter; no other code here keeps a reference to it.
        HashSet set = new HashSet<>();
        deviceAdapter = new ConnectStateAdapter(CameraConnectStaActivity.this, wifiList, set);
        scanner = new ItemListAdapter(CameraConnectStaActivity.this, this, bleList);
        binding.toolbar.getRightImage1().setOnClickListener(new TimeSliceClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ConnectClickListener2(this, 0));
        binding.imageFive.setOnClickListener(new CancelClickListener(this, 0));
        binding.imageTwo.setOnClickListener(new ToolbarActionListener(this, 0));
        binding.labelTwo.setOnClickListener(new StepClickListener(this, 0));
        binding.labelThree.setOnClickListener(new ActionClickListener2(this, 0));
        // The Wi-Fi poll goes to the IO scheduler, not the main one used for view tasks.
        HiScheduler.IO.execute(new WifiPollRunnable(this));

        // 扫描附近设备权限申请
        ActivityRefreshRunnable activityRefreshTask = new ActivityRefreshRunnable(this);
        // With permissions already in place the refresh runs at once. Otherwise the dialog lists
        // one item, plus a second one from API 31 (Android 12), and NearbyDeviceCallback receives
        // that same refresh task.
        if (NearbyDevicePermissions.isNearbyDeviceReady(this)) {
            HiScheduler.Main.execute(activityRefreshTask);
        } else {
            ArrayList arrayList = new ArrayList<>();
            arrayList.add(new PermissionRequestDialog.PermissionItem(getString(2131886479), getString(2131886478)));
            if (Build.VERSION.SDK_INT >= 31) {
                arrayList.add(new PermissionRequestDialog.PermissionItem(getString(2131886471), getString(2131886470)));
            }
            PermissionRequestDialog permissionRequestDialog = new PermissionRequestDialog(this, arrayList, new NearbyDeviceCallback(this, activityRefreshTask));
            permissionRequestDialog.showPopupWindow();
        }


    }



}
