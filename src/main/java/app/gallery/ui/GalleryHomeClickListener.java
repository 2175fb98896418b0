/*
 * Click handler that turns off edit mode on the host activity, which must be a
 * GalleryHomeActivity. It then asks the fragment's presenter to show gallery info for the captured
 * list, using the device IP and name filled in by initViews.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryHomeActivity;

import java.util.ArrayList;
import java.util.List;

public final class GalleryHomeClickListener implements View.OnClickListener {
    public final GalleryTabsFragment fragment;
    public final List entities;

    public GalleryHomeClickListener(GalleryTabsFragment fragment, ArrayList entityList) {
        this.fragment = fragment;
        this.entities = entityList;
    }

    @Override
    public final void onClick(View view) {
        ((GalleryHomeActivity) fragment.getActivity()).setEditMode(false);
        fragment.presenter.showGalleryInfo(entities, fragment.deviceIp, fragment.deviceName);
    }
}
