/*
 * Fills the download dialog's two icons from a DownloadTask whose extra holds a GalleryEntity. The
 * right icon shows the entry's kind, and the left icon loads its thumbnail with rounded corners
 * through the dialog's HTTP client.
 */
package app.ui;

import app.util.ImageLoader;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DownloadTask;
import com.valterix.view.DownloadDialog;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Type 0 sets the download dialog's icons from the task's gallery entry.
 */
public final class DownloadThumbTask implements Runnable {
    public final Object payload;
    public final Object target;
    public final int type;

    public DownloadThumbTask(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DownloadDialog downloadDialog = (DownloadDialog) this.target;
                DownloadTask downloadTask = (DownloadTask) this.payload;
                int i = DownloadDialog.DEFAULT_FLAGS;
                downloadDialog.getClass();
                // A task without an extra leaves both icons untouched, and a non-null extra must
                // be a GalleryEntity or the cast throws.
                if (downloadTask.getExtra() != null) {
                    GalleryEntity galleryEntity = (GalleryEntity) downloadTask.getExtra();
                    // Checked in order: picture and unknown kinds clear the right icon, video
                    // shows the play icon and delay shows the remove icon.
                    if (galleryEntity.isPicture()) {
                        downloadDialog.rightIcon.setImageDrawable(null);
                    } else if (galleryEntity.isVideo()) {
                        downloadDialog.rightIcon.setImageResource(R.mipmap.ic_download_play);
                    } else if (galleryEntity.isDelay()) {
                        downloadDialog.rightIcon.setImageResource(R.mipmap.ic_remove_download);
                    } else {
                        downloadDialog.rightIcon.setImageDrawable(null);
                    }
                    // The corner radius is 8 dp converted to pixels for the dialog's context.
                    ImageLoader.loadRoundedImage(downloadDialog.leftIcon, galleryEntity.getThumbUri(), AutoSizeUtils.dp2px(downloadDialog.getContext(), 8.0f), downloadDialog.httpClient);
                    return;
                }
                return;
        }
    }
}
