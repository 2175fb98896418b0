package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views through Glide, with rounded corners.
 */
public final class ImageLoader {

    public static void load(ImageView view, String url, int radiusPx) {
        Glide.with(view).load(url).transform(new RoundedCorners(radiusPx)).into(view);
    }

    /** A camera picture: the request carries the given headers (the Bearer token). */
    public static void load(ImageView view, String url, LazyHeaders headers) {
        Glide.with(view).load(new GlideUrl(url, headers)).into(view);
    }

    public static void load(ImageView view, String url, int radiusPx, LazyHeaders headers) {
        Glide.with(view).load(new GlideUrl(url, headers)).transform(new RoundedCorners(radiusPx)).into(view);
    }

    /** As load with headers, for a raw camera token. */
    public static void loadRounded(ImageView view, String url, int radiusPx, String token) {
        load(view, url, radiusPx, new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build());
    }
}
