/*
 * KeyListener wrapper that gives emoji handling the first chance at two key codes in onKeyDown.
 * Everything else goes to the wrapped delegate: other keys, keys i_2.a does not handle, and every
 * other callback.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.i_2;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final MetaKeyHelper metaHelper;

    public static final class MetaKeyHelper {
    }

    public EmojiKeyListener(KeyListener keyListener) {
        MetaKeyHelper metaKeyHelper = new MetaKeyHelper();
        this.delegate = keyListener;
        this.metaHelper = metaKeyHelper;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean z;
        // Key code 67 calls i_2.a with false, 112 calls it with true, and any other key skips it.
        if (i == 67) {
            z = i_2.a(editable, keyEvent, false);
        } else if (i != 112) {
            z = false;
        } else {
            z = i_2.a(editable, keyEvent, true);
        }
        boolean z2 = false;
        // A handled key gets its meta state adjusted and never reaches the delegate; otherwise the
        // delegate's answer is returned.
        if (z) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            z2 = true;
        }
        if (z2 || this.delegate.onKeyDown(view, editable, i, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
