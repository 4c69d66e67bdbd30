/*
 * Keeps one handle per list position, asks a subclass to load each position's item, and turns
 * loaded items into thumbnails away from the UI thread. getHandle looks for a handle in the cached
 * window, then in a weak id map, and calls loadEntry for any position within the item count that
 * has no value yet. Subclass replies reach publishImage, which skips unchanged items and posts a
 * ThumbnailDeliveryTask to the content queue. updateItemCount tells the listener about the count
 * and reloads every live handle through rebindCached.
 */
package app.thumbnail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.DensityUtils;
import kotlin.Unit;
import app.dialog.WeakIdMap;
import app.functional.Function1;
import app.library.ui.DeferredActionRunnable;
import app.main.UiEnv;
import com.google.android.gms.internal.ads.SerialExecutor;
import fetch.ArmRunnable;
import fetch.FetchScheduler;
import fetch.ItemWindow;
import items.ItemWrapper;
import fetch.ThumbnailFetcher;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class AbstractThumbnailAdapter<T> {
   /**
    * Set once the listener has been told a count, so repeating an unchanged count notifies the
    * listener only the first time.
    */
   public boolean loadRequested;
   public final LinearLayoutManager layoutManager;
   /**
    * Handles keyed by position and held weakly; collected handles are purged later through the
    * map's cleanup queue.
    */
   public final WeakIdMap<ItemWrapper<T>> cache;
   public final UiEnv environment;
   public final ThumbnailFetcher fetcher;
   public final UpdatesListener<T> listener;
   public int itemCount;
   public final Point thumbnailSize;
   public ItemWindow<WeakIdMap.Handle<ItemWrapper<T>>> cachedRange;

   public AbstractThumbnailAdapter(UiEnv env, UpdatesListener<T> updatesListener, LinearLayoutManager layoutManager) {
      Intrinsics.checkNotNullParameter(env, "env");
      Intrinsics.checkNotNullParameter(updatesListener, "updatesListener");
      Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
      this.environment = env;
      this.listener = updatesListener;
      this.layoutManager = layoutManager;
      this.fetcher = new ThumbnailFetcher(env.handler, new DeferredActionRunnable(1, this));
      // Thumbnails are square: 48 dp on each side, converted to pixels for the activity's density.
      int sizePx = DensityUtils.dpToPx(env.activity, 48);
      this.thumbnailSize = new Point(sizePx, sizePx);
      this.cache = new WeakIdMap<>();
      this.cachedRange = new ItemWindow<>(new ControllerBridge(this));
   }

   /**
    * The same position keeps returning the same handle until that handle is collected; only then
    * is a fresh one created and registered.
    */
   public final WeakIdMap.Handle<ItemWrapper<T>> getHandle(int position) {
      WeakIdMap.Handle handle;
      if (this.cachedRange.contains(position)) {
         handle = this.cachedRange.get(position);
      } else {
         LinearLayoutManager manager = this.layoutManager;
         int first = manager.J0();
         // If J0 or K0 returns -1, the window stays as it is and the lookup uses the old window.
         if (first != -1) {
            int last = manager.K0();
            if (last != -1) {
               int min = Math.min(first, last);
               int max = Math.max(first, last);
               ItemWindow<WeakIdMap.Handle<ItemWrapper<T>>> range = this.cachedRange;
               // The visible rows left the cached window: rebuild it around them,
               // widened by the visible span on each side.
               if (min < range.first || max > range.last) {
                  // Example with rows 5 to 9 and 100 items: end 9, start 5, span 4, so the window
                  // runs from 1 to 13. A single row at 0 gives end 2, start 0, span 2, and a
                  // window from 0 to min(itemCount, 4).
                  int end = Math.max(max, 2);
                  int start = Math.min(min, end - 2);
                  int span = end - start;
                  int from = Math.max(0, start - span);
                  int to = Math.min(this.itemCount, end + span);
                  ItemWindow<WeakIdMap.Handle<ItemWrapper<T>>> previous = this.cachedRange;
                  previous.getClass();
                  this.cachedRange = new ItemWindow<>(previous, from, to);
               }
            }
         }

         if (this.cachedRange.contains(position)) {
            handle = this.cachedRange.get(position);
         } else {
            // Positions outside even the rebuilt window fall back to the weak map; a missing entry
            // and a collected handle both lead to a new handle.
            WeakIdMap<ItemWrapper<T>> map = this.cache;
            SparseArray refs = map.refs;
            Reference ref = (WeakIdMap.WeakHandle)refs.get(position);
            if (ref != null) {
               handle = (WeakIdMap.Handle)ref.get();
            } else {
               handle = null;
            }

            if (handle == null) {
               ReferenceQueue queue;
               // Drop entries whose handles were already collected before adding a new one.
               while(true) {
                  queue = map.cleanupQueue;
                  Reference stale = queue.poll();
                  if (stale == null) {
                     break;
                  }

                  if (stale instanceof WeakIdMap.WeakHandle) {
                     int staleId = ((WeakIdMap.WeakHandle)stale).id;
                     // The slot is removed only if it still holds this stale reference, so a newer
                     // handle already stored under the same id survives.
                     if (refs.get(staleId) == stale) {
                        refs.remove(staleId);
                     }
                  }
               }

               // The entry is tied to the cleanup queue, so once this handle is collected the
               // entry appears there for a later purge.
               handle = new WeakIdMap.Handle<>(position);
               refs.put(position, new WeakIdMap.WeakHandle<>(position, handle, queue));
            }
         }
      }

      int id = handle.id;
      // This check runs on every call until the handle has a value.
      if (id >= 0 && id < this.itemCount && handle.value == null) {
         this.loadEntry(handle);
      }

      return handle;
   }

   /**
    * Purges collected entries, then calls loadEntry on every live handle, whether or not it
    * already has a value.
    */
   public final void rebindCached() {
      final class Rebinder extends Lambda implements Function1 {
         Rebinder() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            WeakIdMap.Handle handle = (WeakIdMap.Handle)value;
            Intrinsics.checkNotNullParameter(handle, "it");
            AbstractThumbnailAdapter.this.loadEntry(handle);
            return Unit.INSTANCE;
         }
      }
      Rebinder rebinder = new Rebinder();
      WeakIdMap<ItemWrapper<T>> map = this.cache;
      map.getClass();

      while(true) {
         Reference stale = map.cleanupQueue.poll();
         SparseArray refs = map.refs;
         if (stale == null) {
            int size = refs.size();

            for(int i = 0; i < size; ++i) {
               Reference ref = (WeakIdMap.WeakHandle)refs.valueAt(i);
               if (ref != null) {
                  WeakIdMap.Handle handle = (WeakIdMap.Handle)ref.get();
                  if (handle != null) {
                     rebinder.invoke(handle);
                  }
               }
            }

            return;
         }

         if (stale instanceof WeakIdMap.WeakHandle) {
            int staleId = ((WeakIdMap.WeakHandle)stale).id;
            if (refs.get(staleId) == stale) {
               refs.remove(staleId);
            }
         }
      }
   }

   public abstract boolean areContentsEqual(T first, T second);

   public abstract void attachObserver();

   public abstract Bitmap createThumbnail(Point size, T item);

   /**
    * Only from IDLE does it post the fetcher's task and then an ArmRunnable; in any other phase it
    * just sets CAUGHT.
    */
   public final void kickFetcher() {
      ThumbnailFetcher fetcher = this.fetcher;
      if (fetcher.phase == FetchScheduler.Phase.IDLE) {
         fetcher.phase = FetchScheduler.Phase.ARMED;
         Runnable task = fetcher.task;
         Handler handler = fetcher.handler;
         handler.post(task);
         handler.post(new ArmRunnable(0, fetcher));
      } else {
         fetcher.phase = FetchScheduler.Phase.CAUGHT;
      }
   }

   public abstract void loadEntry(WeakIdMap.Handle<ItemWrapper<T>> handle);

   public abstract void observeCount();

   /**
    * Does nothing when no live handle exists for the id.
    */
   public final void publishImage(int id, T item) {
      WeakReference ref = (WeakReference)this.cache.refs.get(id);
      if (ref != null) {
         WeakIdMap.Handle handle = (WeakIdMap.Handle)ref.get();
         if (handle != null) {
            ItemWrapper wrapper = (ItemWrapper)handle.value;
            Object current;
            if (wrapper != null) {
               current = wrapper.item;
            } else {
               current = null;
            }

            // An item counts as changed when the reference differs, unless both values are
            // non-null and areContentsEqual matches them. Same reference: no change; null then an
            // item: change; two distinct equal items: true XOR true, so no change.
            boolean differs;
            if (current != item) {
               differs = true;
            } else {
               differs = false;
            }

            boolean changed = differs;
            if (differs) {
               changed = differs;
               if (current != null) {
                  changed = differs;
                  if (item != null) {
                     changed = differs ^ this.areContentsEqual((T)current, item);
                  }
               }
            }

            if (changed) {
               UiEnv env = this.environment;
               env.contentQueue.wake(1024);
               // The task gets the weak entry rather than the handle, so it can tell whether the
               // handle was collected before any bitmap is built.
               Runnable task = new ThumbnailDeliveryTask(ref, id, this, item);
               ((SerialExecutor)env.contentQueue.g).post(task);
            }
         }
      }

   }

   /**
    * Example: with itemCount 0 and loadRequested false, a count of 0 still notifies once; a second
    * 0 only rebinds. Every call ends by reloading the cached handles.
    */
   public final void updateItemCount(int count) {
      int previous = this.itemCount;
      UpdatesListener<T> listener = this.listener;
      if (previous == count) {
         if (!this.loadRequested) {
            this.loadRequested = true;
            listener.onCountChanged(count);
         }

         this.rebindCached();
      } else {
         this.itemCount = count;
         this.loadRequested = true;
         listener.onCountChanged(count);
         this.rebindCached();
      }
   }

   public interface UpdatesListener<T> {
      void onCountChanged(int count);

      void onEntryChanged(WeakIdMap.Handle<ItemWrapper<T>> handle);
   }
}
