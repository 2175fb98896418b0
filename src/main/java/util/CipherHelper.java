/*
 * Decrypts stored strings with DES or AES and remembers in SharedPreferences, under decryptTag,
 * which mode to try first. decrypt tries the remembered cipher first. If that cipher throws or
 * returns empty, it tries the other one, and when the fallback returns without throwing, it
 * becomes the new mode. getKey supplies the DES key by swapping each byte pair of a decoded
 * constant.
 */
package util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import codec.StringDecoder;
import crypto.AesCipher;
import security.DesCipher;
import security.PreferenceStore;

public final class CipherHelper {
    public static String cipherMode = null;
    public static String key = "";

    public static String getKey() {
        // The decoded string is cached in the static field after the first call, but the pair swap
        // runs again on every call.
        if (TextUtils.isEmpty(key)) {
            key = new String(StringDecoder.decode("Y29tLm5lYXJtZS5tY3M="));
        }
        return swapBytePairs(key);
    }

    public static String decrypt(String str) {
        // The mode is read from preferences once and then cached statically; without preferences
        // it defaults to DES, and any value other than "DES" takes the AES branch.
        if (TextUtils.isEmpty(cipherMode)) {
            SharedPreferences preferences = PreferenceStore.Holder.INSTANCE.getPreferences();
            cipherMode = preferences != null ? preferences.getString("decryptTag", "DES") : "DES";
        }
        boolean succeeded = true;
        String result = "";
        if ("DES".equals(cipherMode)) {
            // Null or empty input returns "" without trying either cipher.
            if (!TextUtils.isEmpty(str)) {
                try {
                    result = DesCipher.decrypt(str, getKey());
                } catch (Exception e) {
                    e.toString();
                    succeeded = false;
                }
                // when the stored mode gives nothing, try the other cipher and remember it
                if (!succeeded || TextUtils.isEmpty(result)) {
                    try {
                        result = AesCipher.decrypt(str);
                        // The mode changes only if this call does not throw, even when it returns
                        // empty, and commit writes it synchronously.
                        cipherMode = "AES";
                        SharedPreferences preferences = PreferenceStore.Holder.INSTANCE.getPreferences();
                        if (preferences != null) {
                            preferences.edit().putString("decryptTag", cipherMode).commit();
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        } else if (!TextUtils.isEmpty(str)) {
            try {
                result = AesCipher.decrypt(str);
            } catch (Exception e) {
                e.toString();
                succeeded = false;
            }
            if (!succeeded || TextUtils.isEmpty(result)) {
                try {
                    result = DesCipher.decrypt(str, getKey());
                    cipherMode = "DES";
                    SharedPreferences preferences = PreferenceStore.Holder.INSTANCE.getPreferences();
                    if (preferences != null) {
                        preferences.edit().putString("decryptTag", cipherMode).commit();
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
        return result;
    }

    private static String swapBytePairs(String str) {
        byte[] bytes;
        try {
            bytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            bytes = new byte[0];
        }
        // The loop starts at the last full pair and walks down. For example, "abcde" swaps bytes
        // 2-3 and then 0-1 to give "badce", leaving an odd trailing byte in place.
        for (int i = (bytes.length % 2 == 0 ? bytes.length : bytes.length - 1) - 2; i >= 0; i -= 2) {
            byte tmp = bytes[i];
            bytes[i] = bytes[i + 1];
            bytes[i + 1] = tmp;
        }
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
