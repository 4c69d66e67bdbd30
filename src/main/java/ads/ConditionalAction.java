/*
 * Two show-or-keep checks packed into one Function1, chosen by kind. Kind 0 shows the manager's
 * app-open ad on the activity captured in extra and returns true, or starts a load and returns
 * false. Any other kind reconciles a SavedFilesManager's pending ids against one save request and
 * returns true only when that request survives.
 */
package ads;

import android.app.Activity;

import appopen.AppOpen;

import com.galratec.musicplayer.savingservice.AudioSaver;
import com.galratec.musicplayer.savingservice.SavedFilesManager;

import java.util.Iterator;

import requests.SaveRequestHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalAction extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ConditionalAction(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                AppOpenAdManager manager = (AppOpenAdManager) this.owner;
                boolean available = manager.isAdAvailable();
                boolean shown = false;
                if (available) {
                    EmptyAdCallback emptyAdCallback = new EmptyAdCallback();
                    AppOpen appOpenAd = manager.appOpenAd;
                    if (appOpenAd != null) {
                        appOpenAd.setCallback(emptyAdCallback);
                        // Shown on the captured activity, not the invoke argument.
                        appOpenAd.show((Activity) this.extra);
                    }
                    manager.appOpenAd = null;
                    // appOpenAd is null now, so loadAd goes past its availability check and
                    // preloads the next ad unless a load is already running.
                    manager.loadAd();
                    shown = true;
                } else {
                    manager.loadAd();
                }
                return Boolean.valueOf(shown);
            default:
                AudioSaver it = (AudioSaver) obj;
                SavedFilesManager savedFilesManager = (SavedFilesManager) this.owner;
                boolean running = savedFilesManager.active.get();
                boolean result = false;
                if (running) {
                    boolean keep = true;
                    if (savedFilesManager.accepting.get()) {
                        // Example: pending ids 5 and 7 with request id 7 delete saved file 5, mark
                        // the saver cancelled and return false.
                        Iterator ids = savedFilesManager.takePendingIds().iterator();
                        while (ids.hasNext()) {
                            long id = ((Number) ids.next()).longValue();
                            if (id == ((SaveRequestHolder) this.extra).id) {
                                it.cancelled = true;
                                keep = false;
                            } else {
                                savedFilesManager.deleteSavedFile(id);
                            }
                        }
                    }
                    if (keep) {
                        // With accepting false, the result is true whenever the manager is active.
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
        }
    }
}
