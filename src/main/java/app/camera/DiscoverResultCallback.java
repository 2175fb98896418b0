/*
 * Callback that DiscoverConnectState hands to the discovery listener to record the check outcome
 * on its GroupItem, so the next call to next() sees state 2 or 3.
 */
package app.camera;

import app.callback.Callback2;
import app.state.GroupItem;

import java.io.Serializable;

/**
 * TRUE sets the item's state to 2 and FALSE sets 3.
 */
public final class DiscoverResultCallback implements Callback2 {
    public final Object target;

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
