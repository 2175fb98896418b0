/*
 * Decides whether pending asset downloads need the user's attention: with no stored download task
 * it routes to the main screen, otherwise it parses the stored JSON into a task list, shows the
 * total size of all tasks, and attaches click listeners to the main and download buttons.
 */
package com.valterix.app;

import app.util.JsonParser;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.entity.DownloadListEntity;
import com.valterix.model.DownloadTask;

import app.splash.AssetCheckMainClickListener;
import app.splash.AssetDownloadClickListener;
import app.splash.DefaultPresenter;
import app.ui.binding.AssetCheckBinding;

@Route(path = "/app/asset_check")
public class AssetCheckActivity extends BaseActivity<AssetCheckBinding, Object> {

    public static final int ZERO = 0;

    @Override
    public final void initView() {
        String downloadTask = AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK);
        // A null or empty stored string means nothing is pending, so the size text and buttons are
        // never set up.
        if (TextUtils.isEmpty(downloadTask)) {
            ARouter.getInstance().build("/app/main").navigation();
        } else {
            DownloadListEntity entity = (DownloadListEntity) JsonParser.instance.fromJson(
                    DownloadListEntity.class, downloadTask);
            // Sizes are summed into a long; tasks reporting 300 and 700 give 1000, and an empty
            // list leaves 0.
            long totalSize = 0L;
            for (DownloadTask task : entity.getList()) {
                totalSize += task.getTotalSize();
            }
            // The unit is picked from the total, then that same total is formatted with it.
            binding.sizeView.setText(DownloadTask.FileSizeUnit.parse(totalSize).toString(totalSize));
            binding.mainButton.setOnClickListener(new AssetCheckMainClickListener());
            binding.downloadButton.setOnClickListener(new AssetDownloadClickListener());
        }
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(AssetCheckBinding.class, DefaultPresenter.class);
    }
}
