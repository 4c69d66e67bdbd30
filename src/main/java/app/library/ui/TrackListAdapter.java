/*
 * Lists header rows followed by track rows whose documents and thumbnails load lazily through an
 * AudioThumbnailAdapter. The loader reports back through TrackListUpdateCallback: count changes
 * resize itemCount, and entry changes go to requestItem, which records the handle in requested and
 * refreshes its row. Binding a track row removes its handle from requested, so the map holds only
 * rows still waiting to be redrawn, and scheduleUpdate later re-requests all of them through
 * DeferredActionRunnable. Rows below headerCount are headers; the others map to loader index
 * position - headerCount.
 */
package app.library.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galratec.musicplayer.library.viewholder.AnimatedViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.checks.Checks;
import app.dialog.WeakIdMap;
import items.ItemWrapper;
import app.library.ui2.MetadataViewHolder;
import app.library.ui2.OptionClickListener;
import app.library.ui2.SelectClickListener;
import app.main.NavigationClickListener;
import app.main.UiEnv;
import app.media.library.Document;
import app.savedfiles.ActionRunnable;
import app.thumbnail.AudioThumbnailAdapter;
import app.util.DensityUtils;

import java.util.WeakHashMap;
import com.galratec.musicplayer.R;

public final class TrackListAdapter extends BaseTrackAdapter {
   public final UiEnv env;
   /**
    * Number of leading header rows; every conversion between row and loader index is offset by it.
    */
   public final int headerCount;
   public final int itemMode;
   public final MetadataViewHolder.MetadataActions listener;
   public final boolean showCheckmark;
   /**
    * Handles whose rows were refreshed but not yet rebound. The weak keys let an entry vanish once
    * its handle is no longer referenced elsewhere; the value is only a placeholder.
    */
   public final WeakHashMap<WeakIdMap.Handle<?>, Object> requested;
   /**
    * Starts at headerCount + 1, e.g. 2 with one header, until the loader first reports a count
    * through onCountChanged.
    */
   public int itemCount;
   public final AudioThumbnailAdapter loader;

   public TrackListAdapter(final UiEnv env, final LinearLayoutManager manager, final int collectionType, final int headerCount, final int itemMode, final MetadataViewHolder.MetadataActions listener, final boolean showCheckmark) {
      super();
      Intrinsics.checkNotNullParameter(env, "env");
      Checks.checkIntParam("collectionType", collectionType);
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.env = env;
      this.headerCount = headerCount;
      this.itemMode = itemMode;
      this.listener = listener;
      this.showCheckmark = showCheckmark;
      this.requested = new WeakHashMap<WeakIdMap.Handle<?>, Object>();
      this.itemCount = headerCount + 1;
      // The callback holds this adapter, so loader updates come back into requestItem and
      // itemCount.
      this.loader = new AudioThumbnailAdapter(env, new TrackListUpdateCallback(this), manager, collectionType);
   }

   /**
    * Returns the cached itemCount, which TrackListUpdateCallback keeps current.
    */
   @Override
   public final int c() {
      return this.itemCount;
   }

   // header rows use view type 1, track rows view type 2
   @Override
   public final int e(final int position) {
      int viewType;
      if (position < this.headerCount) {
         viewType = 1;
      } else {
         viewType = 2;
      }

      return viewType;
   }

   /**
    * Binds a row by position: a header row gets the create-playlist entry, and a track row shows
    * either a blinking placeholder while its document is missing or the track's name and
    * thumbnail.
    */
   @Override
   public final void f(RecyclerView.ViewHolder viewHolder, int position) {
      MetadataViewHolder holder = (MetadataViewHolder)viewHolder;
      AppCompatImageView imageView = holder.imageView;
      TextView name = holder.nameView;
      View itemView = holder.a;

      TypedValue typedValue;
      // Header
      if (position < this.headerCount) {
         holder.clearContent();
         itemView.setOnClickListener((View.OnClickListener) new OptionClickListener(0, holder));
         name.setText(R.string.create_playlist);

         Context context = imageView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "imageView.context");

         int margin = DensityUtils.dpToPx(context, 8);

         Context context2 = imageView.getContext();
         Intrinsics.checkNotNullExpressionValue(context2, "imageView.context");

         typedValue = new TypedValue();
         Resources.Theme theme = context2.getTheme();
         // resolveRefs is false, so typedValue.data keeps the drawable reference id that
         // setBackgroundResource expects.
         theme.resolveAttribute(R.attr.placeholderBackground, typedValue, false);

         imageView.setBackgroundResource(typedValue.data);
         imageView.setPadding(margin, margin, margin, margin);

         imageView.setImageResource(R.drawable.ic_create_playlist);

      } else {// Item
         // Converts the row to a loader index, e.g. with one header row 5 becomes item 4.
         int itemPosition = position - this.headerCount;
         WeakIdMap.Handle<ItemWrapper<Document>> handle = loader.getHandle(itemPosition);

         // The row is being drawn now, so it no longer needs a pending refresh.
         requested.remove(handle);

         holder.setHandle(handle);
         holder.clearContent();

         ItemWrapper<Document> wrappedDocument;
         Bitmap wrappedBitmap;

         handle = holder.getHandle();

         Document document;

         if (handle != null && (wrappedDocument = handle.value) != null) {
            document = wrappedDocument.item;
         } else {
            document = null;
         }

         // A handle without a loaded document gets the blinking placeholder; a later
         // onEntryChanged for that handle routes back through requestItem.
         if (document == null) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "imageView.context");

            typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            // resolveRefs is true here, so data holds the final colour rather than a reference.
            theme.resolveAttribute(R.attr.colorPlaceholder, typedValue, true);

            int color = typedValue.data;

            imageView.setBackgroundColor(color);
            name.setBackgroundColor(color);
            AnimatedViewHolder.startBlinkAnimation((View)imageView);
            AnimatedViewHolder.startBlinkAnimation((View)name);
         } else {
            if (this.showCheckmark) {
               holder.moreButton.setVisibility(0);
            }

            itemView.setOnClickListener((View.OnClickListener) new SelectClickListener(0, holder));
            holder.moreButton.setOnClickListener((View.OnClickListener) new NavigationClickListener(1, holder));

            name.setText(document.displayName);

            handle = holder.getHandle();

            if (handle != null && (wrappedDocument = handle.value) != null) {
               wrappedBitmap = wrappedDocument.bitmap;
            } else {
               wrappedBitmap = null;
            }

            // Without a bitmap the image shows the padded placeholder frame; with one, background
            // and padding are reset so the thumbnail fills the view. Both branches set background,
            // padding and image, so nothing carries over from a recycled row.
            if (wrappedBitmap == null) {
               Context context = imageView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "imageView.context");

               int margin = DensityUtils.dpToPx(context, 8);

               Context context2 = imageView.getContext();
               Intrinsics.checkNotNullExpressionValue(context2, "imageView.context");

               typedValue = new TypedValue();
               Resources.Theme theme = context2.getTheme();
               theme.resolveAttribute(R.attr.placeholderBackground, typedValue, false);

               imageView.setBackgroundResource(typedValue.data);
               imageView.setPadding(margin, margin, margin, margin);

               imageView.setImageResource(holder.position);
            } else {
               imageView.setBackground(null);
               imageView.setPadding(0, 0, 0, 0);

               imageView.setImageBitmap(wrappedBitmap);
            }
         }
      }
   }

   /**
    * Every row, header or track, uses a MetadataViewHolder inflated from item_metadata;
    * attachToRoot is false because RecyclerView attaches the view itself.
    */
   @Override
   public final RecyclerView.ViewHolder g(final RecyclerView parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      int type = MetadataViewHolder.viewType;
      MetadataViewHolder.MetadataActions listener = this.listener;
      Intrinsics.checkNotNullParameter(listener, "listener");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_metadata, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      int itemMode = this.itemMode;
      return new MetadataViewHolder(view, itemMode, listener);
   }

   /**
    * When the holder's handle is still in requested, posts an ActionRunnable carrying this adapter
    * and that handle to the environment's handler, so the work runs on a later message rather than
    * inside this call.
    */
   @Override
   public final void h(final RecyclerView.ViewHolder viewHolder) {
      WeakIdMap.Handle<ItemWrapper<Document>> handle = ((MetadataViewHolder)viewHolder).getHandle();
      if (handle != null && requested.containsKey(handle)) {
         env.handler.post(new ActionRunnable(1, this, handle));
      }
   }

   @Override
   public final void cancelPending() {
      AudioThumbnailAdapter thumbnailAdapter = this.loader;
      thumbnailAdapter.attachObserver();
   }

   @Override
   public final void scheduleUpdate() {
      // Defers the re-request of every pending handle to a later handler message, where
      // DeferredActionRunnable kind 0 calls requestItem for each.
      env.handler.post(new DeferredActionRunnable(0, this));
   }

   public final void requestItem(WeakIdMap.Handle<?> handle) {
      // Maps the loader index to a row, e.g. id 3 with one header gives row 4; handles outside 0
      // to itemCount - 1 are ignored and never recorded.
      int position = handle.id + this.headerCount;
      if (position >= 0 && position < this.itemCount) {
         this.requested.put(handle, this);
         a.c(position);
      }
   }
}
