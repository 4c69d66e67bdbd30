// Stand-in for Google Mobile Ads internals (not served here): the frame a native ad's badge is wrapped in.
package app.layout;

import android.content.Context;
import android.widget.FrameLayout;

public class ContainerFrame extends FrameLayout {
    public ContainerFrame(Context context) {
        super(context);
    }
}
