package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views through Glide, with rounded corners. http urls go with the
 * given headers (the camera's Bearer token).
 */
public final class ImageLoader {

    public static void load(ImageView view, String url, int radiusPx) {
        Glide.with(view).load(url).transform(new RoundedCorners(radiusPx)).into(view);
    }

    public static void load(ImageView view, String url, int radiusPx, LazyHeaders headers) {
        Glide.with(view).load(source(url, headers)).transform(new RoundedCorners(radiusPx)).into(view);
    }

    public static void load(ImageView view, String url, LazyHeaders headers) {
        Glide.with(view).load(source(url, headers)).into(view);
    }

    public static void loadRoundedImage(ImageView view, String url, int radiusPx, LazyHeaders headers) {
        load(view, url, radiusPx, headers);
    }

    /** Takes the camera token itself and adds "Bearer ". */
    public static void loadRounded(ImageView view, String url, int radiusPx, String token) {
        load(view, url, radiusPx, new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build());
    }

    private static Object source(String url, LazyHeaders headers) {
        return url.startsWith("http") && headers != null ? new GlideUrl(url, headers) : url;
    }
}
