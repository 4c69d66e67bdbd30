package app.main;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * [LicenseSource] backed by a plain-text file in the packaged assets
 * directory. The file is read once on the first call and then cached via a
 * [WeakReference] so the underlying string can be reclaimed under memory
 * pressure.
 *
 * @property name Human-readable name of the license type.
 * @property fileName Path of the license file inside the App assets.
 */
public final class AssetLicense implements LicenseSource {
    public final String name;
    public final String fileName;
    /**
     * Starts with an empty reference, so the first load always reads the asset.
     */
    public WeakReference<String> cache;

    public AssetLicense(String name, String fileName) {
        this.name = name;
        this.fileName = fileName;
        this.cache = new WeakReference<>(null);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /** Loads the full text of the license. */
    @Override
    public final String loadText(Activity context) {
        try {
            // The cached text can vanish at any time; when it does the asset is read again.
            String value = this.cache.get();
            if (value != null) {
                return value;
            }
            // The file name is resolved under the licenses folder in the assets.
            InputStream asset = context.getAssets().open("licenses/" + this.fileName);
            Intrinsics.checkNotNullExpressionValue(asset, "context.assets.open(\"licenses/$filename\")");
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(asset, charset);
            BufferedReader bufferedReader;
            // Always false for an InputStreamReader, so the stream is always wrapped with an
            // 8192-char buffer.
            if ((Object) reader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) reader;
            } else {
                bufferedReader = new BufferedReader(reader, 8192);
            }

            String text;
            try {
                // A failure closes the reader with the cause attached before the original error is
                // rethrown.
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, e);
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);

            // A fresh reference replaces the old one, so the latest text is the one kept.
            this.cache = new WeakReference<>(text);
            return text;
        } catch (Throwable e) {
            // IO errors escape unchecked, so callers in click handlers see them as runtime
            // failures.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
