/*
 * Feeds download progress into a DownloadTask. On success it moves the finished file to the task's
 * filePath, and on error it clears the task's flags.
 */
package com.valterix.model;

import java.io.File;

import download.FileCallback;

public final class DownloadCallback extends FileCallback {

    public final DownloadTask task;

    public DownloadCallback(DownloadTask downloadTask, String str, String str2) {
        super(str, str2);
        this.task = downloadTask;
    }

    @Override
    public final void onProgress(float progress, long reportedTotal) {
        DownloadTask downloadTask = this.task;

        long effectiveTotal;
        // A totalSize of zero means the total is not known yet, so the first report fixes it and
        // later totals are ignored. For example, a total of 2000 at progress 0.25 gives
        // currentSize 500.
        if (downloadTask.totalSize == 0) {
            downloadTask.totalSize = reportedTotal;
            effectiveTotal = reportedTotal;
        } else {
            effectiveTotal = downloadTask.totalSize;
        }

        downloadTask.currentSize = (long) (effectiveTotal * progress);
    }

    @Override
    public final void onError(Exception exc) {
        DownloadTask downloadTask = this.task;
        downloadTask.isDownloading = false;
        downloadTask.isComplete = false;
    }

    @Override
    public final void onSuccess(Object result) {
        File file = (File) result;
        DownloadTask downloadTask = this.task;
        File file3 = new File(downloadTask.filePath);
        // Any existing file at filePath is deleted first, so the rename puts the new download in
        // its place.
        if (file3.exists()) {
            file3.delete();
        }
        file.renameTo(file3);


        downloadTask.isDownloading = false;
        downloadTask.isComplete = true;
    }
}
