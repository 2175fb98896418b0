/*
 * Screen that shows the toolbar layout with PlainPresenter and wires nothing in initView, so it
 * displays the layout exactly as inflated.
 */
package com.valterix.app.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

import app.mine.logic.PlainPresenter;

import app.ui.binding.ToolbarBinding;

@Route(path = "/app/coming_soon")
public class ComingSoonActivity extends BaseActivity<ToolbarBinding,Object> {

    @Override
    public final void initView() {
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ToolbarBinding.class, PlainPresenter.class);
    }
}
