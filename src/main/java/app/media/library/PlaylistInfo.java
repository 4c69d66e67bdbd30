package app.media.library;

import app.checks.Checks;

public final class PlaylistInfo {
    public final int type;
    public final long collectionId;

    /**
     * Only the type goes through checkValid. Any collectionId is kept, and the root entry uses 0.
     */
    public PlaylistInfo(int collectionType, long collectionId) {
        Checks.checkIntParam("collectionType", collectionType);
        this.type = collectionType;
        this.collectionId = collectionId;
    }
}
