// Stand-in for Google Mobile Ads internals (not served here): a view host; container takes the ad's views.
package app.client;

import android.view.ViewGroup;

public class ViewHost {
    public ViewGroup container;
}
