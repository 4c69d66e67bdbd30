/*
 * Abstract base that implements every AudioServiceListener callback with an empty body, so a
 * subclass overrides only the events it needs. onModeChanged and onCollectionType still pass their
 * int argument to Checks.checkIntParam, and an override that does not call super skips that check.
 */
package app.audio.listener;

import audio.engine.PlaybackPosition;

import app.checks.Checks;

public abstract class AudioServiceListenerAdapter implements AudioServiceListener {
    public void onModeChanged(int mode) {
        Checks.checkIntParam("mode", mode);
    }

    public void onEnabledChanged(boolean enabled) {
    }

    public void onSeekPosition(int mode, long position) {
    }

    public void onStateChanged(PlaybackPosition state) {
    }

    public void onStopped() {
    }

    public void onReady() {
    }

    public void onMetadataChanged(int index, int length, String content) {
    }

    public void onCollectionType(int collectionType) {
        Checks.checkIntParam("collectionType", collectionType);
    }
}
