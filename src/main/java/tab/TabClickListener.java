/*
 * Click handler for one bottom tab that hands its info to the layout's selectTab.
 */
package tab;

import android.view.View;

import com.valterix.view.tab.bottom.HiTabBottomInfo;
import com.valterix.view.tab.bottom.HiTabBottomLayout;

public final class TabClickListener implements View.OnClickListener {
    public final HiTabBottomLayout layout;
    public final HiTabBottomInfo info;

    public TabClickListener(HiTabBottomLayout layout, HiTabBottomInfo info) {
        this.layout = layout;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        layout.selectTab(info);
    }
}
