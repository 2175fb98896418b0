/*
 * A Glide bitmap transformation that rounds each of the four corners with its own radius.
 * transform paints the whole source as one rounded rectangle four times. Each pass is clipped to
 * one quadrant and uses that quadrant's radius, so every quadrant keeps only its own corner.
 * equals, hashCode and updateDiskCacheKey all follow the radii, so Glide's caches treat instances
 * with equal radii as the same transformation.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Used in both the disk cache key and hashCode.
     */
    public final String className = RoundedCornersTransformation.class.getName();

    // corner radii: top-left, top-right, bottom-right, bottom-left
    public final Float[] corners = new Float[4];

    /**
     * The argument order fills corners 0..3, which transform pairs with the top-left, top-right,
     * bottom-right and bottom-left quadrants.
     */
    public RoundedCornersTransformation(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(className.getBytes(Key.CHARSET));
        // Writes the radii hash as four big-endian bytes, so instances with equal radii produce
        // the same key.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(Arrays.hashCode(corners)).array());
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // With a shader bitmap of the same size as the canvas, CLAMP maps source pixels one to
        // one.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0,0,canvas.getWidth(),canvas.getHeight());
        float corner;
        corner = corners[0];
        // save and restore remove each clip before the next quadrant is drawn.
        canvas.save();
        // Quadrant bounds use integer halves: for a 100x60 bitmap this pass draws only within
        // (0,0)-(50,30), and the next pass within (50,0)-(100,30).
        canvas.clipRect(0, 0,canvas.getWidth()/2, canvas.getHeight()/2);
        canvas.drawRoundRect(rect,corner,corner,paint);
        canvas.restore();
        corner = corners[1];
        canvas.save();
        canvas.clipRect(canvas.getWidth()/2, 0,canvas.getWidth(), canvas.getHeight()/2);
        canvas.drawRoundRect(rect,corner,corner,paint);
        canvas.restore();
        corner = corners[2];
        canvas.save();
        canvas.clipRect(canvas.getWidth()/2, canvas.getHeight()/2,canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rect,corner,corner,paint);
        canvas.restore();
        corner = corners[3];
        canvas.save();
        canvas.clipRect(0, canvas.getHeight()/2,canvas.getWidth()/2, canvas.getHeight());
        canvas.drawRoundRect(rect,corner,corner,paint);
        canvas.restore();
        return bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the radii only, which matches the cache key.
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return Arrays.equals(corners, other.corners);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result;
        result = className.hashCode();
        result = Arrays.hashCode(corners) * 31 + result;
        return result;
    }
}
