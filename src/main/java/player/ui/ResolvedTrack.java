/*
 * Wraps the track in an Entry whose value is typed Object, so readers must cast it back; the title
 * is kept as given.
 */
package player.ui;

/**
 * The track selected in the player bar, as the track menu and the export dialog take it: its
 * entry (holding the player's track) and its title.
 */
public final class ResolvedTrack {
    public static final class Entry {
        public final Object value;

        public Entry(Object value) {
            this.value = value;
        }
    }

    public final Entry entry;
    public final String title;

    public ResolvedTrack(Object track, String title) {
        this.entry = new Entry(track);
        this.title = title;
    }
}
