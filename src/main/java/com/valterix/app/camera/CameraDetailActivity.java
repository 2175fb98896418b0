/*
 * Shows one CameraEntity, passed as the serializable "extra" intent extra, in a grid of tiles. The
 * tiles hold its model, serial, Wi-Fi SSID, password, key and firmware version. The serial, SSID,
 * password and key tiles get a copy button, and a long press on the toolbar title passes the whole
 * entity to CameraJsonLongClickListener.
 */
package com.valterix.app.camera;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.CameraEntity;

import app.camera.CameraJsonLongClickListener;
import app.camera.DefaultCameraPresenter;
import app.camera.DialogClickListener;
import app.ui.CopyTextClickListener;
import app.ui.binding.TileGridBinding;

@Route(path = "/app/camera_detail")
public class CameraDetailActivity extends BaseActivity<TileGridBinding, Object> {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(TileGridBinding.class, DefaultCameraPresenter.class);
    }

    @Override
    public final void initView() {
        this.binding.toolbar.getRightImage1().setOnClickListener(new DialogClickListener(this, 0));
        // Without the extra, only the toolbar button is wired and every tile keeps its layout
        // default.
        if (getIntent().hasExtra("extra")) {
            CameraEntity camera = (CameraEntity) getIntent().getSerializableExtra("extra");
            // The model and firmware rows are display-only; only the serial, SSID, password and
            // key tiles get a CopyTextClickListener, each bound to its own tile.
            this.binding.tileThree.getRightText().setText(camera.getModelName());
            this.binding.tileFive.rightImage.setOnClickListener(new CopyTextClickListener(this.binding.tileFive));
            this.binding.tileFive.getRightText().setText(camera.getSn());
            this.binding.tileSix.rightImage.setOnClickListener(new CopyTextClickListener(this.binding.tileSix));
            this.binding.tileSix.getRightText().setText(camera.getSsid());
            this.binding.tileFour.rightImage.setOnClickListener(new CopyTextClickListener(this.binding.tileFour));
            this.binding.tileFour.getRightText().setText(camera.getPassword());
            this.binding.tileTwo.rightImage.setOnClickListener(new CopyTextClickListener(this.binding.tileTwo));
            this.binding.tileTwo.getRightText().setText(camera.getKey());
            this.binding.tileOne.getRightText().setText(camera.getFirmware_version());
            this.binding.toolbar.getTitleText().setOnLongClickListener(new CameraJsonLongClickListener(this, camera));
        }
    }
}
