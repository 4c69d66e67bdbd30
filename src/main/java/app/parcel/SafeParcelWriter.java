/*
 * Writes optional typed fields into a Parcel as blocks tagged with a field id and a byte length. A
 * null value writes nothing, so that field is simply absent. Each block writer pairs beginHeader,
 * which reserves the length slot, with finishHeader, which fills it in once the content is
 * written; each finishHeader needs the start returned by its own beginHeader. The class also
 * supplies MediaOptions as a provider, chooses a sample source for a content URI, fills an editor
 * hint from an ancestor view and reports failed Kotlin Results.
 */
package app.parcel;

import app.consent.MediaSourceProvider;

import app.consent.MediaOptions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import b4.h_2;

import util.DebugFlags;
import kotlin.io.CloseableKt;
import kotlin.Result;

import media.decode.FlacSampleSource;
import media.decode.SampleSource;
import media.decode.CodecSampleSource;

import errors.FailureHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import widget.HintProvider;

public final class SafeParcelWriter implements MediaSourceProvider{
	
	public static final int DEFAULT_VALUE = 0;

    /** Writes a field header with a length placeholder and returns the position after it. */
    public static int beginHeader(Parcel parcel, int id) {
        // The id fills the low 16 bits and the upper 16 bits are all ones, which marks a header
        // whose length is in the next int. Example: id 3 at position 0 writes 0xffff0003 and then
        // a 0, and returns 8.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length placeholder written by {@link #beginHeader}. */
	public static void finishHeader(Parcel parcel, int start) {
        // Seeks to start - 4, where the placeholder sits, writes the content byte count, then
        // restores the end position so later writes append. Continuing the example, 12 content
        // bytes end at 20, so 12 is written at 4 and the position goes back to 20.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeIntHeader(Parcel parcel, int id, int parcelSize) {
        // Packs a short header into one int, with the size in the upper 16 bits and the id in the
        // lower; id 2 with size 4 gives 0x00040002.
        parcel.writeInt(id | (parcelSize << 16));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        // A null bundle is skipped entirely rather than written as empty, and every single-value
        // writer below follows the same rule.
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStringArray(value);
        finishHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStringList(value);
        finishHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableArray(
            Parcel parcel, int id, T[] value, int parcelableFlags) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        // The block holds the element count, then for each slot either 0 for null or that item's
        // data.
        final int N = value.length;
        parcel.writeInt(N);
        for (int i = 0; i < N; i++) {
            T item = value[i];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // Each present item is prefixed with 1 and its byte length
                int itemStart = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                item.writeToParcel(parcel, parcelableFlags);
                int contentEnd = parcel.dataPosition();
                // Seeks back to itemStart so the int written there is replaced by the item's
                // content byte count, then moves on to contentEnd.
                parcel.setDataPosition(itemStart);
                parcel.writeInt(contentEnd - contentStart);
                parcel.setDataPosition(contentEnd);
            }
        }
        finishHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeParcelableList(
            Parcel parcel, int id, List<T> value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        final int N = value.size();
        parcel.writeInt(N);
        for (int i = 0; i < N; i++) {
            T item = value.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int itemStart = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                // Unlike the array writer, list items are always written with flags 0.
                item.writeToParcel(parcel, 0);
                int contentEnd = parcel.dataPosition();
                parcel.setDataPosition(itemStart);
                parcel.writeInt(contentEnd - contentStart);
                parcel.setDataPosition(contentEnd);
            }
        }
        finishHeader(parcel, start);
    }

	/**
	 * Returns a new MediaOptions on every call.
	 */
	@Override
	public Object createProvider() {
		return new MediaOptions();
	}
    
	public static SampleSource resolveMediaSource(Context context, Uri sourceUri) throws IOException {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
      // A null MIME type is checked as an empty string.
      String type = context.getContentResolver().getType(sourceUri);
      boolean flac = h_2.k(type == null ? "" : type);
      if (!flac) {
         // Fall back to checking the stream for the "fLaC" marker
         Boolean hasMarker = null;

         // A failure while opening or reading the stream is printed and counted as no marker; a
         // null stream also leaves hasMarker null, which becomes false.
         try {
            InputStream input = context.getContentResolver().openInputStream(sourceUri);
            if (input != null) {
               Throwable failure = null;
               boolean marker;

               try {
                  byte[] header = new byte[4];
                  input.read(header);
                  // Compares the first four bytes with the marker; the array starts zeroed, so any
                  // byte the read did not fill fails the match.
                  marker = header[0] == 102 && header[1] == 76 && header[2] == 97 && header[3] == 67;
               } catch (Throwable e) {
                  failure = e;
                  throw e;
               } finally {
                  // closeFinally closes the stream on both paths and keeps a pending failure as
                  // the error thrown.
                  CloseableKt.closeFinally(input, failure);
               }

               hasMarker = marker;
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

         flac = hasMarker != null ? hasMarker : false;
      }

      SampleSource targetSource = (SampleSource)null;
      if (flac) {
         // If the FLAC source cannot be built, the error is printed and the codec source below is
         // used instead.
         try {
            targetSource = (SampleSource)(new FlacSampleSource(context, sourceUri));
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      if (targetSource == null) {
         // Non-FLAC input and failed FLAC attempts end here; errors from this constructor are not
         // caught.
         targetSource = (SampleSource)(new CodecSampleSource(context, sourceUri));
      }
	
      return targetSource;
    }
	
	public static void setHintText(InputConnection target, EditorInfo outAttributes, View host) {
        // Acts only when there is a connection and no hint is set yet, so an existing hint is
        // kept. It climbs the parents while they are Views and takes the hint from the nearest
        // HintProvider. A non-View or null parent ends the search with no change.
        if (target != null && outAttributes.hintText == null) {
            for (ViewParent parent = host.getParent();
                    parent instanceof View;
                    parent = parent.getParent()) {
                if (parent instanceof HintProvider) {
                    outAttributes.hintText = ((HintProvider) parent).getHint();
                    return;
                }
            }
        }
    }
	
	public static final void logFailure(Object result) {
      // Successful results are ignored; only a Failure's exception reaches FailureHandler.
      if (result instanceof Result.Failure) {
         Throwable exception = ((Result.Failure)result).exception;
         boolean debug = DebugFlags.enabled;
         FailureHandler.handle(exception);
      }

   }
}
