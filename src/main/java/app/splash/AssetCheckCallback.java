/*
 * Turns a web asset list response into DownloadTasks that target files under the app's "asset"
 * directory. It adds to the shared pending list only tasks whose version folder is missing. The
 * latch is counted down on both success and error, so a thread waiting on it goes on either way;
 * on error, pending is left unchanged.
 */
package app.splash;

import com.valterix.entity.WebAssetEntity;
import com.valterix.entity.WebAssetListEntity;
import com.valterix.model.DownloadTask;

import app.http.ApiCallback;
import app.startup.GContextInitializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class AssetCheckCallback extends ApiCallback {

    public final List pending;

    public final CountDownLatch latch;

    public AssetCheckCallback(SplashPresenter view, ArrayList result, CountDownLatch latch) {
        super(view);
        this.pending = result;
        this.latch = latch;
    }

    @Override
    public final void onSuccess(Object data) {
        WebAssetListEntity result = (WebAssetListEntity) data;
        List<WebAssetEntity> list = result.getList();
        List<DownloadTask> assets = new ArrayList<>();
        if (list != null) {
            File assetDir = new File(GContextInitializer.application.getFilesDir(), "asset");
            for (WebAssetEntity entity : list) {
                // The file name is the URL's last path segment, so "a/b.zip" gives b.zip. A URL
                // that splits into fewer than two segments is skipped.
                String[] segments = entity.getUrl().split("/");
                if (segments.length < 2) {
                    continue;
                }
                DownloadTask task = new DownloadTask(entity.getUrl(), new File(assetDir, segments[segments.length - 1]).getPath());
                try {
                    task.setTotalSize(Long.parseLong(entity.getSize()));
                } catch (Exception e) {
                    // the size is optional; the total stays unknown
                }
                // The entity is stored twice. The loop below reads getExtra, and DownloadRunnable
                // uses getAssetExtra to decide whether to unzip the archive.
                task.setExtra(entity);
                task.setAssetExtra(entity);
                assets.add(task);
            }
        }
        for (DownloadTask downloadTask : assets) {
            WebAssetEntity it = (WebAssetEntity) downloadTask.getExtra();
            // The version folder sits beside the archive and is named by getAssetVersion.
            // DownloadRunnable unzips into it, so if it exists that version counts as unpacked and
            // the task is not queued.
            File asset = new File(new File(downloadTask.getFilePath()).getParent(), it.getAssetVersion());
            if (!asset.exists()) {
                pending.add(downloadTask);
            }
        }
        // Counted down only after pending is filled, so a thread that wakes on the latch sees the
        // complete list.
        latch.countDown();
    }

    @Override
    public final void onError(IOException e, Object data) {
        WebAssetListEntity result = (WebAssetListEntity) data;
        latch.countDown();
    }
}
