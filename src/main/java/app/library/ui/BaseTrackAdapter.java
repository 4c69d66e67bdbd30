/*
 * RecyclerView adapter base that adds two hooks, cancelPending and scheduleUpdate, for concrete
 * track adapters to implement.
 */
package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTrackAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
   public abstract void cancelPending();

   public abstract void scheduleUpdate();
}
