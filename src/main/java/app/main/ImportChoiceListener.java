/*
 * Dialog list listener that turns the chosen entry into a flag. It calls the stored two-argument
 * action with the URI and whether index 1 was picked. The items array only bounds the index, and
 * its contents are never read.
 */
package app.main;

import android.content.DialogInterface;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

public final class ImportChoiceListener implements DialogInterface.OnClickListener {
    public final ByteSource[] items;
    public final Function2 action;
    public final Uri uri;

    /** Passes the URI on, together with whether the second item was chosen. */
    @Override
    public final void onClick(DialogInterface dialog, int index) {

        ByteSource[] items_rs = items;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items_rs, "$items");

        Function2 play = action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(play, "$action");

        Uri uri_rs = uri;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri_rs, "$uri");

        // An index outside the items array, such as a negative button index, is ignored. With two
        // items, index 0 passes false and index 1 passes true.
        if (index >= 0 && index < items_rs.length)
        {
            play.invoke(uri_rs, index == 1);
        }
    }

    /**
     * Typed as UriSelectionAction, so the flag decides between a file-picker grant (true) and the
     * importer (false).
     */
    public ImportChoiceListener(ByteSource[] items, UriSelectionAction action, Uri uri) {
        this.items = items;
        this.action = action;
        this.uri = uri;
    }
}
