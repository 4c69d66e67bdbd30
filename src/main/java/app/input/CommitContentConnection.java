/*
 * Wraps an input connection so that content committed by an input method goes first to
 * CommitContentListener. The content reaches the wrapped connection only when the listener returns
 * false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final CommitContentListener listener;

    public CommitContentConnection(InputConnection target, CommitContentListener listener) {
        super(target, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The compat wrapper is built only for a non-null info on API 25 or later; otherwise the
        // listener receives null.
        InputContentInfoCompat inputContentInfoCompat = inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new InputContentInfoCompat(new InputContentInfoCompat.Api25Impl(inputContentInfo)) : null;
        return this.listener.onCommitContent(inputContentInfoCompat, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
