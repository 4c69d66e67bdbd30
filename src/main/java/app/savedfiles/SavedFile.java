/*
 * Immutable record of one saved request as loaded from the database; the constructor checks state
 * and type through Checks before storing them.
 */
package app.savedfiles;

import android.net.Uri;

import app.checks.Checks;

public final class SavedFile {
	public final String data;
	public final long id;
	public final boolean completed;
	public final Uri uri;
	public final int state;
	public final int type;

	public SavedFile(long id, int state, String data, int type, boolean completed, Uri uri) {
		Checks.checkIntParam("state", state);
		Checks.checkIntParam("type", type);
		this.id = id;
		this.state = state;
		this.data = data;
		this.type = type;
		this.completed = completed;
		this.uri = uri;
	}
}
