/*
 * Maps an integer container code to a MIME type and checks whether the device can produce that
 * container. Code 1 maps to "audio/mp4" and is supported when any regular codec is an encoder
 * listing "audio/mp4a-latm"; code 2 maps to "audio/wav" and is supported only on little-endian
 * hardware. Any other code gives null and false.
 */
package media.decode;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.annotation.Nullable;

import java.nio.ByteOrder;

public final class OutputFormat {

    public final int bitDepth;
    public final int container;

    public OutputFormat(final int container, final int bitDepth) {
        this.container = container;
        this.bitDepth = bitDepth;
    }

    @Nullable
    public String getMimeType() {
        switch(container) {
            case 1:
                return "audio/mp4";
            case 2:
                return "audio/wav";
            default:
                return null;
        }
    }

    public static final class FormatSupport {

        public static boolean isSupported(final int container) {
            // byteOrder holds whether native order is little-endian, which is the whole answer for
            // code 2.
            final boolean byteOrder = ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN);
            switch (container) {
                case 1:
                    final MediaCodecInfo[] codecInfos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();

                    // Stops at the first matching encoder; a device with none falls through to
                    // false.
                    for (final MediaCodecInfo mediaCodecInfo : codecInfos) {
                        if (mediaCodecInfo.isEncoder()) {
                            final String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                            for (final String supportedType : supportedTypes) {
                                if (supportedType != null ? supportedType.equalsIgnoreCase("audio/mp4a-latm") : false) {
                                    return true;
                                }
                            }
                        }
                    }
                    return false;
                case 2:
                    return byteOrder;
                default:
                    return false;
            }
        }
    }
}
