package app.camera;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.QREntity;
import com.valterix.model.CameraRepository;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Handles a picked image: decodes a QR code from it and opens AP connection for a camera not yet
 * known.
 */
public final class QrImageResultCallback implements ActivityResultCallback {
    public final QRScanActivity activity;

    public QrImageResultCallback(QRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        Uri uri = (Uri) o;
        int i = QRScanActivity.DEFAULT_VALUE;
        QRScanActivity activity = this.activity;
        activity.getClass();
        // A null URI means nothing was picked.
        if (uri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                if (bitmap != null) {
                    Hashtable map = new Hashtable<>();
                    // The UTF-8 hint lets non-ASCII QR text decode.
                    map.put(DecodeHintType.CHARACTER_SET, "utf-8");
                    Result result = ((da.m_2) activity.barcodeView.getDecoderFactory()).a(map).b(new b2.a_2(bitmap));
                    if (result != null) {
                        QREntity entity = new QREntity(result.text);
                        // Failed checks, null decode results and IOException all end silently with
                        // no message.
                        if (entity.check()) {
                            CameraRepository repository = CameraRepository.INSTANCE;
                            String sn = entity.sn;
                            Object object = repository.cameras.get(sn);
                            // A camera with this serial number is already known
                            if (((CameraEntity) object) != null) {
                                // 0 is Toast.LENGTH_SHORT; the scan screen stays open.
                                Toast.makeText(activity, activity.getString(2131886169), 0).show();
                            } else {
                                ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", entity).navigation();
                                // The scan screen closes only after navigation to AP connection
                                // has started.
                                activity.finish();
                            }
                        }
                    }
                }
            } catch (IOException e) {
            }
        }
    }
}
