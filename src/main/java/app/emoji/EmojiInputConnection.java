/*
 * Makes input-method deletions remove EmojiSpans as whole units. Both delete overrides pass the
 * view's current Editable to EmojiDeleteHelper.deleteSurroundingEmojis, and call the wrapped
 * connection only when that returns false. The constructor also records EmojiCompat metadata in
 * the EditorInfo extras, read through a BitReader in table mode.
 */
package app.emoji;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;

import app.media.bitstream.BitReader;

import java.nio.ByteBuffer;

/**
 * Wraps the editor's InputConnection so that input-method deletions touching an EmojiSpan remove
 * whole spans. Otherwise the wrapped connection handles the call.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EmojiDeleteHelper helper;
    public final TextView textView;

    public static final class EmojiDeleteHelper {
        /**
         * Returns true only if it deleted text itself; false means nothing changed. Lengths count
         * chars, or code points when inCodePoints is set.
         */
        public static boolean deleteSurroundingEmojis(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            boolean deleted = false;
            if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                // Only a collapsed cursor is handled; a selected range or a missing selection
                // returns false.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    int end;
                    if (inCodePoints) {
                        // Walk back over whole code points; -1 marks a broken surrogate pair.
                        int remaining = Math.max(beforeLength, 0);
                        int length = editable.length();
                        findStart: {
                            // Example: "a" then a two-char emoji at 1..3, cursor at 3,
                            // beforeLength 1. Index 2 is a low surrogate, so inPair becomes true;
                            // index 1 is its high surrogate, so remaining drops to 0 and the start
                            // is 1.
                            if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                                invalidStart: while (true) {
                                    boolean inPair = false;
                                    while (true) {
                                        if (remaining == 0) {
                                            break findStart;
                                        }
                                        // Running past index 0 clamps the start to 0 when the last
                                        // char completed a code point; stopping inside a pair is
                                        // treated as malformed.
                                        if (--selectionStart < 0) {
                                            if (inPair) {
                                                break invalidStart;
                                            }
                                            selectionStart = 0;
                                            break findStart;
                                        }
                                        char charAt = editable.charAt(selectionStart);
                                        if (inPair) {
                                            if (!Character.isHighSurrogate(charAt)) {
                                                break invalidStart;
                                            }
                                            remaining--;
                                            break;
                                        }
                                        if (!Character.isSurrogate(charAt)) {
                                            remaining--;
                                            continue;
                                        }
                                        // A high surrogate met first while walking back has no low
                                        // surrogate after it, so the text is malformed.
                                        if (Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        inPair = true;
                                    }
                                }
                            }
                            selectionStart = -1;
                        }
                        // Walk forward over whole code points; -1 marks a broken surrogate pair.
                        int remainingAfter = Math.max(afterLength, 0);
                        end = editable.length();
                        findEnd: {
                            if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                                invalidEnd: while (true) {
                                    boolean inPair = false;
                                    while (true) {
                                        if (remainingAfter == 0) {
                                            end = selectionEnd;
                                            break findEnd;
                                        }
                                        // Reaching the text end leaves end at editable.length(),
                                        // so an oversized afterLength is clamped, unless a pair
                                        // was cut off.
                                        if (selectionEnd >= end) {
                                            if (inPair) {
                                                break invalidEnd;
                                            }
                                            break findEnd;
                                        }
                                        char charAt = editable.charAt(selectionEnd);
                                        if (inPair) {
                                            if (!Character.isLowSurrogate(charAt)) {
                                                break invalidEnd;
                                            }
                                            remainingAfter--;
                                            selectionEnd++;
                                            break;
                                        }
                                        if (!Character.isSurrogate(charAt)) {
                                            remainingAfter--;
                                            selectionEnd++;
                                            continue;
                                        }
                                        // A low surrogate with no high surrogate before it is
                                        // malformed.
                                        if (Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        selectionEnd++;
                                        inPair = true;
                                    }
                                }
                            }
                            end = -1;
                        }
                        // Malformed surrogates return false, so the wrapped connection performs
                        // the delete instead.
                        if (selectionStart == -1 || end == -1) {
                            return deleted;
                        }
                    } else {
                        // Char mode only clamps. Example: cursor 3, beforeLength 10 and
                        // afterLength 10 in a 5-char text give range 0..5.
                        selectionStart = Math.max(selectionStart - beforeLength, 0);
                        end = Math.min(selectionEnd + afterLength, editable.length());
                    }
                    // Handles the delete only when the range touches an EmojiSpan. The range is
                    // widened to cover every such span in full.
                    EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
                    if (spans != null && spans.length > 0) {
                        for (EmojiSpan span : spans) {
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);
                            // Each overlapping span widens the range. Example: cursor 3 with
                            // beforeLength 1 gives 2..3; a span at 1..3 stretches it to 1..3, so
                            // the whole emoji is removed.
                            selectionStart = Math.min(spanStart, selectionStart);
                            end = Math.max(spanEnd, end);
                        }
                        int max = Math.max(selectionStart, 0);
                        int min = Math.min(end, editable.length());
                        // The delete is bracketed by a batch edit on the given connection.
                        inputConnection.beginBatchEdit();
                        editable.delete(max, min);
                        inputConnection.endBatchEdit();
                        deleted = true;
                    }
                }
            }
            return deleted;
        }
    }

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // false is InputConnectionWrapper's mutable flag.
        super(inputConnection, false);
        EmojiDeleteHelper emojiDeleteHelper = new EmojiDeleteHelper();
        this.textView = editText;
        this.helper = emojiDeleteHelper;
        // The extras are written only when j is non-null and getLoadState() returns 1. Otherwise
        // editorInfo is left unchanged.
        if (EmojiCompat.j != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1 && editorInfo != null) {
                // Extras are created when absent so the two values can be stored.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiCompat.a_2 emojiMetadata = emojiCompat.e;
                BaseBundle baseBundle = editorInfo.extras;
                BitReader metadataList = emojiMetadata.c.a;
                // A fieldOffset of 0 stores 0; otherwise the int at versionOffset plus byteLimit
                // is read from the ByteBuffer.
                int versionOffset = metadataList.fieldOffset(4);
                baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        versionOffset != 0 ? ((ByteBuffer) metadataList.data).getInt(versionOffset + metadataList.byteLimit) : 0);
                Bundle bundle = editorInfo.extras;
                bundle.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public boolean deleteSurroundingText(int i, int i2) {
        Editable text = this.textView.getEditableText();
        // Char-unit deletion; true means the emoji path already handled it.
        boolean deleted = EmojiDeleteHelper.deleteSurroundingEmojis(this, text, i, i2, false);
        if (deleted) {
            return true;
        }
        return super.deleteSurroundingText(i, i2);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable text = this.textView.getEditableText();
        // Code-point deletion through the same helper; false falls back to the wrapped connection.
        boolean deleted = EmojiDeleteHelper.deleteSurroundingEmojis(this, text, i, i2, true);
        if (deleted) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
