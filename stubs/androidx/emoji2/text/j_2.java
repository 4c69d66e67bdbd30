// Stand-in for AndroidX emoji2 EmojiSpan under its shrunk name j_2 (not served here): a span that
// draws one emoji.
package androidx.emoji2.text;

import android.text.style.ReplacementSpan;

public abstract class j_2 extends ReplacementSpan {
}
