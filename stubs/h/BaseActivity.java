// Stand-in for AndroidX AppCompatActivity under a renamed name (not served here): the activity
// base of BuiltinAdActivity, a plain framework Activity.
package h;

import android.app.Activity;

public class BaseActivity extends Activity {
}
