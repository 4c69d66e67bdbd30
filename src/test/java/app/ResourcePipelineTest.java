/*
 * Inflates a layout by its raw numeric id under Robolectric and checks that views, ids and a
 * string from the generated R classes of several packages agree with the literal numbers the app
 * uses.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** aapt's R classes and resource apk reach Robolectric with the ids that the code uses as numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void layoutInflatesByPinnedIdWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        // 0x7f0b003b is the side-bar row that app/main/SettingsListBuilder inflates by number.
        View row = LayoutInflater.from(context).inflate(0x7f0b003b, null);
        // The row was inflated by number, but its view is found through another package's R field,
        // so both must resolve against the same resource table.
        TextView title = row.findViewById(com.galratec.musicplayer.R.id.itemTitle);
        assertNotNull(title);
        // A non-null result means the inflated layout holds a view with app.main's promoIcon id.
        assertNotNull(row.findViewById(app.main.R.id.promoIcon));
        // Exact values pin these ids, so code that uses the literals keeps finding the views if
        // the resources are rebuilt.
        assertEquals(0x7f08006e, app.effects.ui.R.id.buttonValue);
        assertEquals(0x7f08019b, app.effects.ui.R.id.slider);
        // A string looked up by raw id must give the default-locale text.
        assertEquals("Cancel", context.getString(0x7f0f0028));
    }
}
