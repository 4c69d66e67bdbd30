/*
 * Declares the eight event callbacks a client of the audio service implements;
 * AudioServiceListenerAdapter gives all of them empty bodies.
 */
package app.audio.listener;

import audio.engine.PlaybackPosition;

public interface AudioServiceListener {
    public void onModeChanged(int mode);

    public void onEnabledChanged(final boolean enabled);

    public void onSeekPosition(final int mode, final long position);

    public void onStateChanged(final PlaybackPosition state);

    public void onStopped();

    public void onReady();

    public void onMetadataChanged(final int index, final int length, final String content);

    public void onCollectionType(int i);
}
