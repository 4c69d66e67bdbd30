// Stand-in for AndroidX startup Initializer under a renamed name (not served here): a component
// made once at start-up, after the components it depends on.
package app.startup;

import android.content.Context;

import java.util.List;

public interface StartupComponent<T> {
    T create(Context context);

    List<Class<? extends StartupComponent<?>>> dependencies();
}
