package app.startup;

import android.app.Application;

import player.MediaSource;

/**
 * 加载上下文初始化器
 */
public final class LoadingContextInitializer implements Initializer {
    @Override
    public void init(Application activityThread) {
        // Every run replaces any earlier creator with a fresh instance.
        MediaSource.bundleCreator = new BundleCreator();
    }
    @Override
    public String getName() {
        return "LoadingContext";
    }
}
