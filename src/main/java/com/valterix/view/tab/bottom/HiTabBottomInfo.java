package com.valterix.view.tab.bottom;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: its fragment, name and the icons shown when selected and not.
 */
public class HiTabBottomInfo<T> {
    public final Class<? extends Fragment> fragment;
    public final String name;
    public final int selectedIcon;
    public final int defaultIcon;

    public HiTabBottomInfo(Class<? extends Fragment> fragment, String name, int selectedIcon, int defaultIcon) {
        this.fragment = fragment;
        this.name = name;
        this.selectedIcon = selectedIcon;
        this.defaultIcon = defaultIcon;
    }
}
