package app.main;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Takes (Uri, File): hands the written file to the service when there is one and the
 * environment is active, otherwise shows an error toast.
 */
public final class FileSaveAction extends Lambda implements Function2 {
    public final UiEnv env;
    public final Activity activity;

    /** Executes the stored action. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Uri p1Cast = (Uri) p1;
        File p2Cast = (File) p2;

        // A null file means the write failed; an inactive environment means the screen is gone.
        // Both show the error toast.
        if (p2Cast != null && env.active.get()) {
            // The written file is passed on as a file URI, not the original content URI, which p1
            // holds and which is unused here.
            Uri new_uri = (Uri.fromFile(p2Cast));
            ResultUriAction onResult = new ResultUriAction(0, new_uri);
            env.getAudioServiceConnector().useSession((onResult));
        } else
        {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }

    public FileSaveAction(UiEnv env, Activity activity) {
        super(2);
        this.env = env;
        this.activity = activity;
    }
}
