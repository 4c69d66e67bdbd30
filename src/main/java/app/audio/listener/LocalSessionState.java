/*
 * Adds nothing to AudioServiceListenerAdapter; useSession wraps a fresh one on each call.
 */
package app.audio.listener;

public final class LocalSessionState extends AudioServiceListenerAdapter {
}
