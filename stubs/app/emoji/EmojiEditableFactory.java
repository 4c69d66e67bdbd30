// Stand-in for AndroidX emoji2 EmojiEditableFactory under a renamed name (not served here): the
// one Editable.Factory the emoji EditText helpers install (instance, made under lock);
// changeWatcherClass is the platform DynamicLayout watcher class, when found.
package app.emoji;

import android.text.Editable;

public class EmojiEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile Editable.Factory instance;
    public static Class<?> changeWatcherClass;
}
