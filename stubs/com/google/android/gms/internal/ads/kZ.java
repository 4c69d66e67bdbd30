// Stand-in for Google Mobile Ads internals (not served here): an audio-focus listener (shrunk name): a() on permanent loss, b() the new focus state, c()
// the player command.
package com.google.android.gms.internal.ads;

public interface kZ {
    void a();

    void b(int state);

    void c(int command);
}
