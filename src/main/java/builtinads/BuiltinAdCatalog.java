/*
 * Built once when the class loads: one BuiltinAdEntry for each AdRegistry item, in registry order
 * and carrying that item's index, kept in a shared list.
 */
package builtinads;

import java.util.ArrayList;
import java.util.List;

import P2.AdRegistry;

/** One entry per house ad in P2.AdRegistry; show counts last as long as the process. */
public final class BuiltinAdCatalog {
    public static final List<BuiltinAdEntry> ads = new ArrayList<>();

    static {
        for (int i = 0; i < AdRegistry.items.size(); i++) {
            ads.add(new BuiltinAdEntry(AdRegistry.items.get(i).index));
        }
    }
}
