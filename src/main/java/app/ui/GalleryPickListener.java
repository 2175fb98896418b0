/*
 * Reports the bound gallery entry to the owning dialog's pick listener, if one is set, and then
 * dismisses that dialog whether or not a listener was there.
 */
package app.ui;

import android.view.View;

import app.callback.Callback2;
import com.valterix.entity.GalleryEntity;
import com.valterix.view.TimeSliceExchangeDialogAdapter;

public final class GalleryPickListener implements View.OnClickListener {
    public final GalleryEntity gallery;
    public final TimeSliceExchangeDialogAdapter outer;

    public GalleryPickListener(TimeSliceExchangeDialogAdapter timeSliceExchangeDialogAdapter, GalleryEntity galleryEntity) {
        this.outer = timeSliceExchangeDialogAdapter;
        this.gallery = galleryEntity;
    }

    @Override
    public final void onClick(View view) {
        Callback2<GalleryEntity> callback2 = this.outer.owner.pickListener;
        if (callback2 != null) {
            callback2.onResult(this.gallery);
        }
        this.outer.owner.dismissDialog();
    }
}
