package core;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The application context and the activity on top, for code that has no context of its own.
 */
public final class ActivityHolder {
    public static Context context;

    public WeakReference<Activity> activityReference;

    public static final class Holder {
        public static final ActivityHolder INSTANCE = new ActivityHolder();
    }
}
