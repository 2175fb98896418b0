/*
 * Keeps the selected position and hands the switch to the adapter's instantiateItem. setAdapter
 * must come before setCurrentItem.
 */
package com.valterix.view.tab.bottom;

import android.content.Context;
import android.widget.FrameLayout;

import tab.FragmentTabAdapter;

/**
 * Holds the fragment of the selected bottom tab.
 */
public class HiFragmentTabView extends FrameLayout {
    public FragmentTabAdapter adapter;
    public int currentPosition = -1;

    public HiFragmentTabView(Context context) {
        super(context);
    }

    public void setAdapter(FragmentTabAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCurrentItem(int position) {
        // Out-of-range and repeated selections are ignored. The starting value of -1 lets position
        // 0 through the first time.
        if (position < 0 || position >= adapter.getCount() || position == currentPosition) {
            return;
        }
        currentPosition = position;
        adapter.instantiateItem(this, position);
    }
}
