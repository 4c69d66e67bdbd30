/*
 * Builds an effect card's views in code. A vertical column holds a clickable header row, with a
 * weighted title and an icon, above an empty content frame. All of it is wrapped in root. Callers
 * find the parts through the ids cardOpenHandle, cardTitle, cardOpenSwitch and cardContent, since
 * only root is kept as a field.
 */
package app.cards;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galratec.musicplayer.R;

/**
 * An effect card: a header (title and open/closed icon) that toggles the card, above the content
 * frame the card fills.
 */
public final class EffectCardLayout {
    public final FrameLayout root;

    public EffectCardLayout(Context context) {
        // This is 8 dp in pixels. For example, density 2.75 gives round(22.0) = 22.
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout handle = new LinearLayout(context);
        handle.setId(R.id.cardOpenHandle);
        handle.setOrientation(LinearLayout.HORIZONTAL);
        handle.setGravity(Gravity.CENTER_VERTICAL);
        handle.setClickable(true);
        handle.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setId(R.id.cardTitle);
        // Width 0 with weight 1 gives the title all the width the icon leaves. -2 is WRAP_CONTENT.
        handle.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        AppCompatImageView openSwitch = new AppCompatImageView(context, null);
        openSwitch.setId(R.id.cardOpenSwitch);
        handle.addView(openSwitch, new LinearLayout.LayoutParams(-2, -2));
        // -1 is MATCH_PARENT, so the header spans the column's full width.
        column.addView(handle, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.cardContent);
        column.addView(content, new LinearLayout.LayoutParams(-1, -2));
        // The column fills root's width and wraps its height, so the card grows with what is put
        // into cardContent.
        root.addView(column, new FrameLayout.LayoutParams(-1, -2));
    }
}
