/*
 * Bridges a WebView page to the app for one camera serial number. The page reads and writes string
 * values in a per-serial key-value store, reports the camera time zone, and asks to close the
 * screen or open the gallery. It can also start a firmware upload, whose progress and result are
 * pushed back by calling the page's uploadProgress and uploadDone functions. release drops the
 * screen and WebView references, after which those page calls and screen closes do nothing.
 */
package com.valterix.model;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.view.FirmwareUpdateDialog;

import request.HttpCall;
import app.call.HttpRequest;
import app.startup.GContextInitializer;
import app.ui3.ViewHost;
import upload.UploadCallback;
import app.util.AppHandler;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class JSInterface {

    private final String sn;
    private ViewHost<?> context;
    private WebView webView;
    private boolean isTUTK;

    public JSInterface(ViewHost<?> context, WebView webView, String sn, boolean isTUTK) {
        this.sn = sn;
        this.context = context;
        this.webView = webView;
        this.isTUTK = isTUTK;
    }

    /**
     * Reports failure to the page: the code 1 matches the one the upload's onFailure sends.
     */
    private void uploadDone() {
        if (webView != null) {
            webView.loadUrl("javascript:uploadDone(1)");
        }
    }

    /**
     * The value is written to the store for this serial. An "access_token" value is also copied
     * into tokenStore, keyed by the serial.
     */
    @JavascriptInterface
    public void putValue(String action, String value) {
        AppKvStore.getJsStore(sn).encode(action, value);
        if ("access_token".equals(action))
            AppKvStore.tokenStore.encode(sn, value);
    }

    public void release() {
        context = null;
        webView = null;
    }

    /**
     * Only a payload containing "cam_timezone" is parsed. A payload that is not valid JSON is
     * ignored, and a missing key stores "".
     */
    @JavascriptInterface
    public void settingsSync(String value) {
        if (value != null && value.contains("cam_timezone")) {
            try {
                JSONObject object = new JSONObject(value);
                String timezone = object.optString("cam_timezone", "");
                AppKvStore.setConfig(ConfigKey.TIMEZONE, timezone);
            } catch (Exception ignored) {
            }
        }
    }

    @JavascriptInterface
    public void startPage(String value) {
        if ("CameraManager".equals(value) || "DeviceListPage".equals(value)) {
            if (context != null) {
                context.finish();
            }
        } else if ("CameraManagerUpgdone".equals(value)) {
            // Read from the same per-serial store that putValue writes to, then copied onto the
            // repository's camera before the screen closes.
            String fw = AppKvStore.getJsStore(sn).decodeString("LatestFirmware");
            DeviceRepository.INSTANCE.getCamera(sn).setFirmware_version(fw);
            if (context != null) {
                context.finish();
            }
        } else if ("CameraAlbum".equals(value)) {
            ARouter.getInstance().build("/app/gallery").withSerializable("extra_sn", sn).navigation();
        }
    }

    @JavascriptInterface
    public void downloadVideo(String value) {

    }

    @JavascriptInterface
    public void deleteFacility(String value) {

    }

    @JavascriptInterface
    public void updatePwd(String oldValue, String newValue, String sn) {

    }

    @JavascriptInterface
    public void reDiscover(String value) {

    }

    @JavascriptInterface
    public void notify(String value) {

    }

    @JavascriptInterface
    public void shareVideo(String value) {

    }

    @JavascriptInterface
    public void connectFacility(String sn, String ssid) {

    }

    @JavascriptInterface
    public void upFirmware(String url, String accessToken) {
        boolean result = false;
        String fw = AppKvStore.getJsStore(sn).decodeString("LatestFirmware");   // 固件版本号
        // Success sends uploadDone(0) and, for TUTK cameras, shows the update dialog. Progress is
        // sent as a whole percent, so 0.456 becomes 45.
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onSuccess(Object value) {
                if (webView != null) {
                    webView.loadUrl("javascript:uploadDone(0)");
                    if (isTUTK) {
                        new FirmwareUpdateDialog(webView.getContext()).showPopupWindow();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (webView != null) {
                    webView.loadUrl("javascript:uploadDone(1)");
                }
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                if (webView != null) {
                    webView.loadUrl("javascript:uploadProgress(" + (int) (progress * 100) + ")");
                }
            }
        };
        // Entries look like "<position>-<char>,<folder>": the folder is chosen when the serial number
        // has that character at that 1-based position.
        String selection = AppKvStore.getConfig(ConfigKey.FIRMWARE_SELECTION);
        // Example: the entry "3-A,cam" gives index 2, and for sn "XYA12" the character at index 2
        // is "A". The file used is then firmware/cam/<LatestFirmware>.pkg.
        if (!TextUtils.isEmpty(selection)) {
            for (String entry : selection.split(";")) {
                try {
                    String[] parts = entry.split(",");
                    if (parts.length == 2) {
                        String folder = parts[1];
                        String[] rule = parts[0].split("-");
                        if (rule.length == 2) {
                            int index = Integer.parseInt(rule[0]) - 1;
                            // An sn shorter than the position, or a number that can't be parsed,
                            // throws. The per-entry catch swallows that and moves on to the next
                            // entry.
                            if (index >= 0 && rule[1].equals(sn.substring(index, index + 1))) {
                                File firmwareDir = new File(GContextInitializer.application.getFilesDir(), "firmware");
                                File file = new File(GContextInitializer.application.getFilesDir(), "firmware/" + folder + "/" + fw + ".pkg");
                                // Checks that the canonical path stays under the firmware
                                // directory and that the file exists. Failing either check breaks
                                // out of the whole loop, so result stays false.
                                if (!isInsideDir(firmwareDir, file) || !file.exists()) {
                                    break;
                                }
                                // For example, a 2048-byte file named v5.pkg gives
                                // url?len=2048&filename=v5.pkg.
                                String uploadUrl = url + "?len=" + file.length() + "&filename=" + file.getName();
                                Map<String, String> headers = new LinkedHashMap<>();
                                headers.put("Authorization", "Bearer " + accessToken);
                                HttpCall call = new HttpCall(new HttpRequest(uploadUrl, headers, file));
                                // Connect timeout is 10 s, and read and write timeouts are 300 s
                                // each, for the large upload body.
                                call.connectTimeout = 10000L;
                                call.readTimeout = 300000L;
                                call.writeTimeout = 300000L;
                                call.enqueue(callback);
                                result = true;
                                break;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (!result) {
            // When no rule started an upload, a TaskRunnable of type 0 for this bridge is posted
            // to the main handler after 1000 ms.
            AppHandler.mainHandler.postDelayed(new TaskRunnable(this, 0), 1000L);
        }
    }

    @JavascriptInterface
    public void updateStartTime(String value) {
        if ("updateEnd".equals(value)) {
            String fw = AppKvStore.getJsStore(sn).decodeString("LatestFirmware");
            DeviceRepository.INSTANCE.getCamera(sn).setFirmware_version(fw);
            if (context != null) {
                context.finish();
            }
        }
    }

    /**
     * Static entry point that lets other classes reach the private uploadDone.
     */
    public static void notifyUploadFailed(JSInterface jsInterface) {
        jsInterface.uploadDone();
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator keeps a sibling directory from matching the prefix. For example,
        // ".../files/firmware2/x" does not start with ".../files/firmware/".
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Works the same way as getValue: both read the per-serial store and return defValue when the
     * key is missing.
     */
    @JavascriptInterface
    public String call(String action, String defValue) {
        return AppKvStore.getJsStore(sn).decodeString(action, defValue);
    }

    @JavascriptInterface
    public String getValue(String action, String defValue) {
        return AppKvStore.getJsStore(sn).decodeString(action, defValue);
    }


}
