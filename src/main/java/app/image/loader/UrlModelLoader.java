package app.image.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import model.LoaderRegistry;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.UrlModel;
import options.LoadOptions;

public final class UrlModelLoader implements ModelLoader {
    public final ModelLoader<UrlModel, InputStream> loader;

    public UrlModelLoader(ModelLoader<UrlModel, InputStream> urlLoader) {
        this.loader = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Object obj, int width,
                                                                 int height, @NonNull LoadOptions options) {
        // Wraps the URL and delegates to the UrlModel loader, so timeout and caching come from
        // that loader.
        return this.loader.buildLoadData(new UrlModel((URL) obj), width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        URL url = (URL) model;
        // Accepts every URL.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<URL, InputStream> build(LoaderRegistry multiFactory) {
            // Uses whichever loader the registry holds for UrlModel to InputStream.
            return new UrlModelLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
