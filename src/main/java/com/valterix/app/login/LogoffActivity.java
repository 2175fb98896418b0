/*
 * Sets up the logoff screen around one input widget, giving it a send-code request built from the
 * stored user email, an error listener and a text-change listener. A click listener goes on
 * labelTwo. The presenter is EmptyObjectPresenter, so the screen's behaviour sits in these
 * callback objects, most of which receive this activity.
 */
package com.valterix.app.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.UserKey;

import app.camera.ActionClickListener3;

import app.ui2.EmailValidatingCallback;
import app.ui2.EmailVerifyRequest;
import app.ui2.EmptyObjectPresenter;
import app.ui2.LogoffTextCallback;

import app.ui.binding.InputFormBinding;

@Route(path = "/app/logoff")
public class LogoffActivity
        extends BaseActivity<InputFormBinding, EmptyObjectPresenter> {

    @Override
    public final void initView() {

        // The stored email is read once, when the view is built, and handed to the request object
        // that the input uses for sending codes.
        String email = AppKvStore.getUser(UserKey.EMAIL);

        EmailVerifyRequest sendCodeRequest =
           new EmailVerifyRequest(email);

        binding.input.setSendCodeCallProvider(sendCodeRequest);

        binding.input.setOnErrorListener(
                new LogoffTextCallback(this)
        );

        binding.input.setOnTextChangeListener(
                new EmailValidatingCallback(this)
        );

        binding.labelTwo.setOnClickListener(
                new ActionClickListener3(this,2)
        );
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(
                InputFormBinding.class,
                EmptyObjectPresenter.class
        );
    }
}
