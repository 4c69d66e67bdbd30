/*
 * A single getter returning CharSequence, so styled text can come back as well as a String.
 */
package widget;

/** A view parent that supplies the hint text of the text field inside it. */
public interface HintProvider {
    CharSequence getHint();
}
