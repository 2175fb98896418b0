/*
 * Lists shares vertically, fed by SharePresenterImpl through showShares, with a menu button wired
 * to MenuClickHandler. initView must create the adapter before showShares runs, since showShares
 * notifies it.
 */
package com.valterix.app.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ShareManageBinding;
import app.camera.MenuClickHandler;
import app.mine.logic.ShareAdapter;
import app.mine.logic.SharePresenter2;
import app.mine.logic.SharePresenterImpl;
import app.mine.logic.ShareView2;

@Route(path = "/app/share_manage")
public class ShareManageActivity extends BaseActivity<ShareManageBinding, SharePresenter2> implements ShareView2 {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Shared with ShareAdapter by reference. showShares clears and refills it, so each call fully
     * replaces the list, and a null list would throw at addAll.
     */
    public final ArrayList shares = new ArrayList();
    public ShareAdapter adapter;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ShareManageBinding.class, SharePresenterImpl.class);
    }

    @Override
    public final void showShares(List<ShareEntity> list) {
        shares.clear();
        shares.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initView() {
        adapter = new ShareAdapter(this, this, shares);
        binding.shareList.setLayoutManager(new LinearLayoutManager(this));
        binding.shareList.setAdapter(adapter);
        binding.menuButton.setOnClickListener(new MenuClickHandler(this, 2));
    }
}
