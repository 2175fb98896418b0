/*
 * Shows cameras in a two-column grid that ShareCameraPresenterImpl fills through showCameras. It
 * also sets the toolbar's left icon, right text and right icon with their click listeners.
 * initView must run first, because showCameras notifies the adapter that initView creates.
 */
package com.valterix.app.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.CameraEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ShareCameraBinding;
import app.gallery.ui.FinishClickListener;
import app.mine.logic.InputClickListener;
import app.mine.logic.ShareCameraAdapter;
import app.mine.logic.ShareCameraPresenter;
import app.mine.logic.ShareCameraPresenterImpl;
import app.mine.logic.ShareCameraView;

@Route(path = "/app/share_camera")
public class ShareCameraActivity extends BaseActivity<ShareCameraBinding, ShareCameraPresenter> implements ShareCameraView {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Shared with ShareCameraAdapter by reference. showCameras clears and refills it in place, so
     * each call fully replaces the shown cameras.
     */
    public final ArrayList<CameraEntity> cameras = new ArrayList<>();
    public ShareCameraAdapter adapter;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ShareCameraBinding.class, ShareCameraPresenterImpl.class);
    }

    @Override
    public final void showCameras(List<CameraEntity> list) {
        cameras.clear();
        cameras.addAll(list);
        // notifyDataSetChanged redraws the whole grid, not just the changed items.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initView() {
        binding.toolbar.getLeftImage1().setImageResource(2131689512);
        binding.toolbar.getRightText1().setOnClickListener(new FinishClickListener(this, 1));
        binding.toolbar.getRightImage1().setVisibility(View.VISIBLE);
        binding.toolbar.getRightImage1().setImageResource(2131689522);
        // The right image gets both its icon and its own InputClickListener, separate from the
        // listener on the right text.
        binding.toolbar.getRightImage1().setOnClickListener(new InputClickListener(this, 0));
        adapter = new ShareCameraAdapter(this, this, cameras);
        // A span count of 2 lays cameras out two per row; for example, five cameras take three
        // rows, with the last row holding one.
        binding.listView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.listView.setAdapter(adapter);
    }
}
