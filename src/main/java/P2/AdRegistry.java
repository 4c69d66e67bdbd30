package P2;

import java.util.ArrayList;
import com.galratec.musicplayer.R;

/**
 * The house ads, in result-index order. The one ad offers the remove-ads purchase: its action
 * returns index 0 to the main screen.
 */
public final class AdRegistry {
    public static final ArrayList<AdItem> items = new ArrayList<>();

    static {
        // ic_remove_ads, remove_ads, no subtitle, ok
        items.add(new AdItem(0, new AdItem.Content(R.drawable.ic_remove_ads, R.string.remove_ads, 0, R.string.ok)));
    }
}
