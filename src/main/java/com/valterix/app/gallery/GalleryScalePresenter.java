/*
 * A presenter for the scale screen. Attaching the view schedules an ActivityIdleWatcher on the IO
 * executor. Pausing reapplies the ScaleListEntity passed as "extra_scale" in the view's intent,
 * when there is one.
 */
package com.valterix.app.gallery;

import com.valterix.common.util.HiScheduler;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

import app.gallery.ui.ActivityIdleWatcher;

public final class GalleryScalePresenter extends BasePresenter {
    @Override
    public final void onPause() {
        GalleryScaleActivity.ScaleListEntity scaleEntity = (GalleryScaleActivity.ScaleListEntity) ((GalleryScaleView) getView()).getIntent2().getSerializableExtra("extra_scale");
        // With no "extra_scale" extra, the view's current selection is left alone.
        if (scaleEntity != null) {
            ((GalleryScaleView) getView()).selectScale(scaleEntity);
        }
    }

    @Override
    public final void attachView(ViewHost view) {
        super.attachView((GalleryScaleView) view);
        HiScheduler.IO.execute(new ActivityIdleWatcher(this));
    }
}
