package app.main;

import com.google.android.gms.internal.ads.TaskQueue;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Shows the ad through its presenter if one has been created; before onViewCreated it does
 * nothing.
 */
public final class ShowAdAction extends Lambda implements Function0 {

    /** Executes the stored action. */
    @Override
    public final Object invoke() {
        TaskQueue adPresenter = owner.savedFilesOpener;
        if (adPresenter != null) adPresenter.openSavedFiles();
        return Unit.INSTANCE;
    }

    public final MainFragment owner;

    public ShowAdAction(MainFragment owner) {
        super(0);
        this.owner = owner;
    }
}
