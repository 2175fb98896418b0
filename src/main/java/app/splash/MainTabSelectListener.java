/*
 * Stores each selected bottom tab's index as the MainActivity's permissionState and rebinds
 * process networking. Tab 1 calls bindProcessToNetwork(false) and every other index calls it with
 * true. Both tab info arguments are ignored.
 */
package app.splash;

import androidx.annotation.Nullable;

import com.valterix.app.MainActivity;
import com.valterix.view.tab.bottom.HiTabBottomInfo;

import app.util.DeviceUtils;
import tab.TabSelectListener;

public final class MainTabSelectListener implements TabSelectListener<HiTabBottomInfo<?>> {

    public final MainActivity activity;

    public MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(@Nullable HiTabBottomInfo<?> nextInfo, int index, HiTabBottomInfo<?> prevInfo) {
        activity.permissionState = index;
        if (activity.permissionState == 1) {
            DeviceUtils.bindProcessToNetwork(false);
        } else {
            DeviceUtils.bindProcessToNetwork(true);
        }
    }
}
