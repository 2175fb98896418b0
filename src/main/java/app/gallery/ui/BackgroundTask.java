/*
 * Kind 0 expects, in order, the presenter, a List of GalleryEntity, an IP string and a token
 * string; the result goes back on HiScheduler.Main through HomeRefreshTask, and other kinds do
 * nothing.
 */
package app.gallery.ui;

import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Background job; kind 0 deletes gallery items on the camera. The constructor takes kind last.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final DeleteGalleryPresenter that = (DeleteGalleryPresenter) this.firstArg;
                List<GalleryEntity> items = (List<GalleryEntity>) this.secondArg;
                String ip = (String) this.thirdArg;
                String token = (String) this.fourthArg;
                boolean loopFailed = false;
                ArrayList fileNames = new ArrayList();
                for (GalleryEntity item : items) {
                    try {
                        // Items of type seq, jpg or mp4 are only collected as id.type names for
                        // one batch request, so id 7 of type mp4 becomes 7.mp4; every other item
                        // is deleted right away with its own call.
                        if ("seq".equals(item.getType()) || "jpg".equals(item.getType()) || "mp4".equals(item.getType())) {
                            fileNames.add(item.getId() + "." + item.getType());
                            continue;
                        }
                        DeleteGalleryPresenter.deleteEntity(ip, token, item);
                        continue;
                    } catch (Exception ex) {
                        // The first failing per-item delete stops the loop; names gathered before
                        // it are still sent in the batch below.
                        loopFailed = true;
                        break;
                    }
                }
                // stays true when the batch delete fails
                boolean hasError = true;
                if (!fileNames.isEmpty()) {
                    try {
                        DeleteGalleryPresenter.postDeleteList(fileNames, ip);
                        // After a successful batch the outcome depends only on the loop; with no
                        // names, no batch request is made at all.
                        hasError = loopFailed;
                    } catch (Exception ex) {
                    }
                } else {
                    hasError = loopFailed;
                }
                HiScheduler.Main.execute(new HomeRefreshTask(that, hasError));
                break;
            }
        }
    }

    public BackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }
}
