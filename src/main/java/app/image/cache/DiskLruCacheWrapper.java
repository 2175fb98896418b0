package app.image.cache;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * 外部缓存实现类
 */
public final class DiskLruCacheWrapper implements DiskCache {

    private static final String TAG = "DiskLruCacheWrapper";
    public final File directory;
    public final long maxSize;
    public final SafeKeyGenerator safeKeyGenerator;
    public t2.a_2 diskLruCache;
    /**
     * Per-key locks serialize puts for the same key while puts for different keys run in parallel.
     */
    public final KeyLocker keyLocker = new KeyLocker();

    /**
     * @param directory The directory in which to create the cache.
     * @param maxSize   The maximum size of the cache in bytes.
     */
    @Deprecated
    public DiskLruCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        safeKeyGenerator = new SafeKeyGenerator();
    }

    @Override
    public void put(v2.b_2 key, x2.d_2 writer) {
        //通过安全 key 加锁
        String safeKey = safeKeyGenerator.toSafeKey(key);
        KeyLocker locker = keyLocker;
        KeyLocker.Entry entry;
        // The entry is taken from the map or the pool, and its holder count is raised under the
        // locker's monitor. Its lock is taken only after leaving the monitor, so a slow put does
        // not block other keys.
        synchronized (locker) {
            entry = (KeyLocker.Entry) locker.locks.get(safeKey);
            if (entry == null) {
                KeyLocker.EntryPool pool = locker.pool;
                synchronized (pool.entries) {
                    entry = (KeyLocker.Entry) pool.entries.poll();
                }
                if (entry == null) {
                    entry = new KeyLocker.Entry();
                }
                locker.locks.put(safeKey, entry);
            }
            entry.holders++;
        }
        entry.lock.lock();
        try {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Objects.toString(key);
            }
            try {
                t2.a_2 diskLruCache = getDiskCache();

                // An existing entry wins. put never overwrites and returns without writing.
                t2.a_2.e_2 current = diskLruCache.v(safeKey);
                if (current != null) {
                    return;
                }

                t2.a_2.c_2 editor = diskLruCache.l(safeKey);
                // A null editor is treated as a concurrent put for the same key and fails loudly.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }
                try {
                    File file = editor.b();
                    // The entry is committed only when the writer reports success.
                    if (writer.a.a(writer.b, file, writer.c)) {
                        //完成写入并标记已提交
                        t2.a_2.a(diskLruCache, editor, true);
                        editor.c = true;
                    }
                } catch (Throwable t) {
                    //未提交时放弃本次写入，保留原始异常
                    if (!editor.c) {
                        try {
                            editor.a();
                        } catch (IOException ignored) {
                        }
                    }
                    throw t;
                }
                // Handles a writer that returned false by aborting the uncommitted edit.
                if (!editor.c) {
                    editor.a();
                }
            } catch (IOException e) {
                //写入磁盘缓存失败时忽略
            }
        } finally {
            // Released in finally so the key's lock is freed even when writing throws.
            keyLocker.release(safeKey);
        }
    }

    @Override
    public File get(v2.b_2 key) {
        String safeKey = safeKeyGenerator.toSafeKey(key);
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Objects.toString(key);
        }
        File result = null;
        try {
            // Reads take no per-key lock. A hit returns the entry's first file.
            t2.a_2.e_2 value = getDiskCache().v(safeKey);
            if (value != null) {
                result = value.a[0];
            }
        } catch (IOException e) {
            //读取失败时返回 null
        }
        return result;
    }

    /**
     * 获得磁盘缓存实例，首次使用时打开
     */
    private synchronized t2.a_2 getDiskCache() throws IOException {
        // Opened lazily under the instance monitor, so concurrent first calls open it only once.
        if (diskLruCache == null) {
            diskLruCache = t2.a_2.A(directory, maxSize);
        }
        return diskLruCache;
    }
}
