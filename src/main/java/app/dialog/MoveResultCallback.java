/*
 * Wraps another download callback and forwards every result to it unchanged. On an error it also
 * checks which storage volume the track is on, and shows the cross-storage warning if that differs
 * from the playlist's volume. Any failure in that check is printed and swallowed.
 */
package app.dialog;

import android.app.Activity;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class MoveResultCallback implements DownloadManager.DownloadCallback {

    public final DownloadManager.DownloadCallback delegate;
    public final Activity activity;
    public final long trackId;
    public final String playlistVolume;

    public MoveResultCallback(DownloadManager.DownloadCallback delegate, Activity activity, long trackId, String playlistVolume) {
        this.delegate = delegate;
        this.activity = activity;
        this.trackId = trackId;
        this.playlistVolume = playlistVolume;
    }

    @Override
    public final void onError(DownloadManager.DownloadError error) {
        // The delegate is told first, so a throwing volume lookup below cannot stop the error from
        // being reported.
        this.delegate.onError(error);
        Activity activity = this.activity;
        long trackId = this.trackId;
        String targetVolume = this.playlistVolume;
        try {
            String currentVolume = PlaylistVolumes.getTrackVolume(activity, trackId);
            // A null current volume skips the warning; getTrackVolume always returns null before
            // API 29.
            if (currentVolume != null && !Intrinsics.areEqual(currentVolume, targetVolume)) {
                PlaylistVolumes.showCrossStorageWarning(activity, targetVolume, currentVolume);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(Uri uri) {
        this.delegate.onSuccess(uri);
    }
    @Override
    public final void onPermissionNeeded(PermissionRetryTask retryTask) {
        this.delegate.onPermissionNeeded(retryTask);
    }
}
