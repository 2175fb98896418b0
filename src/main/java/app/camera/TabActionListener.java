package app.camera;

import android.view.View;

import com.valterix.app.gallery.TimeSliceActivity;

/**
 * The first style tab of the time-slice editor: selects style 0, as the other three tabs select 1
 * to 3.
 */
public final class TabActionListener implements View.OnClickListener {
    public final TimeSliceActivity activity;
    public final int kind;

    public TabActionListener(TimeSliceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        activity.viewMode = 0;
        activity.updateTabs();
    }
}
