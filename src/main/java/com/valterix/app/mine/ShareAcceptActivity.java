/*
 * Declares the share-accept screen, pairing ShareAcceptBinding with ShareAcceptPresenter in
 * createInfo. initView is empty, so this class adds no view setup of its own.
 */
package com.valterix.app.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;

import app.ui.binding.ShareAcceptBinding;
import app.mine.logic.ShareAcceptPresenter;

@Route(path = "/app/share_accept")
public class ShareAcceptActivity extends BaseActivity<ShareAcceptBinding, Object> {

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ShareAcceptBinding.class, ShareAcceptPresenter.class);
    }

    @Override
    public final void initView() {
    }
}
