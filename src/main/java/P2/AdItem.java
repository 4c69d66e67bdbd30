package P2;

import android.content.Context;

/** One house ad: its place in {@link AdRegistry#items} (returned as the result index) and what it shows. */
public final class AdItem {
    public final int index;
    public final Content content;

    public AdItem(int index, Content content) {
        this.index = index;
        this.content = content;
    }

    /** Icon, caption, optional subtitle and action text, as resource ids (0: no subtitle). */
    public static final class Content {
        public final int icon;
        public final int captionText;
        public final int subtitleText;
        public final int button;

        public Content(int icon, int captionText, int subtitleText, int button) {
            this.icon = icon;
            this.captionText = captionText;
            this.subtitleText = subtitleText;
            this.button = button;
        }

        public int iconResource(Context context) {
            return icon;
        }

        public String caption(Context context) {
            return context.getString(captionText);
        }

        public String subtitle(Context context) {
            return subtitleText == 0 ? null : context.getString(subtitleText);
        }

        public String buttonText(Context context) {
            return context.getString(button);
        }
    }
}
