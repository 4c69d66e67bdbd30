/*
 * A single close call that takes no arguments and returns nothing.
 */
package events;

/** Something the audio session closes when told to close all. */
public interface SessionHandler {
    void close();
}
