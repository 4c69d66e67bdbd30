/*
 * Serves several unrelated roles chosen by constructor. Each constructor stores its inputs in the
 * shared primary and secondary fields, and variant records which one was used. The WorkDatabase
 * constructor pairs a database with a Preference insert adapter for reading and writing long
 * preferences. The Context constructor either builds a button-and-slider layout (variant 6) or
 * pairs the context with a PlaybackResources cache. Through that cache, loadCollection and
 * loadItems reuse the last cursor when the same collection is requested again. The other
 * constructor and the interface methods cast the fields to the types they expect, so each method
 * works only on an instance built for it.
 */
package app.database;

import app.ads.AdLog;
import app.audio.tasks.PlaybackResources;
import app.concurrent.ListenableFuture;
import ads.TaskRunnable;
import app.media.library.CollectionFactory;
import app.media.library.ItemCursor;
import app.media.library.ItemData;
import app.media.library.Document;
import app.media.library.PlaylistInfo;
import app.ui.ContextOwner;
import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.widget.LinearLayout;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.ES;
import com.google.android.gms.internal.ads.Eb;
import com.google.android.gms.internal.ads.Iy;
import com.google.android.gms.internal.ads.Lk;
import com.google.android.gms.internal.ads.MT;
import com.google.android.gms.internal.ads.Mb;
import com.google.android.gms.internal.ads.SO;
import com.google.android.gms.internal.ads.TL;
import com.google.android.gms.internal.ads.Vy;
import com.google.android.gms.internal.ads.cU;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.gP;
import com.google.android.gms.internal.ads.yi;
import com.google.android.material.button.MaterialButton;

import adsclient.AdSettings;
import adsclient.ResponseInfoSource;

import app.checks.Checks;

import com.google.android.material.slider.Slider;

import tasks.CompletionListener;
import tasks.Continuation;
import tasks.TaskSource;

import java.util.concurrent.TimeUnit;
import com.galratec.musicplayer.R;

public final class ItemInflater implements MT, SO, CompletionListener, ContextOwner {

    public final int variant;

    public final Object primary;

    public final Object secondary;

    /**
     * Generic constructor: primary and secondary must already be of the types that the calling
     * interface method casts them to.
     */
    public ItemInflater(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // com.google.android.gms.internal.ads.MT
    public final com.google.android.gms.internal.ads.cU a_6() {
        int marker = fm.B;
        com.google.android.gms.internal.ads.cU inner = ((MT) this.primary).a_6();
        byte[] bArr = (byte[]) this.secondary;
        return new cm(new ES(bArr), bArr.length, inner);
    }

    @Override // com.google.android.gms.internal.ads.SO
    public final ListenableFuture a_8() {
        ListenableFuture result;
        Iy iy = (Iy) this.primary;
        yi request = (yi) this.secondary;
        iy.getClass();
        Eb flag = Mb.pa;
        long longValue = (Long) AdSettings.instance.flags.get(flag);
        Vy vy = iy.c;
        synchronized (vy) {
            boolean started = vy.b;
            if (started) {
                return gP.B(vy.a, longValue, TimeUnit.MILLISECONDS, vy.g);
            }
            vy.b = true;
            vy.h = request;
            vy.a();
            result = gP.B(vy.a, longValue, TimeUnit.MILLISECONDS, vy.g);
            result.addListener(new TaskRunnable(8, vy), Lk.f);
            return result;
        }
    }

    /**
     * Database variant: secondary becomes a Preference insert adapter on the same database.
     */
    public ItemInflater(WorkDatabase workDatabase) {
        this.variant = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceInsertionAdapter((persistence.Database) (Object) workDatabase);
    }

    /**
     * Returns the stored long for the key, or null when the key has no row or its value is NULL;
     * only the first row is read.
     */
    public Long getLongPreference(String key) {
        persistence.Query statement = persistence.Query.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        statement.bindString(key, 1);
        ((persistence.Database)this.primary).assertNotMainThread();
        Cursor query = ((persistence.Database)this.primary).query(statement);
        try {
            Long value = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    value = Long.valueOf(query.getLong(0));
                }
            }
            return value;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * setTransactionSuccessful is reached only if insert does not throw, and endTransaction runs
     * in any case.
     */
    public void insertPreference(Preference preference) {
        ((persistence.Database)this.primary).assertNotMainThread();
        ((persistence.Database)this.primary).beginTransaction();
        try {
            ((PreferenceInsertionAdapter)this.secondary).insert(preference);
            ((persistence.Database)this.primary).setTransactionSuccessful();
        } finally {
            ((persistence.Database)this.primary).endTransaction();
        }
    }

    @Override // tasks.CompletionListener
    public final void onComplete(Continuation task) {
        TL tL = (TL) this.primary;
        TaskSource source = (TaskSource) this.secondary;
        synchronized (tL.f) {
            tL.e.remove(source);
        }
    }

    /**
     * Response variant: primary holds the response id read from the source at construction, or
     * null when reading it throws RemoteException, which is logged.
     */
    public ItemInflater(ResponseInfoSource source) {
        this.variant = 5;
        this.secondary = source;
        String str = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            str = source.getResponseId();
        } catch (RemoteException e2) {
            AdLog.errorWithThrowable("", e2);
        }
        this.primary = str;
    }

    @Override
    public final String toString() {
        int current = variant;
        if (current != 5) {
            return super.toString();
        }
        return (String) this.primary;
    }

    /**
     * Variant 6 builds a view tree and keeps it in secondary; any other variant number gets a
     * fresh PlaybackResources cache for the collection methods.
     */
    public ItemInflater(Context context, int variant) {
        this.variant = variant;
        switch (variant) {
            case 6: {
                Intrinsics.checkNotNullParameter(context, "context");
                this.primary = context;

                // The button is added first and the slider below it, each with the same layout
                // parameters.
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);

                MaterialButton button = new MaterialButton(context, null, R.attr.valueButtonStyle);
                button.setId(R.id.buttonValue);
                button.setGravity(17);
                button.setText("100%");
                button.setTextSize(2, 13.0F);
                button.setIconResource(R.drawable.ic_value_button);
                button.setIconGravity(2);
                // The icon size is 24 converted through the dp helper, which receives this object
                // as its ContextOwner.
                button.setIconSize(ViewUtilsKt.dp(this, 24));
                layout.addView(button, new LinearLayout.LayoutParams(-1, -2));

                Slider slider = new Slider(context);
                slider.setId(R.id.slider);
                // The slider does not save its own state, and its range runs from 0 to 1.
                slider.setSaveEnabled(false);
                slider.setValueFrom(0.0F);
                slider.setValueTo(1.0F);
                layout.addView(slider, new LinearLayout.LayoutParams(-1, -2));

                this.secondary = layout;
                break;
            }
            default:
                this.primary = context;
                this.secondary = new PlaybackResources();
                break;
        }
    }

    /**
     * Returns the collection cursor for the given type. The cached cursor is reused when the
     * cached handle has ownsHandle set and matches the request's type and collection id. Otherwise
     * the cache is closed, the cursor is loaded through CollectionFactory, and the cursor and
     * handle are stored. A load failure closes the cache again and is rethrown wrapped in
     * Exception.
     */
    public ItemCursor loadCollection(int collectionType) throws Exception {
        ContentResolver cr = ((Context)primary).getContentResolver();
        if(cr == null){
            throw new Exception("No content resolver");
        }
        PlaybackResources playbackResources =  (PlaybackResources)secondary;
        playbackResources.getClass();
        Checks.checkIntParam("collectionType", collectionType);
        PlaybackResources.ResourceHandle requestHandle = new PlaybackResources.ResourceHandle(collectionType);

        PlaybackResources.ResourceHandle cachedHandle = playbackResources.state;
        if(cachedHandle != null && cachedHandle.ownsHandle){
            PlaylistInfo requested = requestHandle.handle;
            requested.getClass();
            PlaylistInfo cachedInfo = cachedHandle.handle;
            if(cachedInfo != null && cachedInfo.type == requested.type && cachedInfo.collectionId == requested.collectionId){
                return playbackResources.collectionCursor;
            }
        }
        // A miss closes the cache before loading, whichever kind of handle it held.
        playbackResources.close();
        try{
            ItemCursor<Document> items = CollectionFactory.forType(collectionType).collectionResolver.loadCollections(cr);
            playbackResources.collectionCursor = items;
            playbackResources.state = requestHandle;
            return items;
        } catch (Throwable e) {
            e.printStackTrace();
            playbackResources.close();
            throw new Exception(e);
        }
    }

    /**
     * Returns the item cursor for a collection, reusing the cache only when its handle has
     * ownsHandle unset and the same type and collection id. Because both loaders replace the
     * single state field, calling loadItems(A), then loadCollection, then loadItems(A) reloads A.
     */
    public ItemCursor loadItems(PlaylistInfo collection) throws Exception {
        ContentResolver cr = ((Context)primary).getContentResolver();
        if(cr == null){
            throw new Exception("No content resolver");
        }
        PlaybackResources playbackResources = (PlaybackResources)secondary;
        playbackResources.getClass();
        PlaybackResources.ResourceHandle handle = new PlaybackResources.ResourceHandle(collection);
        PlaybackResources.ResourceHandle cachedHandle = playbackResources.state;
        int type = collection.type;
        if(cachedHandle != null && !cachedHandle.ownsHandle){
            PlaylistInfo cachedInfo = cachedHandle.handle;
            if(cachedInfo != null){
                if(cachedInfo.type == type && cachedInfo.collectionId == collection.collectionId){
                    return playbackResources.itemCursor;
                }
            }
        }
        playbackResources.close();
        try{
            CollectionFactory.CombinedResolver companion = CollectionFactory.all;
            ItemCursor<ItemData> items = CollectionFactory.forType(type).songResolver.loadSongs(cr, collection);
            playbackResources.itemCursor = items;
            playbackResources.state = handle;
            return items;
        } catch (Throwable e) {
            e.printStackTrace();
            playbackResources.close();
            throw new Exception(e);
        }
    }

    /**
     * Any Throwable from loading or reading prints the error, clears the cache and yields null
     * instead of propagating.
     */
    public ItemData getItem(PlaylistInfo collection, int position){
        ItemData item;
        try{
            ItemCursor items = loadItems(collection);
            Intrinsics.checkNotNull(items);
            item = (ItemData)items.getItem(position);
            return item;
        } catch (Throwable e) {
            e.printStackTrace();
            clearCache();
            item = null;
        }
        return item;
    }

    /**
     * Works like getItem, but a failure gives 0.
     */
    public int getItemCount(PlaylistInfo collection) {
        int count;
        try{
            ItemCursor items = loadItems(collection);
            Intrinsics.checkNotNull(items);
            count = items.getCount();
            return count;
        } catch(Throwable e){
            e.printStackTrace();
            clearCache();
            count = 0;
        }
        return count;
    }

    /**
     * Closes the PlaybackResources cache; valid only for the cache variant, since secondary is
     * cast.
     */
    public void clearCache(){
        ((PlaybackResources)secondary).close();
    }

    @Override // app.ui.ContextOwner
    public Context getContext(){
        return (Context)primary;
    }
}
