/*
 * Shows the entries of one gallery entity as a sampled list, with a toolbar that switches between
 * a browse mode and a selection mode. initView looks up the stored token for the latest serial
 * number, builds the default scale list from the entity passed in the intent, wires the toolbar
 * listeners and starts GalleryLoadTask on the IO scheduler. selectScale rebuilds sampledList from
 * galleryEntities by keeping every Nth entry, and setEditMode swaps which toolbar controls are
 * visible. Both end by refreshing adapter, so adapter must be assigned before either one runs.
 */
package com.valterix.app.gallery;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import adapter.BaseAdapter;
import app.ui.binding.ToolbarPageBinding;
import app.camera.ViewClickHandler;
import app.gallery.ui.ActionClickListener;
import app.gallery.ui.ActivityClickListener;
import app.gallery.ui.EnvActionClickListener;
import app.gallery.ui.GalleryActionClickListener;
import app.gallery.ui.GalleryLoadTask;
import app.gallery.ui.MainActionClickListener;
import app.util.DeviceUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.model.LazyHeaders;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.DownloadDialog;

import java.util.ArrayList;

@Route(path = "/app/gallery_array")
public class GalleryFolderActivity extends BaseActivity<ToolbarPageBinding, Object>
        implements GalleryScaleView {

    /**
     * Backs the on-screen list; setEditMode and selectScale both call notifyDataSetChanged on it.
     */
    public BaseAdapter<GalleryEntity> adapter;
    public boolean selectMode = false;
    public GalleryEntity galleryEntity;
    /**
     * Full, unsampled list; selectScale reads from it but never changes it.
     */
    public final ArrayList<GalleryEntity> galleryEntities = new ArrayList<>();
    public DownloadDialog downloadDialog;
    /**
     * Subset of galleryEntities chosen by the current scale; setEditMode clears the select flags
     * of these entries only.
     */
    public final ArrayList<GalleryEntity> sampledList = new ArrayList<>();
    public String serialNumber;
    public String bearerToken;
    /**
     * Starts as the default list built in initView and is replaced on each selectScale call.
     */
    public GalleryScaleActivity.ScaleListEntity scaleList;
    /**
     * Passed as the second constructor argument to the click listeners below.
     */
    public static final int defaultValue = 0;
    public boolean isLoaded = false;

    @Override
    public final void initView() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The token store is keyed by serial number, and a missing entry yields "", so the header
        // then carries only "Bearer ".
        serialNumber = AppKvStore.getUser(UserKey.LATEST_SN);
        bearerToken = AppKvStore.tokenStore.getString(serialNumber, "");
        LazyHeaders.Builder headerBuilder = new LazyHeaders.Builder();
        headerBuilder.addHeader("Authorization", "Bearer " + bearerToken);
        LazyHeaders bearerHeader = headerBuilder.build();

        // ScaleListEntity reads the end index from this entity right away, so the "extra_gallery"
        // extra has to be present.
        galleryEntity = (GalleryEntity) getIntent().getSerializableExtra("extra_gallery");

        scaleList = new GalleryScaleActivity.ScaleListEntity(this, galleryEntity);

        // Both text buttons stay hidden until setEditMode(true) shows them.
        binding.toolbar.getLeftText1().setVisibility(View.GONE);
        binding.toolbar.getRightText1().setVisibility(View.GONE);
        binding.toolbar.getLeftText1().setOnClickListener(new ViewClickHandler(this, 1));
        binding.toolbar.getRightText1().setOnClickListener(new MainActionClickListener(this, defaultValue));
        binding.toolbar.getRightImage1().setOnClickListener(new EnvActionClickListener(this, defaultValue));
        binding.toolbar.getRightImage2().setOnClickListener(new GalleryActionClickListener(this, defaultValue));
        binding.imageView.setOnClickListener(new ActionClickListener(this, defaultValue));
        binding.titleText.setOnClickListener(new ActivityClickListener(this, defaultValue));

        // Loading is shown before the task is queued, because the entries arrive asynchronously on
        // the IO scheduler.
        showLoading();
        HiScheduler.IO.execute(new GalleryLoadTask(this, bearerHeader));
    }

    public final void setEditMode(boolean editMode) {
        selectMode = editMode;
        // Entering selection mode starts with nothing selected among the shown entries.
        if (selectMode) {
            for (GalleryEntity entity : sampledList) {
                entity.setSelect(false);
            }
            binding.toolbar.getLeftImage1().setVisibility(View.GONE);
            binding.toolbar.getRightText1().setVisibility(View.VISIBLE);
            binding.toolbar.getLeftText1().setVisibility(View.VISIBLE);
            binding.toolbar.getRightImage1().setVisibility(View.GONE);
            binding.toolbar.getRightImage2().setVisibility(View.GONE);
            // contentLayout appears only in selection mode and is hidden again in the else branch.
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.getLeftImage1().setVisibility(View.VISIBLE);
            binding.toolbar.getRightText1().setVisibility(View.GONE);
            binding.toolbar.getLeftText1().setVisibility(View.GONE);
            binding.toolbar.getRightImage1().setVisibility(View.VISIBLE);

            // The second right image is offered depending on the model encoded in the serial number.
            boolean isSupport = false;
            // Only the first three characters are read, but at least four are required.
            if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() >= 4) {
                String prefix = serialNumber.substring(0, 1);
                String model = serialNumber.substring(1, 2);
                String modelNumber = serialNumber.substring(2, 3);
                int mNumber = 0;
                boolean validNumber = true;
                try {
                    // A non-digit third character sets validNumber to false, which leaves
                    // isSupport false.
                    mNumber = Integer.parseInt(modelNumber);
                } catch (Exception e) {
                    validNumber = false;
                }
                if (validNumber) {
                    System.out.println();
                    switch (prefix) {
                        // These prefixes are supported whatever the second and third characters
                        // are; any prefix not listed here is unsupported.
                        case "F", "G", "K", "P", "W":
                            isSupport = true;
                            break;
                        // For "T" every code is supported except two groups: model "0" with a
                        // digit from 1 to 3, and a model letter from O to Z with a digit from 1 to
                        // 9. For example, "T05x" is supported, "T02x" is not, "TP5x" is not, and
                        // "TA5x" is.
                        case "T":
                            if (!("0".equals(model) && (mNumber == 1 || mNumber == 2 || mNumber == 3))
                                    && !(model.charAt(0) >= 'O' && model.charAt(0) <= 'Z' && mNumber >= 1 && mNumber <= 9)) {
                                isSupport = true;
                            }
                    }
                }
            }

            if (isSupport) {
                binding.toolbar.getRightImage2().setVisibility(View.VISIBLE);
            } else {
                binding.toolbar.getRightImage2().setVisibility(View.GONE);
            }

            binding.contentLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ToolbarPageBinding.class, GalleryScalePresenter.class);
    }

    @Override
    public final void onStartSetup() {
        DeviceUtils.bindProcessToNetwork(false);
    }

    @Override
    public final boolean isEditable() {
        // True only while a download dialog exists and is on screen.
        return downloadDialog != null && downloadDialog.isShowing();
    }

    @Override
    public final void selectScale(GalleryScaleActivity.ScaleListEntity scaleList) {
        this.scaleList = scaleList;
        GalleryScaleActivity.ScaleEntity scaleEntity = null;
        // The first entry with isSelect set wins, and at least one must be set. The
        // ScaleListEntity constructor marks the first entry.
        for (GalleryScaleActivity.ScaleEntity entity : this.scaleList.list) {
            if (entity.isSelect) {
                scaleEntity = entity;
                break;
            }
        }
        binding.titleText.setText(scaleEntity.title);
        binding.subtitleText.setText("" + scaleEntity.size);
        // The step is the inverse of the scale, truncated; for a scale of 0.25 the step is 4, so
        // indices 0, 4, 8 and so on are kept.
        int num = (int) (1 / scaleEntity.scale);
        // The list is rebuilt from scratch so that entries from an earlier scale do not linger.
        this.sampledList.clear();
        for (int i = 0; i < galleryEntities.size(); i += num) {
            this.sampledList.add(galleryEntities.get(i));
        }
        adapter.notifyDataSetChanged();
    }
}
