/*
 * Shows a new Wi-Fi scan result on the STA activity. It hides panelThree and the action button and
 * refills wifiList in place with the items whose level is not 0. It then makes sure the item list
 * shows deviceAdapter before telling that adapter its data changed.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;

import adapter.BaseAdapter;
import app.state.GroupItem;

import java.util.ArrayList;
import java.util.List;

public final class UpdateListTask implements Runnable {
    public final CameraConnectStaActivity activity;
    public final List items;

    public UpdateListTask(CameraConnectStaActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        CameraConnectStaActivity activity = this.activity;

        activity.binding.panelThree.setVisibility(View.GONE);
        activity.binding.actionButton.setVisibility(View.GONE);
        ArrayList wifiList = activity.wifiList;
        wifiList.clear();
        for (GroupItem item : (List<GroupItem>) items) {
            if (item.level != 0) {
                wifiList.add(item);
            }
        }
        // Attach the device adapter if another one is showing
        BaseAdapter main = activity.launcher;
        // launcher records which adapter is attached, so setAdapter runs only when it differs, for
        // example on the first update while launcher is still null.
        if (main == null || main != activity.deviceAdapter) {
            activity.launcher = activity.deviceAdapter;
            activity.binding.itemList.setAdapter(activity.deviceAdapter);
        }
        activity.deviceAdapter.notifyDataSetChanged();
    }
}
