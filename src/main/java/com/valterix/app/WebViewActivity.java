/*
 * Hosts a WebView in one of two modes, and both createInfo and initView choose the mode from the
 * extra_sn intent extra. Without a serial it is a plain page viewer. It loads extra_url as a web
 * address or as inline HTML, or else hands extra_msg to a runnable on the main scheduler, all
 * under a toolbar titled from extra_title. With a serial it becomes a camera control page. It
 * exposes a JSInterface bridge to page scripts and writes the camera's Wi-Fi credentials, key, app
 * version and latest local firmware into that serial's JS store. It then loads either a locally
 * unpacked asset bundle or the camera's own HTTP page. onDestroy releases the bridge and tears the
 * WebView down.
 */
package com.valterix.app;

import app.util.DeviceUtils;
import app.util.JsonParser;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.splash.ActivityRunnable;
import app.splash.LoadUrlRunnable;
import app.splash.MessageDetailPresenter;
import app.splash.MessageDetailPresenterImpl;
import app.splash.MessageDetailView;
import app.splash.WebViewFinishClient;
import app.splash.WebViewPercentClient;
import app.splash.WebViewProgressClient;
import app.startup.GContextInitializer;
import app.startup.LocaleProvider;
import app.ui.binding.WebViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.FirmwareEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.DeviceRepository;
import com.valterix.model.JSInterface;

import java.io.File;
import java.text.SimpleDateFormat;

@Route(path = "/app/web")
public class WebViewActivity extends BaseActivity<WebViewBinding, MessageDetailPresenter> implements MessageDetailView {
    public static final int DEFAULT_MODE = 0;
    /**
     * Bridge object created only in serial mode; in page mode it stays null, which is why
     * onDestroy checks it before calling release.
     */
    public JSInterface obj;
    /**
     * Camera serial read from extra_sn in initView; a null or empty value selects the plain page
     * mode.
     */
    public String sn;

    @Override
    public final void openJumpUrl(String content) {
        // Wraps the fragment in a minimal page whose viewport meta tag makes it scale to the
        // device width; initView wraps non-http URLs the same way.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>" + content + "</body></html>";
        // With a null base URL the markup has no site origin, so relative links inside content do
        // not point to any server.
        this.binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        // Only camera control mode runs full screen; both branches use the same binding and
        // presenter classes, so fullScreen is the only difference.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("extra_sn"))) {
            BaseActivity.ActivityInfo2 activityInfo = new BaseActivity.ActivityInfo2(WebViewBinding.class, MessageDetailPresenterImpl.class);
            activityInfo.fullScreen = true;
            return activityInfo;
        }
        return new BaseActivity.ActivityInfo2(WebViewBinding.class, MessageDetailPresenterImpl.class);
    }

    @Override
    public final void onDestroy() {
        JSInterface jsInterface = this.obj;
        if (jsInterface != null) {
            jsInterface.release();
        }
        // Order matters here: stop any load, detach the view from its parent, destroy it, and only
        // then let the base class finish. Destroying after removal keeps a destroyed view out of
        // the layout.
        this.binding.webView.stopLoading();
        ViewGroup parent = (ViewGroup) this.binding.webView.getParent();
        if (parent != null) {
            parent.removeView(this.binding.webView);
        }
        this.binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void initView() {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the display stays on while
        // this page is open.
        getWindow().addFlags(128);
        this.binding.webView.getSettings().setLoadWithOverviewMode(true);
        this.binding.webView.getSettings().setUseWideViewPort(true);
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        this.binding.webView.getSettings().setAllowFileAccess(true);
        this.binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.binding.webView.getSettings().setMixedContentMode(0);
        this.sn = getIntent().getStringExtra("extra_sn");
        if (TextUtils.isEmpty(this.sn)) {
            // Nothing in this method makes the WebView visible again in page mode; that is left to
            // the progress and finish clients attached on the next two lines.
            this.binding.webView.setVisibility(View.INVISIBLE);
            this.binding.webView.setWebChromeClient(new WebViewProgressClient(this));
            this.binding.webView.setWebViewClient(new WebViewFinishClient(this));
            String url = getIntent().getStringExtra("extra_url");
            String msg = getIntent().getStringExtra("extra_msg");
            String title = getIntent().getStringExtra("extra_title");
            // JavaScript is turned on only when the caller supplies extra_js; only the extra's
            // presence is checked, never its value.
            if (getIntent().hasExtra("extra_js")) {
                this.binding.webView.getSettings().setJavaScriptEnabled(true);
                this.binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            }
            this.binding.rootView.setBackgroundColor(-1);
            this.binding.toolbar.getTitleText().setText(title);
            this.binding.toolbar.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.VISIBLE);
            this.binding.rootView.setBackgroundColor(-1);
            // A url starting with "http" (which also covers https) is loaded directly. Anything
            // else is treated as markup, so "<p>Hi</p>" is shown inside the viewport wrapper. With
            // an empty url the message extra is used, and with both empty nothing is loaded.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    this.binding.webView.loadUrl(url);
                } else {
                    String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>" + url + "</body></html>";
                    this.binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            } else if (!TextUtils.isEmpty(msg)) {
                HiScheduler.Main.execute(new ActivityRunnable(this, 0, msg));
            }
        } else {
            // Serial mode always enables scripts, because the camera page reaches the app through
            // the bridge registered below under the name valterixControl.
            this.binding.webView.getSettings().setJavaScriptEnabled(true);
            this.binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            CameraEntity camera = DeviceRepository.INSTANCE.getCamera(this.sn);
            // The last constructor argument is true when the repository reports this camera as
            // offline.
            this.obj = new JSInterface(this, this.binding.webView, this.sn, !camera.isOnline());
            this.binding.webView.addJavascriptInterface(this.obj, "valterixControl");
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app; load progress goes to WebViewPercentClient.
            this.binding.webView.setWebViewClient(new WebViewClient());
            this.binding.webView.setWebChromeClient(new WebViewPercentClient(this));
            // -16777216 is opaque black (0xFF000000), used for the navigation bar.
            getWindow().setNavigationBarColor(-16777216);
            // Records this serial as the most recently opened camera in the user store.
            AppKvStore.setUser(UserKey.LATEST_SN, this.sn);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.binding.webView.getLayoutParams();
            SimpleDateFormat dateFormat = DeviceUtils.dateFormat;
            // Moves the page below the status bar by using the system status_bar_height dimension
            // as the top margin. An unknown resource gives identifier 0 and a margin of 0. The
            // cast requires the WebView's parent to be a LinearLayout.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            layoutParams.topMargin = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
            this.binding.webView.setLayoutParams(layoutParams);
            // Splits the camera's stored QR code into SSID, password and key. These are published,
            // along with a fixed appVer of 2.2, in the per-serial store returned by getJsStore.
            QREntity qrEntity = new QREntity(camera.getQrcode());
            AppKvStore.getJsStore(this.sn).encode("SSID", qrEntity.ssid);
            AppKvStore.getJsStore(this.sn).encode("PASSWORD", qrEntity.password);
            AppKvStore.getJsStore(this.sn).encode("KEY", qrEntity.key);
            AppKvStore.getJsStore(this.sn).encode("appVer", "2.2");
            String key = this.sn;
            String firmwareSelection = AppKvStore.getConfig(ConfigKey.FIRMWARE_SELECTION);
            String latestFirmware = "";
            if (!TextUtils.isEmpty(firmwareSelection)) {
                // entries are "<position>-<character>,<model>"; the first model whose character matches the sn wins
                for (String selection : firmwareSelection.split(";")) {
                    try {
                        String[] parts = selection.split(",");
                        if (parts.length == 2) {
                            String modelSnSelector = parts[0];
                            String modelName = parts[1];
                            String[] selectorParts = modelSnSelector.split("-");
                            if (selectorParts.length == 2) {
                                // Positions are 1-based. "3-A" gives pos 2, so substring(2, 3)
                                // compares the serial's third character with "A". A position of 0
                                // or less never matches. A position past the serial's end throws,
                                // and the catch below skips that entry.
                                int pos = Integer.parseInt(selectorParts[0]) - 1;
                                if (pos >= 0 && selectorParts[1].equals(key.substring(pos, pos + 1))) {
                                    FirmwareEntity firmwareEntity = (FirmwareEntity) JsonParser.INSTANCE.fromJson(FirmwareEntity.class, AppKvStore.firmwareStore.getString(modelName, ""));
                                    // The loop stops at the first matching model that has a
                                    // firmware name, even if its package file is missing. A
                                    // matching model with no stored record lets later entries be
                                    // tried.
                                    if (firmwareEntity != null && firmwareEntity.getFirmware() != null) {
                                        File file = new File(GContextInitializer.application.getFilesDir(), "firmware/" + modelName + "/" + firmwareEntity.getFirmware() + ".pkg");
                                        // The firmware is offered only if its package, for example
                                        // firmware/EON/<firmware>.pkg under the app files
                                        // directory, is already stored locally.
                                        if (file.exists()) {
                                            latestFirmware = firmwareEntity.getFirmware();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // Always written, even as an empty string, so a value left from an earlier visit is
            // replaced when no local package matches.
            AppKvStore.getJsStore(this.sn).encode("LatestFirmware", latestFirmware);
            DeviceRepository cameraRepository = DeviceRepository.INSTANCE;
            String sn = this.sn;
            if (!TextUtils.isEmpty(sn)) {
                CameraEntity current = cameraRepository.getCamera(sn);
                // Nothing is loaded if the camera is unknown or has no IP, which leaves the page
                // blank.
                if (current != null && !TextUtils.isEmpty(current.getIp())) {
                    // A local bundle for the camera's asset version is preferred. If
                    // files/asset/<version> exists, its index.html opens with ip, key and language
                    // in the hash route. Otherwise the page is fetched over HTTP from the camera's
                    // IP, with the same values as query parameters.
                    File assetDir = new File(GContextInitializer.application.getFilesDir(), "asset/" + current.getAssetVersion());
                    String assetUrl = assetDir.exists() ? "file://" + assetDir.getPath() + "/index.html#/?ip=" + current.getIp() + "&key=" + current.getKey() + "&language=" + LocaleProvider.getLanguage() : null;
                    if (!TextUtils.isEmpty(assetUrl)) {
                        HiScheduler.Main.execute(new LoadUrlRunnable(this, assetUrl));
                    } else {
                        String httpUrl = "http://" + current.getIp() + "?key=" + current.getKey() + "&language=" + LocaleProvider.getLanguage() + "&ip=" + current.getIp();
                        HiScheduler.Main.execute(new LoadUrlRunnable(this, httpUrl));
                    }
                }
            }
        }
    }

    @Override
    public final void onStartSetup() {
    }
}
