package app.main;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.common.CallbackTask;

/**
 * Function reference taking (Uri, Boolean): grants the URI through the file picker
 * when the flag is set, otherwise hands it to the importer.
 */
public final class UriSelectionAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /** Executes the stored action. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Uri p1Cast = (Uri) p1;
        // Unboxing throws a NullPointerException if the flag is null.
        boolean p2Cast = (Boolean) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1Cast, "p0");

        MainFragment g1 = (MainFragment) this.receiver;

        // true goes to the file picker as a permission grant; false posts an import task through
        // the environment dispatcher.
        if (p2Cast == true) {
            SafPermissionStore pc3 = g1.filePicker;
            // Both fields are set in onViewCreated; calling this before that fails on these
            // checks.
            Intrinsics.checkNotNull(pc3);
            pc3.postGrant(p1Cast, true);
        } else {
            UriImporter importer = g1.importer;
            Intrinsics.checkNotNull(importer);
            // CallbackTask kind 2 runs the importer on the given URI.
            importer.env.favorQueue.enqueue(new CallbackTask(2, importer, p1Cast));
        }
        return Unit.INSTANCE;
    }

    public UriSelectionAction(int arity, Object owner, Class klass, String name, String signature) {
        super(arity, owner, klass, name, signature, 0);
    }
}
