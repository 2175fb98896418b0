package compat;

import android.view.WindowManager;

public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Lets the window extend into the display cutout on the short edges (API 28+).
     */
    public static void setCutoutMode(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
