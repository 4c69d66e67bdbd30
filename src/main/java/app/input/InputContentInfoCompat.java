/*
 * Gives one view of content offered by an input method across API levels. On API 25 and later
 * Api25Impl delegates every query to a platform InputContentInfo. Below that, BaseImpl keeps the
 * three values itself, returns null from getInfo and does nothing on requestPermission. Callers go
 * through the impl field, and the case is picked by SDK level.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final Impl impl;

    public InputContentInfoCompat(Impl impl) {
        this.impl = impl;
    }

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Below API 25 the platform class does not exist, so the plain field holder is chosen.
        impl = Build.VERSION.SDK_INT >= 25 ? new Api25Impl(contentUri, description, linkUri) : new BaseImpl(contentUri, description, linkUri);
    }

    public static interface Impl {
        Object getInfo();

        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        ClipDescription getDescription();
    }

    public static final class Api25Impl implements Impl {
        public final InputContentInfo info;

        /**
         * The argument is cast on construction, so anything other than an InputContentInfo throws
         * ClassCastException here rather than later.
         */
        public Api25Impl(Object info) {
            this.info = (InputContentInfo) info;
        }

        public Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public final Object getInfo() {
            return this.info;
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            // Asks the platform to grant temporary read access to the content URI; the call can
            // throw, which CommitContentListener catches.
            this.info.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }
    }

    public static final class BaseImpl implements Impl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public BaseImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        /**
         * No platform object exists below API 25, so callers that need one get null.
         */
        @Override
        public final Object getInfo() {
            return null;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }
    }
}
