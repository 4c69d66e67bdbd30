package app.media.library;

import checks.Preconditions;

public final class PlaylistInfo {
    public final int type;
    public final long collectionId;
    public final long id;

    /**
     * Only the type goes through checkValid. Any collectionId is kept, and the root entry uses 0.
     */
    public PlaylistInfo(int collectionType, long collectionId) {
        Preconditions.checkValid("collectionType", collectionType);
        this.type = collectionType;
        this.collectionId = collectionId;
        this.id = collectionId;
    }
}
