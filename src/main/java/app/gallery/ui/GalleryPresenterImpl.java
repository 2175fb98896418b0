/*
 * Loads a camera's media list for a GalleryListView2 from the camera's local HTTP server. onStart
 * creates the download and thumb folders under the app's files dir if needed, takes the serial
 * number from the "extra_sn" intent extra, and loads through setEditable(false). attachView also
 * queues an IdleFinishTask2 on the IO scheduler. setEditable picks the endpoint from the camera's
 * batch and posts with a bearer token to a callback given this presenter and the IP. Every path
 * that sends no request shows an empty list instead.
 */
package app.gallery.ui;

import android.text.TextUtils;

import app.startup.GContextInitializer;
import app.ui3.BasePresenter;
import request.HttpCall;
import app.request.PostRequestBuilder;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.GalleryEntity;
import com.valterix.model.DeviceRepository;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter that loads the media list of a camera from the camera's local HTTP server.
 */
public final class GalleryPresenterImpl extends BasePresenter<GalleryListView2> implements GalleryHomeView {

    /**
     * Folder for downloaded media, created in onStart when it is missing.
     */
    public final File downloadDir;
    public final File thumbDir;
    /**
     * Serial number of the camera. It keeps its earlier value when a start brings no non-empty
     * "extra_sn".
     */
    public String sn;
    /**
     * Recomputed from sn on each onStart and passed to every showList call.
     */
    public boolean hasSn;

    public GalleryPresenterImpl() {
        this.downloadDir = new File(GContextInitializer.application.getFilesDir(), "download");
        this.thumbDir = new File(GContextInitializer.application.getFilesDir(), "thumb");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.downloadDir.exists()) {
            this.downloadDir.mkdirs();
        }
        if (!this.thumbDir.exists()) {
            this.thumbDir.mkdirs();
        }
        String paramSn = getView().getIntent2().getStringExtra("extra_sn");

        // A missing or empty extra leaves the previous sn in place rather than clearing it.
        if (!TextUtils.isEmpty(paramSn)) {
            this.sn = paramSn;
        }

        if (TextUtils.isEmpty(this.sn)) {
        }
        this.hasSn = !TextUtils.isEmpty(this.sn);
        // Passing false loads the list without first showing the loading indicator.
        setEditable(false);
    }

    @Override
    public void attachView(GalleryListView2 view) {
        super.attachView(view);
        HiScheduler.IO.execute(new IdleFinishTask2(this));
    }


    @Override
    public final void setEditable(boolean z) {
        // z only controls the loading indicator; the request logic below is the same for both
        // values.
        if (z) {
            getView().showLoading();
        }
        if (!TextUtils.isEmpty(this.sn)) {
            CameraEntity cam = DeviceRepository.INSTANCE.getCamera(this.sn);
            // ATL4500 cameras list their media through /gallery/, other models through /media2/
            if (cam == null) {
                // No camera is stored for this sn, so the list is shown empty.
                getView().showList(new ArrayList<GalleryEntity>(), this.hasSn);
            } else if ("ATL4500".equals(cam.getBatch())) {
                // cameraToken is only checked for being non-empty; the Authorization header
                // carries userToken.
                String cameraToken = AppKvStore.cameraStore.getString(this.sn, "");
                String userToken = AppKvStore.tokenStore.getString(this.sn, "");

                boolean valid = false;
                // For ATL4500 a request is sent only when the camera store has a non-empty entry
                // for sn and the camera has an IP.
                if (!TextUtils.isEmpty(cameraToken)) {
                    CameraEntity cam2 = DeviceRepository.INSTANCE.getCamera(this.sn);
                    if (!TextUtils.isEmpty(cam2.getIp())) {
                        String cameraIp = cam2.getIp();
                        String url = "http://" + cameraIp + "/gallery/";
                        PostRequestBuilder builder = new PostRequestBuilder();
                        builder.url = url;
                        builder.header("Bearer " + userToken);
                        HttpCall call = builder.build();
                        call.connectTimeout = 2000L;
                        call.readTimeout = 3000L;
                        call.writeTimeout = 3000L;
                        // The reply arrives asynchronously through the callback, so setEditable
                        // returns before any list is shown on this path.
                        call.enqueue(new GalleryV536ListCallback(this, cameraIp));
                        valid = true;
                    }
                }

                // Reached when the camera token is empty or the camera has no IP.
                if (!valid) {
                    ArrayList<GalleryEntity> emptyList = new ArrayList<>();
                    GalleryListView2 view = getView();
                    boolean hasSnVal = this.hasSn;
                    view.showList(emptyList, hasSnVal);
                }
            } else {
                String userToken = AppKvStore.tokenStore.getString(this.sn, "");
                boolean valid;

                // Other models need only a non-empty user token and an IP. If either is missing,
                // the code falls through to an empty list.
                if (!TextUtils.isEmpty(userToken)) {
                    CameraEntity cam2 = DeviceRepository.INSTANCE.getCamera(this.sn);
                    if (!TextUtils.isEmpty(cam2.getIp())) {
                        String ip = cam2.getIp();
                        String url = "http://" + ip + "/media2/";
                        PostRequestBuilder builder = new PostRequestBuilder();
                        builder.url = url;
                        builder.header("Bearer " + userToken);
                        HttpCall call = builder.build();
                        call.connectTimeout = 2000L;
                        call.readTimeout = 3000L;
                        call.writeTimeout = 3000L;
                        call.enqueue(new GalleryListCallback(this, ip));
                        valid = true;
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }

                if (!valid) {
                    ArrayList<GalleryEntity> emptyList = new ArrayList<>();
                    GalleryListView2 view = getView();
                    boolean hasSnVal = this.hasSn;
                    view.showList(emptyList, hasSnVal);
                }
            }
        }else {
            // With no sn, no camera is looked up and the list is shown empty with hasSn false.
            ArrayList<GalleryEntity> emptyList = new ArrayList<>();
            GalleryListView2 view = getView();
            boolean hasSnVal = this.hasSn;
            view.showList(emptyList, hasSnVal);
        }
    }
}
