/*
 * Reads a byte array bit by bit, most significant bit first. When it moves to a new byte it steps
 * over escape bytes, and it builds exp-Golomb decoders on those reads. Each moving method ends
 * with checkPosition. In table mode data holds a ByteBuffer and only fieldOffset is used.
 */
package app.media.bitstream;

import com.google.android.gms.internal.ads.f0_2;

import app.media.codec.CodecRegistry;

import java.nio.ByteBuffer;

public class BitReader {
    public Object data;
    public int bytePosition;
    public int byteLimit;
    public int bitOffset;

    public BitReader() {
        // The no-argument constructor only ensures CodecRegistry.instance exists and leaves every
        // field at its default.
        if (CodecRegistry.instance == null) {
            CodecRegistry.instance = new CodecRegistry();
        }
    }

    public BitReader(byte[] data, int bytePosition, int byteLimit) {
        this.data = data;
        this.bytePosition = bytePosition;
        this.byteLimit = byteLimit;
        this.bitOffset = 0;
        checkPosition();
    }

    // Table mode: bytePosition holds the vtable start and bitOffset the vtable size.
    public int fieldOffset(int vtableOffset) {
        return vtableOffset < bitOffset ? (int) ((ByteBuffer) data).getShort(bytePosition + vtableOffset) : 0;
    }

    public int readBits(int numBits) {
        // Example: bitOffset 4, numBits 6. bitOffset becomes 10, so the loop takes the current
        // byte shifted left by 2 and moves on. The top 2 bits of the next byte are then added, and
        // the mask keeps the low 6 bits.
        bitOffset += numBits;
        int result = 0;
        int offset;
        byte[] bytes;
        while (true) {
            offset = bitOffset;
            bytes = (byte[]) data;
            if (offset <= 8) {
                break;
            }
            offset -= 8;
            bitOffset = offset;
            int position = bytePosition;
            result |= (bytes[position] & 0xff) << offset;
            bytePosition = position + (isEscapeByte(position + 1) ? 2 : 1);
        }
        int position = bytePosition;
        int value = result | (bytes[position] & 0xff) >> 8 - offset;
        int shift = 32 - numBits;
        // offset 8 means the final byte was fully consumed, so the position advances.
        if (offset == 8) {
            bitOffset = 0;
            bytePosition = position + (isEscapeByte(position + 1) ? 2 : 1);
        }
        int masked = -1 >>> shift & value;
        checkPosition();
        return masked;
    }

    public int readSignedExpGolomb() {
        int codeNum = readUnsignedExpGolomb();
        // codeNum values 0, 1, 2, 3 and 4 map to 0, 1, -1, 2 and -2.
        int sign = codeNum % 2 == 0 ? -1 : 1;
        return (codeNum + 1) / 2 * sign;
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            int position = bytePosition;
            bytePosition = position + (isEscapeByte(position + 1) ? 2 : 1);
        }
        checkPosition();
    }

    public void skipBits(int numBits) {
        int oldPosition = bytePosition;
        int numBytes = numBits / 8;
        bytePosition = oldPosition + numBytes;
        bitOffset += numBits - numBytes * 8;
        // Leftover bits may spill into one more byte. Example: bitOffset 6 plus 3 gives 9, so the
        // position moves one further and bitOffset becomes 1.
        if (bitOffset > 7) {
            bytePosition++;
            bitOffset -= 8;
        }
        // Each escape byte found in the skipped span pushes the end one byte further.
        for (int position = oldPosition + 1; position <= bytePosition; position++) {
            if (isEscapeByte(position)) {
                bytePosition++;
                position += 2;
            }
        }
        checkPosition();
    }

    public boolean readBit() {
        // bitOffset counts from the top bit: offset 0 tests 128 and offset 7 tests 1.
        boolean set = (((byte[]) data)[bytePosition] & 128 >> bitOffset) != 0;
        skipBit();
        return set;
    }

    public int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        // Example: bits 0 0 1 1 0 give two leading zeros and base 3; readBits(2) then returns 2,
        // so the result is 5.
        while (!readBit()) {
            leadingZeros++;
        }
        int base = (1 << leadingZeros) - 1;
        return base + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    public void checkPosition() {
        int position = bytePosition;
        // Valid positions run from 0 to byteLimit-1, or exactly byteLimit when no bit of it has
        // been consumed.
        f0_2.A(position >= 0 && (position < byteLimit || position == byteLimit && bitOffset == 0));
    }

    // True for the 0x03 of a 0x00 0x00 0x03 emulation prevention sequence.
    public boolean isEscapeByte(int position) {
        // Two preceding bytes must exist, and the position must lie below byteLimit.
        if (position >= 2 && position < byteLimit) {
            byte[] bytes = (byte[]) data;
            if (bytes[position] == 3 && bytes[position - 2] == 0 && bytes[position - 1] == 0) {
                return true;
            }
        }
        return false;
    }
}
