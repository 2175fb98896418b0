/*
 * Presenter for the camera list, working against the shared DeviceRepository singleton. Attaching
 * registers a CameraUpdateListener under the key "CameraPresenter", so repository events redraw
 * the list. onStart shows the cached list at once and then asks for a refresh. Connecting takes
 * one of three paths based on camera state: an online camera has its resource config fetched over
 * HTTP before the web screen opens, a TUTK camera gets a tunnel connection on the IO scheduler
 * plus a delayed task, and any other camera goes to the AP connect screen. Reorder and removal
 * results come back through SaveSortCallback and a background task.
 */
package app.camera;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.util.HiScheduler;
import com.valterix.config.Api;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.ResourceConfigEntity;
import com.valterix.entity.UpdateCameraEntity;
import com.valterix.entity.UpdateCameraListEntity;
import com.valterix.model.DeviceRepository;
import com.valterix.model.TunnelConnectTask;

import app.http.RetrofitManager;
import request.HttpCall;
import app.httpcallback.HttpCallback;
import app.request.RequestBuilder;
import app.ui3.BasePresenter;
import app.util.AppHandler;
import app.util.JsonParser;

import java.util.ArrayList;

public final class CameraPresenter2 extends BasePresenter<CameraListView> implements CameraListContract {
    
    /**
     * Holds the last camera passed to connectCamera, so a null argument reuses the earlier one.
     */
    public CameraEntity cameraEntity;

    @Override
    public final void attachView(CameraListView view) {
        super.attachView(view);
        DeviceRepository repository = DeviceRepository.INSTANCE;
        CameraUpdateListener listener = new CameraUpdateListener(this);
        repository.listeners.put("CameraPresenter", listener);
    }

    @Override
    public final void onStart() {
        // The cached list is shown at once, then `refresh(0L)` refreshes it. The refreshed result
        // arrives through the registered listener.
        started = true;
        CameraListView view = getView();
        DeviceRepository repository = DeviceRepository.INSTANCE;
        view.showCameras(repository.getCameraList(), false);
        repository.refresh(0L);
    }

    @Override
    public final void connectCamera(CameraEntity cameraEntity) {
        if (cameraEntity != null) {
            this.cameraEntity = cameraEntity;
        }
        // The online check runs before the TUTK check, so a camera that is both takes the HTTP
        // resource path.
        if (this.cameraEntity.isOnline()) {
            getView().showToast(getString2(2131886172));
            fetchResourceConfig(this.cameraEntity);
            return;
        }
        if (this.cameraEntity.isTUTK()) {
            getView().showToast(getString2(2131886176));
            // This one-element list starts at false and is handed to both the tunnel callback and
            // the delayed task, so the two share one mutable flag.
            ArrayList flagList = new ArrayList();
            flagList.add(Boolean.FALSE);
            DeviceRepository repository = DeviceRepository.INSTANCE;
            String uid = this.cameraEntity.getUid();
            IpAddressCallback ipAddressCallback = new IpAddressCallback(this, flagList);
            HiScheduler.IO.execute(new TunnelConnectTask(repository, uid, ipAddressCallback));
            // The delayed task is posted to the main handler with a delay of 10000 ms after the
            // tunnel task is queued.
            AppHandler.mainHandler.postDelayed(new DialogTask(this, flagList, 1), 10000L);
            return;
        }
        // A camera that is neither online nor TUTK has its QR data sent to the AP connect route.
        ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", this.cameraEntity.buildQrcode()).navigation();
    }

    public final void fetchResourceConfig(final CameraEntity cameraEntity) {
        cameraEntity.getIp();
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = "http://" + cameraEntity.getIp() + "/resourcesInfo.json";
        HttpCall call = requestBuilder.build();
        // All three timeouts are set to 3000 before enqueue, so they apply to this request.
        call.readTimeout = 3000L;
        call.connectTimeout = 3000L;
        call.writeTimeout = 3000L;
        call.enqueue(new HttpCallback() {
            @Override
            public final void onError(Exception exc) {
                CameraPresenter2.this.getView().hideLoading();
                // An error message that contains "404" marks both asset fields as "404" and saves
                // the camera, and the web screen still opens. Any other error shows an alert and
                // saves the camera as offline.
                if (exc != null && exc.getMessage() != null && exc.getMessage().contains("404")) {
                    cameraEntity.setAssetPath("404");
                    cameraEntity.setAssetVersion("404");
                    DeviceRepository.INSTANCE.saveCamera(cameraEntity);
                    ARouter.getInstance().build("/app/web").withString("extra_sn", cameraEntity.getSn()).navigation();
                    return;
                }
                CameraPresenter2.this.getView().showAlert(CameraPresenter2.this.getString2(2131886452), false);
                cameraEntity.setOnline(false);
                DeviceRepository.INSTANCE.saveCamera(cameraEntity);
                CameraPresenter2.this.getView().showProgress();
            }

            @Override
            public final void onResponse(Object obj) {
                String str = (String) obj;
                CameraPresenter2.this.getView().hideLoading();
                ResourceConfigEntity resourceConfig = (ResourceConfigEntity) JsonParser.INSTANCE.fromJson(ResourceConfigEntity.class, str);
                // The asset fields change only when the parsed config is non-null and passes
                // check(). In every case the camera is saved and the web screen opens.
                if (resourceConfig != null && resourceConfig.check()) {
                    cameraEntity.setAssetPath(resourceConfig.getAssetDownloadPath());
                    cameraEntity.setAssetVersion(resourceConfig.getAssetVersion());
                }
                DeviceRepository.INSTANCE.saveCamera(cameraEntity);
                ARouter.getInstance().build("/app/web").withString("extra_sn", cameraEntity.getSn()).navigation();
            }
        });
    }

    @Override
    public final void updateCameraList(ArrayList cameraEntityArrayList) {
        CameraListView view = getView();
        view.showLoading();
        ArrayList<UpdateCameraEntity> arrayList = new ArrayList<>();
        // Each entry's sort value is its index in the given list, so the list order is the new
        // order: the first camera gets 0, the second gets 1.
        for (int i = 0; i < cameraEntityArrayList.size(); i++) {
            CameraEntity cameraEntity = (CameraEntity) cameraEntityArrayList.get(i);
            UpdateCameraEntity cameraListEntity = new UpdateCameraEntity(cameraEntity);
            cameraListEntity.setSort(i);
            arrayList.add(cameraListEntity);
        }
        // The same list goes to SaveSortCallback, which writes the sort values to the local
        // cameras only after the server accepts them.
        RetrofitManager.getService(Api.class).updateCamera(new UpdateCameraListEntity(arrayList)).enqueue(new SaveSortCallback(this, this, cameraEntityArrayList));
    }

    @Override
    public final void removeCamera(CameraEntity cameraEntity) {
        getView().showLoading();
        // Loading is shown first. Removal then runs on the IO scheduler through BackgroundTask
        // with action 0, with this presenter and the camera.
        HiScheduler.IO.execute(new BackgroundTask(this, 0, cameraEntity));
    }
}
