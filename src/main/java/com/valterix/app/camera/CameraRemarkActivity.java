/*
 * Edits a camera's remark. It keeps the CameraEntity from the "extra" intent extra, wires the
 * toolbar's left and right text to listeners built with this activity and 1, and puts a
 * LengthLimitWatcher on the search input.
 */
package com.valterix.app.camera;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.view.HiEditText;

import app.camera.ObjectBasePresenter;
import app.camera.StepClickListener;
import app.camera.ToolbarActionListener;

import app.ui.binding.SearchBarBinding;

import app.ui.LengthLimitWatcher;

@Route(path = "/app/camera_remark")
public class CameraRemarkActivity extends BaseActivity<SearchBarBinding, Object> {

    /**
     * Stays null when the intent has no extra.
     */
    public CameraEntity cameraEntity;
    @Override
    public final void initView() {
        if (getIntent().hasExtra("extra")) {
            cameraEntity = (CameraEntity) getIntent().getSerializableExtra("extra");
        }
        binding.toolbar.getLeftText1().setOnClickListener(new ToolbarActionListener(this, 1));
        binding.toolbar.getRightText1().setOnClickListener(new StepClickListener(this, 1));
        HiEditText remarkEdit = binding.searchInput;
        remarkEdit.flag = false;
        // 替换旧的输入监听,避免重复添加
        LengthLimitWatcher oldWatcher = remarkEdit.watcher;
        if (oldWatcher != null) {
            remarkEdit.removeTextChangedListener(oldWatcher);
        }
        // The new watcher is stored on the edit text as it is added, so the next run of initView
        // finds it and removes it first.
        remarkEdit.addTextChangedListener(remarkEdit.watcher = new LengthLimitWatcher(remarkEdit));
    }

    @Override
    public final BaseActivity.ActivityInfo2 createInfo() {
        return new BaseActivity.ActivityInfo2(SearchBarBinding.class, ObjectBasePresenter.class);
    }
}
