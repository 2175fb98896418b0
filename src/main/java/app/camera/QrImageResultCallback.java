/*
 * Handles the image Uri returned by an activity result. It loads the image as a Bitmap, decodes a
 * QR code from its pixels with the scan view's decoder and parses the text as a QREntity. A valid
 * code whose serial number is not yet in DeviceRepository opens the AP connect route and finishes
 * the scan activity. A known serial number only shows a toast. A null Uri or an IOException while
 * loading ends the callback with no visible effect.
 */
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
import com.valterix.model.DeviceRepository;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.io.IOException;
import java.util.Hashtable;

public final class QrImageResultCallback implements ActivityResultCallback {
    public final QRScanActivity activity;

    public QrImageResultCallback(QRScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        Uri uri = (Uri) o;
        QRScanActivity activity = this.activity;
        activity.getClass();
        if (uri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                if (bitmap != null) {
                    Hashtable map = new Hashtable<>();
                    map.put(DecodeHintType.CHARACTER_SET, "utf-8");
                    // The array holds one int per pixel, so a 1000 by 800 image needs 800,000
                    // entries. getPixels fills it row by row, using the width as the stride.
                    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // The decoder comes from barcodeView's factory, which must be a
                    // DefaultDecoderFactory, and it is given the UTF-8 character set hint.
                    Result result = ((DefaultDecoderFactory) activity.barcodeView.getDecoderFactory()).createDecoder(map).decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
                    if (result != null) {
                        QREntity entity = new QREntity(result.getText());
                        // Codes that fail check() are dropped without any feedback.
                        if (entity.check()) {
                            DeviceRepository repository = DeviceRepository.INSTANCE;
                            String sn = entity.sn;
                            Object object = repository.cameras.get(sn);
                            // A camera with this serial number is already known
                            if (((CameraEntity) object) != null) {
                                Toast.makeText(activity, activity.getString(2131886169), 0).show();
                            } else {
                                ARouter.getInstance().build("/app/camera_connect_ap").withSerializable("extra", entity).navigation();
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
