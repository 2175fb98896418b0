/*
 * Declares the two operations of the image disk cache: storing an entry through a Glide Writer,
 * and fetching the cached file for a key, or null.
 */
package app.image.cache;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;

/**
 * 磁盘缓存接口
 */
public interface DiskCache {

    interface Factory {
    }

    /**
     * 写入 key 对应的缓存文件
     */
    void put(Key key, Writer writer);

    /**
     * 通过转换后的hash缓存唯一标识读取缓存文件
     */
    @Nullable
    File get(Key key);
}
