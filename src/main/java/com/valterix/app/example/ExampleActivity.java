/*
 * Registers an empty screen at route /app/example whose initView does nothing and whose createInfo
 * pairs ExampleBinding with PlainPresenter.
 */
package com.valterix.app.example;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

import app.mine.logic.PlainPresenter;
import app.ui.binding.ExampleBinding;

@Route(path = "/app/example")
public class ExampleActivity extends BaseActivity<ExampleBinding, Object> {

    @Override
    public final void initView() {

    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ExampleBinding.class, PlainPresenter.class);
    }
}
