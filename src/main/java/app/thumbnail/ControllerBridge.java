/*
 * ItemWindow listener that holds the adapter building the first cached window.
 */
package app.thumbnail;

import fetch.ItemWindow;

public final class ControllerBridge implements ItemWindow.Listener {
   public final AbstractThumbnailAdapter owner;

   public ControllerBridge(AbstractThumbnailAdapter owner) {
      this.owner = owner;
   }
}
