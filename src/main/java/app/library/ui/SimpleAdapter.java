/*
 * A RecyclerView adapter for song rows whose data comes from a thumbnail loader T. The factory
 * builds that loader around an Updates listener, which turns count changes into range notices and
 * entry changes into requestItem calls. requestItem records a handle in pending and passes its
 * position on; binding a row removes the handle again, and scheduleUpdate repeats requestItem for
 * every handle still pending. Rows read title, artist and bitmap from the handle's wrapper,
 * falling back to blanks and a note icon while it is empty.
 */
package app.library.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.galratec.musicplayer.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.dialog.OverlayPresenter;
import app.dialog.WeakIdMap;
import app.library.ui2.SongMoreListener;
import app.library.ui2.SongPlayListener;
import app.library.ui2.SongViewHolder;
import app.main.UiEnv;
import app.media.library.ItemData;
import app.thumbnail.AbstractThumbnailAdapter;
import app.ui.presenter.DownloadPresenter;
import items.ItemWrapper;

/**
 * List of song rows served by a thumbnail loader that the factory builds. A tap runs
 * {@link #onItemClick}; the row's more button opens the track menu (play, add to playlist,
 * delete, and what a subclass adds in {@link #addMenuItems}).
 */
public abstract class SimpleAdapter<T extends AbstractThumbnailAdapter> extends BaseTrackAdapter implements SongViewHolder.SongActions {
    public final OverlayPresenter overlayPresenter;
    public final UiEnv environment;
    /** Presenter of the add-to-playlist dialog. */
    public final DownloadPresenter downloadPresenter;
    public final T adapter;
    /**
     * Row count as last reported by the loader; starts at 0 and bounds which handle ids
     * requestItem accepts.
     */
    public int itemCount;
    /** Handles whose rows wait for a rebind; weak, so collected handles drop out. */
    public final WeakHashMap<WeakIdMap.Handle<?>, Object> pending = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public SimpleAdapter(OverlayPresenter overlayPresenter, kotlin.jvm.functions.Function1 factory) {
        this.overlayPresenter = overlayPresenter;
        this.environment = overlayPresenter.environment;
        this.downloadPresenter = new DownloadPresenter(null);
        // The cast checks only against AbstractThumbnailAdapter, the erased bound of T; Updates is
        // passed in before adapter is assigned.
        this.adapter = (T) factory.invoke(new Updates());
    }

    public abstract void onItemClick(WeakIdMap.Handle h);

    /** Extra entries of the track menu; none by default. */
    public void addMenuItems(MenuBuilder popup, WeakIdMap.Handle h) {
    }

    @Override
    public final void onPlayClick(WeakIdMap.Handle handle) {
        onItemClick(handle);
    }

    @Override
    public final void onMoreClick(ImageButton moreButton, WeakIdMap.Handle handle) {
        ItemWrapper wrapper = handle != null ? (ItemWrapper) handle.value : null;
        ItemData data = wrapper != null ? (ItemData) wrapper.item : null;
        // A handle without a wrapper or an item gets no menu.
        if (data == null) return;
        PopupMenu popup = new PopupMenu(moreButton.getContext(), moreButton);
        MenuBuilder menu = popup.a;
        menu.add(R.string.play).setOnMenuItemClickListener(new ItemClickListener(this, handle));
        menu.add(R.string.add_to_playlist).setOnMenuItemClickListener(new PlaylistDialogListener(this, data.mediaId));
        menu.add(R.string.delete).setOnMenuItemClickListener(new DeleteItemListener(this, data));
        // Subclass entries are added after play, add to playlist and delete, so they appear below
        // them.
        addMenuItems(menu, handle);
        MenuPopupHelper helper = popup.c;
        if (!helper.b()) {
            if (helper.f == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            helper.d(0, 0, false, false);
        }
    }

    @Override
    public final int c() {
        return itemCount;
    }

    @Override
    public final void f(RecyclerView.ViewHolder viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        WeakIdMap.Handle handle = adapter.getHandle(position);
        // Binding satisfies the pending rebind, so the handle leaves pending here.
        pending.remove(handle);
        holder.setHandle(handle);
        ItemWrapper wrapper = (ItemWrapper) handle.value;
        ItemData data = wrapper != null ? (ItemData) wrapper.item : null;
        View row = (View) holder.moreButton.getParent();
        holder.titleView.setText(data != null ? data.title : "");
        holder.subtitleView.setText(data != null ? data.artist : "");
        // INVISIBLE rather than GONE keeps the empty row's layout; an empty row also gets no click
        // listener.
        holder.moreButton.setVisibility(data != null ? View.VISIBLE : View.INVISIBLE);
        row.setOnClickListener(data != null ? new SongPlayListener(holder) : null);
        holder.moreButton.setOnClickListener(new SongMoreListener(holder));
        Bitmap bitmap = wrapper != null ? wrapper.bitmap : null;
        if (bitmap != null) holder.imageView.setImageBitmap(bitmap);
        else holder.imageView.setImageResource(R.drawable.note);
    }

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView parent) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        return new SongViewHolder(view, this);
    }

    @Override
    public final void cancelPending() {
        adapter.attachObserver();
    }

    @Override
    public final void scheduleUpdate() {
        environment.handler.post(() -> {
            // Iterates a copy, since a WeakHashMap may drop collected keys while it is being
            // walked.
            for (WeakIdMap.Handle<?> h : new ArrayList<>(pending.keySet())) requestItem(h);
        });
        // kickFetcher runs at once, before the posted pass over pending.
        adapter.kickFetcher();
    }

    /** Marks the handle's row for a rebind and tells the list it changed. */
    public final void requestItem(WeakIdMap.Handle<?> handle) {
        // Ids outside 0 to itemCount-1 are ignored: with 10 rows, an id of 10 or -1 does nothing.
        if (handle.id >= 0 && handle.id < itemCount) {
            // The value is only a marker; membership is what counts.
            pending.put(handle, this);
            a.c(handle.id);
        }
    }

    /** Turns loader updates into row notices. */
    public final class Updates implements AbstractThumbnailAdapter.UpdatesListener {
        @Override
        public void onCountChanged(int count) {
            int old = itemCount;
            itemCount = count;
            // Growth from 10 to 14 passes (10, 4), shrinking from 14 to 9 passes (9, 5), and equal
            // counts pass nothing.
            if (count > old) a.d(old, count - old);
            if (count < old) a.e(count, old - count);
        }

        @Override
        public void onEntryChanged(WeakIdMap.Handle handle) {
            requestItem(handle);
        }
    }
}
