package app.main;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Takes (Uri, Boolean): hands the URI to the service when the flag is set and the
 * environment is active, otherwise shows an error toast.
 */
public final class ImportPermissionAction extends Lambda implements Function2 {
    /** First context parameter. */
    public final UiEnv env;
    /** Second context parameter. */
    public final Activity activity;

    /** Executes the stored action. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Uri p1Cast = (Uri) p1;
        Boolean p2Cast = (Boolean) p2;
        Intrinsics.checkNotNull(p2Cast);

            // The URI is only used while the environment is active; otherwise the user gets an
            // error toast.
            if (p2Cast == true && env.active.get() == true) {
                env.getAudioServiceConnector().useSession((new ImportUriAction(p1Cast)));
            } else {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            }

        return Unit.INSTANCE;
    }

    public ImportPermissionAction(UiEnv env, Activity activity) {
        super(2);
        this.env = env;
        this.activity = activity;
    }
}
