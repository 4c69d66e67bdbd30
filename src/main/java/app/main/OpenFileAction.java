/*
 * Kind 0 casts the target to an Activity and shows the license list. Any other kind needs a
 * MainFragment with an importer and starts the system content picker.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;

import app.functional.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 shows the licenses dialog; any other kind opens the system picker
 * for audio and video files.
 */
public final class OpenFileAction extends Lambda<Unit> implements Function0<Unit> {
    public final int kind; // 0 = licenses, otherwise file picker.
    public final Object target;

    public OpenFileAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                LicenseLoader.showLicenses((Activity) target);
                break;
            }
            default: {
                UriImporter importer = ((MainFragment) target).importer;
                // Throws NullPointerException when the fragment has no importer yet.
                Intrinsics.checkNotNull(importer);
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                String[] mimeTypes = new String[]{"audio/*", "video/*"};
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                // The wildcard type lets the picker accept any file, while the MIME list extra
                // narrows the choice to audio and video.
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                // Code 202 matches the code under which UriImporter registers
                // ImportResultListener, so that listener receives the picked URI.
                importer.env.activity.startActivityForResult(intent, 202);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
