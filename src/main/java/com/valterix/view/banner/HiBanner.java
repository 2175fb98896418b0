/*
 * Wraps a ViewPager filled by an inline PagerAdapter: models holds the pages' data, and
 * bindAdapter fills each inflated page. Both setters call notifyDataSetChanged. Because
 * getItemPosition answers POSITION_NONE, every existing page is then destroyed and rebuilt, so any
 * change redraws all pages.
 */
package com.valterix.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valterix.cam3.R;
import com.valterix.view.banner.core.HiBannerMo;

import java.util.ArrayList;
import java.util.List;

import banner.BindAdapter;

/**
 * A swipeable row of banner pages, one hi_banner_item_image page per model, each filled by the
 * bind adapter.
 */
public class HiBanner extends FrameLayout {
    private final ViewPager pager;
    private final List<HiBannerMo> models = new ArrayList<>();
    private BindAdapter bindAdapter;

    public HiBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There are no pages until a bind adapter is set, so instantiateItem never calls a
                // null bindAdapter, even if data arrives first.
                return bindAdapter == null ? 0 : models.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(R.layout.hi_banner_item_image, container, false);
                bindAdapter.onBind(page, models.get(position), position);
                // The page itself is the key handed back to the pager; isViewFromObject matches on
                // that identity.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            @Override
            public int getItemPosition(Object page) {
                return POSITION_NONE;
            }
        });
    }

    /** A null list shows no banner. */
    public void setBannerData(List<? extends HiBannerMo> data) {
        // Copies the given list into models, so later changes to the caller's list show only after
        // another setBannerData call.
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setBindAdapter(BindAdapter adapter) {
        // Setting the adapter after the data triggers the first build of pages.
        bindAdapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }
}
