/*
 * Turns a GlideUrl into load data whose HttpUrlFetcher uses a timeout taken from the request
 * options. An optional ModelCache canonicalizes equal GlideUrl instances, so later requests reuse
 * the first instance as both the cache key and the fetch model. The Factory creates one cache and
 * passes it to every loader it builds, so all of those loaders share it.
 */
package app.image.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class TimeoutUrlLoader implements ModelLoader {
    /**
     * Uses the same key string as Glide's own HTTP loader timeout option, so a timeout set through
     * that option is read here too. When the request sets no value, options.get returns 2500 ms.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> cache;

    public TimeoutUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.cache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object source, int width, int height, @NonNull Options options) {
        GlideUrl model = (GlideUrl) source;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.cache;
        // Width and height are fixed at 0, so the cache entry depends only on the URL. The first
        // model seen is stored mapped to itself, and any later equal model is swapped for that
        // stored instance.
        if (modelCache != null) {
            GlideUrl cached = modelCache.get(model, 0, 0);
            if (cached == null) {
                modelCache.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }
        int timeout = options.get(TIMEOUT).intValue();
        return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public final boolean handles(@NonNull Object sourceObject) {
        GlideUrl url = (GlideUrl) sourceObject;
        // Accepts every GlideUrl.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

        @Override
        @NonNull
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new TimeoutUrlLoader(this.cache);
        }

        @Override
        public final void teardown() {
        }
    }
}
