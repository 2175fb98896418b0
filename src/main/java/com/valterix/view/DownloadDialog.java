/*
 * Downloads a list of gallery items while showing a progress popup. showPopupWindow finds the
 * views, wires the back and retry buttons, calls startDownload and acquires a wake lock, which
 * onDismiss releases. startDownload turns each item into a DownloadTask and hands the list to a
 * DownloadRunnable on the IO scheduler. The three Runnables read the shared fields currentIndex,
 * totalCount and progress and copy them onto the views, so they belong on the main thread;
 * completeTask also closes this dialog and opens DownloadCompleteDialog.
 */
package com.valterix.view;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valterix.cam3.R;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DownloadTask;

import com.bumptech.glide.load.model.LazyHeaders;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import app.splash.ActionClickListener;
import app.splash.DispatchClickListener;
import app.splash.DownloadRunnable;

import app.startup.GContextInitializer;

public class DownloadDialog
        extends BasePopupWindow {

    public static final int DEFAULT_FLAGS = 0;

    public final List<GalleryEntity> items;
    /**
     * Glide header set carrying the same bearer token, built once in the constructor.
     * startDownload builds its own plain map for the download tasks.
     */
    public final LazyHeaders httpClient;
    /**
     * Example: currentIndex 0 with totalCount 3 shows "1/3"; the index is zero-based, so the last
     * file reads "3/3". progress is passed to setPercent unchanged, the same call completeTask
     * makes with 1.0f for a full bar.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            DownloadDialog dialog = DownloadDialog.this;
            int index = dialog.currentIndex;
            float percent = dialog.progress;
            int total = dialog.totalCount;
            dialog.countView.setText((index + 1) + "/" + total);

            dialog.progressBar.getTopView().setBackgroundResource(R.drawable.shape_view7_resize);
            dialog.progressBar.setPercent(percent);
        }
    };
    /**
     * finished is set before dismiss(), so it is already true while the dismissal runs.
     */
    public final Runnable completeTask = new Runnable() {
        @Override
        public final void run() {
            var dialog = DownloadDialog.this;
            dialog.progressBar.getTopView().setBackgroundResource(R.drawable.shape_view7_resize);
            dialog.progressBar.setPercent(1.0f);
            dialog.finished = true;
            dialog.dismiss();

            // The follow-up dialog is built on this dialog's context, which must be an Activity
            // for the cast to succeed.
            new DownloadCompleteDialog((Activity) dialog.getContext()).showPopupWindow();
        }
    };
    public final Runnable failureTask = new Runnable() {
        @Override
        public final void run() {
            var dialog = DownloadDialog.this;
            // Switches the bar to the failure drawable and shows retryView; a retry goes through
            // the ActionClickListener wired in showPopupWindow.
            dialog.progressBar.getTopView().setBackgroundResource(R.drawable.shape_f59_resize);
            dialog.titleView.setText(dialog.getContext().getString(R.string.download_failed));
            dialog.retryView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Subfolder of the public DCIM directory, fixed when the dialog is created.
     */
    public final File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "ATLI");
    public final String token;
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 数量
     */
    public TextView countView;
    /**
     * 重试
     */
    public TextView retryView;
    /**
     * 左边的图标
     */
    public ImageView leftIcon;
    /**
     * 右边的图标
     */
    public ImageView rightIcon;
    public HiProgressBar progressBar;
    /**
     * Only completeTask sets this to true.
     */
    public boolean finished;
    /**
     * 当前下载的是第几个
     */
    public int currentIndex;
    /**
     * 总共多少个
     */
    public int totalCount;
    public float progress;
    /**
     * Null until showPopupWindow acquires the lock.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * The token is used twice: once as built LazyHeaders, and again inside startDownload as an
     * Authorization header.
     */
    public DownloadDialog(Context context, String token, ArrayList items) {
        super(context);
        this.token = token;
        this.items = items;
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Authorization", "Bearer " + token);
        this.httpClient = builder.build();
    }

    @Override
    public final View onCreateContentView() {
        return createPopupById(R.layout.dialog_download);
    }

    @Override
    public final void showPopupWindow() {
        findViewById(R.id.backBtn).setOnClickListener(new DispatchClickListener(this, 2));
        this.titleView = findViewById(R.id.hintTv);
        this.countView = findViewById(R.id.countTv);
        this.retryView = findViewById(R.id.retryBtn);
        this.leftIcon = findViewById(R.id.leftImg);
        this.rightIcon = findViewById(R.id.rightImg);
        this.progressBar = findViewById(R.id.progressBar);
        this.retryView.setOnClickListener(new ActionClickListener(this, 2));
        // The view fields are assigned before this call because the Runnables that startDownload
        // sets going write to them.
        startDownload();
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness, and
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. acquire() has no
        // timeout, so the lock is held until onDismiss releases it.
        this.wakeLock = ((PowerManager) GContextInitializer.application.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, DownloadDialog.class.getName());
        this.wakeLock.acquire();

        super.showPopupWindow();
    }

    @Override
    public final void onDismiss() {
        // Releases the lock acquired in showPopupWindow(). The two calls must stay paired.
        this.wakeLock.release();
        super.onDismiss();
    }

    /**
     * For each item, the target path is getSourceDownloadPath(), or, when that is empty, the files
     * dir's download folder plus the last URI segment. Any file already at that path is deleted
     * first, and each task carries its item as extra along with the header map. Example: source
     * URI "media/2/clip.mp4" with no download path gives <filesDir>/download/clip.mp4.
     */
    public final void startDownload() {
        var taskList = new ArrayList<DownloadTask>();
        // Every task shares this one header map instance.
        var headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + this.token);
        for (GalleryEntity item : this.items) {
            var taskUrl = item.getSourceUri();
            var localFilepath = item.getSourceDownloadPath();
            if (TextUtils.isEmpty(localFilepath)) {
                // split("/") drops trailing empty strings, so a URI ending in "/" yields its last
                // non-empty segment, e.g. "a/b/" gives "b".
                String fileFullName = taskUrl.split("/")[taskUrl.split("/").length - 1];
                localFilepath = new File(GContextInitializer.application.getFilesDir(), "/download/" + fileFullName).getPath();
            }
            var localFile = new File(localFilepath);
            // 如果文件存在，则删除文件
            if (localFile.exists()) {
                localFile.delete();
            }
            var task = new DownloadTask(taskUrl, localFilepath);
            task.setExtra(item);
            task.setHeaders(headers);
            taskList.add(task);
        }
        // An empty item list never reaches DownloadRunnable. completeTask goes straight to the
        // main scheduler, which dismisses this dialog and shows the completion popup.
        if (taskList.isEmpty()) {
            HiScheduler.Main.execute(this.completeTask);
        } else {
            HiScheduler.IO.execute(new DownloadRunnable(this, 1, taskList));
        }
    }
}
