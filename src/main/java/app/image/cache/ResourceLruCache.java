package app.image.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import x2.m_2;

public final class ResourceLruCache extends r3.i_2 implements MemoryCache {

    public MemoryCache.ResourceRemovedListener listener;

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public final int b(@Nullable Object item) {
        m_2 resource = (m_2) item;
        // A null item counts as 1 rather than 0.
        return resource == null ? 1 : resource.getSize();
    }

    @Override
    public final void c(
            @NonNull Object key, @Nullable Object oldValue) {
        m_2 resource = (m_2) oldValue;
        // Nothing is reported when no listener is set or the old value is null.
        MemoryCache.ResourceRemovedListener listener = this.listener;
        // 被移出缓存的资源交给监听方回收
        if (listener != null && resource != null) {
            ((com.bumptech.glide.load.engine.e_2) listener).e.a(resource, true);
        }
    }
}
