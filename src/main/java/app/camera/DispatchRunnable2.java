package app.camera;

import com.valterix.app.camera.CameraConnectStaActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.util.Log;
import com.google.firebase.messaging.FirebaseMessaging;

import adapter.BaseAdapter;
import app.tasks.PushMessage;
import app.ui.binding.FormScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted task where type picks the case and fixes the runtime types of target and payload. A
 * mismatch throws ClassCastException.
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
                // Shows the content, replaces the list contents with the payload list, and makes
                // sure the recycler shows the item adapter before refreshing.
                CameraConnectStaActivity activity = (CameraConnectStaActivity) obj2;
                List list = (List) obj;
                int flag = CameraConnectStaActivity.DEFAULT_VALUE;
                ((FormScreenBinding) activity.binding).contentLayout.setVisibility(0);
                ArrayList items = activity.items;
                items.clear();
                items.addAll(list);
                BaseAdapter current = activity.currentAdapter;
                // switch the list to the item adapter if another one is shown
                if (current == null || current != activity.itemAdapter) {
                    ItemListAdapter itemAdapter = (ItemListAdapter) (activity.currentAdapter = activity.itemAdapter);
                    ((FormScreenBinding) activity.binding).recyclerView.setAdapter(itemAdapter);
                }
                // Refreshes whichever adapter is current after any swap.
                activity.currentAdapter.notifyDataSetChanged();
                return;
            case 1:
                com.google.android.exoplayer2.w1_2 w1Var = (com.google.android.exoplayer2.w1_2) obj;
                try {
                    // Entering and leaving the monitor makes writes made under that lock on other
                    // threads visible before the fields are read.
                    synchronized (w1Var) {
                    }
                    try {
                        w1Var.a.r(w1Var.d, w1Var.e);
                    } finally {
                        // The message is marked done even when delivery throws.
                        w1Var.b(true);
                    }
                    return;
                } catch (ExoPlaybackException e2) {
                    Log.c("Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
            default:
                // Any other type forwards the push message together with the FirebaseMessaging
                // target.
                FirebaseMessaging.j((FirebaseMessaging) obj2, (PushMessage) obj);
                return;
        }
    }

    public DispatchRunnable2(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }
}
