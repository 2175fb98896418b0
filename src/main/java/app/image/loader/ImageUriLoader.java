/*
 * A Glide model loader that serves small thumbnails for MediaStore image content URIs. Glide first
 * asks handles() whether a Uri belongs here, then calls buildLoadData() for a target size. Only
 * sizes within 512 by 384 get a ThumbFetcher keyed by the Uri itself; original-size or larger
 * requests get null. Factory builds a new loader on each call, each one holding the application
 * context.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class ImageUriLoader implements ModelLoader {
    public final Context context;

    public ImageUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object obj, int width, int height, @NonNull Options options) {
        ModelLoader.LoadData<InputStream> loadData = null;
        Uri uri = (Uri) obj;
        // Integer.MIN_VALUE is Glide's original-size marker, so that size and anything over
        // 512x384 fall through to null. For example, 256x256 yields a thumbnail fetcher and
        // 600x300 yields null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            ObjectKey key = new ObjectKey(uri);
            loadData = new ModelLoader.LoadData<>(key, ThumbFetcher.buildImageFetcher(this.context, uri));
            return loadData;
        }
        return loadData;
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }
}
