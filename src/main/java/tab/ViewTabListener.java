/*
 * Tab selection listener that moves the fragment tab view to the chosen index.
 */
package tab;

import com.valterix.view.tab.bottom.HiFragmentTabView;
import com.valterix.view.tab.bottom.HiTabBottomInfo;

/**
 * Shows the selected tab's fragment in the tab view.
 */
public final class ViewTabListener implements TabSelectListener<HiTabBottomInfo<?>> {
    public final HiFragmentTabView tabView;

    public ViewTabListener(HiFragmentTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onTabSelected(HiTabBottomInfo<?> next, int index, HiTabBottomInfo<?> prev) {
        // Only the index is used; next and prev are ignored.
        tabView.setCurrentItem(index);
    }
}
