package com.valterix.view.tab.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtils;
import tab.FragmentTabAdapter;
import tab.TabSelectListener;

/**
 * Bottom tab bar over the tab fragments (MainActivity builds its tabs). Selecting a tab tells
 * every listener in tabSelectListeners.
 */
public class HiTabBottomLayout extends FrameLayout {
    public final ArrayList tabSelectListeners = new ArrayList<>();
    public FragmentTabAdapter adapter;
    public List<HiTabBottomInfo> infos;
    public HiTabBottomInfo selectedTab;
    public float tabBarHeightDp = 50f;
    public float dividerHeightDp = 0.5f;
    public float alpha = 1f;
    public String dividerColor = "#dfe0e1";
    public final Selection selection = new Selection();

    /**
     * Pads each tab fragment's view above the tab bar once it is made.
     */
    public final FragmentManager.FragmentLifecycleCallbacks backStackListener = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            if (f.getParentFragment() == null) {
                addTab(v);
            }
        }
    };

    public HiTabBottomLayout(Context context) {
        super(context);
    }

    public HiTabBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps a tab page's content clear of the tab bar.
     */
    public void addTab(View view) {
        if (view instanceof ViewGroup) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), DeviceUtils.dpToPx(getContext(), tabBarHeightDp));
            ((ViewGroup) view).setClipToPadding(false);
        }
    }

    public void selectTab(HiTabBottomInfo info) {
        int index = infos.indexOf(info);
        for (Object listener : new ArrayList<>(tabSelectListeners)) {
            ((TabSelectListener) listener).onTabSelected(info, index, selectedTab);
        }
        selectedTab = info;
        selection.value = index;
    }

    public HiTabBottom getTabAt(int index) {
        ViewGroup tabs = findViewWithTag("TAG_TAB_BOTTOM");
        return (HiTabBottom) tabs.getChildAt(index);
    }

    /**
     * The selected tab's index; a rebuilt bar selects it again.
     */
    public static final class Selection {
        public Object value = 0;
    }
}
