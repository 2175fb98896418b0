/*
 * Handles item taps in three places, with kind picking how the target and value are cast. Kind 0
 * starts pairing for the chosen camera model: a QR scan for most models, or the Bluetooth route
 * for EON_4K. Kind 1 makes a gallery scale entry the only one selected. Any other kind submits the
 * typed email as a share user.
 */
package app.camera;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.CameraModelActivity;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.app.gallery.GalleryScaleActivity;
import com.valterix.app.gallery.GalleryScaleAdapter;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.CameraEntity;

import java.util.Iterator;

import app.startup.LocaleProvider;
import app.mine.logic.ShareUserEmptyDelegate;
import com.journeyapps.barcodescanner.ScanOptions;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public ItemClickListener(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BatchImageAdapter adapter = (BatchImageAdapter) target;
                String key = (String) value;
                CameraModelActivity activity = adapter.activity;
                // An empty key keeps the model that was selected before, so the check below uses
                // the earlier choice.
                if (!TextUtils.isEmpty(key)) {
                    activity.selectedModel = key;
                }
                // EON_4K is paired over Bluetooth, the other models scan a QR code
                if (!"EON_4K".equals(activity.selectedModel)) {
                    ScanOptions options = new ScanOptions();
                    options.setBeepEnabled(false);
                    options.setDesiredBarcodeFormats(ScanOptions.QR_CODE);
                    options.setOrientationLocked(false);
                    options.setCaptureActivity(QRScanActivity.class);
                    options.setPrompt("");
                    // For example, a model's scan URL becomes "<url>?lang=<code>", using the
                    // current language. The URL is saved in the config before the scanner is
                    // launched.
                    String guideUrl = CameraEntity.getQRScanUrl(activity.selectedModel) + "?lang=" + LocaleProvider.getLanguage();
                    AppKvStore.setConfig(ConfigKey.QRSCAN_GUIDE_URL, guideUrl);
                    activity.resultLauncher.launch(options);
                } else {
                    ARouter.getInstance().build("/app/camera_connect_ble").navigation();
                    // The model picker is closed after the route is opened, so going back skips
                    // it.
                    activity.finish();
                }
                return;
            }
            case 1: {
                GalleryScaleAdapter adapter = (GalleryScaleAdapter) target;
                GalleryScaleActivity.ScaleEntity entity = (GalleryScaleActivity.ScaleEntity) value;
                // Every entry is cleared first and then the tapped one is set. This keeps exactly
                // one entry selected, and tapping the entry that is already selected keeps it
                // selected.
                Iterator<GalleryScaleActivity.ScaleEntity> iterator = adapter.activity.scaleEntities.iterator();
                while (iterator.hasNext()) {
                    GalleryScaleActivity.ScaleEntity scaleEntity = iterator.next();
                    scaleEntity.isSelect = false;
                }
                entity.isSelect = true;
                // A full refresh is used because both the old and the new selection have to be
                // redrawn.
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                ShareUserEmptyDelegate delegate = (ShareUserEmptyDelegate) target;
                EditText input = (EditText) value;
                String email = input.getText().toString();
                // A blank field does nothing. Otherwise the field is cleared before the request,
                // so the same address is not sent twice on a second tap.
                if (!TextUtils.isEmpty(email)) {
                    input.setText("");
                    delegate.activity.presenter.addShareUser2(email);
                }
                return;
            }
        }
    }
}
