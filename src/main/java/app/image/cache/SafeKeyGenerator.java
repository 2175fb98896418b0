/*
 * Maps Glide Keys to SHA-256 hex strings that serve as disk cache entry names. Results are
 * remembered in a 1000-entry LRU guarded by its own monitor. Keys not found there are hashed with
 * a pooled MessageDigest, and the pool keeps up to ten digesters for reuse across threads instead
 * of creating one per call.
 */
package app.image.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * 管理给定Key与SafeKey的映射
 */
public final class SafeKeyGenerator {
    // 缓存已算出的 key 到安全 key 的映射
    public final LruCache<Key, String> keyCache = new LruCache<>(1000L);

    /**
     * Each digester is created with SHA-256; if the platform lacks that algorithm, the factory
     * throws a RuntimeException when the digester is acquired.
     */
    public final Pools.Pool<KeyDigester> digestPool = FactoryPools.threadSafe(
            10,
            new FactoryPools.Factory<KeyDigester>() {
                @Override
                public KeyDigester create() {
                    try {
                        return new KeyDigester(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    public String toSafeKey(Key key) {
        String safeKey;
        synchronized (keyCache) {
            //是否存储过key的信息
            safeKey = keyCache.get(key);
        }
        if (safeKey == null) {
            //从对象池取出摘要器
            Object pooled = digestPool.acquire();
            Preconditions.checkNotNull(pooled);
            KeyDigester keyDigester = (KeyDigester) pooled;
            try {
                // The key writes its identifying bytes into the digest. digest() returns 32 bytes
                // and resets the MessageDigest, so the digester goes back to the pool ready for
                // reuse, and the hex form is 64 characters long.
                key.updateDiskCacheKey(keyDigester.digest);
                //摘要转为十六进制字符串
                byte[] bytes = keyDigester.digest.digest();
                safeKey = Util.sha256BytesToHex(bytes);
            } finally {
                digestPool.release(keyDigester);
            }
        }
        // Lookup and store are separate synchronized blocks, so two threads missing on the same
        // key may both hash it; both compute the same string, and the second put just overwrites
        // the first.
        synchronized (keyCache) {
            keyCache.put(key, safeKey);
        }
        return safeKey;
    }

    /**
     * 可复用的摘要器，由对象池管理
     */
    public static final class KeyDigester implements FactoryPools.Poolable {
        public final MessageDigest digest;
        /**
         * Returned through getVerifier for the pool's state checks.
         */
        public final StateVerifier hashBuffer = StateVerifier.newInstance();

        public KeyDigester(MessageDigest digest) {
            this.digest = digest;
        }

        @Override
        @NonNull
        public StateVerifier getVerifier() {
            return hashBuffer;
        }
    }
}
