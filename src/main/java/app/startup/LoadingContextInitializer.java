package app.startup;

import android.app.Application;

import loading.LoadingOverlay;

/**
 * 加载上下文初始化器
 */
public final class LoadingContextInitializer implements Initializer {
    @Override
    public void init(Application activityThread) {
        // Every run replaces any earlier creator with a fresh instance. Once set, the loading
        // view is the view_loading layout with its message.
        LoadingOverlay.customLoadingLayout = new BundleCreator();
    }
    @Override
    public String getName() {
        return "LoadingContext";
    }
}
