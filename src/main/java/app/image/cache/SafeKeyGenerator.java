package app.image.cache;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import r3.l_2;
import r3.m_2;

/**
 * 管理给定Key与SafeKey的映射
 */
public final class SafeKeyGenerator {
    // 缓存已算出的 key 到安全 key 的映射
    public final r3.i_2<v2.b_2, String> keyCache = new r3.i_2<>(1000L);

    /**
     * Digesters are pooled and reused instead of creating a MessageDigest per key. A missing
     * SHA-256 provider becomes an unchecked exception.
     */
    public final s3.a_2.c_2 digestPool = s3.a_2.a(
            10,
            new s3.a_2.b_2() {
                @Override
                public Object create() {
                    try {
                        return new KeyDigester(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    public String toSafeKey(v2.b_2 key) {
        String safeKey;
        // Only the lookup and the store are locked. Hashing runs unlocked, so two threads may
        // compute the same key, and both get the same string.
        synchronized (keyCache) {
            //是否存储过key的信息
            safeKey = keyCache.a(key);
        }
        if (safeKey == null) {
            //从对象池取出摘要器
            Object pooled = digestPool.b();
            l_2.b(pooled);
            KeyDigester keyDigester = (KeyDigester) pooled;
            try {
                key.a(keyDigester.digest);
                //摘要转为十六进制字符串，共用的字符缓冲区需加锁
                byte[] bytes = keyDigester.digest.digest();
                char[] hexBuffer = m_2.b;
                synchronized (hexBuffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        int value = bytes[i] & 0xff;
                        int index = i * 2;
                        char[] hexChars = m_2.a;
                        // Each byte yields two chars, high nibble first. For example, byte 0x3F
                        // writes hexChars[3] then hexChars[15], so a 32-byte SHA-256 digest gives
                        // 64 chars.
                        hexBuffer[index] = hexChars[value >>> 4];
                        hexBuffer[index + 1] = hexChars[value & 0xf];
                    }
                    safeKey = new String(hexBuffer);
                }
            } finally {
                // Returned in finally so a failure while hashing does not take the digester out of
                // the pool for good.
                digestPool.a(keyDigester);
            }
        }
        synchronized (keyCache) {
            keyCache.d(key, safeKey);
        }
        return safeKey;
    }

    /**
     * 可复用的摘要器，由对象池管理
     */
    public static final class KeyDigester implements s3.a_2.d_2 {
        public final MessageDigest digest;
        public final s3.d_2.a_2 hashBuffer = new s3.d_2.a_2();

        public KeyDigester(MessageDigest digest) {
            this.digest = digest;
        }

        @Override
        @NonNull
        public s3.d_2.a_2 e() {
            return hashBuffer;
        }
    }
}
