/*
 * Builds a developer settings screen in initView: it wires click listeners onto fixed tiles and
 * labels, and shows the stored environment and location settings as right-hand text. It also lists
 * every key of AppKvStore.optStore with its decoded string value. The store is read once, while
 * the view is set up.
 */
package com.valterix.app.mine;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import java.util.ArrayList;

import app.ui.binding.ListPageBinding;
import app.camera.ActionClickListener;
import app.camera.ViewClickHandler;
import app.gallery.ui.ActivityClickListener;
import app.gallery.ui.EnvActionClickListener;
import app.gallery.ui.GalleryActionClickListener;
import app.gallery.ui.MainActionClickListener;
import app.mine.logic.BarePresenter;
import app.mine.logic.DevelopAdapter;
import app.splash.DispatchClickListener;

@Route(path = "/app/develop")
public class DevelopActivity extends BaseActivity<ListPageBinding, Object> {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Each entry is a two-element String array of key then value. It is filled in initView and
     * handed to DevelopAdapter by reference.
     */
    public final ArrayList configItems = new ArrayList();
    public DevelopAdapter adapter;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(ListPageBinding.class, BarePresenter.class);
    }


    @Override
    public final void initView() {
        binding.tileTwo.setOnClickListener(new ActionClickListener(this, 3));

        // Any value other than "release", "beta" or "develop", including null, falls back to the
        // same label as "release", so the tile never stays blank.
        String val = AppKvStore.getConfig(ConfigKey.ENV_TYPE);
        if ("release".equals(val)) {
            binding.tileTwo.getRightText().setText("生产环境");
        } else if ("beta".equals(val)) {
            binding.tileTwo.getRightText().setText("beta环境");
        } else if ("develop".equals(val)) {
            binding.tileTwo.getRightText().setText("开发环境");
        } else {
            binding.tileTwo.getRightText().setText("生产环境");
        }

        binding.labelSix.setOnClickListener(new ViewClickHandler(this, 2));
        binding.labelFour.setOnClickListener(new MainActionClickListener(this, 1));
        binding.labelOne.setOnClickListener(new EnvActionClickListener(this, 2));

        val = AppKvStore.getConfig(ConfigKey.LOCATION_TYPE);
        // An empty or null location setting shows the fixed off label instead of an empty
        // right-hand text.
        if (TextUtils.isEmpty(val)) {
            binding.tileOne.getRightText().setText("关闭");
        } else {
            binding.tileOne.getRightText().setText(val);
        }
        binding.tileOne.setOnClickListener(new GalleryActionClickListener(this, 1));
        binding.labelTwo.setOnClickListener(new app.gallery.ui.ActionClickListener(this, 1));
        binding.labelFive.setOnClickListener(new ActivityClickListener(this, 1));
        binding.labelThree.setOnClickListener(new DispatchClickListener(this, 1));
        // The null check keeps the loop from throwing if allKeys returns null. In that case
        // configItems stays empty and the list shows no rows.
        String[] keys = AppKvStore.optStore.allKeys();
        if (keys != null) {
            for (String str : keys) {
                configItems.add(new String[]{str, AppKvStore.optStore.decodeString(str)});
            }
        }
        // The adapter is created only after configItems is filled, so its first layout already
        // holds every key and value pair.
        adapter = new DevelopAdapter(this, this, configItems);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }
}
