package app.splash;

import android.view.View;

import com.valterix.view.tab.bottom.HiTabBottomLayout;

import app.camera.SettingsResultListener;
import app.ui3.ViewHost;

public interface MainView extends ViewHost<Object> {

    void showPanel(boolean show, View triggerView, SettingsResultListener listener);

    /**
     * MessageCountCallback reaches tab 2 through this to set its spot.
     */
    HiTabBottomLayout getTabLayout();

}
