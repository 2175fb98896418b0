/*
 * Account screen with two modes chosen by extra_is_collect. "1" hides the content layout, shows
 * the collect button and makes the right toolbar text clickable; any other value shows the content
 * layout. Each row gets its own listener object. The presenter pushes values back through the
 * AccountView methods, which write into the rows' right-hand text. The options layout is hidden on
 * both pause and resume.
 */
package com.valterix.app.mine;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import app.camera.ActivityActionListener;
import app.camera.AccountClickListener;
import app.camera.ConnectClickListener2;
import app.camera.DialogClickListener2;
import app.camera.MenuClickHandler;
import app.camera.TimeSliceClickListener;

import app.gallery.ui.MineClickListener;
import app.gallery.ui.ToggleClickListener2;

import app.mine.logic.AccountPresenter;
import app.mine.logic.AccountView;
import app.mine.logic.DispatchClickListener;
import app.mine.logic.LogoffClickListener;
import app.mine.logic.RegisterClickListener;
import app.mine.logic.UserInfoEditPresenter;

import app.ui.binding.ActivityAccountBinding;

@Route(path = "/app/account")
public class AccountActivity
        extends BaseActivity<ActivityAccountBinding, AccountPresenter>
        implements AccountView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Mirrors the last non-empty subtitle passed to showSubtitle; an empty or null subtitle resets
     * it to "" but leaves the row's text as it was.
     */
    public String currentValue = "";

    @Override
    public final void initView() {
        // Only the exact string "1" selects collect mode; RegisterActivity.navigateAfterRegister
        // sends it after a plain registration.
        if("1".equals(getIntent().getStringExtra("extra_is_collect"))){
            binding.toolbar.getTitleText().setText(getString(2131886193));
            binding.toolbar.getRightText1().setText(getString(2131886547));
            binding.contentLayout.setVisibility(View.GONE);
            binding.collectButton.setVisibility(View.VISIBLE);
            // Only collect mode gives the right text a listener; the other mode blanks that text
            // and sets no listener on it here.
            binding.toolbar.getRightText1().setOnClickListener(new AccountClickListener(this,1));
        } else {
            binding.toolbar.getTitleText().setText(getString(2131886107));
            binding.toolbar.getRightText1().setText("");
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.collectButton.setVisibility(View.GONE);
        }
        binding.dialogItem.setOnClickListener(new DialogClickListener2(this,1));
        binding.logoffItem.setOnClickListener(new LogoffClickListener());
        binding.registerItem.setOnClickListener(new RegisterClickListener());
        binding.subtitleItem.setOnClickListener(new DispatchClickListener(this,0));
        binding.messageItem.setOnClickListener(new MineClickListener(this,1));
        binding.statusItem.setOnClickListener(new ToggleClickListener2(this,1));
        binding.actionItem.setOnClickListener(new ActivityActionListener(this,2));
        binding.timeSliceItem.setOnClickListener(new TimeSliceClickListener(this,2));
        binding.connectItem.setOnClickListener(new ConnectClickListener2(this,1));
        binding.collectButton.setOnClickListener(new MenuClickHandler(this,1));
    }

    @Override
    public final ActivityInfo2 createInfo() {
        // Gives BaseActivity the binding class and UserInfoEditPresenter as the presenter class
        // for this screen.
        return new ActivityInfo2(ActivityAccountBinding.class, UserInfoEditPresenter.class);
    }

    @Override
    public final void showSubtitle(String s) {
        if (!TextUtils.isEmpty(s)) {
            currentValue = s;
            binding.subtitleItem.getRightText().setText(s);
        } else {
            currentValue = "";
        }
    }

    @Override
    public final void showError(String error) {
        // "1" and "2" map to two fixed strings; any other value, including null (since
        // "1".equals(null) is false), shows the third string.
        if ("1".equals(error)) {
            binding.statusItem.getRightText().setText(getString(2131886534));
        } else if ("2".equals(error)) {
            binding.statusItem.getRightText().setText(getString(2131886533));
        } else {
            binding.statusItem.getRightText().setText(getString(2131886535));
        }
    }

    @Override
    public final void showMessage(String s) {
        // An empty or null message leaves the previous text in the row.
        if (!TextUtils.isEmpty(s)) {
        binding.messageItem.getRightText().setText(s);
        }
    }

    /**
     * Instance variant of the login exit path: it always clears IS_SKIP_LOGIN and picks
     * /app/asset_check when DOWNLOAD_TASK is non-empty, else /app/main, and does not bind push
     * aliases.
     */
    public final void navigateAfterLogin() {
        AppKvStore.setConfig(ConfigKey.IS_SKIP_LOGIN, "");
        
        if (!TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK))) {
            ARouter.getInstance().build("/app/asset_check").navigation();
        } else {
            ARouter.getInstance().build("/app/main").navigation();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The options panel is hidden on both pause and resume, so it is never still shown after leaving
        // and returning.
        binding.optionsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.optionsLayout.setVisibility(View.INVISIBLE);
    }
}
