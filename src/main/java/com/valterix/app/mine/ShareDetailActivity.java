/*
 * Shows one share's details: its name, the cameras it includes in a two-column grid, and its users
 * in a list with two item binders. showShareDetail rebuilds both lists from a ShareDetailEntity
 * and notifies both adapters, so initView must have created them first. The save and close buttons
 * get separate click listeners.
 */
package com.valterix.app.mine;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.ShareDetailEntity;
import com.valterix.entity.ShareUserEntity;

import java.util.ArrayList;
import java.util.HashSet;

import adapter.MultiTypeAdapter;
import app.ui.binding.ShareDetailBinding;
import app.mine.logic.ShareDetailCameraAdapter;
import app.mine.logic.ShareDetailClickListener;
import app.mine.logic.ShareDetailPresenter;
import app.mine.logic.SharePresenter;
import app.mine.logic.ShareUserEmptyDelegate;
import app.mine.logic.ShareUserItemDelegate;
import app.mine.logic.ShareView;
import app.ui2.RegisterShareClickListener;

@Route(path = "/app/share_detail")
public class ShareDetailActivity extends BaseActivity<ShareDetailBinding, SharePresenter> implements ShareView {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Holds only the cameras whose id appears in the share's selected_camera string. It is rebuilt
     * on each showShareDetail call.
     */
    public final ArrayList selectedCameras = new ArrayList();
    /**
     * Holds the share's users plus one trailing blank ShareUserEntity, appended in
     * showShareDetail.
     */
    public final ArrayList userList = new ArrayList();
    public ShareDetailCameraAdapter cameraAdapter;
    public MultiTypeAdapter<ShareUserEntity> userAdapter;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ShareDetailBinding.class, ShareDetailPresenter.class);
    }

    @Override
    public final void showShareDetail(ShareDetailEntity detail) {
        binding.shareNameText.setText(detail.getShare_name());
        selectedCameras.clear();
        userList.clear();
        // selected_camera is split on commas, so "3,7" gives the set {"3","7"}. Ids are compared
        // as exact strings, so " 7" with a space would not match camera 7.
        HashSet idSet = new HashSet();
        if (!TextUtils.isEmpty(detail.getSelected_camera())) {
            for (String id : detail.getSelected_camera().split(",")) {
                idSet.add(id);
            }
        }
        if (detail.getCamera_list() != null) {
            for (CameraEntity camera : detail.getCamera_list()) {
                // The id is turned into a string with "" + so it compares against the split
                // strings. Selected cameras keep the order of camera_list, not the order in
                // selected_camera.
                if (idSet.contains("" + camera.getCamera_id())) {
                    selectedCameras.add(camera);
                }
            }
        }
        if (detail.getUsers_list() != null) {
            userList.addAll(detail.getUsers_list());
            // The blank entry is added only when users_list is non-null, so a null users_list
            // leaves userList empty with no trailing item.
            userList.add(new ShareUserEntity());
        }
        cameraAdapter.notifyDataSetChanged();
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public final void initView() {
        binding.saveButton.setOnClickListener(new RegisterShareClickListener(this, 1));
        binding.closeButton.setOnClickListener(new ShareDetailClickListener(this));
        cameraAdapter = new ShareDetailCameraAdapter(this, this, selectedCameras);
        binding.cameraList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.cameraList.setAdapter(cameraAdapter);
        userAdapter = new MultiTypeAdapter<>(this, userList);
        // Both ShareUserItemDelegate and ShareUserEmptyDelegate are registered on the same
        // adapter, which serves the real users and the trailing blank entry from one list.
        userAdapter.addBinder(new ShareUserItemDelegate(this));
        userAdapter.addBinder(new ShareUserEmptyDelegate(this));
        binding.userRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.userRecycler.setAdapter(userAdapter);
    }
}
