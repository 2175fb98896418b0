/*
 * Expands the activity's galleryEntity into one entity per frame, appended to the activity's
 * galleryEntities list, then posts GalleryFolderSetupTask on HiScheduler.Main with the same
 * headers. Frame names are rebuilt from the cover path for type seq and from the url otherwise,
 * numbering frames 1 through getTimelapse_end_index inclusive. When a path has no slash or its
 * file name does not split into the expected number of underscore parts, nothing is added but the
 * setup task is still posted.
 */
package app.gallery.ui;

import com.bumptech.glide.load.model.LazyHeaders;
import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.gallery.GalleryFolderSetupTask;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;

import app.startup.GContextInitializer;
import app.util.DeviceUtils;

public final class GalleryLoadTask implements Runnable {
    public final GalleryFolderActivity activity;
    public final LazyHeaders client;

    public GalleryLoadTask(GalleryFolderActivity galleryFolderActivity, LazyHeaders client2) {
        this.activity = galleryFolderActivity;
        this.client = client2;
    }

    @Override
    public final void run() {
        GalleryFolderActivity that = this.activity;
        if ("seq".equals(that.galleryEntity.getType())) {
            String cover = that.galleryEntity.getCover();
            if (cover.contains("/")) {
                String[] split = cover.split("/");
                String substring = "";
                // directory part of the cover path, with trailing slash
                for (int i2 = 0; i2 < split.length - 1; i2++) {
                    substring = substring + split[i2] + "/";
                }
                String str = split[split.length - 1];
                // The file name before its first dot must split into three underscore parts; cover
                // a/thumbnail/X_Y_0001.jpg gives directory a/thumbnail/ and parts X, Y and 0001.
                String[] split2 = str.split("\\.")[0].split("_");
                String path = GContextInitializer.application.getFilesDir().getPath();
                if (split2.length == 3) {
                    for (int i3 = 1; i3 <= that.galleryEntity.getTimelapse_end_index(); i3++) {
                        GalleryEntity galleryEntity = new GalleryEntity();
                        galleryEntity.setIndex(i3);
                        galleryEntity.setType("jpg");
                        galleryEntity.setIp(that.galleryEntity.getIp());
                        galleryEntity.setId(that.galleryEntity.getId());
                        // Only the last part changes, rebuilt by zeroPad with that part's original
                        // length and the frame index.
                        String str2 = split2[0] + "_" + split2[1] + "_" + DeviceUtils.zeroPad(split2[2].length(), i3);
                        galleryEntity.setCover(substring + str2 + ".jpg");
                        // The url drops thumbnail/ from the directory and has no extension, while
                        // the cover keeps both.
                        galleryEntity.setUrl((substring + str2).replace("thumbnail/", ""));
                        galleryEntity.setSourceDownloadPath(path + "/download/IMG_" + that.serialNumber + "_" + str2 + ".jpg");
                        galleryEntity.setDate(that.galleryEntity.getDate());
                        that.galleryEntities.add(galleryEntity);
                    }
                }
            }
        } else {
            String url = that.galleryEntity.getUrl();
            if (url.contains("/")) {
                String[] split3 = url.split("/");
                // Needs at least three segments because the parent directory name, taken next,
                // becomes part of each download file name.
                if (split3.length > 2) {
                    String str3 = split3[split3.length - 2];
                    String substring2 = "";
                    for (int i4 = 0; i4 < split3.length - 1; i4++) {
                        substring2 = substring2 + split3[i4] + "/";
                    }
                    String str4 = split3[split3.length - 1];
                    String[] split4 = str4.split("\\.")[0].split("_");
                    String path2 = GContextInitializer.application.getFilesDir().getPath();
                    // Here the name must split into two parts; url x/DIR/P_001.jpg gives directory
                    // x/DIR/, parent DIR and parts P and 001, and each frame's download name
                    // becomes IMG_DIR_ followed by its jpg name.
                    if (split4.length == 2) {
                        for (int i5 = 1; i5 <= that.galleryEntity.getTimelapse_end_index(); i5++) {
                            GalleryEntity galleryEntity2 = new GalleryEntity();
                            galleryEntity2.setIndex(i5);
                            galleryEntity2.setType("picture");
                            galleryEntity2.setIp(that.galleryEntity.getIp());
                            galleryEntity2.setId(that.galleryEntity.getId());
                            String str5 = split4[0] + "_" + DeviceUtils.zeroPad(split4[1].length(), i5) + ".jpg";
                            galleryEntity2.setUrl(substring2 + str5);
                            galleryEntity2.setCover(substring2 + "thumbnail/" + str5);
                            galleryEntity2.setSourceDownloadPath(path2 + "/download/IMG_" + str3 + "_" + str5);
                            galleryEntity2.setDate(that.galleryEntity.getDate());
                            that.galleryEntities.add(galleryEntity2);
                        }
                    }
                }
            }
        }
        HiScheduler.Main.execute(new GalleryFolderSetupTask(that, this.client));
    }
}
