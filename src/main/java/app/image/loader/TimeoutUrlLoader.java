package app.image.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.ArrayDeque;

import model.LoaderRegistry;
import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.UrlModel;
import options.LoadOption;
import options.LoadOptions;
import util.BoundedCache;

public final class TimeoutUrlLoader implements ModelLoader {
    /**
     * Default connection timeout in milliseconds, which can be changed per request through
     * options.
     */
    public static final LoadOption<Integer> TIMEOUT = LoadOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    @Nullable
    public final ModelCache<UrlModel, UrlModel> cache;

    public TimeoutUrlLoader(@Nullable ModelCache<UrlModel, UrlModel> modelCache) {
        this.cache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object source, int width, int height, @NonNull LoadOptions options) {
        UrlModel model = (UrlModel) source;
        ModelCache<UrlModel, UrlModel> modelCache = this.cache;
        if (modelCache != null) {
            // Equal models are deduplicated: the first instance seen is cached, and later equal
            // ones are swapped for it.
            ModelCache.ModelKey key = ModelCache.ModelKey.get(model);
            BoundedCache entries = modelCache.entries;
            UrlModel cached = (UrlModel) entries.get(key);
            ArrayDeque keyPool = ModelCache.ModelKey.KEY_POOL;
            synchronized (keyPool) {
                // The lookup key goes back to the shared pool after use. A new key is taken for
                // put because the pooled one may be handed out again.
                keyPool.offer(key);
            }
            if (cached == null) {
                entries.put(ModelCache.ModelKey.get(model), model);
            } else {
                model = cached;
            }
        }
        int timeout = options.get(TIMEOUT).intValue();
        return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    @Override
    public final boolean handles(@NonNull Object sourceObject) {
        UrlModel url = (UrlModel) sourceObject;
        // Accepts every UrlModel.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<UrlModel, InputStream> {
        public final ModelCache<UrlModel, UrlModel> cache = new ModelCache<>();

        @Override
        @NonNull
        public final ModelLoader<UrlModel, InputStream> build(LoaderRegistry multiFactory) {
            return new TimeoutUrlLoader(this.cache);
        }
    }
}
