/*
 * Generic base activity that builds each screen from the ActivityInfo2 a subclass returns in
 * createInfo. onCreate applies the window style, inflates the ViewBinding by reflection and
 * creates the presenter, in that order. It then calls initView and attaches the presenter last.
 * Lifecycle callbacks are forwarded to the presenter, and static fields track live activities and
 * the number currently started. The first resume records screen width and height into
 * GContextInitializer. Loading and alert requests are posted to the main scheduler and use a
 * LoadingOverlay on the decor view.
 */
package com.valterix.common.component;

import app.util.DeviceUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.common.util.HiScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.camera.ViewCleanupTask;

import compat.WindowUtils;

import loading.LoadingOverlay;

import page.Page;

import app.ui3.KeyboardLayoutListener;
import app.ui3.Presenter;
import app.ui3.ViewHost;

import app.startup.GContextInitializer;

import app.ui3.ActionRunnable;
import app.ui3.LoadingTask;
import app.ui3.ToastTask;

public abstract class BaseActivity<V extends ViewBinding, P> extends AppCompatActivity implements ViewHost<P>, Page.PageCallback {

    /**
     * Holds each activity from the end of a successful onCreate until onDestroy; finishAllExcept
     * rebuilds it.
     */
    public static final ArrayList<BaseActivity<?, ?>> activeActivities = new ArrayList<>();

    /**
     * Global defaults read by the ActivityInfo2 constructor. Changing them only affects infos
     * created afterwards.
     */
    public static ActivityConfig config = new ActivityConfig();

    /**
     * Pages keyed by service name. register overwrites a page under the same name, and
     * getIndexPage looks up the "index" entry.
     */
    public final HashMap<String, Page<?>> services = new HashMap<>();

    /**
     * Raised in onStart and lowered in onStop across all subclasses. Zero means no activity of
     * this family is between onStart and onStop.
     */
    public static int startedCount = 0;

    public ActivityInfo2 info;
    public V binding;
    public View rootView;
    public P presenter;
    /**
     * A non-null loadingView means a loading view is showing; showToast and onBackPressed check
     * it.
     */
    public LoadingOverlay systemBars;
    public ViewGroup.LayoutParams originalLayoutParams;
    public int contentHeight;

    /**
     * Activities are matched by reference, not equals. When a finished activity later reaches
     * onDestroy, its remove finds nothing, because the list was already cleared.
     */
    public static void finishAllExcept(BaseActivity... except) {
        // The loop iterates a copy, so the list can be cleared first. The excepted activities are
        // added back to the list.
        ArrayList<BaseActivity<?, ?>> cachedActivities = new ArrayList<>(activeActivities);
        activeActivities.clear();
        for (BaseActivity<?, ?> activity : cachedActivities) {
            boolean should = true;
            for (BaseActivity<?, ?> base : except) {
                if (activity == base) {
                    should = false;
                    break;
                }
            }
            if (should) {
                activity.finish();
            } else {
                activeActivities.add(activity);
            }
        }
    }

    /**
     * Called once, first thing after super.onCreate. It must return a non-null info with viewClass
     * and presenterClass set.
     */
    public abstract ActivityInfo2 createInfo();

    /**
     * Runs after the binding is the content view and the overlay exists, but before the presenter
     * is attached.
     */
    public abstract void initView();

    /**
     * Called on every onStart, after the presenter's onStart.
     */
    public void onStartSetup() {
        DeviceUtils.bindProcessToNetwork(true);
    }

    @Override
    public final void showLoading() {
        showToast("");
    }

    @Override
    public final void showToast(String msg) {
        // Schedules only when the overlay exists and no loading view is already shown, so repeated
        // calls do not stack.
        if (systemBars != null && systemBars.loadingView == null) {
            HiScheduler.Main.execute(new LoadingTask(this, msg));
        }
    }

    @Override
    public final void showAlert(String msg, boolean finish) {
        HiScheduler.Main.execute(new ToastTask(this, finish, msg));
    }

    @Override
    public final void hideLoading() {
        if (systemBars != null) {
            HiScheduler.Main.execute(new ViewCleanupTask(this, 1));
        }
    }

    @Override
    public final void register(String serviceName, Page<?> page) {
        // A later registration under the same name replaces the earlier page.
        services.put(serviceName, page);
    }

    @Override
    public final Page getIndexPage() {
        // Returns null when no page has been registered as "index".
        if (services.containsKey("index")) {
            return services.get("index");
        }
        return null;
    }

    @Override
    public final Context getHostContext() {
        return this;
    }

    @Override
    public final FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public final Intent getIntent2() {
        return getIntent();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Applies the default locale both to the base resources and to a new configuration
        // context, so this activity's strings follow Locale.getDefault().
        Locale locale = Locale.getDefault();
        Resources resources = base.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, displayMetrics);
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every following step reads info.
        info = createInfo();
        if (info.statusTextColor != StatusTextColor.DEFAULT) {
            // LIGHT sets the light-status-bar flag; DARK passes 0, which clears all system UI
            // flags. DEFAULT skips this call entirely.
            int color = info.statusTextColor == StatusTextColor.LIGHT ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            getWindow().getDecorView().setSystemUiVisibility(color);
        }
        // fullScreen takes precedence over immersive. With constructor defaults (fullScreen false,
        // immersive true), the immersive branch runs.
        if (info.fullScreen) {
            // 全屏
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // 刘海系显示区域扩展到非刘海区
                WindowUtils.setCutoutMode(lp);
                getWindow().setAttributes(lp);
            }
        } else if (info.immersive) {
            // 沉浸式状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_STABLE plus LAYOUT_FULLSCREEN draws the content under a transparent status
            // bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int visibility = getWindow().getDecorView().getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(visibility);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Uses statusBarColor for the navigation bar; by default that is white, from config.
        getWindow().setNavigationBarColor(info.statusBarColor);
        // Fills the subclass's ARouter-injected fields before the view and presenter are created.
        ARouter.getInstance().inject(this);
        // presenterClass needs a public no-argument constructor, and viewClass needs a static
        // inflate(LayoutInflater). If either fails, onCreate throws with the underlying cause.
        try {
            presenter = (P) info.presenterClass.newInstance();
            Method method = info.viewClass.getDeclaredMethod("inflate", LayoutInflater.class);
            //noinspection unchecked
            binding = (V) method.invoke(null, LayoutInflater.from(this));
            rootView = binding.getRoot();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, contentView));
        // Captured before setContentView replaces the content children.
        originalLayoutParams = contentView.getLayoutParams();
        setContentView(binding.getRoot());
        // Created before initView so a subclass can show loading from there.
        systemBars = new LoadingOverlay((ViewGroup) getWindow().getDecorView());
        initView();
        // Reached only if the reflection step did not throw, so failed activities never enter the
        // list.
        activeActivities.add(this);
        ((Presenter) presenter).attachView(this);
    }

    @Override
    public final void onStart() {
        startedCount++;
        super.onStart();
        ((Presenter) presenter).onStart();
        onStartSetup();
    }

    @Override
    public void onResume() {
        super.onResume();
        GContextInitializer.currentActivity = this;
        // The block runs while both values are zero. Once it stores a non-zero width and height,
        // later resumes skip it.
        if (GContextInitializer.startCount == 0 && GContextInitializer.retryCount == 0) {
            GContextInitializer.startCount = getWindowManager().getDefaultDisplay().getWidth();
            boolean longScreen;
            // The check is cached in DeviceUtils. The flag is set before measuring, so the check
            // runs at most once and stays false if no WindowManager is available.
            if (DeviceUtils.longScreenChecked) {
                longScreen = DeviceUtils.longScreen;
            } else {
                DeviceUtils.longScreenChecked = true;
                DeviceUtils.longScreen = false;
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    int width = point.x;
                    int height = point.y;
                    float shortSide;
                    float longSide;
                    if (width < height) {
                        shortSide = width;
                        longSide = height;
                    } else {
                        longSide = width;
                        shortSide = height;
                    }
                    // 长宽比不小于1.97视为全面屏
                    if (longSide / shortSide >= 1.97F) {
                        DeviceUtils.longScreen = true;
                    }
                }
                longScreen = DeviceUtils.longScreen;
            }
            int heightPixels;
            // Ordinary screens use the DisplayMetrics height. Long screens use the real display
            // height, cached in realSize[0] on first use.
            if (!longScreen) {
                heightPixels = getResources().getDisplayMetrics().heightPixels;
            } else if (DeviceUtils.realSize[0] == null) {
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                if (windowManager == null) {
                    heightPixels = getResources().getDisplayMetrics().heightPixels;
                } else {
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    DeviceUtils.realSize[0] = point;
                    heightPixels = DeviceUtils.realSize[0].y;
                }
            } else {
                heightPixels = DeviceUtils.realSize[0].y;
            }
            GContextInitializer.retryCount = heightPixels;
        }
        // Queued on the root view, so it runs after onResume returns.
        rootView.post(new ActionRunnable(this, 0));
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while a loading view is shown.
        if (systemBars == null || systemBars.loadingView == null) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent makes getIntent2 return the newest one.
        setIntent(intent);
        ((Presenter) presenter).onPause();
    }

    @Override
    public void onStop() {
        startedCount--;
        super.onStop();
        ((Presenter) presenter).onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activeActivities.remove(this);
        // presenter stays null if onCreate threw before creating it.
        if (presenter != null) {
            ((Presenter) presenter).detachView();
        }
    }

    /**
     * Per-activity window style plus the binding and presenter classes. Only fullScreen can be
     * changed after construction, for example inside createInfo.
     */
    public static final class ActivityInfo2 {

        public final boolean immersive;
        public boolean fullScreen;
        public final int statusBarColor;
        public final StatusTextColor statusTextColor;
        public final Class<? extends ViewBinding> viewClass;
        public final Class<? extends Presenter> presenterClass;

        public ActivityInfo2(Class<? extends ViewBinding> view, Class<? extends Presenter> presenter) {
            fullScreen = false;
            immersive = true;
            // Copies the global config at construction time.
            statusTextColor = BaseActivity.config.statusTextColor;
            statusBarColor = BaseActivity.config.defaultValue;
            viewClass = view;
            presenterClass = presenter;
        }
    }

    public enum StatusTextColor {

        DEFAULT,

        DARK,

        LIGHT
    }

    /**
     * defaultValue is the fixed navigation bar color; statusTextColor is a mutable default for new
     * ActivityInfo2 instances.
     */
    public static final class ActivityConfig {

        public final int defaultValue = Color.WHITE;
        public StatusTextColor statusTextColor = StatusTextColor.DEFAULT;
    }
}
