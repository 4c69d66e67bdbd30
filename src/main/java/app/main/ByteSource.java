package app.main;

import java.io.Serializable;

import app.cache.ByteInput;

import kotlin.jvm.internal.Intrinsics;

public final class ByteSource implements ByteInput {
    public Serializable data;
    public int position;

    /**
     * Gives the size stored in position, not the length of the data array.
     */
    @Override
    public int length() {
        return this.position;
    }

    @Override
    public int read(byte[] byteArray, int gcount, int size) {
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        // Always copies from the start of data, whatever was read before; data must hold a byte[]
        // at least size long.
        System.arraycopy((byte[]) data, 0, byteArray, gcount, size);
        return size;
    }

    /** Returns the label for type 0, the default text otherwise. */
    @Override
    public String toString() {
        // Type 0 holds a String in data, so the label is the string that was set as the location.
        return switch (this.type) {
            case 0 -> (String) this.data;
            default -> super.toString();
        };
    }

    /** Creates a labelled instance. */
    public ByteSource(String location, int size) {
        this.type = 0;
        this.data = location;
        this.position = size;
    }

    /** Creates an instance whose data is set later. */
    public ByteSource() {
        // type 1 leaves data null until it is set; read fails before that.
        this.type = 1;
    }

    public final int type;
}
