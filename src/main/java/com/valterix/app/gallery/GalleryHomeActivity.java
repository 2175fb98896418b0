/*
 * Hosts the gallery tab screen. It holds one tab backed by GalleryTabsFragment, three header
 * controls, and an edit mode that switches the fragment's selection mode. Lists delivered through
 * showList are handed to GalleryFilterTask, which runs on the main thread's queue.
 */
package com.valterix.app.gallery;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.binding.TabPagerBinding;
import app.gallery.ui.ClickDispatcher;
import app.gallery.ui.CloseClickListener;
import app.gallery.ui.GalleryFilterTask;
import app.gallery.ui.GalleryHomeView;
import app.gallery.ui.GalleryListView2;
import app.gallery.ui.GalleryPresenterImpl;
import app.gallery.ui.GalleryTabsFragment;
import app.gallery.ui.ToggleClickListener;
import app.util.DeviceUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.tab.top.HiTabTopInfo;

import java.util.ArrayList;

@Route(path = "/app/gallery")
public class GalleryHomeActivity extends BaseActivity<TabPagerBinding, GalleryHomeView>
        implements GalleryListView2 {

    public boolean editMode;
    public boolean isTabbed;
    public static final int defaultValue = 0;

    @Override
    public final void initView() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only one tab is added, so index 0 and the current pager item refer to the same fragment.
        ArrayList<HiTabTopInfo> items = new ArrayList<>();

        HiTabTopInfo item1 = new HiTabTopInfo(getString(2131886167), getColor(2131099955),
                getColor(2131099951), 16, 20, GalleryTabsFragment.class);

        items.add(item1);

        // The tabs must be attached to the pager before selectTab can pick the first one.
        binding.tabLayout.setupWithViewPager(getSupportFragmentManager(), items, binding.viewPager);
        binding.tabLayout.selectTab(items.get(0));

        binding.textSecond.setOnClickListener(new ToggleClickListener(this, defaultValue));
        binding.textFirst.setOnClickListener(new ClickDispatcher(this, defaultValue));
        binding.imageView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(TabPagerBinding.class, GalleryPresenterImpl.class);
    }

    @Override
    public final void onStartSetup() {
        DeviceUtils.bindProcessToNetwork(false);
    }

    /**
     * Entering edit mode relabels both text controls, hides imageView while keeping its layout
     * space (INVISIBLE), and turns on selection in the current fragment. Leaving edit mode
     * relabels only textSecond and hides textFirst.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            // Leaving edit mode does not touch isTabbed.
            isTabbed = false;

            binding.textFirst.setText(getString(2131886525));
            binding.textSecond.setText(getString(2131886179));

            binding.imageView.setVisibility(View.INVISIBLE);
            binding.textFirst.setVisibility(View.VISIBLE);
            ((GalleryTabsFragment) binding.tabLayout.getFragments()
                    .get(binding.viewPager.getCurrentItem())).setSelectionMode(true);
        } else {
            binding.textSecond.setText(getString(2131886524));
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textFirst.setVisibility(View.INVISIBLE);

            ((GalleryTabsFragment) binding.tabLayout.getFragments().get(0)).setSelectionMode(false);
        }
    }

    @Override
    public final void showList(ArrayList entities, boolean show) {
        // A zero delay still queues GalleryFilterTask behind the current work on the view's
        // thread, so this can be called from a background thread.
        binding.tabLayout.postDelayed(new GalleryFilterTask(this, show, entities), 0);
    }
}
