/*
 * Runs each registered startup initializer when the Application is created, then runs the
 * bootstrappers only if the stored privacy-agreement config is exactly "1", so initializers always
 * run before any bootstrapper.
 */
package com.valterix;

import android.app.Application;

import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;

import app.startup.Initializer;
import app.startup.InitializerRegistry;

public class MainApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        for (Initializer init : InitializerRegistry.INSTANCE.initializers) {
            init.getName();
            init.init(this);
        }
        if ("1".equals(AppKvStore.getConfig(ConfigKey.PRIVACY_AGREE))) {
            for (Initializer boot : InitializerRegistry.INSTANCE.bootstrappers) {
                boot.getName();
                boot.init(this);
            }
        }
    }
}
