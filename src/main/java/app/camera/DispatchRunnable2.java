/*
 * Posted task that pushes a list of scan results into the STA screen. It shows the list view,
 * replaces the contents of the activity's bleList, makes sure the list shows the activity's
 * scanner adapter and refreshes that adapter. Any type other than 0 returns without effect.
 */
package app.camera;

import android.view.View;

import com.valterix.app.camera.CameraConnectStaActivity;

import adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted task where type picks the case: 0 shows the BLE scan results on the STA screen.
 */
public final class DispatchRunnable2 implements Runnable {

    public final int type;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                CameraConnectStaActivity activity = (CameraConnectStaActivity) obj2;
                List list = (List) obj;
                activity.binding.itemList.setVisibility(View.VISIBLE);
                ArrayList items = activity.bleList;
                // The list is refilled in place rather than replaced, so anything that already
                // refers to bleList sees the new items.
                items.clear();
                items.addAll(list);
                BaseAdapter current = activity.launcher;
                // switch the list to the item adapter if another one is shown
                if (current == null || current != activity.scanner) {
                    ItemListAdapter itemAdapter = (ItemListAdapter) (activity.launcher = activity.scanner);
                    activity.binding.itemList.setAdapter(itemAdapter);
                }
                // This runs after the adapter swap, so the refresh reaches the adapter that is now
                // shown.
                activity.launcher.notifyDataSetChanged();
                return;
        }
    }

    /**
     * For type 0, target is the STA activity and payload is the List of items.
     */
    public DispatchRunnable2(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }
}
