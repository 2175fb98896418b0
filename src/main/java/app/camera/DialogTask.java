/*
 * Runs one of two UI updates, chosen by actionType. Type 0 refreshes the AP activity's device list
 * from the given GroupItem list. Every other value shows a dialog for a camera presenter, at most
 * once per flag list, and its positive button routes through OpenApClickListener. The list
 * argument therefore holds items for type 0 and a one-element flag holder otherwise.
 */
package app.camera;

import com.valterix.app.camera.CameraConnectApActivity;
import com.valterix.view.HiDialog;

import app.state.GroupItem;

import java.util.ArrayList;
import java.util.List;

public final class DialogTask implements Runnable {
    public final int actionType;
    public final Object target;
    public final List flags;

    public DialogTask(Object target, ArrayList flags, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                {
                    CameraConnectApActivity activity = (CameraConnectApActivity) this.target;
                    List list = this.flags;
                    // The list is rebuilt in place: old entries are cleared and only items with a
                    // nonzero level are added. For example, levels [0, 3, 2] keep two entries.
                    ArrayList devices = activity.deviceList;
                    devices.clear();
                    for (GroupItem item : (List<GroupItem>) list) {
                        if (item.level != 0) {
                            devices.add(item);
                        }
                    }
                    activity.adapter.notifyDataSetChanged();
                    break;
                }
            default:
                {
                    CameraPresenter2 presenter = (CameraPresenter2) this.target;
                    presenter.getClass();
                    List flags = this.flags;
                    // Show the dialog only once
                    if (!((Boolean) flags.get(0))) {
                        // Index 0 is set to TRUE before the dialog is built, so a later run with
                        // the same list skips it. The list must hold a Boolean at index 0.
                        flags.set(0, Boolean.TRUE);
                        ((CameraListView) presenter.getView()).hideLoading();
                        HiDialog dialog = new HiDialog(((CameraListView) presenter.getView()).getHostContext());
                        dialog.message = presenter.getString2(2131886516);
                        dialog.positiveText = presenter.getString2(2131886239);
                        dialog.negativeText = presenter.getString2(2131886179);
                        dialog.positiveListener = new OpenApClickListener(presenter);
                        dialog.negativeListener = new NoOpClickListener();
                        dialog.showPopupWindow();
                    }
                    break;
                }
        }
    }
}
