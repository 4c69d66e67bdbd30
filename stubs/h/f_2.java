// Stand-in for AndroidX AppCompatActivity under its shrunk name h.f_2 (not served here): the
// activity base of MainActivity, a plain framework Activity.
package h;

import android.app.Activity;

public class f_2 extends Activity {
}
