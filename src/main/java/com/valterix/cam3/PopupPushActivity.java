/*
 * Activity opened when a system push notification is tapped. onCreate makes the window full
 * screen, extends it into the cutout area on newer devices, sets the layout, binds the process to
 * the network and posts a delayed dispatch. onSysNoticeOpened passes the notice's title, summary
 * and extras to a task run on the main scheduler.
 */
package com.valterix.cam3;

import app.util.AppHandler;
import app.util.DeviceUtils;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.valterix.common.util.HiScheduler;

import java.util.Map;

import app.camera.DispatchRunnable;

import compat.WindowUtils;

import push.PushNoticeTask;

public class PopupPushActivity extends AndroidPopupActivity {

    public static final int NO_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // API 28 is the first level with display cutout attributes, so older devices keep the
        // plain full-screen window.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 刘海系显示区域扩展到非刘海区
            WindowUtils.setCutoutMode(lp);
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.component_ase_activity);
        DeviceUtils.bindProcessToNetwork(true);
        // The 100 ms delay on the shared handler makes the dispatch run after onCreate has
        // returned.
        AppHandler.handler.postDelayed(new DispatchRunnable(this, 1), 100L);
    }

    /**
     * 打开通知时候的回调。
     */
    @Override
    public final void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        HiScheduler.Main.execute(new PushNoticeTask(this, title, summary, extraMap));
    }
}
