/*
 * Serves only as an outer class for one callback interface that takes a loaded ad object.
 */
package com.galratec.musicplayer.audioservice;

import com.google.android.gms.internal.ads.Jh;

/** Requests that reach the service side through the ads listener path. */
public final class AudioServiceBridge {
    public interface AudioServiceRequest {
        void onAdLoaded(Jh ad);
    }
}
