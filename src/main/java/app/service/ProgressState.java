/*
 * Mutable record of the last reported time and volume, together with a poster that takes Runnables
 * and a listener that takes a time and a value. lastTime stays null until TimedValueRunnable
 * stores the first pair and calls the listener.
 */
package app.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressState {
    public Long lastTime;
    public double lastVolume;
    public final Function1<Runnable, Unit> poster;
    public final Function2<Long, Double, Unit> listener;

    public ProgressState(Function1<Runnable, Unit> poster, Function2<Long, Double, Unit> listener) {
        this.poster = poster;
        this.listener = listener;
    }
}
