// Stand-in for GMS common SafeParcelReader (not served here): reads tagged fields; a field header
// holds the id in its low 16 bits and the size in its high 16 bits, or 0xFFFF and a size int.
package parcels;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReader {
    /** Reads the object header and returns the end position of the object. */
    public static int readHeader(Parcel p) {
        int header = p.readInt();
        int size = readSize(p, header);
        int start = p.dataPosition();
        if ((char) header != 20293) {
            // Here and in the checks below, a failure throws BadParcelableException, where
            // SafeParcelReader throws its own ParseException.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readSize(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (char) (header >> 16) : p.readInt();
    }

    private static void ensureSize(Parcel p, int header, int required) {
        int size = readSize(p, header);
        if (size != required) {
            throw new BadParcelableException("Expected size " + required + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int readInt(Parcel p, int header) {
        ensureSize(p, header, 4);
        return p.readInt();
    }

    public static boolean readBoolean(Parcel p, int header) {
        ensureSize(p, header, 4);
        return p.readInt() != 0;
    }

    public static long readLong(Parcel p, int header) {
        ensureSize(p, header, 8);
        return p.readLong();
    }

    public static String readString(Parcel p, int header) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        String value = p.readString();
        p.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readBinder(Parcel p, int header) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        IBinder value = p.readStrongBinder();
        p.setDataPosition(pos + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = readSize(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        T value = creator.createFromParcel(p);
        p.setDataPosition(pos + size);
        return value;
    }

    public static void skipField(Parcel p, int header) {
        p.setDataPosition(p.dataPosition() + readSize(p, header));
    }

    public static void checkEnd(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
