/*
 * View contract for the main screen: show or hide a panel tied to a trigger view, and expose the
 * bottom tab layout whose spot MessageCountCallback sets.
 */
package app.splash;

import android.view.View;

import com.valterix.view.tab.bottom.HiTabBottomLayout;

import app.camera.RemarkPayload;
import app.ui3.ViewHost;

public interface MainView extends ViewHost<Object> {

    void showPanel(boolean show, View triggerView, RemarkPayload listener);

    HiTabBottomLayout getTabLayout();

}
