/*
 * Service command that converts its stored mode with PlayModes.toIndex and passes the result to
 * IAudioService.setPlayMode.
 */
package app.audio.listener;

import modes.PlayModes;
import app.audio.service.IAudioService;
import app.service.connector.ServiceConsumer;

import android.os.IInterface;
import android.os.RemoteException;

import app.checks.Checks;

public final class PlaybackModeCall implements ServiceConsumer {
    public final int mode;

    @Override
    public final void accept(IInterface serviceInterface) throws RemoteException {
        IAudioService svc = (IAudioService) serviceInterface;
        int m = this.mode;
        // The raw mode is checked before conversion, so toIndex only receives values that pass
        // checkIntParam.
        Checks.checkIntParam("$mode", m);
        svc.setPlayMode(PlayModes.toIndex(m));
    }

    public PlaybackModeCall(int pos) {
        this.mode = pos;
    }
}
