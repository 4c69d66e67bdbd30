// Stand-in for AndroidX DefaultItemAnimator (not served here): the durations the list is given.
package androidx.recyclerview.widget;

/**
 * The body is empty and runs no animations, unlike AndroidX's DefaultItemAnimator.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
