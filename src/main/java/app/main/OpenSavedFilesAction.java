/*
 * A no-argument callback tied to one MainFragment: each call reads the fragment's saved-files
 * opener at that moment and asks it to open the saved-files list, and it does nothing while that
 * opener is still null.
 */
package app.main;

import com.google.android.gms.internal.ads.TaskQueue;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Opens the saved-files list through the side bar's opener if one has been created; before
 * onViewCreated it does nothing.
 */
public final class OpenSavedFilesAction extends Lambda implements Function0 {

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
        // The opener is read on every call rather than at construction, so a callback made before
        // the opener exists still reaches it once the field is set.
        TaskQueue adPresenter = owner.savedFilesOpener;
        if (adPresenter != null) adPresenter.openSavedFiles();
        return Unit.INSTANCE;
    }

    public final MainFragment owner;

    public OpenSavedFilesAction(MainFragment owner) {
        super(0);
        this.owner = owner;
    }
}
