/*
 * Builds a sideways scrolling row of tabs, one per HiTabTopInfo, and a matching list of page
 * fragments that a FragmentPagerAdapter hands to the pager. setupWithViewPager must run before
 * selectTab, because it sets the pager and fills infos, fragments and tabRow in the same order.
 * Index i therefore means the same tab, fragment and child view everywhere. A tap reaches the
 * pager through selectTab, and a swipe reaches showSelected through the page listener; either way
 * showSelected restyles every tab.
 */
package com.valterix.view.tab.top;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valterix.cam3.R;
import com.valterix.view.viewpager.HiViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of top tabs bound to a view pager: one tab and one page fragment per
 * HiTabTopInfo; a tap on a tab shows its page, and the shown page's tab is drawn selected.
 */
public class HiTabTopLayout extends HorizontalScrollView {
    /**
     * Holds the tab views; its child i belongs to infos.get(i).
     */
    private final LinearLayout tabRow;
    private final List<HiTabTopInfo> infos = new ArrayList<>();
    /**
     * setupWithViewPager and getFragments both return this same live list, so a caller's reference
     * is emptied and refilled by the next setup.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;

    public HiTabTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabRow = new LinearLayout(context);
        // A wrap-content width lets the row grow wider than this view, which is what makes it
        // scroll sideways.
        addView(tabRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes the tabs and their fragments (returned in tab order) and hands the fragments to the
     * pager through the given fragment manager.
     */
    public ArrayList<Fragment> setupWithViewPager(FragmentManager manager, List<HiTabTopInfo> tabs, HiViewPager pager) {
        viewPager = pager;
        infos.clear();
        fragments.clear();
        // Clearing all three first keeps a repeated setup from appending to the previous tabs.
        tabRow.removeAllViews();
        for (HiTabTopInfo info : tabs) {
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<item
            // id>", and the item id defaults to the position, which is fragments.size() here.
            // After the activity is recreated, the manager already holds those fragments. Reusing
            // them keeps this list in step with what the adapter attaches.
            Fragment restored = manager.findFragmentByTag("android:switcher:" + pager.getId() + ":" + fragments.size());
            // A fragment of another class at that position is ignored and a new one is made.
            if (restored != null && info.fragment.isInstance(restored)) {
                fragments.add(restored);
            } else {
                try {
                    // The class needs a public no-argument constructor; a failure surfaces as
                    // IllegalStateException.
                    fragments.add(info.fragment.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.hi_tab_top, tabRow, false);
            ((TextView) tab.findViewById(R.id.tv_name)).setText(info.name);
            ImageView icon = tab.findViewById(R.id.iv_image);
            // The icon is only shown and loaded when a url is set.
            if (!TextUtils.isEmpty(info.icon)) {
                icon.setVisibility(VISIBLE);
                Glide.with(icon).load(info.icon).into(icon);
            }
            // The lambda keeps the info, and selectTab finds its index again by identity, because
            // HiTabTopInfo does not override equals.
            tab.setOnClickListener(v -> selectTab(info));
            tabRow.addView(tab);
            infos.add(info);
        }
        // This behaviour keeps only the shown page's fragment resumed; the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        // onPageSelected does not fire for the page already shown, so the starting style is drawn
        // here; for example, a restored pager on page 2 gets tab 2 drawn selected.
        showSelected(pager.getCurrentItem());
        return fragments;
    }

    public void selectTab(HiTabTopInfo info) {
        int index = infos.indexOf(info);
        // setCurrentItem also fires onPageSelected when the page changes, so showSelected may run
        // twice; it only sets styles, so the second run changes nothing.
        viewPager.setCurrentItem(index);
        showSelected(index);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    private void showSelected(int index) {
        for (int i = 0; i < infos.size(); i++) {
            HiTabTopInfo info = infos.get(i);
            View tab = tabRow.getChildAt(i);
            TextView name = tab.findViewById(R.id.tv_name);
            // Every tab is reset, not just the old and new ones. With index 1 of three tabs, tab 1
            // gets selectedColor and selectedTextSize, and tabs 0 and 2 get their plain ones.
            name.setTextColor(i == index ? info.selectedColor : info.color);
            // TextView.setTextSize(float) takes the size in sp.
            name.setTextSize(i == index ? info.selectedTextSize : info.textSize);
            // INVISIBLE rather than GONE keeps the indicator's space, so a tab does not change
            // height when selected.
            tab.findViewById(R.id.tab_top_indicator).setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
    }
}
