/*
 * Function0 behind the Open row. It starts ACTION_OPEN_DOCUMENT through the activity held by the
 * fragment's SafPermissionStore, so the result comes back to that activity with request code 201.
 */
package app.main;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Opens the system document picker for a single audio or video file. */
public final class PickDocumentAction extends Lambda implements Function0 {

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
            SafPermissionStore sp = owner.filePicker;
            // filePicker is set in MainFragment.onViewCreated, so this check throws if the row is
            // tapped before then.
            Intrinsics.checkNotNull(sp);
            // setType takes a single type, so it is set to the wildcard and EXTRA_MIME_TYPES
            // narrows the choice to audio and video.
            String primaryType = ("*/*");
            String[] secondaryTypes = new String[]{
                    "audio/*",
                    "video/*"
            };
            Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            i.setType((primaryType));
            i.putExtra(Intent.EXTRA_MIME_TYPES, (secondaryTypes));
            sp.host.activity.startActivityForResult(i, 201);
        return Unit.INSTANCE;
    }

    public final MainFragment owner;

    public PickDocumentAction(MainFragment owner) {
        super(0);
        this.owner = owner;
    }
}
