/*
 * Callback that records a boolean connect result on a GroupItem. TRUE moves the item to state 2
 * and FALSE to state 3, which ConnectStateAdapter draws as the success and error icons.
 */
package app.camera;

import app.callback.Callback2;
import app.state.GroupItem;

import java.io.Serializable;

public final class ConnectResultCallback implements Callback2 {
    public final int type;
    public final Object target;

    @Override
    public final void onResult(Serializable serializable) {
        // Both branches do the same thing, so the result does not depend on type. The payload must
        // be a non-null Boolean, or the cast or unboxing throws.
        switch (this.type) {
            case 0:
                GroupItem groupItem = (GroupItem) target;
                if (((Boolean) serializable).booleanValue()) {
                    groupItem.setState(2);
                    return;
                } else {
                    groupItem.setState(3);
                    return;
                }
            default:
                GroupItem groupItem2 = (GroupItem) target;
                if (((Boolean) serializable).booleanValue()) {
                    groupItem2.setState(2);
                    return;
                } else {
                    groupItem2.setState(3);
                    return;
                }
        }
    }

    public ConnectResultCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
