// Stand-in for AndroidX emoji2 EmojiSpan (not served here): a span that draws one emoji.
package androidx.emoji2.text;

import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {
}
