/*
 * Rebuilds a MediaItem from a Bundle by handing the bundle straight to MediaItem.CREATOR, with no
 * logic of its own.
 */
package app.startup;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

public final class BundleCreator implements Bundleable.Creator<MediaItem> {
    @Override
    public final MediaItem fromBundle(Bundle bundle) {
        return MediaItem.CREATOR.fromBundle(bundle);
    }
}
