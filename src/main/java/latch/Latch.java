package latch;

/** States of a latched action: IDLE, ARMED (posted), CAUGHT (requested again meanwhile). */
public final class Latch {
    public enum State { IDLE, ARMED, CAUGHT }
}
