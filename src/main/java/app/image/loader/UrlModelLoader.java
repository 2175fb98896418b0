/*
 * Lets java.net.URL models reuse the GlideUrl pipeline. buildLoadData wraps the URL in a GlideUrl
 * and forwards size and options unchanged, so every result, including null, comes from the
 * delegate. The Factory resolves a fresh delegate each time it builds a loader.
 */
package app.image.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class UrlModelLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> loader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.loader = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object obj, int width,
                                                                 int height, @NonNull Options options) {
        // Wraps the URL and delegates to the GlideUrl loader, so timeout and caching come from
        // that loader.
        return this.loader.buildLoadData(new GlideUrl((URL) obj), width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        URL url = (URL) model;
        // Claims every URL; whether the delegate accepts the wrapped GlideUrl is not checked here.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Uses whichever loader the registry holds for GlideUrl to InputStream.
            return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
