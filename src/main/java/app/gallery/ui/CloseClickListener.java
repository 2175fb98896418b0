/*
 * Click listener that closes the gallery home screen by finishing the activity given at
 * construction.
 */
package app.gallery.ui;

import android.view.View;

import com.valterix.app.gallery.GalleryHomeActivity;

public final class CloseClickListener implements View.OnClickListener{
    public final GalleryHomeActivity activity;

    public CloseClickListener(GalleryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultValue = GalleryHomeActivity.defaultValue;
        activity.finish();
    }
}
