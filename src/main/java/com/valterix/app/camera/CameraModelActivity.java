/*
 * Lets the user pick a camera model from a fixed list of six names, shown two per row by
 * BatchImageAdapter. A barcode scan launcher is registered when the activity is constructed, and
 * its results go to MultiEventListener.
 */
package com.valterix.app.camera;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.RecyclerToolbarBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

import com.journeyapps.barcodescanner.ScanContract;

import java.util.ArrayList;

import app.camera.BatchImageAdapter;
import app.camera.MultiEventListener;
import app.camera.NavClickListener;
import app.camera.ObjectPresenter;

@Route(path = "/app/camera_model")
public class CameraModelActivity extends BaseActivity<RecyclerToolbarBinding, Object> {
    public BatchImageAdapter adapter;
    public final ActivityResultLauncher resultLauncher;
    public final ArrayList models = new ArrayList<>();
    public String selectedModel;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(RecyclerToolbarBinding.class, ObjectPresenter.class);
    }

    /**
     * registerForActivityResult must be called before the activity reaches the STARTED state, so
     * the launcher is created here instead of in initView, where registering would throw.
     */
    public CameraModelActivity() {
        ScanContract contract = new ScanContract();
        MultiEventListener callback = new MultiEventListener(this, 0);
        this.resultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void initView() {
        this.binding.toolbar.getRightImage1().setOnClickListener(new NavClickListener(this, 1));
        // The adapter shows the names in insertion order; an entry such as "ATL3000/3100" is one
        // list item.
        this.models.add("EON");
        this.models.add("ATL3500");
        this.models.add("ATL3000/3100");
        this.models.add("T330");
        this.models.add("ATL4500");
        this.models.add("EON_4K");
        this.adapter = new BatchImageAdapter(this, this, this.models);
        // Two columns, so the six models fill three rows.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager((Context) this, 2));
        this.binding.recyclerView.setAdapter(this.adapter);
    }
}
