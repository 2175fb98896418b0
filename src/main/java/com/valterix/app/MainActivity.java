/*
 * Main tabbed screen. initView finishes other activities, builds explore, camera and mine tabs,
 * mounts a fragment container with an adapter into the bottom tab layout, rebuilds the tab views
 * and selects the stored tab, then requests notification permission. When all requested
 * permissions are granted, the notification request runs again with a follow-up that prompts the
 * user if notifications are off. showPanel places the camera settings overlay against an anchor
 * view, and onStartSetup picks the process network binding from permissionState.
 */
package com.valterix.app;

import app.util.DeviceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.view.CameraSettingsDialogView;
import com.valterix.view.HiDialog;
import com.valterix.view.tab.bottom.HiFragmentTabView;
import com.valterix.view.tab.bottom.HiTabBottom;
import com.valterix.view.tab.bottom.HiTabBottomInfo;
import com.valterix.view.tab.bottom.HiTabBottomLayout;

import app.camera.CameraListFragment;
import app.camera.RemarkPayload;
import app.mine.logic.MineFragment;
import app.permission.NotificationPermissions;
import app.splash.MainInitRunnable;
import app.splash.MainPresenter;
import app.splash.MainTabSelectListener;
import app.splash.MainView;
import app.splash.NoOpClickListener;
import splash.OpenSettingsListener;
import app.startup.GContextInitializer;
import app.ui.binding.CameraSettingsBinding;
import app.ui3.ViewHost;

import explore.ExploreFragment;

import tab.FragmentTabAdapter;
import tab.TabClickListener;
import tab.ViewTabListener;

import java.util.ArrayList;
import java.util.Iterator;

@Route(path = "/app/main")
public class MainActivity extends BaseActivity<CameraSettingsBinding, Object> implements MainView {

    public static final int ZERO = 0;
    /**
     * Read by onStartSetup: 1 calls DeviceUtils.bindProcessToNetwork(false), any other value,
     * including the default 0, calls it with true.
     */
    public int permissionState;

    /**
     * Does nothing when notifications are enabled for the application; otherwise it shows a dialog
     * with an emphasized positive button using OpenSettingsListener and a plain negative button
     * using NoOpClickListener. It is called from the Runnable built in onRequestPermissionsResult.
     */
    public static void checkNotificationPermission(MainActivity activity) {
        if (!NotificationManagerCompat.from(GContextInitializer.application).areNotificationsEnabled()) {
            HiDialog dialog = new HiDialog(activity);
            dialog.title = activity.getString(R.string.app_notification_permission_title);
            dialog.message = activity.getString(R.string.app_notification_permission_message);
            dialog.positiveListener = new OpenSettingsListener(activity);
            dialog.negativeListener = new NoOpClickListener();
            dialog.negativeEmphasized = false;
            dialog.positiveEmphasized = true;
            dialog.positiveText = activity.getString(R.string.app_notification_permission_positive);
            dialog.negativeText = activity.getString(R.string.app_notification_permission_negative);
            dialog.showPopupWindow();
        }
    }

    /**
     * hideOptions hides or shows the three options and their three separator lines together; the
     * listener is attached and the top line moved before the panel root becomes visible, so the
     * panel appears already positioned.
     */
    @Override
    public final void showPanel(boolean hideOptions, View anchor, RemarkPayload listener) {
        CameraSettingsDialogView view = binding.settingsView;
        View line3 = view.line3;
        View line2 = view.line2;
        View line1 = view.line1;
        View option3 = view.option3;
        View option2 = view.option2;
        View option1 = view.option1;
        if (hideOptions) {
            option1.setVisibility(View.GONE);
            option2.setVisibility(View.GONE);
            option3.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        } else {
            option1.setVisibility(View.VISIBLE);
            option2.setVisibility(View.VISIBLE);
            option3.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }
        view.listener = listener;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View topLine = view.topLine;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
        // Aligns the top line's right edge with the anchor's right edge: an anchor at x 600, 80
        // wide, with a 200-wide top line gives a left margin of 480. Before the top line is laid
        // out its width is 0, so the margin is just the anchor's right edge.
        lp.leftMargin = (location[0] + anchor.getWidth()) - topLine.getWidth();
        // The top margin is the anchor's window y, so the line starts level with the anchor's top.
        lp.topMargin = location[1];
        topLine.setLayoutParams(lp);
        topLine.invalidate();
        view.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initView() {
        // Finishes every other activity through the base class before the tabs are built.
        finishAllExcept(this);
        // List order fixes tab positions: explore 0, camera 1, mine 2, each with its fragment
        // class, title, and selected and unselected icons.
        ArrayList<HiTabBottomInfo> tabs = new ArrayList<>();
        tabs.add(new HiTabBottomInfo(ExploreFragment.class, getString(R.string.app_main_tab_explore), R.drawable.app_tab_explore_selected, R.drawable.app_tab_explore_unselected));
        tabs.add(new HiTabBottomInfo(CameraListFragment.class, getString(R.string.app_main_tab_camera), R.drawable.app_tab_camera_selected, R.drawable.app_tab_camera_unselected));
        tabs.add(new HiTabBottomInfo(MineFragment.class, getString(R.string.app_main_tab_mine), R.drawable.app_tab_mine_selected, R.drawable.app_tab_mine_unselected));

        HiTabBottomLayout tabLayout = binding.tabLayout;
        MainTabSelectListener listener = new MainTabSelectListener(this);
        // Registered before setup; the cleanup below removes only HiTabBottom entries from this
        // list, so this listener stays.
        tabLayout.tabSelectListeners.add(listener);
        HiTabBottomLayout flow = binding.tabLayout;

        // The tab setup is skipped when the context offers no fragment manager
        tabSetup:
        {
            FragmentManager fm;
            // A ViewHost context supplies its host fragment manager; otherwise an Activity
            // context's support fragment manager is used.
            if (flow.getContext() instanceof ViewHost) {
                ViewHost host = (ViewHost) flow.getContext();
                fm = host.getHostFragmentManager();
            } else if (flow.getContext() instanceof Activity) {
                fm = ((AppCompatActivity) flow.getContext()).getSupportFragmentManager();
            } else {
                break tabSetup;
            }
            HiTabBottomLayout layout = flow;
            Context context = layout.getContext();
            // The fragment container gets a fixed id and fills the layout; the adapter built from
            // the fragment manager and tab list is stored on the layout and set on the container.
            HiFragmentTabView fragmentTabView = new HiFragmentTabView(context);
            fragmentTabView.setId(R.id.hi_fragment_tab_container);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layout.addView(fragmentTabView, lp);
            FragmentTabAdapter adapter = new FragmentTabAdapter(fm, tabs);
            layout.adapter = adapter;
            fragmentTabView.setAdapter(adapter);
            ArrayList list = layout.tabSelectListeners;
            // With no tabs the view rebuild is skipped, but the listener and initial selection
            // steps after it still run.
            if (!tabs.isEmpty()) {
                layout.infos = tabs;
                // Removes children from the last down to index 1, keeping only child 0; going
                // backwards keeps lower indices valid during removal.
                int i = layout.getChildCount() - 1;
                while (i > 0) {
                    layout.removeViewAt(i);
                    i--;
                }
                layout.selectedTab = null;
                Context allTab = layout.getContext();
                View topBackground = LayoutInflater.from(allTab).inflate(R.layout.app_view_tab_bottom_top_color, null);
                float height = layout.tabBarHeightDp;
                int totalHeightPx = DeviceUtils.dpToPx(layout.getContext(), height);
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, totalHeightPx);
                // 80 is Gravity.BOTTOM, so the background strip, as tall as the tab bar converted
                // from dp to px, sits at the layout's bottom.
                lp2.gravity = 80;
                layout.addView(topBackground, lp2);
                topBackground.setAlpha(layout.alpha);
                // Drops old HiTabBottom views from the listener list so only the tabs created
                // below receive selection events.
                Iterator<?> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next() instanceof HiTabBottom) {
                        it.remove();
                    }
                }
                float height2 = layout.tabBarHeightDp;
                int totalHeightPx2 = DeviceUtils.dpToPx(layout.getContext(), height2);
                FrameLayout tabsLayout = new FrameLayout(layout.getContext());
                tabsLayout.setTag("TAG_TAB_BOTTOM");
                int screenW = 0;
                Context context2 = layout.getContext();
                // Without a WindowManager the width stays 0 and every tab gets zero width.
                WindowManager wm = (WindowManager) context2.getSystemService("window");
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    Point p = new Point();
                    display.getSize(p);
                    screenW = p.x;
                }
                // Integer split of the screen width: a 1080 px screen with 3 tabs gives 360 px
                // each, at left margins 0, 360 and 720. The tabs list is non-empty here, so there
                // is no division by zero.
                int tabWidth = screenW / tabs.size();
                for (int i2 = 0; i2 < tabs.size(); i2++) {
                    HiTabBottomInfo info = tabs.get(i2);
                    FrameLayout.LayoutParams lpTab = new FrameLayout.LayoutParams(tabWidth, totalHeightPx2);
                    lpTab.gravity = 80;
                    lpTab.leftMargin = tabWidth * i2;
                    Context context3 = layout.getContext();
                    HiTabBottom tabBottom = new HiTabBottom(context3);
                    // Each tab view joins the listener list and gets a TabClickListener holding
                    // the layout and its own info.
                    list.add(tabBottom);
                    tabBottom.setHiTabInfo(info);
                    tabsLayout.addView(tabBottom, lpTab);
                    tabBottom.setOnClickListener(new TabClickListener(layout, info));
                }
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp3.gravity = 80;
                Context context4 = layout.getContext();
                View divider = new View(context4);
                divider.setBackgroundColor(Color.parseColor(layout.dividerColor));
                float height3 = layout.dividerHeightDp;
                int dividerHeight = DeviceUtils.dpToPx(layout.getContext(), height3);
                FrameLayout.LayoutParams dividerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dividerHeight);
                dividerLp.gravity = 80;
                // The bottom margin lifts the divider to the bar's top edge; a 56 dp bar with a 1
                // dp divider gives 55 dp.
                float topOffset = layout.tabBarHeightDp - layout.dividerHeightDp;
                dividerLp.bottomMargin = DeviceUtils.dpToPx(layout.getContext(), topOffset);
                layout.addView(divider, dividerLp);
                divider.setAlpha(layout.alpha);
                // Added after the background and divider, so the tab row draws above both.
                layout.addView(tabsLayout, lp3);
                // Child 0 is the one kept by the removal loop; if it is a ViewGroup, each of its
                // children is passed to addTab.
                View childAt = layout.getChildAt(0);
                if (childAt instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) layout.getChildAt(0);
                    if (group.getChildCount() > 0) {
                        int i3 = 0;
                        while (i3 < group.getChildCount()) {
                            View childAt2 = group.getChildAt(i3);
                            layout.addTab(childAt2);
                            i3++;
                        }
                    }
                    if (layout.getContext() instanceof ViewHost) {
                        ViewHost host2 = (ViewHost) layout.getContext();
                        FragmentManager fm2 = host2.getHostFragmentManager();
                        FragmentManager.FragmentLifecycleCallbacks listener3 = layout.backStackListener;
                        // Unregistering first avoids a duplicate registration if setup runs again;
                        // true extends the callbacks to nested fragment managers.
                        fm2.unregisterFragmentLifecycleCallbacks(listener3);
                        host2.getHostFragmentManager().registerFragmentLifecycleCallbacks(listener3, true);
                    }
                }
            }
            // Appended after the tab views so the fragment container also hears selection changes.
            list.add(new ViewTabListener(fragmentTabView));
            // The stored selection is unboxed and used as an index into tabs; it must lie within 0
            // to 2 here or get throws IndexOutOfBoundsException.
            HiTabBottomInfo info2 = tabs.get((Integer) layout.selection.value);
            layout.selectTab(info2);
        }
        // Runs whether or not the tab block was skipped, with MainInitRunnable as the follow-up
        // action.
        NotificationPermissions.requestNotificationPermission(this, new MainInitRunnable(this));
    }

    @Override
    public final void onStartSetup() {
        if (permissionState == 1) {
            DeviceUtils.bindProcessToNetwork(false);
        } else {
            DeviceUtils.bindProcessToNetwork(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The empty intent replaces the launch intent, so getIntent after resuming no longer sees
        // the original extras.
        setIntent(new Intent());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Runnable afterPermissionComposable = new Runnable() {
            @Override
            public final void run() {
                MainActivity.checkNotificationPermission(MainActivity.this);
            }
        };
        // 0 is PERMISSION_GRANTED; any other result returns with no follow-up, while an empty
        // array falls through as if all were granted.
        for (int grantResult : grantResults) {
            if (grantResult != 0) {
                return;
            }
        }
        // The runnable is the follow-up: it checks notification settings and shows the dialog only
        // while they are disabled.
        NotificationPermissions.requestNotificationPermission(this, afterPermissionComposable);
    }

    @Override
    public final HiTabBottomLayout getTabLayout() {
        return binding.tabLayout;
    }

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(CameraSettingsBinding.class, MainPresenter.class);
    }
}
