/*
 * Displays asset download progress as the presenter reports it through the DownloadView callbacks.
 * onProgress updates the counter and bar, onError turns the bar red and reveals the retry button,
 * and onComplete fills the bar, then routes to the main screen when a user token or the skip-login
 * flag is stored, otherwise to login, and finishes itself.
 */
package com.valterix.app;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.common.mmkv.UserKey;

import app.splash.ActionClickListener;
import app.splash.AssetDownloadPresenter;
import app.splash.AssetDownloadPresenterImpl;
import app.splash.DispatchClickListener;
import app.splash.DownloadView;
import app.ui.binding.AssetDownloadBinding;

@Route(path = "/app/asset_download")
public class AssetDownloadActivity extends BaseActivity<AssetDownloadBinding, AssetDownloadPresenter> implements DownloadView {

    public static final int ZERO = 0;

    @Override
    public final void initView() {
        // The intro link shows underlined text; its click and the retry click both go to listeners
        // built with this activity and argument 0.
        binding.linkView.setUnderlineText(getString(R.string.app_intro_btn_summary));
        binding.linkView.setOnClickListener(new DispatchClickListener(this, 0));
        binding.retryButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void onProgress(int current, float percent, int total) {
        // current is zero-based, so the first of 3 items shows "1/3".
        binding.progressText.setText((current + 1) + "/" + total);
        View topView = binding.progressBar.getTopView();
        // The normal drawable is set on every update, which restores the bar after onError turned
        // it red and a retry resumed progress.
        topView.setBackgroundResource(R.drawable.app_asset_progress_top);
        binding.progressBar.setPercent(percent);
    }

    @Override
    public final void onError() {
        binding.progressBar.getTopView().setBackgroundResource(R.drawable.app_asset_progress_red);
        binding.statusText.setText(getString(R.string.app_asset_download_error));
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onComplete() {
        binding.progressBar.getTopView().setBackgroundResource(R.drawable.app_asset_progress_top);
        // Forces the bar to full whatever percent was last reported.
        binding.progressBar.setPercent(1.0f);
        checkLoginAndNavigate();
    }

    public final void checkLoginAndNavigate() {
        boolean hasToken = !TextUtils.isEmpty(AppKvStore.getUser(UserKey.TOKEN));
        boolean hasSkipLogin = !TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.IS_SKIP_LOGIN));
        // Either a non-empty token or a non-empty skip-login flag bypasses login; only when both
        // are empty is the login route opened.
        if (hasToken || hasSkipLogin) {
            ARouter.getInstance().build("/app/main").navigation();
        } else {
            ARouter.getInstance().build("/app/login").navigation();
        }
        // Finishes after navigating so back does not return to this screen.
        finish();
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(AssetDownloadBinding.class, AssetDownloadPresenterImpl.class);
    }
}
