/*
 * Runs emoji processing on text typed into an EditText. When EmojiCompat's load state is 1,
 * onTextChanged processes only the changed range. In states 0 and 3 it registers one lazily
 * created EmojiInitCallback, which later reprocesses the whole text through processEditText while
 * keeping the selection. The callback holds the EditText weakly, so a pending registration does
 * not keep a discarded view alive.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean forceEmoji;
    public EmojiInitCallback pendingCallback;
    public boolean enabled;

    public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
       public final WeakReference<EditText> editTextRef;

       @Override
       public final void onInitialized() {
          // A cleared reference passes null, which processEditText ignores.
          EmojiTextWatcher.processEditText(this.editTextRef.get(), 1);
       }

       public EmojiInitCallback(EditText editText) {
          this.editTextRef = new WeakReference<>(editText);
       }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
       // Only edits that add or replace text (before <= count) on a Spannable are handled. Typing
       // one character (before 0, count 1) passes; deleting one (before 1, count 0) does not.
       // EmojiCompat.j must also be non-null unless forceEmoji is set.
       if (!this.editText.isInEditMode() && this.enabled && (this.forceEmoji || EmojiCompat.j != null) && before <= count && text instanceof Spannable) {
          int loadState = EmojiCompat.get().getLoadState();
          if (loadState != 0) {
             if (loadState != 1) {
                if (loadState != 3) {
                   return;
                }
             } else {
                Spannable spannable = (Spannable) text;
                // Processes from start to start + count, so 3 characters inserted at 5 cover
                // positions 5 to 8.
                EmojiCompat.get().process(spannable, start, count + start);
                return;
             }
          }

          // Not loaded yet: reprocess the whole text once loading finishes
          EmojiCompat emojiCompat = EmojiCompat.get();
          // The callback is created once and reused for every later registration.
          if (this.pendingCallback == null) {
             this.pendingCallback = new EmojiTextWatcher.EmojiInitCallback(this.editText);
          }
          emojiCompat.registerInitCallback(this.pendingCallback);
       }
    }

    public static void processEditText(EditText editText, int processCount) {
        // processCount must be 1; a null EditText or a detached view skips processing.
        if (processCount == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionstart = Selection.getSelectionStart(editable);
            int selectionend = Selection.getSelectionEnd(editable);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int length = editable == null ? 0 : editable.length();
            emojiCompat.process(editable, 0, length);
            // The selection read before processing is restored: both ends as a range, a single
            // valid end as a cursor, and no change if neither end is valid.
            if (selectionstart < 0 || selectionend < 0) {
                if (selectionstart >= 0) {
                    Selection.setSelection(editable, selectionstart);
                } else if (selectionend >= 0) {
                    Selection.setSelection(editable, selectionend);
                }
            } else {
                Selection.setSelection(editable, selectionstart, selectionend);
            }
        }
    }

    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        this.forceEmoji = false;
        this.enabled = true;
    }
}
