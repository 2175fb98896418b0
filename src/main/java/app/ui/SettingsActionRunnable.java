/*
 * Runnable with two behaviours chosen by a type code. Type 0 opens this app's system details
 * settings through a PermissionDialog. Any other type counts a CountDownLatchState down once,
 * under its lock.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import app.sync.CountDownLatchState;
import com.valterix.view.PermissionDialog;

import razerdp.basepopup.BasePopupWindow;

public final class SettingsActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                BasePopupWindow dialog = (PermissionDialog) this.target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + dialog.getContext().getPackageName()));
                dialog.getContext().startActivity(intent);
                break;
            }
            default: {
                CountDownLatchState state = (CountDownLatchState) this.target;
                // All reads and writes of the count, the closed flag and the failure happen under
                // state.lock, so concurrent runs decrement one at a time; a closed state is left
                // untouched.
                synchronized (state.lock) {
                    if (!state.closed) {
                        long remaining = state.pendingCount -= 1L;
                        // Reaching exactly zero completes the state. Going below zero records an
                        // IllegalStateException as the failure instead; for example, a third run
                        // on a count of 2 gives -1.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                // counted down more often than expected
                                IllegalStateException error = new IllegalStateException();
                                // Taking the same lock again here does not block, because Java
                                // monitors are reentrant.
                                synchronized (state.lock) {
                                    state.failure = error;
                                }
                            } else {
                                state.complete();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    public SettingsActionRunnable(Object object, int i) {
        this.type = i;
        this.target = object;
    }
}
