/*
 * Drives connecting a camera described by QR data from the host's intent. attachView reads that
 * QREntity, picks the stored CameraEntity for its serial or a new one, and links two step states,
 * WifiConnectState then DiscoverConnectState, whose head detachView cancels. connectWifi joins the
 * phone to the QR's Wi-Fi and reports through a Callback2. Callbacks such as
 * ResourceConfigCallback then fill camera. attachView must run first, since the other methods read
 * camera and qrEntity.
 */
package app.camera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import app.callback.Callback2;
import app.startup.GContextInitializer;
import app.startup.LocaleProvider;
import app.state.GroupItem;
import app.ui3.BasePresenter;
import app.util.AppHandler;
import app.util.DeviceUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.DeviceRepository;
import com.valterix.model.DeviceDiscover;
import com.valterix.view.HiDialog;

public final class DeviceConnectPresenter extends BasePresenter<CameraView> implements CameraContract {
    public String pendingIp;
    public DeviceDiscover discover;
    public WifiConnectState requestQueue;
    public DiscoverConnectState secondaryQueue;
    /**
     * Written into camera by ResourceConfigCallback, replacing the serial attachView took from the
     * QR.
     */
    public String serialNumber;
    public QREntity qrEntity;
    public CameraEntity camera;
    public String ssid;
    public String firmwareVersion;
    /**
     * Replaced on each API 29+ connectWifi call, even when no request is made.
     */
    public NetworkBindCallback networkCallback;

    @Override
    public final void openGuide() {
        CameraEntity cameraEntity = this.camera;
        // Does nothing before attachView has set camera or when it has no batch; the batch picks
        // the guide URL, gets the app language as lang and titles the page.
        if (cameraEntity != null && cameraEntity.getBatch() != null) {
            String str = CameraEntity.getGuideUrl(this.camera.getBatch()) + "?lang=" + LocaleProvider.getLanguage();
            ARouter.getInstance().build("/app/web").withString("extra_url", str).withString("extra_title", this.camera.getBatch()).navigation();
        }
    }

    @Override
    public final void attachView(CameraView viewHost) {
        super.attachView(viewHost);
        // A missing QREntity shows a dialog instead, leaving camera and the step chain null.
        QREntity qREntity = (QREntity) ((CameraView) getView()).getIntent2().getSerializableExtra("extra");
        this.qrEntity = qREntity;
        if (qREntity == null) {
            HiDialog hiDialog = new HiDialog(((CameraView) getView()).getHostContext());
            hiDialog.message = getString2(2131886452);
            hiDialog.positiveListener = new NavClickListener(this, 0);
            hiDialog.negativeListener = new AccountClickListener(this, 0);
            hiDialog.showPopupWindow();
        } else {
            DeviceRepository repository = DeviceRepository.INSTANCE;
            // A camera already held in the repository under the QR serial is reused with its
            // stored details; otherwise a fresh entity is made. Either way the serial comes from
            // the QR.
            CameraEntity localCamera = (CameraEntity) repository.cameras.get(qREntity.sn);
            if (localCamera == null) {
                localCamera = new CameraEntity();
            }
            this.camera = localCamera;
            localCamera.setSn(this.qrEntity.sn);
            ((CameraView) getView()).showStatus(this.camera.getBigImage());
            WifiConnectState wiFiStateEvent = new WifiConnectState(this, new GroupItem(getString2(2131886220)));
            this.requestQueue = wiFiStateEvent;
            DiscoverConnectState discoverConnectState = new DiscoverConnectState(this, new GroupItem(getString2(2131886261)));
            this.secondaryQueue = discoverConnectState;
            wiFiStateEvent.next = discoverConnectState;
            discoverConnectState.prev = wiFiStateEvent;
        }
    }

    public static void connectWifi(DeviceConnectPresenter deviceConnectPresenter, Callback2 callback) {
        deviceConnectPresenter.getClass();
        String wifiSsid = DeviceUtils.getWifiSsid(GContextInitializer.application);
        // Already on the QR network, so TRUE is reported at once; an empty current SSID always
        // takes the reconnect path.
        if (!TextUtils.isEmpty(wifiSsid) && wifiSsid.equals(deviceConnectPresenter.qrEntity.ssid)) {
            callback.onResult(Boolean.TRUE);
        } else if (Build.VERSION.SDK_INT >= 29) {
            Context context = GContextInitializer.application;
            QREntity qREntity = deviceConnectPresenter.qrEntity;
            String str = qREntity.ssid;
            String str2 = qREntity.password;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // Requests Wi-Fi transport (1) without INTERNET (12) but with NOT_RESTRICTED (13) and
            // TRUSTED (14), pinned to the QR SSID and WPA2 passphrase, so a network lacking
            // internet access can still match.
            NetworkRequest build = new NetworkRequest.Builder().addTransportType(1).removeCapability(12).addCapability(13).addCapability(14).setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(str).setWpa2Passphrase(str2).build()).build();
            NetworkBindCallback bindCallback = new NetworkBindCallback(str, connectivityManager, callback);
            deviceConnectPresenter.networkCallback = bindCallback;
            // When detached, no request is made and nothing here calls the callback; otherwise the
            // platform reports to bindCallback if nothing matches within 15000 ms.
            if (deviceConnectPresenter.isAttached()) {
                connectivityManager.requestNetwork(build, bindCallback, 15000);
            }
        } else {
            Context context2 = GContextInitializer.application;
            QREntity qREntity2 = deviceConnectPresenter.qrEntity;
            String str3 = qREntity2.ssid;
            String str4 = qREntity2.password;
            WifiManager wifiManager = (WifiManager) context2.getSystemService("wifi");
            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            // Pre-29 path: SSID and key are wrapped in quotes as WifiConfiguration expects for
            // plain text; the config allows WPA-PSK with TKIP and CCMP and ends with status
            // ENABLED (2).
            wifiConfiguration.SSID = "\"" + str3 + "\"";
            wifiConfiguration.status = 1;
            wifiConfiguration.allowedKeyManagement.set(1);
            wifiConfiguration.preSharedKey = "\"" + str4 + "\"";
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(0);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedKeyManagement.set(1);
            wifiConfiguration.allowedPairwiseCiphers.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedPairwiseCiphers.set(2);
            wifiConfiguration.status = 2;
            wifiConfiguration.priority = 10000;
            int addNetwork = wifiManager.addNetwork(wifiConfiguration);
            // After disconnecting, the added network is enabled with others disabled, and
            // UserMatchCheck is posted to the main handler 3000 ms later with the SSID and
            // callback.
            wifiManager.disconnect();
            wifiManager.enableNetwork(addNetwork, true);
            AppHandler.mainHandler.postDelayed(new UserMatchCheck(deviceConnectPresenter, str3, callback), 3000L);
        }
    }

    @Override
    public final void detachView() {
        super.detachView();
        // The step chain stops with its screen.
        if (this.requestQueue != null) {
            this.requestQueue.cancel();
        }
    }

    @Override
    public final void start() {
        HiScheduler.IO.execute(new PollRunnable(this, 0));
    }
}
