package P2;

import android.os.Handler;

import com.galratec.musicplayer.ads.builtin.BuiltinAdActivity;

/** Kind 0: the house ad's next countdown step. */
public final class CountdownTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Handler handler;

    public CountdownTask(int kind, Object owner, Handler handler) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ((BuiltinAdActivity) this.owner).updateCountdown(this.handler);
    }
}
