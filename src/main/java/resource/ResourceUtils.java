/*
 * Resolves resource ids to entry names without throwing.
 */
package resource;

import android.content.Context;
import android.view.View;

/**
 * 资源ID校验工具
 */
public final class ResourceUtils {
    /**
     * 获取资源名称
     */
    public static String getResourceName(Context context, int resId) {
        try {
            // NO_ID gives "UNKNOWN", and an id that cannot be resolved, such as 123, gives "?123".
            return resId != View.NO_ID
                ? context.getResources().getResourceEntryName(resId)
                : "UNKNOWN";
        } catch (Exception e) {
            return "?" + resId;
        }
    }
    /**
     * 校验视图ID能否解析为资源名称（失败时忽略）
     */
    public static void checkViewId(View view) {
        try {
            // The name is discarded and any lookup failure is swallowed.
            view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
        }
    }
}
