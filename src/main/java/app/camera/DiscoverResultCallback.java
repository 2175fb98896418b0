package app.camera;

import com.google.android.exoplayer2.Player;

import app.callback.Callback2;
import app.event.ListenerRegistry;
import app.state.GroupItem;

import java.io.Serializable;

/**
 * TRUE sets the item's state to 2 and FALSE sets 3. invoke casts the same target to another type,
 * so each instance serves only one of the two roles.
 */
public final class DiscoverResultCallback implements Callback2, ListenerRegistry.Event {
    public final Object target;

    @Override
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.f0_2 player = (com.google.android.exoplayer2.f0_2) this.target;
        ((Player.c_2) obj).C(player.M);
    }

    @Override
    public final void onResult(Serializable serializable) {
        GroupItem groupItem = (GroupItem) this.target;
        if (((Boolean) serializable).booleanValue()) {
            groupItem.setState(2);
        } else {
            groupItem.setState(3);
        }
    }

    public DiscoverResultCallback(Object obj) {
        this.target = obj;
    }
}
