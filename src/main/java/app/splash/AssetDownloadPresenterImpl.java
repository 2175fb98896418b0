/*
 * Drives the asset download screen. onStart makes sure the asset and firmware directories exist,
 * then restoreTasks reads the saved task list and hands it to a DownloadRunnable on the IO
 * scheduler. That worker writes index, total and percent, checks cancelled, and posts the three
 * prebuilt runnables to the main scheduler. Each runnable forwards to the view only if one is
 * still attached.
 */
package app.splash;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.DownloadListEntity;

import app.startup.GContextInitializer;
import app.ui3.BasePresenter;
import app.util.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class AssetDownloadPresenterImpl extends BasePresenter<DownloadView> implements AssetDownloadPresenter {

    /**
     * Overall fraction across all tasks, from 0 to 1, written by DownloadRunnable and read by
     * progressTask when it runs.
     */
    public float percent;

    public int index;

    public int total;

    /**
     * Set by cancel. The download loop checks it only while a task is downloading, then cancels
     * that task and returns without posting completion or error.
     */
    public boolean cancelled;

    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            DownloadView view = getView();
            if (view != null) {
                view.onProgress(index, percent, total);
            }
        }
    };

    public final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            DownloadView view = getView();
            if (view != null) {
                view.onComplete();
            }
        }
    };

    public final Runnable errorTask = new Runnable() {
        @Override
        public void run() {
            DownloadView view = getView();
            if (view != null) {
                view.onError();
            }
        }
    };

    public final void restoreTasks(ArrayList result) {
        // A stored DOWNLOAD_TASK list is resumed; an empty value opens "/app/main"
        // instead.
        String json = AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK);
        if (!TextUtils.isEmpty(json)) {
            DownloadListEntity savedTasks = JsonParser.instance.fromJson(DownloadListEntity.class, json);
            // The IO worker gets the same list instance, now holding the restored tasks.
            result.addAll(savedTasks.getList());
            HiScheduler.IO.execute(new DownloadRunnable(this, 0, result));
        } else {
            ARouter.getInstance().build("/app/main").navigation();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onStart() {
        started = true;
        try {
            File assetDir = new File(GContextInitializer.application.getFilesDir(), "asset");
            // If either directory cannot be created, the exception lands in the catch below and
            // the view gets onError instead of a download.
            if (!assetDir.exists() && !assetDir.mkdirs()) {
                throw new IOException("!assetDir.mkdirs()");
            }
            File firmwareDir = new File(GContextInitializer.application.getFilesDir(), "firmware");
            if (!firmwareDir.exists() && !firmwareDir.mkdirs()) {
                throw new IOException("!firmwareDir.mkdirs()");
            }
            restoreTasks(new ArrayList<>());
        } catch (Exception e) {
            getView().onError();
        }
    }
}
