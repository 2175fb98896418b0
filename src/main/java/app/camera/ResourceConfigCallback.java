/*
 * Turns the reply to a camera resource-config request into TRUE or FALSE for the connect flow. A
 * reply parsing to a ResourceConfigEntity that passes check(), or an error mentioning 404, fills
 * the presenter's camera from qrEntity, serialNumber, firmwareVersion and this ip, marks it online
 * and reports TRUE; anything else reports FALSE. attachView must already have set camera and
 * qrEntity.
 */
package app.camera;

import app.callback.Callback2;
import app.util.JsonParser;
import com.valterix.entity.ResourceConfigEntity;
import app.httpcallback.HttpCallback;

public final class ResourceConfigCallback extends HttpCallback {
    public final DeviceConnectPresenter presenter;
    public final String ip;
    public final Callback2 callback;

    public ResourceConfigCallback(DeviceConnectPresenter deviceConnectPresenter, String str, Callback2 callback) {
        this.presenter = deviceConnectPresenter;
        this.ip = str;
        this.callback = callback;
    }

    @Override // app.httpcallback.HttpCallback
    public final void onError(Exception exc) {
        Callback2 callback = this.callback;
        // A 404 still accepts the camera, storing "404" as asset path and version; the test is a
        // substring match on the message, so any message containing 404 counts.
        if (exc != null && exc.getMessage() != null && exc.getMessage().contains("404")) {
            this.presenter.camera.setKey(this.presenter.qrEntity.key);
            this.presenter.camera.setSn(this.presenter.serialNumber);
            this.presenter.camera.setFirmware_version(this.presenter.firmwareVersion);
            this.presenter.camera.setAssetPath("404");
            this.presenter.camera.setAssetVersion("404");
            this.presenter.camera.setIp(this.ip);
            this.presenter.camera.setOnline(true);
            this.presenter.camera.setSsid(this.presenter.qrEntity.ssid);
            this.presenter.camera.setPassword(this.presenter.qrEntity.password);
            this.presenter.camera.setQrcode(this.presenter.qrEntity.body);
            callback.onResult(Boolean.TRUE);
            return;
        }
        callback.onResult(Boolean.FALSE);
    }

    @Override // app.httpcallback.HttpCallback
    public final void onSuccess(Object obj) {
        String body = (String) obj;
        ResourceConfigEntity entity = (ResourceConfigEntity) JsonParser.INSTANCE.fromJson(ResourceConfigEntity.class, body);
        Callback2 callback = this.callback;
        // A null parse result or a failed check falls through to FALSE with the camera left
        // unchanged.
        if (entity != null && entity.check()) {
            this.presenter.camera.setKey(this.presenter.qrEntity.key);
            this.presenter.camera.setSn(this.presenter.serialNumber);
            this.presenter.camera.setFirmware_version(this.presenter.firmwareVersion);
            this.presenter.camera.setAssetPath(entity.getAssetDownloadPath());
            this.presenter.camera.setAssetVersion(entity.getAssetVersion());
            this.presenter.camera.setIp(this.ip);
            this.presenter.camera.setOnline(true);
            this.presenter.camera.setSsid(this.presenter.qrEntity.ssid);
            this.presenter.camera.setPassword(this.presenter.qrEntity.password);
            this.presenter.camera.setQrcode(this.presenter.qrEntity.body);
            callback.onResult(Boolean.TRUE);
            return;
        }
        callback.onResult(Boolean.FALSE);
    }
}
