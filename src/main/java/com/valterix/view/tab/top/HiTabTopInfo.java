package com.valterix.view.tab.top;

import androidx.fragment.app.Fragment;

/**
 * One top tab: its name, text colours and sizes (unselected, selected), an optional icon url and
 * the fragment class its page shows.
 */
public class HiTabTopInfo {
    public final String name;
    public final int color;
    public final int selectedColor;
    public final int textSize;
    public final int selectedTextSize;
    public final Class<? extends Fragment> fragment;
    public String icon;

    public HiTabTopInfo(String name, int color, int selectedColor, int textSize, int selectedTextSize,
            Class<? extends Fragment> fragment) {
        this.name = name;
        this.color = color;
        this.selectedColor = selectedColor;
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
        this.fragment = fragment;
    }
}
