/*
 * Holds an item list, stored as given by the constructor's ArrayList.
 */
package app.listing;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public List items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
