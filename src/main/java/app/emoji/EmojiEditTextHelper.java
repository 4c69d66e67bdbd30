/*
 * Prepares an EditText for emoji editing at construction. It attaches an EmojiTextWatcher as a
 * text listener and installs a shared EmojiEditableFactory as the view's editable factory. The
 * factory lives in a static field, is created once with double-checked locking on
 * EmojiEditableFactory.lock, and is reused by every helper afterwards.
 */
package app.emoji;

import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final EmojiEditableHelper helper;

    public static class HelperBase {
    }

    public static final class EmojiEditableHelper extends HelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public EmojiEditableHelper(EditText editText2) {
            this.editText = editText2;
            EmojiTextWatcher emojiTextWatcher = new EmojiTextWatcher(editText2);
            this.watcher = emojiTextWatcher;
            editText2.addTextChangedListener(emojiTextWatcher);
            // The unlocked test skips locking once the factory exists; the test inside the lock
            // stops two threads from both creating one.
            if (EmojiEditableFactory.instance == null) {
                Object lock = EmojiEditableFactory.lock;
                synchronized (lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory emojiEditableFactory = new EmojiEditableFactory();
                        try {
                            // The platform's DynamicLayout$ChangeWatcher class is looked up
                            // without initialising it. If the lookup fails, the error is swallowed
                            // and the factory is still published.
                            EmojiEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
                        } catch (Throwable unused) {
                        }
                        EmojiEditableFactory.instance = emojiEditableFactory;
                    }
                }
            }
            editText2.setEditableFactory(EmojiEditableFactory.instance);
        }
    }

    public EmojiEditTextHelper(EditText editText) {
        // A null editText fails here with this message, before any listener is attached.
        java.util.Objects.requireNonNull(editText, "editText cannot be null");
        EmojiEditableHelper emojiEditableHelper = new EmojiEditableHelper(editText);
        this.helper = emojiEditableHelper;
    }
}
