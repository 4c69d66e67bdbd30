package app.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * [ArrayAdapter] that shows a label and a leading icon for each [ByteSource]
 * entry. The icon view is populated from [ByteSource.position].
 */
public final class IconListAdapter extends ArrayAdapter<ByteSource> {
    /**
     * Parallel to the array handed to the adapter, so a list position indexes the same entry that
     * supplies the icon resource.
     */
    public final ByteSource[] items;

    public IconListAdapter(Activity context, ByteSource[] items) {
        super(context, R.layout.dialog_single_icon_item, R.id.context_menu_item_title, items);
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The superclass binds the label into the title view and recycles convertView, so only the
        // icon needs setting here.
        View view = super.getView(position, convertView, parent);
        ((ImageView) view.findViewById(R.id.context_menu_item_image))
                .setImageResource(items[position].position);
        return view;
    }
}
