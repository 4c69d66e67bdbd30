/*
 * ServiceConsumer that tells the bound IAudioService to switch its playback mode to one collection
 * type; MediaStoreObserverManager queues one each time a watched media store table changes.
 */
package app.audio.listener;

import android.os.IInterface;
import android.os.RemoteException;
import types.CollectionTypes;
import app.audio.service.IAudioService;
import app.checks.Checks;
import app.service.connector.ServiceConsumer;

public final class CollectionTypeAction implements ServiceConsumer {
    public final int collectionType;

    public CollectionTypeAction(int collectionType) {
        this.collectionType = collectionType;
    }

    @Override
    public final void accept(IInterface iInterface) throws RemoteException {
        IAudioService iAudioService = (IAudioService) iInterface;
        int collectionType = this.collectionType;
        Checks.checkIntParam("$collectionType", collectionType);
        // CollectionTypes.toCode turns the stored int into the argument setPlaybackMode takes; a
        // RemoteException from that call propagates out of accept.
        iAudioService.setPlaybackMode(CollectionTypes.toCode(collectionType));
    }
}
