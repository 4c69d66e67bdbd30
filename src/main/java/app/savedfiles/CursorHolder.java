/*
 * Caches one cursor over all SavedFiles rows, sorted by state ascending and then id descending, so
 * counts and position lookups see the same rows until closeCursor clears the field.
 */
package app.savedfiles;

import android.database.Cursor;

public final class CursorHolder {
	public Cursor cursor;

	public final Cursor openCursor(SavedFilesDatabase savedFilesDatabase) {
		Cursor opened;
		Cursor current = this.cursor;
		if (current == null) {
			try {
				opened = savedFilesDatabase.getReadableDatabase().query("SavedFiles", SavedFilesDatabase.columns, (String) null, (String[]) null, (String) null, (String) null, "state ASC, id DESC");
				this.cursor = opened;
			} catch (Throwable error) {
				error.printStackTrace();
				// A failed query leaves the field null, so the next call tries the query again.
				opened = null;
			}
			return opened;
		}
		return current;
	}

	public final void closeCursor() {
		try {
			Cursor current = this.cursor;
			if (current != null) {
				current.close();
			}
			this.cursor = null;
		} catch (Throwable error) {
			error.printStackTrace();
		}
	}
}
