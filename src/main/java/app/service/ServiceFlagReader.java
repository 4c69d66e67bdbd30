/*
 * Runnable whose run only reads SavingService.defaultId into a local and discards it.
 */
package app.service;

import com.galratec.musicplayer.savingservice.SavingService;

public final class ServiceFlagReader implements Runnable {
    @Override
    public final void run() {
        int i = SavingService.defaultId;
    }
}
