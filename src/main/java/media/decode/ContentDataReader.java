/*
 * Serves byte reads at arbitrary positions over a content Uri for the FLAC decoder, using one
 * forward-only InputStream. The size is queried once from the resolver's _size column. position
 * tracks the stream's offset, so forward requests skip ahead while backward requests reopen the
 * stream and skip from the start; eof records a read that hit end of stream.
 */
package media.decode;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import kotlin.io.CloseableKt;

import com.galratec.flac.DataReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ContentDataReader implements DataReader{

	@NonNull
	public final Context context;
	public final Uri sourceUri;
	public InputStream stream;
	public long position;
	public final long size;
	public boolean eof;

	public ContentDataReader(@NonNull final Context context,@NonNull final Uri sourceUri) throws FileNotFoundException {
		this.context = context;
        this.sourceUri = sourceUri;
		Long result;
		try {
			final Cursor cursor = context.getContentResolver().query(sourceUri, new String[]{"_size"}, null, null, null);
			if (cursor != null) {
				long parseLong;
				try {
					cursor.moveToFirst();
					final String sizeStr = cursor.getString(cursor.getColumnIndexOrThrow("_size"));
					if (sizeStr != null) {
						parseLong = Long.parseLong(sizeStr);
					} else {
						parseLong = -1L;
					}
				} catch (Throwable th) {
					CloseableKt.closeFinally(cursor, th);
					throw th;
				}
				CloseableKt.closeFinally(cursor, null);
				result = parseLong;
			} else {
				result = -1L;

			}
		} catch (Throwable th) {
			th.printStackTrace();
			result = null;
		}
		// -1 means the size is unknown: no cursor, a null _size value, or any failure during the
		// query.
		this.size = result != null ? result : -1L;
		this.stream = context.getContentResolver().openInputStream(sourceUri);
	}

	@Override
	public long getSize(){
		return size;
	}

	@Override
	public long read(final long toPosition, final long nBytes, @NonNull final byte[] buffer) throws IOException {
		int n;
		InputStream stream = this.stream;
		if (stream == null) {
			return -1L;
		}
		final long bytesToSkipForward = this.position;
		// A stream cannot rewind, so a backward request closes it and opens a new one; at position
		// 5000 a read at 1000 reopens and skips 1000 bytes.
		if (toPosition < bytesToSkipForward) {
			final InputStream oldStream = this.stream;
			if (oldStream != null) {
				this.stream = null;
				this.eof = false;
				try {
					oldStream.close();
				} catch (final Throwable e) {
					e.printStackTrace();
				}

			}
			stream = context.getContentResolver().openInputStream(sourceUri);
			this.stream = stream;
			if (stream == null) {
				return -1L;
			}
			stream.skip(toPosition);
			this.position = toPosition;
		} else if (toPosition > bytesToSkipForward) {
			long skipSize = toPosition - bytesToSkipForward;
			stream.skip(skipSize);
			this.position = toPosition;
		}
		// After end of stream, reads return 0 until a backward request reopens the stream and
		// clears eof.
		if (this.eof) {
			return 0L;
		}
		n = stream.read(buffer, 0, (int) nBytes);
		// End of stream comes back as 0 bytes; -1 is returned only when no stream is open.
		if (n < 0) {
			this.eof = true;
			return 0L;
		}
		this.position += n;
		return n;
	}


	@Override
	public void release(){
		final InputStream oldStream = this.stream;
		if (oldStream != null) {
			this.stream = null;
			this.eof = false;
			try {
				oldStream.close();
			} catch (final Throwable e) {
				e.printStackTrace();
			}
		}
	}

}
