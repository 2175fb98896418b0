/*
 * Finds the Activity behind a Context, and loads formatted strings from ActivityHolder.context
 * without throwing.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.StringRes;

import java.lang.ref.Reference;

import core.ActivityHolder;

public final  class ContextUtils {

    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Unwrap at most a bounded number of wrappers, then fall back to the tracked activity
        int i = 0;
        // Unwraps at most 21 times: once the counter passes 20, the loop stops after one last
        // Activity check.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (i > 20) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
            i++;
        }
        // A context that is neither an Activity nor a wrapper, including null, lands here. The
        // result is null if the holder has no reference or the reference was cleared.
        Reference reference = ActivityHolder.Holder.INSTANCE.activityReference;
        return reference == null ? null : (Activity) reference.get();
    }

    public static String getString3(@StringRes int rId, Object... formatArgs) {
        if (0 == rId) return null;

        try {
            return ActivityHolder.context.getResources().getString(rId, formatArgs);
        } catch (Exception e) {
            return "";
        }
    }
}
