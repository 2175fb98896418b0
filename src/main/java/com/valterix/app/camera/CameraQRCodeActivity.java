/*
 * Shows a camera's model name, serial number and remark, with a QR code drawn from its qrcode
 * value, all taken from a CameraEntity in the "extra" intent extra. Without that extra, only a QR
 * code for a fixed string is shown. generateQrCode encodes the text with ZXing into a 300 by 300
 * module matrix and copies it pixel by pixel into a bitmap.
 */
package com.valterix.app.camera;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.CameraEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

import app.camera.CameraPresenter;
import app.camera.CancelClickListener;

import app.ui.binding.TextRowsBinding;

@Route(path = "/app/camera_qrcode")
public class CameraQRCodeActivity extends BaseActivity<TextRowsBinding,Object> {



    @Override
    public final void initView() {
        // The toolbar's first right image gets a cancel listener built with this activity and 1.
        binding.toolbar.getRightImage1().setOnClickListener(new CancelClickListener(this, 1));
        if(getIntent().hasExtra("extra")){
            // The extra must be a CameraEntity; any other Serializable fails this cast.
            CameraEntity camera = (CameraEntity) getIntent().getSerializableExtra("extra");
            binding.textFirst.setText(camera.getModelName());
            binding.textThird.setText(camera.getSn());
            binding.textSecond.setText(camera.getRemark());
            Bitmap bitmap = generateQrCode(camera.getQrcode());
            binding.imageView.setImageBitmap(bitmap);
        }else {
            Bitmap bitmap = generateQrCode("123456");
            binding.imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Returns null when ZXing throws WriterException, and callers then set a null bitmap on the
     * image view.
     */
    public static Bitmap generateQrCode(String content) {
        Bitmap bitmap = null;
        HashMap<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A zero margin lets the code fill the whole 300 px square with no quiet-zone border.
        hints.put(EncodeHintType.MARGIN, "0");
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, hints);
            // Pixels are row-major: column x, row y sits at y*300+x, so (5,2) lands at index 605.
            int[] pixels = new int[300 * 300];
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become black and clear ones white. The alpha byte is zero,
                        // but RGB_565 stores no alpha, so it is dropped.
                        pixels[y * 300 + x] = 0x00000000;
                    } else {
                        pixels[y * 300 + x] = 0x00ffffff;
                    }
                }
            }
            // A stride of 300 equals the width, so the rows are packed with no gaps.
            bitmap = Bitmap.createBitmap(pixels, 0, 300, 300, 300, Bitmap.Config.RGB_565);
            /*这一整段是创建二维码的代码*/
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(TextRowsBinding.class, CameraPresenter.class);
    }
}
