/*
 * Click listener that uses actionType to pick one of four behaviours for a target held as a plain
 * Object: a gallery folder activity, an explore fragment, a develop activity or a camera settings
 * dialog view. Each branch casts the target to the type it expects, so the constructor's target
 * and actionType must belong together. A mismatched pair fails with ClassCastException only when
 * the click happens. Case 2 stores "beta" as the environment type and rebuilds the HTTP layer.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryFolderActivity;
import com.valterix.app.mine.DevelopActivity;
import com.valterix.common.component.BaseActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import com.valterix.view.CameraSettingsDialogView;

import app.http.RetrofitManager;
import app.startup.GContextInitializer;
import app.startup.RetrofitInitContext;
import app.ui.binding.ListPageBinding;
import app.ui.binding.TabPagerWithTitleBinding;
import app.ui3.BaseFragment;
import explore.ExploreFragment;
import explore.ExplorePresenter;

/**
 * Handles clicks for several targets, chosen by action type.
 */
public final class EnvActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public EnvActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                GalleryFolderActivity activity = (GalleryFolderActivity) this.target;
                // isLoaded is cleared before the label is chosen, so the ternary below takes the
                // second string resource.
                activity.isLoaded = false;
                activity.binding.toolbar.getLeftText1()
                        .setText(activity.getString(activity.isLoaded ? 2131886526 : 2131886525));
                activity.setEditMode(true);
                return;
            }
            case 1: {
                BaseFragment fragment = (ExploreFragment) this.target;
                ((TabPagerWithTitleBinding) fragment.binding).headerPanel.setVisibility(View.GONE);
                ((ExplorePresenter) fragment.presenter).loadExplore();
                return;
            }
            case 2: {
                BaseActivity activity = (DevelopActivity) this.target;
                ((ListPageBinding) activity.binding).rightLayout.setVisibility(View.INVISIBLE);
                ((ListPageBinding) activity.binding).tileTwo.getRightText().setText("beta\u73af\u5883");
                AppKvStore.setConfig(ConfigKey.ENV_TYPE, "beta");
                // The cached Retrofit services are emptied first, and then Retrofit is initialised
                // again from the application context.
                RetrofitManager.retrofitServices.clear();
                RetrofitInitContext.instance.init(GContextInitializer.application);
                return;
            }
            // Any actionType other than 0 to 2 lands here, so the target must then be a
            // CameraSettingsDialogView; this branch only hides its root layout.
            default: {
                CameraSettingsDialogView dialogView = (CameraSettingsDialogView) this.target;
                dialogView.rootLayout.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
