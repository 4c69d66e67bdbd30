/*
 * An immutable pair of resource ids, one for the tab's title string and one for its icon.
 */
package app.consent;

/**
 * One page of the library tabs: the title and icon its tab shows.
 */
public final class SignUpPage {
    public final int titleResId;
    public final int iconResId;

    public SignUpPage(int titleResId, int iconResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }
}
