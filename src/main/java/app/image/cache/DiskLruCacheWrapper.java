/*
 * Stores Glide cache entries in a DiskLruCache that is opened lazily in directory, with one value
 * per entry and a cap of maxSize bytes. SafeKeyGenerator turns each Glide Key into a hex string,
 * and that string names the entry. put runs writers for the same entry one at a time through
 * KeyLocker, while get reads without taking any lock. Disk I/O failures are swallowed: put gives
 * up and get returns null.
 */
package app.image.cache;

import android.util.Log;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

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
    public DiskLruCache diskLruCache;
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
    public void put(Key key, Writer writer) {
        //通过安全 key 加锁
        String safeKey = safeKeyGenerator.toSafeKey(key);
        KeyLocker locker = keyLocker;
        KeyLocker.Entry entry;
        // Under the locker's monitor, the entry for this key is looked up, or reused from the
        // pool, or created, and its holder count is raised before the per-key lock is taken.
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
                DiskLruCache diskLruCache = getDiskCache();

                // An existing entry ends the put without writing, so the first completed put for a
                // key stays and later ones do not overwrite it.
                DiskLruCache.Value current = diskLruCache.get(safeKey);
                if (current != null) {
                    return;
                }

                DiskLruCache.Editor editor = diskLruCache.edit(safeKey);
                // edit returns null when the entry already has an open editor, and that is
                // reported as two simultaneous puts.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }
                try {
                    File file = editor.getFile(0);
                    // Committed only when the writer reports success; otherwise the abort below
                    // discards the file.
                    if (writer.write(file)) {
                        //完成写入并标记已提交
                        editor.commit();
                    }
                } catch (Throwable t) {
                    //未提交时放弃本次写入，保留原始异常
                    editor.abortUnlessCommitted();
                    throw t;
                }
                // Also runs after a commit, but it only aborts when nothing was committed, which
                // discards a partly written file when write returned false.
                editor.abortUnlessCommitted();
            } catch (IOException e) {
                //写入磁盘缓存失败时忽略
            }
        } finally {
            // Runs on every path, including an existing entry or a throwing writer, so each holder
            // increment made above is matched by a release.
            keyLocker.release(safeKey);
        }
    }

    @Override
    public File get(Key key) {
        String safeKey = safeKeyGenerator.toSafeKey(key);
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Objects.toString(key);
        }
        File result = null;
        try {
            // No per-key lock is taken, so a read can run while a put for the same key is in
            // progress.
            DiskLruCache.Value value = getDiskCache().get(safeKey);
            if (value != null) {
                result = value.getFile(0);
            }
        } catch (IOException e) {
            //读取失败时返回 null
        }
        return result;
    }

    /**
     * 获得磁盘缓存实例，首次使用时打开
     */
    private synchronized DiskLruCache getDiskCache() throws IOException {
        // Synchronized so that concurrent first calls open the cache only once; one value per
        // entry matches the getFile(0) used by put and get.
        if (diskLruCache == null) {
            diskLruCache = DiskLruCache.open(directory, 1, 1, maxSize);
        }
        return diskLruCache;
    }
}
