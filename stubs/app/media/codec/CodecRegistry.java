// Stand-in for FlatBuffers' Utf8 (bundled in AndroidX emoji2's metadata reader, not served here)
// under a renamed class: the shared default string codec a metadata table sets up when made.
package app.media.codec;

public class CodecRegistry {
    public static CodecRegistry instance;
}
