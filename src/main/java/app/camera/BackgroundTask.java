/*
 * Runs one of two blocking jobs, chosen by actionType; target and data must be the types each case
 * casts them to. Type 0 deletes a camera. Ids of zero or below make no network call and only post
 * a CleanupTask after a pause. Positive ids send a delete request and hold the running thread
 * until the request's callback releases a latch. Type 1 removes the downloaded local copy of each
 * gallery item and then hands a CleanupTask to HiScheduler.Main. Any other actionType does
 * nothing.
 */
package app.camera;

import com.valterix.common.util.HiScheduler;
import com.valterix.config.Api;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.DeleteCameraListEntity;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DeviceRepository;

import app.gallery.ui.DeleteGalleryPresenter;
import app.http.RetrofitManager;
import app.startup.GContextInitializer;
import app.util.AppHandler;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class BackgroundTask implements Runnable {
    public final int actionType;
    public final Object target;
    public final Object data;

    public BackgroundTask(Object target, int actionType, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                {
                    CameraPresenter2 presenter = (CameraPresenter2) this.target;
                    CameraEntity entity = (CameraEntity) this.data;
                    presenter.getClass();
                    // An id of 0 or less, for example -1, skips the delete call, and the result is
                    // still reported through CleanupTask type 0 after the one-second pause.
                    if (entity.getId() <= 0) {
                        AppHandler.sleep(1000L);
                        AppHandler.handler.post(new CleanupTask(presenter, 0));
                    } else {
                        Object lock = DeviceRepository.INSTANCE.lock;
                        // The repository lock is held for the whole request, so other code
                        // synchronized on the same lock waits until the latch has been counted
                        // down.
                        synchronized (lock) {
                            // Block until the delete request has completed
                            CountDownLatch latch = new CountDownLatch(1);
                            // The id is sent as a string. UpdateCallback is the only holder of the
                            // latch, so the wait below ends when that callback counts it down or
                            // the thread is interrupted.
                            RetrofitManager.getService(Api.class).deleteCamera(new DeleteCameraListEntity(entity.getId() + "")).enqueue(new UpdateCallback(presenter, presenter, entity, latch));
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                    break;
                }
            case 1:
                {
                    DeleteGalleryPresenter presenter = (DeleteGalleryPresenter) this.target;
                    List entities = (List) this.data;
                    presenter.getClass();
                    Iterator iterator = entities.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        } else {
                            GalleryEntity entity = (GalleryEntity) iterator.next();
                            // The file name is the last '/'-separated segment of the source URI.
                            // For example, "x/y/clip.mp4" maps to download/clip.mp4 under the app
                            // files directory, and a file that is not there is skipped.
                            String[] parts = entity.getSourceUri().split("/");
                            String path = parts[parts.length - 1];
                            File file = new File(GContextInitializer.application.getFilesDir(), "download/" + path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                    // This runs once, after every item has been tried, so the presenter's view is
                    // updated once per batch rather than once per file.
                    HiScheduler.Main.execute(new CleanupTask(presenter, 1));
                    break;
                }
        }
    }
}
