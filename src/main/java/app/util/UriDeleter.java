/*
 * Deletes a content URI through ContentResolver's two-argument delete overload.
 */
package app.util;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriDeleter {

    public static void deleteUri(ContentResolver contentResolver, Uri imageUri) {
        contentResolver.delete(imageUri,null);
    }
}
