package loading;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The loading view an activity lays over its window. loadingView is null while nothing shows.
 */
public final class LoadingOverlay {
    /**
     * Set at start-up: when not null, the loading view is the view_loading layout with its
     * message, otherwise a bare spinner.
     */
    public static Object customLoadingLayout;

    public final WeakReference<ViewGroup> container;
    public View loadingView;

    public LoadingOverlay(ViewGroup decor) {
        container = new WeakReference<>(decor);
    }
}
