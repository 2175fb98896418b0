package app.camera;

import com.journeyapps.barcodescanner.camera.CameraManager;

import callback.Callback2;
import preview.PreviewFrame;
import preview.PreviewHandler;
import result.ResultHolder;

/**
 * kind fixes the types of target and value: 0 a presenter with a callback, 1 an error task with an
 * exception, anything else a preview handler with a frame.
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
                DeviceConnectPresenter.connectWifi(presenter, callback);
                return;
            }
            case 1: {
                ResultHolder.ErrorTask task = (ResultHolder.ErrorTask) target;
                Exception e = (Exception) value;
                task.callback.onError(e);
                return;
            }
            default: {
                PreviewHandler task = (PreviewHandler) target;
                PreviewFrame frame = (PreviewFrame) value;
                CameraManager camera = task.cameraManager;
                // A frame is requested only while a camera is open and previewing. Otherwise the
                // request is dropped.
                if (camera.camera != null && camera.previewing) {
                    CameraManager.CameraPreviewCallback holder = camera.cameraPreviewCallback;
                    holder.callback = frame;
                    // A one-shot preview callback delivers a single frame, so each frame needs its
                    // own registration.
                    camera.camera.setOneShotPreviewCallback(holder);
                }
            }
        }
    }
}
