/*
 * Recycler adapter for saved and exported tracks. A ContentThumbnailAdapter supplies the rows, and
 * its ProgressListener feeds three things back: counts set itemCount, changed entries go into
 * pendingHandles through markPending, and progress reaches rows through progressTracker. f() binds
 * a row, clears its pending mark, and shows either a blinking placeholder or the file's title,
 * status, icon and progress. While binding it registers the handle under the file id so that
 * onProgress can find the row later. Play and more taps act on the file's state, type and
 * completed flag.
 */
package app.library.ui;

import app.alert.DialogBuilder;
import app.tasks.DeferredRunnable;
import ads.TaskRunnable;
import app.util.DensityUtils;
import loader.Loader;
import items.ItemWrapper;
import app.collections.ReferenceRegistry;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.listener.LocalSessionState;
import app.audio.listener.ProgressCall;
import app.audio.listener.MediaStoreObserverManager;
import app.audio.listener.ServiceContext;
import app.dialog.CancelClickListener;
import app.dialog.OverlayPresenter;
import app.dialog.WeakIdMap;
import app.export.ProgressTracker;
import app.library.ui2.ProgressUpdater;
import app.library.ui2.SavedTrackMoreListener;
import app.library.ui2.SavedTrackPlayListener;
import app.library.ui2.SavedTrackViewHolder;
import app.main.UiEnv;
import app.savedfiles.SavedFile;
import app.thumbnail.ContentThumbnailAdapter;
import app.ui.presenter.DownloadPresenter;

import com.galratec.musicplayer.library.viewholder.AnimatedViewHolder;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.WeakHashMap;
import com.galratec.musicplayer.R;

public final class MediaItemAdapter extends BaseTrackAdapter implements SavedTrackViewHolder.SavedTrackActions {
    public final UiEnv environment;
    public final ContentThumbnailAdapter pager;
    /**
     * Handles reported as changed but not yet rebound. The weak keys let collected handles drop
     * out, and the value is only a marker.
     */
    public final WeakHashMap<WeakIdMap.Handle<?>, Object> pendingHandles;
    /**
     * Row count reported by c(). It starts at 1 and is replaced by each onCountChanged call.
     */
    public int itemCount;
    public final DownloadPresenter downloadPresenter;
    /**
     * Shared with ProgressListener. It holds the last reported id and progress, a registry from
     * file id to a weak reference on the bound handle, and a progress entry for each handle.
     */
    public final ProgressTracker progressTracker;

    public MediaItemAdapter(OverlayPresenter overlayPresenter, LinearLayoutManager layoutManager, Loader viewBinding) {
        this.environment = overlayPresenter.environment;
        this.downloadPresenter = new DownloadPresenter(null);
        this.pendingHandles = new WeakHashMap<>();
        this.progressTracker = new ProgressTracker();
        this.itemCount = 1;
        this.pager = new ContentThumbnailAdapter(this.environment, viewBinding, new ProgressListener(), layoutManager);
    }

    /**
     * Builds and shows a popup for the file behind the handle, and does nothing when the handle,
     * wrapper or file is missing. A file whose state is not 3 gets only Cancel. In state 3, a
     * completed type 2 file gets Play, Share and Delete, and a completed type 3 file gets More.
     * Every state 3 file ends with Remove, so an incomplete state 3 file shows Remove alone.
     */
    @Override
    public final void onMoreClick(ImageButton moreButton, WeakIdMap.Handle handle) {
        if (handle == null) {
            return;
        }
        ItemWrapper wrapper = (ItemWrapper) handle.value;
        SavedFile file = wrapper != null ? (SavedFile) wrapper.item : null;
        if (file == null) return;

        PopupMenu popupMenu = new PopupMenu(moreButton.getContext(), moreButton);
        MenuItem removeItem;

        MenuBuilder menu = popupMenu.a;
        if (file.state != 3) {
            removeItem = menu.add(R.string.cancel);
            removeItem.setOnMenuItemClickListener(new TrackMenuClickListener(0, this, file));
        } else {
            if (file.completed && file.type == 2) {
                MenuItem playItem = menu.add(R.string.play);
                playItem.setOnMenuItemClickListener(new TrackDetailMenuListener(this, handle));

                MenuItem shareItem = menu.add(R.string.share);
                shareItem.setOnMenuItemClickListener(new ShareTrackMenuListener(file, this));

                MenuItem deleteItem = menu.add(R.string.delete);
                deleteItem.setOnMenuItemClickListener(new DeleteTrackMenuListener(file, this));
            }
            if (file.completed && file.type == 3) {
                MenuItem infoItem = menu.add(R.string.more);
                infoItem.setOnMenuItemClickListener(new TrackInfoMenuListener(this, handle));
            }
            removeItem = menu.add(R.string.remove);
            removeItem.setOnMenuItemClickListener(new RemoveTrackMenuListener(file, this));
        }

        MenuPopupHelper helper = popupMenu.c;
        // A popup already on screen is left as it is. Without an anchor view the popup cannot be
        // placed, so that case throws.
        if (!helper.isShowing()) {
            if (helper.mAnchorView == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            helper.showPopup(0, 0, false, false);
        }
    }

    /**
     * Acts only on state 3 files. A completed type 2 file is played from its content uri, a
     * completed type 3 file gets an informational dialog, and anything else is ignored.
     */
    @Override
    public final void onPlayClick(WeakIdMap.Handle handle) {
        if (handle == null) {
            return;
        }
        ItemWrapper wrapper = (ItemWrapper) handle.value;
        SavedFile file = wrapper != null ? (SavedFile) wrapper.item : null;
        if (file == null) return;

        if (file.state != 3) return;

        UiEnv env = this.environment;
        int type = file.type;

        if (file.completed && type == 2) {
            Uri uri = file.uri;
            if (uri == null) return;
            // The media id is the numeric last path segment of the uri; for example, a uri ending
            // in /42 gives 42.
            long id = ContentUris.parseId(uri);

            MediaStoreObserverManager serviceContext = env.getAudioServiceConnector();
            // Each tap builds a fresh ServiceContext with a new session state, then enqueues a
            // call for this one id with no collection info.
            LocalSessionState sessionState = new LocalSessionState();
            ServiceContext call = new ServiceContext(serviceContext, serviceContext.handler, sessionState);
            ProgressCall request = new ProgressCall(0, id, null);
            call.hub.enqueueCallable(true, request);
        }

        if (file.completed && type == 3) {
            Context context = env.activity;
            String title = context.getString(R.string.exported);
            String message = context.getString(R.string.exported_info);
            DialogBuilder builder = new DialogBuilder(context);
            AlertController.AlertParams alertParams = builder.params;
            alertParams.mTitle = title;
            alertParams.mMessage = message;
            builder.setPositiveButton(R.string.ok, new CancelClickListener(0));
            builder.show();
        }
    }

    @Override
    public final int c() {
        return this.itemCount;
    }

    @Override
    public final void f(RecyclerView.ViewHolder holder, int position) {
        SavedTrackViewHolder viewHolder = (SavedTrackViewHolder) holder;
        WeakIdMap.Handle<ItemWrapper<SavedFile>> handle = this.pager.getHandle(position);
        // A row being bound is current, so h() will no longer post work for this handle.
        this.pendingHandles.remove(handle);
        ProgressTracker tracker = this.progressTracker;

        viewHolder.setHandle(handle);
        WeakIdMap.Handle current = viewHolder.getHandle();
        AppCompatImageView imageView = viewHolder.imageView;
        imageView.clearAnimation();
        TextView titleView = viewHolder.titleView;
        titleView.clearAnimation();
        TextView statusView = viewHolder.subtitleView;
        statusView.clearAnimation();
        SavedFile file = null;
        imageView.setImageDrawable(null);
        titleView.setText("");
        statusView.setText("");
        imageView.setBackground(null);
        titleView.setBackground(null);
        statusView.setBackground(null);
        ProgressBar progressBar = viewHolder.progressBar;
        progressBar.setVisibility(8);
        statusView.setVisibility(0);
        if (current != null) {
            ItemWrapper wrapper = (ItemWrapper) current.value;
            if (wrapper != null) {
                file = (SavedFile) wrapper.item;
            }
        }
        // With no file yet, all three views are painted with the theme's placeholder color and set
        // blinking.
        if (file == null) {
            Context context = imageView.getContext();
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPlaceholder, value, true);
            int color = value.data;
            imageView.setBackgroundColor(color);
            titleView.setBackgroundColor(color);
            statusView.setBackgroundColor(color);
            AnimatedViewHolder.startBlinkAnimation(titleView);
            AnimatedViewHolder.startBlinkAnimation(imageView);
            AnimatedViewHolder.startBlinkAnimation(statusView);
        } else {
            viewHolder.a.setOnClickListener(new SavedTrackPlayListener(viewHolder));
            viewHolder.moreButton.setOnClickListener(new SavedTrackMoreListener(viewHolder));
            titleView.setText(file.data);
            Context context = statusView.getContext();
            int state = file.state;
            // The value returned for the state chooses the status text: 1 gives processing, 2
            // gives error, saved or exported, and anything else gives waiting. Within 2, type 1 or
            // an incomplete state 3 file gives error; otherwise type 2 gives saved and any other
            // type gives exported. For example, type 2, state 3 and completed shows saved.
            int stateOrdinal = b1.UnboxedEnum.ordinal(state);
            boolean completed = file.completed;
            int type = file.type;
            statusView.setText(context.getText(stateOrdinal != 1
                    ? stateOrdinal != 2 ? R.string.waiting : type != 1 && (state != 3 || completed) ? type == 2 ? R.string.saved : R.string.exported : R.string.error
                    : R.string.processing));
            // State 1 swaps the status text for a progress bar ranging from 0 to 100. The minimum
            // is set only from API 26, where that setter exists.
            if (state == 1) {
                statusView.setVisibility(8);
                progressBar.setVisibility(0);
                progressBar.setMax(100);
                if (Build.VERSION.SDK_INT >= 26) {
                    B1.Api26Impl.setMinToZero(progressBar);
                }
            }
            // The updater is attached to this row's progress entry, so later onProgress calls
            // reach the holder now showing the file.
            ProgressUpdater updater = new ProgressUpdater(viewHolder);
            ItemWrapper currentWrapper = (ItemWrapper) current.value;
            if (currentWrapper != null) {
                SavedFile tracked = (SavedFile) currentWrapper.item;
                if (tracked != null) {
                    long id = tracked.id;
                    Long key = id;
                    ReferenceQueue queue;
                    HashMap map;
                    // drop registry entries whose handles were already collected
                    while (true) {
                        ReferenceRegistry registry = tracker.handlesById;
                        queue = registry.queue;
                        Reference reference = queue.poll();
                        map = registry.map;
                        if (reference == null) {
                            break;
                        }
                        // A registry entry is removed only while it still maps to the collected
                        // reference, so a newer registration for the same id survives.
                        if (reference instanceof ReferenceRegistry.KeyedReference) {
                            Object staleKey = ((ReferenceRegistry.KeyedReference) reference).key;
                            if (map.get(staleKey) == reference) {
                                map.remove(staleKey);
                            }
                        }
                    }
                    // Maps the file id to a weak reference on this handle, replacing any earlier
                    // mapping for that id.
                    map.put(key, new ReferenceRegistry.KeyedReference<>(key, current, queue));
                    WeakHashMap<WeakIdMap.Handle<ItemWrapper<SavedFile>>, ProgressTracker.Entry> entries = tracker.entries;
                    ProgressTracker.Entry entry = entries.get(current);
                    // A handle seen for the first time starts at progress 0. An existing entry
                    // keeps its progress but gets the new updater, since the view holder may
                    // differ.
                    if (entry == null) {
                        entry = new ProgressTracker.Entry(0);
                        entry.progress = 0.0;
                        entry.callback = updater;
                    }
                    entry.callback = updater;
                    // If this file was the last one reported by onProgress, its latest progress is
                    // copied in. For example, currentId 7 at 0.4 makes a rebound row for id 7
                    // start at 0.4.
                    if (id == tracker.currentId) {
                        entry.progress = tracker.currentProgress;
                    }
                    entries.put(current, entry);
                    // Pushes the stored progress at once, so a fresh bind shows it without waiting
                    // for the next report.
                    entry.callback.invoke(entry.progress);
                }
            }
            Context paddingContext = imageView.getContext();
            int padding = DensityUtils.dpToPx(paddingContext, 8);
            Context themeContext = imageView.getContext();
            TypedValue value = new TypedValue();
            // With resolveRefs false, value.data holds the referenced resource id, which is then
            // applied as the background resource.
            themeContext.getTheme().resolveAttribute(R.attr.placeholderBackground, value, false);
            imageView.setBackgroundResource(value.data);
            imageView.setPadding(padding, padding, padding, padding);
            // The icon follows the same choice as the text. Values 0 and 1 keep the waiting icon,
            // and 2 picks error, library or exported by the same type, state and completed test.
            // Any other value throws NoWhenBranchMatchedException.
            int iconOrdinal = b1.UnboxedEnum.ordinal(state);
            int icon = R.drawable.ic_saved_waiting;
            if (iconOrdinal != 0 && iconOrdinal != 1) {
                if (iconOrdinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                icon = type != 1 && (state != 3 || completed) ? type == 2 ? R.drawable.ic_saved_library : R.drawable.ic_saved_exported : R.drawable.ic_saved_error;
            }
            imageView.setImageResource(icon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_track, parent, false);
        return new SavedTrackViewHolder(view, this);
    }

    @Override
    public final void h(RecyclerView.ViewHolder holder) {
        WeakIdMap.Handle<ItemWrapper<SavedFile>> handle = ((SavedTrackViewHolder) holder).getHandle();
        if (handle != null && this.pendingHandles.containsKey(handle)) {
            this.environment.handler.post(new DeferredRunnable(2, this, handle));
        }
    }

    @Override
    public final void cancelPending() {
        this.downloadPresenter.destroy();
        this.pager.attachObserver();
    }

    @Override
    public final void scheduleUpdate() {
        this.environment.handler.post(new TaskRunnable(2, this));
    }

    /**
     * Marks a changed handle as pending and passes its id on, but only for ids below itemCount.
     * With 5 rows, for example, an id of 5 or higher is ignored.
     */
    public final void markPending(WeakIdMap.Handle<?> handle) {
        if (handle.id < this.itemCount) {
            this.pendingHandles.put(handle, this);
            this.a.c(handle.id);
        }
    }

    /**
     * Callback given to the pager. It routes progress, changed entries and count changes back into
     * this adapter.
     */
    private class ProgressListener implements ContentThumbnailAdapter.ProgressUpdatesListener {
        ProgressListener() {
        }

        @Override
        public void onProgress(long id, double progress) {
            ProgressTracker tracker = MediaItemAdapter.this.progressTracker;
            tracker.currentId = id;
            tracker.currentProgress = progress;
            Long key = id;
            Reference reference = (ReferenceRegistry.KeyedReference) tracker.handlesById.map.get(key);
            WeakIdMap.Handle handle = (WeakIdMap.Handle) (reference != null ? reference.get() : null);
            ProgressTracker.Entry entry = tracker.entries.get(handle);
            if (entry != null) {
                entry.progress = progress;
                entry.callback.invoke(progress);
            }
        }

        @Override
        public void onEntryChanged(WeakIdMap.Handle<ItemWrapper<SavedFile>> handle) {
            MediaItemAdapter.this.markPending(handle);
        }

        @Override
        public void onCountChanged(int newCount) {
            MediaItemAdapter adapter = MediaItemAdapter.this;
            int old = adapter.itemCount;
            adapter.itemCount = newCount;
            RecyclerView.f_2 observer = adapter.a;
            if (newCount > old) {
                observer.d(old, newCount - old);
            }
            if (newCount < old) {
                observer.e(newCount, old - newCount);
            }
        }
    }
}
