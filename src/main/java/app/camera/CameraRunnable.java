/*
 * Runs work for a presenter off the caller's stack, with the work chosen by kind.
 */
package app.camera;

import app.callback.Callback2;

/**
 * kind fixes the types of target and value: 0 a presenter with a callback.
 */
public final class CameraRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public CameraRunnable(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DeviceConnectPresenter presenter = (DeviceConnectPresenter) target;
                Callback2 callback = (Callback2) value;
                // The presenter and callback go to a static helper. Any kind other than 0 makes
                // run do nothing.
                DeviceConnectPresenter.connectWifi(presenter, callback);
                return;
            }
        }
    }
}
