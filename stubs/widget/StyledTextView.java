// Stand-in for Material Components' MaterialTextView under a renamed name (not served here): the
// framework TextView.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Ignores the lineHeight that MaterialTextView reads from text appearances.
 */
public class StyledTextView extends TextView {
    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
