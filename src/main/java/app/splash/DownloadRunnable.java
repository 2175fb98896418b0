/*
 * Runs a sequential download job off the main thread and reports through runnables posted to
 * HiScheduler.Main. Kind 0 goes through an AssetDownloadPresenterImpl's task list, unzips archives
 * that carry asset info into their version folder, then clears the stored DOWNLOAD_TASK list. Kind
 * 1 goes through a DownloadDialog's list, skips files already in its download folder and publishes
 * finished gallery files. In both, the first exception posts the failure runnable and ends the
 * job.
 */
package app.splash;

import android.os.Build;
import android.os.Environment;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;
import com.valterix.entity.WebAssetEntity;
import com.valterix.model.DownloadTask;
import com.valterix.view.DownloadDialog;

import app.startup.GContextInitializer;
import app.ui.DownloadThumbTask;
import app.util.AppHandler;
import app.util.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * kind 0 downloads and unzips assets, 1 downloads files for DownloadDialog. Results are posted to
 * HiScheduler.Main.
 */
public final class DownloadRunnable implements Runnable {
    /**
     * 0 selects the asset job and 1 the dialog job; any other value makes run do nothing.
     */
    public final int kind;
    /**
     * Cast per kind: owner is the presenter or the dialog, and items is a List of DownloadTask.
     */
    public final Object owner, items;

    public DownloadRunnable(Object owner, int kind, Object items) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AssetDownloadPresenterImpl presenter = (AssetDownloadPresenterImpl) owner;
                List taskList = (List) items;
                try {
                    // Set before the loop, because both progressTask and the percent formula
                    // divide by the task count.
                    presenter.total = taskList.size();
                    for (int index = 0; index < taskList.size(); index++) {
                        presenter.index = index;
                        DownloadTask downloadTask = (DownloadTask) taskList.get(index);
                        // If a task fails to start, fails to complete or cannot be unpacked, it
                        // throws, which skips all remaining tasks and posts errorTask.
                        if (downloadTask.start()) {
                            while (downloadTask.isDownloading()) {
                                // Cancellation is only seen during an active download. The task is
                                // cancelled and the method returns without posting completion or
                                // error.
                                if (presenter.cancelled) {
                                    downloadTask.cancel();
                                    return;
                                }
                                // Each task owns an equal 1/total slice, and the current task
                                // fills its slice by getCurrentPercent. For example, index 1 of 4
                                // at 0.5 gives 0.25 + 0.125 = 0.375.
                                presenter.percent = presenter.index * (1f / presenter.total) + (1.0f / presenter.total) * downloadTask.getCurrentPercent();
                                // The same progressTask instance is posted every 200 ms. It reads
                                // the fields when it runs, so it shows the latest values rather
                                // than those at the time of posting.
                                HiScheduler.Main.execute(presenter.progressTask);
                                AppHandler.sleep(200);
                            }
                            if (downloadTask.isComplete()) {
                                // Only tasks with asset info are unpacked; the others end with the
                                // file left as downloaded.
                                if (downloadTask.getAssetExtra() != null) {
                                    WebAssetEntity it = downloadTask.getAssetExtra();
                                    File asset = new File(new File(downloadTask.getFilePath()).getParent(), it.getAssetVersion());
                                    // mkdirs returns false if the version folder already exists,
                                    // so an existing folder is reused for the unzip.
                                    if (asset.mkdirs() || asset.isDirectory()) {
                                        // Unpacks into the version folder that AssetCheckCallback
                                        // checks for. A false result aborts the whole job.
                                        boolean state = DeviceUtils.unzip(downloadTask.getFilePath(), asset.getPath() + "/");
                                        if (!state) {
                                            throw new IOException("!isUnZip");
                                        }
                                    } else {
                                        throw new IOException("!assetVersionDir.mkdirs()");
                                    }
                                }
                            } else {
                                throw new IOException("!downloadTask.isComplete()");
                            }
                        } else {
                            throw new IOException("!downloadTask.start()");
                        }
                    }
                    // After the last task, percent is forced to 1 and shown for 200 ms before
                    // completion is posted.
                    presenter.percent = 1.0f;
                    HiScheduler.Main.execute(presenter.progressTask);
                    AppHandler.sleep(200);
                    // Clearing the stored list makes the next restoreTasks find it empty and open
                    // the main route instead of downloading again.
                    AppKvStore.setConfig(ConfigKey.DOWNLOAD_TASK, "");
                    HiScheduler.Main.execute(presenter.completeTask);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    HiScheduler.Main.execute(presenter.errorTask);
                }
                break;
            case 1:
                DownloadDialog dialog = (DownloadDialog) owner;
                List items = (List) this.items;
                try {
                    // Progress, index and count are reset and shown before the loop, so the dialog
                    // starts from zero.
                    dialog.progress = 0;
                    dialog.currentIndex = 0;
                    dialog.totalCount = items.size();
                    HiScheduler.Main.execute(dialog.progressUpdater);
                    for (int i = 0; i < items.size(); i++) {
                        dialog.currentIndex = i;
                        DownloadTask task = (DownloadTask) items.get(i);
                        // Posts a DownloadThumbTask for the current item to the main scheduler,
                        // then waits 500 ms before checking the file.
                        HiScheduler.Main.execute(new DownloadThumbTask(dialog, 0, task));
                        AppHandler.sleep(500);
                        File it = new File(task.getFilePath());
                        // The item counts as done when a file with the same name exists in the
                        // dialog's download folder, not at the task's own path.
                        final File file = new File(dialog.downloadDir, it.getName());
                        if (!file.exists()) {
                            if (task.start()) {
                                while (task.isDownloading()) {
                                    // finished is set when the dialog is dismissed. The task is
                                    // then cancelled and the job ends without posting completion
                                    // or failure.
                                    if (dialog.finished) {
                                        task.cancel();
                                        return;
                                    }
                                    dialog.progress = dialog.currentIndex * (1f / dialog.totalCount) + (1.0f / dialog.totalCount) * task.getCurrentPercent();
                                    HiScheduler.Main.execute(dialog.progressUpdater);
                                    AppHandler.sleep(200);
                                }
                                if (task.isComplete()) {
                                    // Only GalleryEntity extras are stamped with the current time
                                    // and published; any other extra ends with the file left in
                                    // place.
                                    if (task.getExtra() instanceof GalleryEntity) {
                                        GalleryEntity asset = (GalleryEntity) task.getExtra();
                                        asset.setDate(DeviceUtils.formatTime(System.currentTimeMillis()));
                                        // A name ending in mp4 or a video flag saves as video/mp4;
                                        // anything else as image/jpeg.
                                        if (it.getName().endsWith("mp4") || asset.isVideo()) {
                                            // Before Android 10 the file goes through publicAppDir
                                            // to an ATLI folder under the public DCIM directory.
                                            // From Android 10 on, it goes to MediaStore with the
                                            // chosen MIME type.
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                                DeviceUtils.publicAppDir(it, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/ATLI/" + it.getName()));
                                            } else {
                                                DeviceUtils.saveToMediaStore(GContextInitializer.application, "video/mp4", it);
                                            }
                                        } else {
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                                DeviceUtils.publicAppDir(it, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/ATLI/" + it.getName()));
                                            } else {
                                                DeviceUtils.saveToMediaStore(GContextInitializer.application, "image/jpeg", it);
                                            }
                                        }
                                    }
                                } else {
                                    throw new IOException("!downloadTask.isComplete()");
                                }
                            } else {
                                throw new IOException("!downloadTask.start()");
                            }
                        } else {
                            // A skipped item jumps straight to the end of its slice, so index 2 of
                            // 4 gives 0.25 * 2 + 0.25 = 0.75.
                            dialog.progress = (1.0f / dialog.totalCount) * dialog.currentIndex + 1.0f / dialog.totalCount;
                            HiScheduler.Main.execute(dialog.progressUpdater);
                            AppHandler.sleep(200);
                        }
                    }
                    dialog.progress = 1.0f;
                    HiScheduler.Main.execute(dialog.progressUpdater);
                    AppHandler.sleep(200);
                    HiScheduler.Main.execute(dialog.completeTask);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    HiScheduler.Main.execute(dialog.failureTask);
                }
                break;
        }
    }
}
