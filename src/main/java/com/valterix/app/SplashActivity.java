/*
 * Full-screen splash route built from the RegisterPresenter binding class and SplashPresenter; its
 * only view setup finishes every other activity, leaving the splash as the sole open screen.
 */
package com.valterix.app;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

import app.splash.SplashPresenter;
import app.splash.SplashView;

import app.ui.binding.RegisterPresenter;

@Route(path = "/app/splash")
public class SplashActivity extends BaseActivity<RegisterPresenter, Object> implements SplashView {

    @Override
    public final ActivityInfo2 createInfo() {
        ActivityInfo2 info = new ActivityInfo2(RegisterPresenter.class, SplashPresenter.class);
        info.fullScreen = true;
        return info;
    }

    @Override
    public final void initView() {
        finishAllExcept(this);
    }
}
