/*
 * Implemented by controls whose value a preset button sets through setPercent.
 */
package app.effects.ui;

/** A control showing a percent value that a preset button can set (ValueClickListener). */
public interface PercentEditor {
    void setPercent(float value);

    /** Shows the value set last. */
    void refresh();
}
