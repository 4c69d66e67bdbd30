// Stand-in for AndroidX AppCompatActivity (not served here): the activity base of MainActivity, a
// plain framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike the AndroidX class, this adds no AppCompat delegate, support action bar or fragments.
 */
public class AppCompatActivity extends Activity {
}
