package app.image.cache;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Per-key write locks for DiskLruCacheWrapper. An entry leaves the map when its last holder
 * releases it and goes back to the pool (at most 10 are kept).
 */
public final class KeyLocker {
    public final Map<String, Entry> locks = new HashMap<>();
    public final EntryPool pool = new EntryPool();

    public void release(String safeKey) {
        Entry entry;
        synchronized (this) {
            entry = locks.get(safeKey);
            entry.holders--;
            if (entry.holders == 0) {
                locks.remove(safeKey);
                synchronized (pool.entries) {
                    if (pool.entries.size() < 10) {
                        pool.entries.offer(entry);
                    }
                }
            }
        }
        entry.lock.unlock();
    }

    public static final class Entry {
        public final Lock lock = new ReentrantLock();
        public int holders;
    }

    public static final class EntryPool {
        public final Queue<Entry> entries = new ArrayDeque<>();
    }
}
