/*
 * Declares a panel whose visibility and displayed text can be set.
 */
package app.inappreview;

public interface TextPanel {
    void setVisible(boolean visible);

    void setText(CharSequence text);
}
