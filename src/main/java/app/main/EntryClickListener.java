/*
 * Runs the action of the entry at the tapped index in the list given at construction.
 */
package app.main;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the action of the tapped [NamedAction] entry.
 */
public final class EntryClickListener implements DialogInterface.OnClickListener {
    public final List<NamedAction> entries;

    public EntryClickListener(ArrayList<NamedAction> entries) {
        this.entries = entries;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indices outside the list, such as the negative dialog button codes, do nothing.
        if (which >= 0 && which < entries.size()) entries.get(which).action.invoke();
    }
}
