/*
 * Keeps Glide Resources in an LRU cache weighed by each resource's byte size, and hands every
 * evicted resource to an optional ResourceRemovedListener.
 */
package app.image.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public final class ResourceLruCache extends LruCache {

    public MemoryCache.ResourceRemovedListener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int getSize(@Nullable Object item) {
        Resource resource = (Resource) item;
        // A null item weighs 1, so it still counts against the size limit.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(
            @NonNull Object key, @Nullable Object oldValue) {
        Resource resource = (Resource) oldValue;
        MemoryCache.ResourceRemovedListener listener = this.listener;
        // 被移出缓存的资源交给监听方回收
        if (listener != null && resource != null) {
            // Without a listener, an evicted resource is simply dropped from the cache.
            listener.onResourceRemoved(resource);
        }
    }
}
