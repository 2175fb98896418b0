/*
 * A Glide model loader for MediaStore video content URIs that returns a video ThumbFetcher only
 * for small targets asking for frame -1. handles() takes exactly the MediaStore URIs that
 * ImageUriLoader turns away, namely those with a "video" path segment. buildLoadData() returns
 * null in every other case, so this loader then supplies nothing for the request. Factory creates
 * a new loader on each call, each one holding the application context.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class VideoUriLoader implements ModelLoader {
    public final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    @Nullable
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object obj, int width, int height, @NonNull Options options) {
        ModelLoader.LoadData<InputStream> loadData = null;
        Uri uri = (Uri) obj;
        // Same size gate as ImageUriLoader: original size (Integer.MIN_VALUE) or anything over
        // 512x384 gives null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            Long l = options.get(VideoDecoder.TARGET_FRAME);
            // Only a frame value of -1 qualifies; a null option or any specific frame time falls
            // through to null. For example, 320x240 with -1 gives a thumbnail fetcher, while
            // 320x240 with 1000000 gives null.
            if (l != null && l.longValue() == -1) {
                ObjectKey key = new ObjectKey(uri);
                loadData = new ModelLoader.LoadData<>(key, ThumbFetcher.buildVideoFetcher(this.context, uri));
            }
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
            return new VideoUriLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }
}
