/*
 * Turns a content or document Uri into a filesystem path string. getPath picks a branch by
 * document provider authority or scheme; where a provider is involved, getDataColumn runs a query
 * for the _data column, and otherwise the Uri's own path is used. The result can be null when no
 * row or value is found.
 */
package chatwindow;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public final class FilePathResolver {
    /**
     * Returns the _data value from the first row, or null when the query yields no cursor or no
     * rows. getColumnIndexOrThrow throws if the provider lacks the column, and the finally block
     * closes the cursor on every path.
     */
    public static String getDataColumn(Uri uri, String selection, String[] selectionArgs, Context context) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        String filePath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:Download/a.pdf" splits into type "primary" and
                // relative path "Download/a.pdf". An id without a colon makes split[1] throw
                // ArrayIndexOutOfBoundsException.
                String[] split = docId.split(":");
                String type = split[0];
                String relativePath = split[1];

                if ("primary".equalsIgnoreCase(type)) {
                    // For example, "primary:Download/a.pdf" becomes the external storage directory
                    // followed by "/Download/a.pdf".
                    filePath = Environment.getExternalStorageDirectory() + "/" + relativePath;
                } else {
                    filePath = uri.getPath();
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the downloads document id is not
                // numeric.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                filePath = getDataColumn(contentUri, null, null, context);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUri = null;
                // A type other than image, video or audio leaves contentUri null, so filePath
                // stays null.
                switch (type) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                }
                String selection = "_id=?";
                // The part after the colon is bound as the _id argument of the MediaStore query.
                String[] selectionArgs = new String[]{
                        split[1]
                };
                if (contentUri != null) {
                    filePath = getDataColumn(contentUri, selection, selectionArgs, context);
                }
            } else {
                filePath = uri.getPath();
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(uri, null, null, context);
        } else {
            // File Uris and any other scheme return the Uri's path as it stands.
            filePath = uri.getPath();
        }

        return filePath;
    }
}
