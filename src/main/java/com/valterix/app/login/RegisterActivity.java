/*
 * One screen serves registration, forgot-password and edit-password, selected by two intent extras
 * that must equal "1". The mode changes only the title and button text here, and later decides
 * where navigateAfterRegister goes. Inputs and the submit button are wired to callback objects
 * that receive this activity.
 */
package com.valterix.app.login;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import app.camera.MultiEventListener;

import app.ui2.ObjectPresenter;
import app.ui2.RegisterCallbacks;
import app.ui2.RegisterDatabaseCallbacks;
import app.ui2.RegisterInputCallbacks;
import app.ui2.RegisterShareClickListener;

import app.ui.binding.ActivityRegisterBinding;

@Route(path = "/app/register")
public class RegisterActivity
        extends BaseActivity<ActivityRegisterBinding, ObjectPresenter> {

    /**
     * Set from extra_is_forget_password; any value other than "1", including a missing extra,
     * leaves it false. navigateAfterRegister reads it.
     */
    public boolean isForgetPassword;

    public boolean isEditPassword;

    @Override
    public final void initView() {

        // ===============================
        // PAGE MODE DETECTION
        // ===============================

        isForgetPassword =
                "1".equals(
                        getIntent().getStringExtra("extra_is_forget_password")
                );

        // If both extras are "1", the forget-password texts win because that branch is tested
        // first; navigateAfterRegister treats either flag the same way.
        isEditPassword =
                "1".equals(
                        getIntent().getStringExtra("extra_is_edit_password")
                );

        // ===============================
        // DYNAMIC UI TEXT
        // ===============================

        if (isForgetPassword) {

            // With neither flag set (plain registration), no text is replaced and the layout's own
            // title and button text stay. Both password modes share the same button string.
            binding.toolbar
                    .getTitleText()
                    .setText(getString(2131886337));

            binding.submitButton
                    .getTextView()
                    .setText(getString(2131886195));

        } else if (isEditPassword) {

            binding.toolbar
                    .getTitleText()
                    .setText(getString(2131886255));

            binding.submitButton
                    .getTextView()
                    .setText(getString(2131886195));

        }

        // ===============================
        // SEND CODE REQUEST
        // ===============================

        binding.account.setSendCodeCallProvider(
                new RegisterCallbacks(this)
        );

        // ===============================
        // ERROR CALLBACK
        // ===============================

        binding.code.setOnErrorListener(
                new RegisterInputCallbacks(this)
        );

        // ===============================
        // BUTTON ACTION
        // ===============================

        binding.submitButton.setOnClickListener(
                new RegisterShareClickListener(this, 0)
        );

        // ===============================
        // TEXT CHANGE CALLBACKS
        // ===============================

        binding.account.setOnTextChangeListener(
                new RegisterDatabaseCallbacks(this)
        );

        // Account, code and confirm-password each get their own new RegisterDatabaseCallbacks
        // instance, while password gets a different listener type.
        binding.code.setOnTextChangeListener(
                new RegisterDatabaseCallbacks(this)
        );

        binding.password.setOnTextChangeListener(
                new MultiEventListener(this, 1)
        );

        binding.confirmPassword.setOnTextChangeListener(
                new RegisterDatabaseCallbacks(this)
        );

    }

    @Override
    public final ActivityInfo2 createInfo() {

        return new ActivityInfo2(
                ActivityRegisterBinding.class,
                ObjectPresenter.class
        );

    }

    /**
     * Reads the flags from the passed activity. Plain registration opens /app/account with
     * extra_is_collect "1", which AccountActivity turns into its collect mode. Either password
     * mode clears IS_SKIP_LOGIN and then routes like the login exit path, to /app/asset_check when
     * DOWNLOAD_TASK is non-empty and otherwise to /app/main, without binding push aliases.
     */
    public static void navigateAfterRegister(RegisterActivity activity) {

        if (!activity.isForgetPassword && !activity.isEditPassword) {

            ARouter.getInstance()
                    .build("/app/account")
                    .withString("extra_is_collect", "1")
                    .navigation();

        } else {

            AppKvStore.setConfig(ConfigKey.IS_SKIP_LOGIN, "");

            if (!TextUtils.isEmpty(AppKvStore.getConfig(ConfigKey.DOWNLOAD_TASK))) {

                ARouter.getInstance().build("/app/asset_check").navigation();

            } else {

                ARouter.getInstance().build("/app/main").navigation();

            }

        }

    }

}
