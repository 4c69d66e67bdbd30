/*
 * Holds one collection entry: a PlaylistInfo identity and a display name. key, info and track all
 * refer to the same PlaylistInfo, title repeats the name, and a null name is rejected.
 */
package app.media.library;

import kotlin.jvm.internal.Intrinsics;

public final class Document {
    public final PlaylistInfo key;
    public final PlaylistInfo info;
    public final PlaylistInfo track;
    public final String displayName;
    public final String title;

    public Document(PlaylistInfo key, String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "name");
        this.key = key;
        this.info = key;
        this.track = key;
        this.displayName = displayName;
        this.title = displayName;
    }
}
