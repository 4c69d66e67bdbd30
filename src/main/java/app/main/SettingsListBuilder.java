/*
 * Builds the side-bar menu as rows appended to the settings_list_container of a root view. Rows
 * and separators appear in call order. Each row's click first closes the drawer if it is open,
 * through ActionClickListener, and then runs its action. Callers keep the returned RowHolder to
 * change a row later, as MainFragment does for the remove-ads row.
 */
package app.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// Builds the rows of the side-bar settings list.
public final class SettingsListBuilder {

    /** Holds references to inflated row components. */
    public static final class RowHolder {
        public final View root;
        public final TextView label;

        public RowHolder(View root, TextView label) {
            this.root = root;
            this.label = label;
        }
    }

    public final UiEnv env;
    public final LinearLayout container;
    public final LayoutInflater inflater;

    /** Initializes the builder with a root view and an application environment. */
    public SettingsListBuilder(View rootView, UiEnv environment) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.env = environment;
        // use settingsListContainer as container
        LinearLayout list = rootView.findViewById(R.id.settings_list_container);
        // Existing children are cleared, so building again starts from an empty list instead of
        // duplicating rows.
        list.removeAllViews();
        this.container = list;
        // The inflater comes from the activity, so rows inflate with its theme.
        this.inflater = LayoutInflater.from(env.activity);
    }

    /** Adds a menu item to the settings list. */
    public final RowHolder addItem(
            int titleRes,
            int iconRes,
            Integer promoIconRes,
            Function0<Unit> action) {

        // Inflated with attachToRoot false so the container's layout params apply; the row is
        // added explicitly once it is wired.
        View itemView = inflater.inflate(R.layout.settings_item, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemView);

        TextView titleTextView =
                itemView.findViewById(R.id.itemTitle);
        titleTextView.setText(titleRes);

        ImageView mainIconView = itemView.findViewById(R.id.itemIcon);
        mainIconView.setImageResource(iconRes);

        ImageView promoIconView = itemView.findViewById(R.id.promoIcon);
        // With a null promo icon the view keeps the visibility set in its layout; only a non-null
        // id makes it visible.
        if (promoIconRes != null) {
            promoIconView.setVisibility(View.VISIBLE);
            promoIconView.setImageResource(promoIconRes);
        }

        // Kind 0 is ActionClickListener's settings-row branch: it closes the drawer when open and
        // then invokes action.
        itemView.setOnClickListener(new ActionClickListener(0, this, action));

        container.addView(itemView);

        // The holder exposes the root and the title so callers can hide the row or change its text
        // later.
        RowHolder rowHolder = new RowHolder(itemView, titleTextView);
        return rowHolder;
    }

    public final void addSeparator() {
        View separatorView = inflater.inflate(R.layout.settings_separator, container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(separatorView);

        container.addView(separatorView);
    }
}
