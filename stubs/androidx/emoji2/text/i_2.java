// Stand-in for AndroidX emoji2 EmojiProcessor's key handling under its shrunk name i_2 (not
// served here): a(editable, event, forward) deletes a whole emoji span next to the cursor on a
// delete key and says whether it did.
package androidx.emoji2.text;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

public final class i_2 {
    private i_2() {
    }

    public static boolean a(Editable editable, KeyEvent event, boolean forwardDelete) {
        if (editable == null || event == null || event.hasModifiers(KeyEvent.META_SHIFT_ON)
                || event.hasModifiers(KeyEvent.META_ALT_ON)) {
            return false;
        }
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (start == -1 || start != end) {
            return false;
        }
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start)
                    || (start > spanStart && start < spanEnd)) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }
}
