/*
 * Builds the login screen by underlining two labels, wiring the toolbar, privacy image, submit
 * button and both inputs to listener objects, and filling an agreement text from stored config
 * values. Until the stored privacy-agree value is exactly "1", a non-dismissible dialog is shown
 * and the update check is left to its two listeners. Otherwise privacyAgreed is set, the image is
 * refreshed and presenter.checkUpdate() runs. The static navigateAfterLogin is the exit path once
 * login is done, choosing the asset-check or main route from the stored download task.
 */
package com.valterix.app.login;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.R;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.view.HiDialog;

import app.splash.ActionClickListener;

import app.camera.LoginClickListener;
import app.camera.MainClickListener;

import app.gallery.ui.ToggleClickListener;

import app.ui2.DispatchClickListener;
import app.ui2.FieldClearCallback;
import app.ui2.ForgetPasswordNavClickListener;
import app.ui2.LoginFieldClearCallback;
import app.ui2.RegisterNavClickListener;
import app.ui2.UpdateContract;
import app.ui2.UpdateChecker;
import app.ui2.UpdatePresenter;

import app.ui.binding.LoginFormBinding;

import app.startup.PushNotificationContext;

@Route(path = "/app/login")
public class LoginActivity
        extends BaseActivity<LoginFormBinding, UpdateChecker>
        implements UpdateContract {

    public static final int DEFAULT_FLAG = 0;

    public long lastActionTime;
    public long elapsedTime;
    /**
     * Read only by updatePrivacyIcon; initView sets it to true only in the already-agreed branch,
     * so any code that changes it must call updatePrivacyIcon afterwards to keep the image in
     * step.
     */
    public boolean privacyAgreed;

    @Override
    public final void initView() {

        // OR-ing keeps the label's existing paint flags and only adds underline; assigning
        // UNDERLINE_TEXT_FLAG alone would clear the others.
        binding.labelThree.setPaintFlags(
                binding.labelThree.getPaintFlags() |
                        Paint.UNDERLINE_TEXT_FLAG
        );

        binding.labelTwo.setPaintFlags(
                binding.labelTwo.getPaintFlags() |
                        Paint.UNDERLINE_TEXT_FLAG
        );

        // with "extra_continue" the back button is shown instead of the right text
        if (!getIntent().hasExtra("extra_continue")) {
            // Runs only on the entry without extra_continue, the same case in which the back image
            // is hidden.
            BaseActivity.finishAllExcept(this);
            binding.toolbar.getLeftImage1().setVisibility(View.INVISIBLE);
            binding.toolbar.getRightText1().setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.getLeftImage1().setVisibility(View.VISIBLE);
            binding.toolbar.getRightText1().setVisibility(View.INVISIBLE);
        }

        binding.toolbar.getTitleText().setOnClickListener(new ActionClickListener(this, 1));

        binding.toolbar.getRightText1().setOnClickListener(new app.ui2.LoginClickListener(this));

        binding.imageView.setOnClickListener(new ToggleClickListener(this, 1));

        binding.labelThree.setOnClickListener(new RegisterNavClickListener());

        binding.labelTwo.setOnClickListener(new ForgetPasswordNavClickListener());

        binding.button.setOnClickListener(new DispatchClickListener(this, 0));

        binding.inputOne.setOnTextChangeListener(new LoginFieldClearCallback(this));

        binding.inputTwo.setOnTextChangeListener(new FieldClearCallback(this));

        // Each stored value replaces its placeholder word with a plain String.replace;
        // TextUtils.isEmpty covers null and "", so a missing value leaves its placeholder word in
        // the text, e.g. an empty PRIVACY_POLICY keeps the literal "privacy_policy".
        String userServiceProtocol =
                AppKvStore.getConfig(ConfigKey.USER_SERVICE_PROTOCOL);

        String privacyPolicy =
                AppKvStore.getConfig(ConfigKey.PRIVACY_POLICY);

        String remoteTrialProtocol =
                AppKvStore.getConfig(ConfigKey.REMOTE_TRIAL_PROTOCOL);

        String content = getString(2131886501);

        if(!TextUtils.isEmpty(userServiceProtocol)) {
            content = content.replace(
                    "user_service_protocol",
                    userServiceProtocol
            );
        }

        if(!TextUtils.isEmpty(privacyPolicy)) {
            content = content.replace(
                    "privacy_policy",
                    privacyPolicy
            );
        }

        if(!TextUtils.isEmpty(remoteTrialProtocol)) {
            content = content.replace(
                    "remote_trial_protocol",
                    remoteTrialProtocol
            );
        }

        // Only the exact string "1" counts as agreed; null, "" or any other value takes the dialog
        // branch.
        String privacyAgreeValue = AppKvStore.getConfig(ConfigKey.PRIVACY_AGREE);

        String title = getString(2131886498);

        if(!"1".equals(privacyAgreeValue)) {

            // In this branch privacyAgreed stays false and presenter.checkUpdate() is not called; the
            // dialog listeners decide what follows.
            HiDialog dialog = new HiDialog(this);

            dialog.title = title;

            dialog.clickableText = content;

            dialog.negativeEmphasized = false;

            dialog.positiveEmphasized = true;

            dialog.dismissible = false;

            dialog.touchOutsideEnabled = true;

            dialog.positiveText = getString(2131886114);

            dialog.negativeText = getString(2131886240);

            dialog.positiveListener = new LoginClickListener(this, 1);

            dialog.negativeListener = new MainClickListener(this,2);

            dialog.showPopupWindow();

        } else {

            privacyAgreed = true;

            updatePrivacyIcon();

            presenter.checkUpdate();
        }
    }

    /**
     * Picks the passed or default drawable from privacyAgreed alone, so the image reflects the
     * flag only as of the last call.
     */
    public final void updatePrivacyIcon() {
        if (privacyAgreed) {
            binding.imageView.setImageResource(R.drawable.icon_privacy_passed);
        } else {
            binding.imageView.setImageResource(R.drawable.icon_privacy_default);
        }
    }

    @Override
    public final ActivityInfo2 createInfo() {
        // Gives BaseActivity the binding class and UpdatePresenter as the presenter class for this
        // screen.
        return new ActivityInfo2(
                LoginFormBinding.class,
                UpdatePresenter.class
        );
    }

    /**
     * Static, so it can be called without an activity instance. Aliases are bound first, then
     * IS_SKIP_LOGIN is stored as "1" or "", then the route is chosen: a non-empty DOWNLOAD_TASK
     * opens /app/asset_check, otherwise /app/main. For example, isSkipLogin true with no download
     * task stores "1" and opens /app/main.
     */
    public static void navigateAfterLogin(boolean isSkipLogin) {

        PushNotificationContext.instance.bindAliases();

        AppKvStore.setConfig(ConfigKey.IS_SKIP_LOGIN, isSkipLogin ? "1" : "");

        if (!TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK))) {

            ARouter.getInstance().build("/app/asset_check").navigation();

        } else {

            ARouter.getInstance().build("/app/main").navigation();

        }
    }
}
