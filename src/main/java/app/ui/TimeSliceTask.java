/*
 * Closes the time-slice dialog and opens the time-slice playback screen for a finished result. It
 * passes a fixed title of picture, the result's URL on the dialog's device IP, and the dialog's
 * token and IP.
 */
package app.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.entity.TimeSliceResultEntity;
import com.valterix.view.TimeSliceDialog;

import java.io.Serializable;

/**
 * Type 0 closes the time-slice dialog and opens the playback screen for the result.
 */
public final class TimeSliceTask implements Runnable {
    public final Object target;
    public final Serializable entity;
    public final int type;

    public TimeSliceTask(Object obj, Serializable serializable, int i) {
        this.type = i;
        this.target = obj;
        this.entity = serializable;
    }

    @Override
    public final void run() {
        // Only type 0 is handled; other types do nothing.
        switch (this.type) {
            case 0:
                TimeSliceDialog timeSliceDialog = (TimeSliceDialog) this.target;
                TimeSliceResultEntity timeSliceResultEntity = (TimeSliceResultEntity) this.entity;
                timeSliceDialog.dismissDialog();
                Postcard postcard = ARouter.getInstance().build("/app/playback_timeslice").withString("EXTRA_TITLE", "picture");
                postcard.withString("EXTRA_URL", "http://" + timeSliceDialog.ip + timeSliceResultEntity.getUrl()).withString("EXTRA_TOKEN", timeSliceDialog.token).withString("EXTRA_IP", timeSliceDialog.ip).navigation();
                return;
        }
    }
}
