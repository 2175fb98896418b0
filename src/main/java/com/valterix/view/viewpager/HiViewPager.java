package com.valterix.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager; HiTabTopLayout fills it with one fragment per tab.
 */
public class HiViewPager extends ViewPager {

    public HiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
