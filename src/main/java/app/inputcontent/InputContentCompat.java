/*
 * Holds a content URI, its ClipDescription and an optional link URI behind the ContentInfo
 * interface, and picks the backing class by API level. On API 25 and above, Api25Impl sends every
 * call to a platform InputContentInfo, so requestPermission and unwrap reach the real object.
 * Below that level, BaseImpl only stores the three values: its requestPermission does nothing and
 * its unwrap returns null. The second constructor takes an existing Api25Impl with no level check.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class InputContentCompat {
    /**
     * Chosen once at construction and never reassigned; every getter call goes through it.
     */
    public final ContentInfo impl;

    public InputContentCompat(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            this.impl = new BaseImpl(contentUri, description, linkUri);
        }
    }

    public InputContentCompat(@NonNull Api25Impl raw) {
        this.impl = raw;
    }

    @RequiresApi(25)
    public static final class Api25Impl implements ContentInfo {
        @NonNull
        public final InputContentInfo info;

        /**
         * Casts without checking, so an argument that is not an InputContentInfo throws
         * ClassCastException.
         */
        public Api25Impl(@NonNull Object raw) {
            this.info = (InputContentInfo) raw;
        }

        public Api25Impl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override 
        @NonNull
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override 
        public void requestPermission() {
            this.info.requestPermission();
        }

        @Override 
        @Nullable
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override 
        @NonNull
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override 
        @NonNull
        public Object unwrap() {
            // Returns the same platform object held in info, so it can be handed back to framework
            // calls that need the real type.
            return this.info;
        }
    }

    public static final class BaseImpl implements ContentInfo {
        @NonNull
        public final Uri contentUri;
        @NonNull
        public final ClipDescription description;
        @Nullable
        public final Uri linkUri;

        public BaseImpl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override 
        @NonNull
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override 
        public void requestPermission() {
        }

        @Override 
        @Nullable
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override 
        @NonNull
        public ClipDescription getDescription() {
            return this.description;
        }

        /**
         * Below API 25 there is no platform object, so this returns null and callers must check
         * for it.
         */
        @Override 
        @Nullable
        public Object unwrap() {
            return null;
        }
    }

    public interface ContentInfo {
        @NonNull
        Uri getContentUri();

        @Nullable
        Uri getLinkUri();

        @NonNull
        ClipDescription getDescription();

        void requestPermission();

        @Nullable
        Object unwrap();
    }
}
