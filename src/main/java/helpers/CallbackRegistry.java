/*
 * Tracks which bound clients are active and reports only the switch between none and some. Every
 * change to the cookie set goes through setActive. Deaths reported by RemoteCallbackList are
 * posted to the dispatcher, so setActive is expected to run on the dispatcher thread, where the
 * unsynchronized HashSet is touched.
 */
package helpers;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import dispatch.CommandDispatcher;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Service-side list of bound clients. Each registration has a cookie; a client marks its cookie
 * active while its UI is in the foreground. onActiveChanged hears whether any client is active,
 * on the dispatcher, whenever that changes; a client that dies counts as inactive.
 */
public final class CallbackRegistry<L extends IInterface> {
    public final CommandDispatcher dispatcher;
    public final Function1<Boolean, ?> onActiveChanged;
    public final HashSet<Object> activeCookies = new HashSet<>();
    public final RemoteCallbackList<L> callbacks;

    public CallbackRegistry(CommandDispatcher dispatcher, Function1<Boolean, ?> onActiveChanged) {
        this.dispatcher = dispatcher;
        this.onActiveChanged = onActiveChanged;
        this.callbacks = new RemoteCallbackList<L>() {
            @Override
            public void onCallbackDied(L callback, Object cookie) {
                // A death may be reported on a binder thread, so the removal is posted to the
                // dispatcher instead of being done here.
                CallbackRegistry.this.dispatcher.post(() -> setActive(cookie, false));
            }
        };
    }

    public final void setActive(Object cookie, boolean active) {
        boolean before = !activeCookies.isEmpty();
        if (active) {
            activeCookies.add(cookie);
        } else {
            activeCookies.remove(cookie);
        }
        boolean after = !activeCookies.isEmpty();
        // Only edges fire: adding A to an empty set calls with true, adding B or then removing A
        // does nothing, and removing B calls with false. Duplicate adds and removals of unknown
        // cookies change nothing.
        if (before != after) {
            onActiveChanged.invoke(after);
        }
    }
}
